/*
 * Hosts the edit-profile screen: it sets up the toolbar as the action bar with an up arrow and a
 * title from resources, then places an EditProfileFragment in the container. It adds the fragment
 * only when the container does not already hold one.
 */
package com.cylabex.acts.editprofile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;

public class ActivityEditProfile extends BaseActivity {


    private Toolbar toolbar;

    /**
     * Looks up the title view inside the toolbar, so it works only after onCreate has assigned the
     * toolbar field.
     */
    private void setToolbarTitle(String title) {
        TextView textView = (TextView) toolbar.findViewById(R.id.tvTitle);
        textView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setToolbarTitle(getResources().getString(R.string.lbl_activity_edit_profile));

        // After recreation the fragment manager restores the earlier fragment, so checking the
        // container first keeps a second copy from being added over it.
        final Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.fr_container);

        if (fragment == null){ addFragment(R.id.fr_container, EditProfileFragment.newInstance());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like the back button, which finishes or pops this
        // screen.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
