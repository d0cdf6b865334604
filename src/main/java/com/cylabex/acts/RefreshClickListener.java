/*
 * Click listener that makes the web activity post a comment, passing the module name read from its
 * current post data.
 */
package com.cylabex.acts;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ActivityCommonWeb webActivity;

    RefreshClickListener(ActivityCommonWeb webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onClick(View v) {
        webActivity.postComment(webActivity.postData.getModuleName());
    }
}
