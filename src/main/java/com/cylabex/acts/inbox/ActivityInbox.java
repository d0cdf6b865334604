/*
 * Shows the inbox. onCreate sets up the toolbar with an up arrow and a fixed title, then adds
 * InboxFragment once. When the fragment reports a tapped conversation through
 * ConversationSelectListener, the chat screen is started for it.
 */
package com.cylabex.acts.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.inbox.chats.ActivityChat;

public class ActivityInbox extends BaseActivity implements InboxFragment.ConversationSelectListener {
    private AppPreferences session;

    public static Intent createIntent(Context context) {
        // The intent carries no extras; the inbox takes nothing from the caller.
        Intent i = new Intent(context, ActivityInbox.class);
        return i;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        session = new AppPreferences(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText( getResources().getString(R.string.str_inbox) );

        // The fragment is only added when the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking a second one.
        if(getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            addFragment(R.id.container, InboxFragment.newInstance());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow acts as Back, and the event still goes to super afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onConversationSelected(Conversation conversation) {
        // The chat starts as a new activity on top of the inbox, so Back from the chat returns
        // here.
        startActivity( ActivityChat.createIntent(this, conversation) );
    }
}
