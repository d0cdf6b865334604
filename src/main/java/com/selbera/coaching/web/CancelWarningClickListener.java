/*
 * Action for the back-warning snackbar: clears the activity's warningShown flag and finishes the
 * activity.
 */
package com.selbera.coaching.web;

import android.view.View;

class CancelWarningClickListener implements View.OnClickListener {
	final ActivityCommonWeb activity;
	CancelWarningClickListener(ActivityCommonWeb a) {
		this.activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.warningShown = false;
		activity.finish();
	}
}
