/*
 * Follows a web page's load in a WebView and reports it to the details activity. Each progress
 * step is forwarded scaled by 1000, and at 100 the activity's onShow is called.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MaterialWebChromeClient extends WebChromeClient {
    final ActivitySubjectMaterialDetails activity;

    MaterialWebChromeClient(ActivitySubjectMaterialDetails activitySubjectMaterialDetails) {
        super();
        activity = activitySubjectMaterialDetails;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.setProgress(1000 * newProgress);

        if(newProgress == 100){
            activity.onShow();
        }
    }
}
