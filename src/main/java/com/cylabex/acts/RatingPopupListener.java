/*
 * Routes the rating prompt's buttons: yes opens the store listing through the activity, no stops
 * later prompts and opens a contact-us feedback page with comments and sharing off, and cancel
 * does nothing.
 */
package com.cylabex.acts;

import com.kobakei.ratethisapp.RateThisApp;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.PostData;

class RatingPopupListener implements RateThisApp.Callback {
    final MainActivity activity;
    RatingPopupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYesClicked() {
        this.activity.openPlayStore();
    }

    @Override
    public void onNoClicked() {
        RateThisApp.stopRateDialog(this.activity);
        PostData data = new PostData();
        data.setModuleName(this.activity.getResources().getString(R.string.str_contact_us));
        StringBuilder url = new StringBuilder();
        // The feedback link ends with update_via set to the value of ActUtils.getUpdateVia,
        // appended as it is.
        url.append("https://www.articles-hub.example/api/common/android_feedback.asp?update_via=");
        url.append(ActUtils.getUpdateVia());
        data.setLinks(url.toString());
        data.setCommentAllow(0);
        data.setShareable(false);
        this.activity.navigator.openModuleDetails(this.activity, data);
    }

    @Override
    public void onCancelClicked() {
    }
}
