/*
 * Shared AppCompat base activity. It sets activity_base as the content view, offers helpers that
 * replace or add support fragments in a container, and builds the common options menu, whose
 * search action is wired to ActivitySearch.
 */
package com.selbera.coaching;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;

import com.selbera.coaching.search.ActivitySearch;

public class BaseActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * replace removes every fragment currently in the container, while addFragment stacks the new
     * fragment on top of them.
     */
    protected void replaceFragment(int containerId, Fragment frag){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(containerId, frag);
        // commit runs the transaction later, not immediately, and throws IllegalStateException if
        // called after the activity has saved its state.
        ft.commit();
    }

    protected void addFragment(int containerId, Fragment frag){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(containerId, frag);
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_common, menu);

        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();
        // The menu must hold an item with id search whose action view is a support SearchView, or
        // the cast or lookup fails. Queries typed there go to ActivitySearch through its
        // searchable configuration.
        search.setSearchableInfo(manager.getSearchableInfo(new ComponentName(this, ActivitySearch.class)));

        return true;
    }
}
