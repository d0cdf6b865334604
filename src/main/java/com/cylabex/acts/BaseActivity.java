/*
 * Base activity that gives its subclasses one ActivityNavigator each, sends the user through a
 * reset whenever the app is resumed while logged out, and offers helpers that add, remove or
 * replace fragments. Each helper builds and commits its own FragmentTransaction.
 */
package com.cylabex.acts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.cylabex.acts.navigation.ActivityNavigator;

public class BaseActivity extends AppCompatActivity {

	/**
	 * Created in the instance initializer, so it is ready before onCreate and each activity
	 * instance has its own navigator.
	 */
	public ActivityNavigator navigator;
{
		navigator = new ActivityNavigator();
	}

    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    protected void removeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Custom animations apply only to operations added after this call, so it must come before
        // remove (and before replace below).
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    protected void replaceFragmentWithAnimation(int container, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.commit();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppPreferences preferences = new AppPreferences(this);
		// Runs on every resume, including a return from another screen, so a logout elsewhere is
		// noticed as soon as this screen comes back.
		if (!preferences.isLoggedIn()) {
			preferences.resetAndRefresh(navigator, this);
		}
	}

    protected void replaceFragmentToBackStack(int container, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, fragment);
        // With a back stack entry, the Back button undoes the replace and restores the previous
        // fragment. The entry has no name.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
