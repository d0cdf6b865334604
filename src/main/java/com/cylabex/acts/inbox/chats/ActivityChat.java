/*
 * Shows one chat screen. createIntent stores a Conversation as a parcelable extra, and onCreate
 * reads it back. onCreate then makes the toolbar the action bar with an up arrow and adds a
 * ChatFragment built from that conversation. The fragment reports its title through setTitle,
 * which writes into the toolbar's own title view.
 */
package com.cylabex.acts.inbox.chats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.inbox.Conversation;

public class ActivityChat extends BaseActivity implements ChatFragment.OnChatInteractionListener {
    private Toolbar toolbar;

    /**
     * The "conversation" key must match the one read back in onCreate.
     */
    public static Intent createIntent(Context context, Conversation conversation) {
        Intent intent = new Intent(context, ActivityChat.class);
        intent.putExtra("conversation", conversation);
        return intent;
    }

    /**
     * Depends on toolbar being assigned in onCreate, so it must not be called before then.
     */
    @Override
    public void setTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        // After recreation the fragment manager restores the old fragment, so adding another would
        // stack a second chat.
        if (getSupportFragmentManager().findFragmentById(R.id.container)==null)
            addFragment(R.id.container, ChatFragment.newInstance(conversation));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, and the item still goes to super.
        if (item.getItemId()==android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
