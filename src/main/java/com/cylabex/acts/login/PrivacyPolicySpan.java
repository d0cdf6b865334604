/*
 * Clickable text span on the profile screen that opens the privacy policy page in a viewing app
 * and draws itself underlined in the app's semi-white color.
 */
package com.cylabex.acts.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cylabex.accountingstandards.R;

class PrivacyPolicySpan extends ClickableSpan {
    final ActivityUpdateProfileInfo activity;

    PrivacyPolicySpan(ActivityUpdateProfileInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.studyportal.example/privacy_policy.asp"));
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the default link styling; the two lines after it override the
        // color and underline.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.white_semi));
        ds.setUnderlineText(true);
    }
}
