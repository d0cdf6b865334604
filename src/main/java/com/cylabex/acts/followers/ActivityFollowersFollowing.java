/*
 * Builds a screen for one user with two swipeable tabs, each holding a fragment made from the User
 * passed in the launching Intent. The toolbar shows that user's name, and its home button goes
 * back.
 */
package com.cylabex.acts.followers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.adapters.TabPagerAdapter;
import com.cylabex.acts.data.User;

public class ActivityFollowersFollowing extends BaseActivity {

    private User user;
    private Toolbar toolbar;
    private TabLayout tabs;
    private ViewPager viewPager;

    /**
     * Puts the User in as a parcelable extra under "member_id". onCreate reads it back with the
     * same key, so the two keys must match.
     */
    public static Intent newIntent(User user, Context context) {
        Intent intent = new Intent(context, ActivityFollowersFollowing.class);
        intent.putExtra("member_id", user);
        return intent;
    }

    /**
     * Finds the title view inside the toolbar, so it only works after onCreate has assigned
     * toolbar.
     */
    void showTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(title);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_following);

        user = getIntent().getParcelableExtra("member_id");

        toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The Intent must carry a User, because its name is read here without a null check.
        showTitle(user.getName());

        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tabs appear in the order the fragments are added: followers first, then following.
        adapter.addFragment(FollowersFragment.newInstance(user),"Followers");
        adapter.addFragment(FollowingFragment.newInstance(user),"Following");

        tabs.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
