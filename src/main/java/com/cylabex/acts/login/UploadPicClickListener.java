package com.cylabex.acts.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UploadPicClickListener implements View.OnClickListener {
    final ActivityUpdateProfileInfo activity;

    UploadPicClickListener(ActivityUpdateProfileInfo activity) {
        this.activity = activity;
    }

    // The profile picture is changed in the member's control center on the site
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.portal.example/user_controlcenter.asp"));
        activity.startActivity(intent);
    }
}
