package com.cylabex.acts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.cylabex.acts.navigation.ActivityNavigator;

public class BaseActivity2 extends AppCompatActivity {

	public ActivityNavigator searchHandler;
{
		searchHandler = new ActivityNavigator();
	}

    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = m().a();
        fragmentTransaction.a(containerViewId, fragment);
        fragmentTransaction.a();
    }

    protected void removeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = m().a();
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        fragmentTransaction.c(fragment);
        fragmentTransaction.a();
    }

    protected void replaceFragmentWithAnimation(int container, Fragment fragment) {
        FragmentTransaction fragmentTransaction = m().a();
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        fragmentTransaction.b(container, fragment);
        fragmentTransaction.a();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppPreferences preferences = new AppPreferences(this);
		if (!preferences.isLoggedIn()) {
			preferences.resetAndRefresh(searchHandler, this);
		}
	}

    protected void replaceFragmentToBackStack(int container, Fragment fragment) {
        FragmentTransaction fragmentTransaction = m().a();
        fragmentTransaction.b(container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.a();
    }
}
