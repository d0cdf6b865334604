/*
 * Handles the share and tap callbacks from HsnAdapter rows, reaching the fragment and its activity
 * through the ListUpdateTask it was built with. Sharing formats a record as plain text with a
 * store link, logs an Answers event and opens the system share chooser. Tapping opens the
 * calculator screen for the record.
 */
package com.cylabex.acts.modules.local;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;

import android.content.Intent;


import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.adapters.HsnAdapter;
import com.cylabex.acts.data.ActRecord;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ShareActionHandler implements HsnAdapter.HsnListener {
    /**
     * Used only to reach its fragment for the path, strings and activity.
     */
    final ListUpdateTask updateTask;

    ShareActionHandler(ListUpdateTask updateTask) {

        this.updateTask = updateTask;
    }

    @Override
    public void onShare(ActRecord record) {
        // Both stay null unless the path is "goods" or equals the SAC file resource, and the
        // chooser opens either way.
        String shareSubject = null;
        String shareBody = null;
        try {
            // The body holds the code, description, app name and a store link for this package.
            // The referrer value is URL-encoded so its own "=" and "&" don't split the outer query
            // string.
            if (updateTask.fragment.localPath.equals("goods")) {
                shareBody = "HSN : " + record.getName() + " " + "\n"
                        + record.getDescription() + "\n\n"
                        + " Find more on " + updateTask.fragment.getString(R.string.app_name_3) + "\n" +
                        "https://play.google.com/store/apps/details?id=" + updateTask.fragment.getActivity().getPackageName() + "&referrer=" + URLEncoder.encode("utm_source=" + ActUtils.getUtmSourceHsn() + "&utm_campaign=" + ActUtils.getUtmCampaignHsn(), "UTF-8");
                shareSubject = "HSN : " + record.getName() + " ";
                Answers analytics = Answers.getInstance();
                AnswersEvent event = new CustomEvent("ListItem");
                // The attribute key is the app name plus "-HSN", grouping shares by app and list.
                event.putCustomAttribute(updateTask.fragment.getResources().getString(R.string.app_name) + "-" + "HSN", "HSN-Share");
                analytics.logCustom((CustomEvent) event);
            } else if (updateTask.fragment.localPath.equals(updateTask.fragment.getResources().getString(R.string.sac_file))) {
                shareBody = "SAC : " + record.getName() + " " + "\n"
                        + record.getDescription() + "\n\n"
                        + " Find more on " + updateTask.fragment.getString(R.string.app_name_3) + "\n" +
                        "https://play.google.com/store/apps/details?id=" + updateTask.fragment.getActivity().getPackageName() + "&referrer=" + URLEncoder.encode("utm_source=" + ActUtils.getUtmSourceSac() + "&utm_campaign=" + ActUtils.getUtmCampaignSac(), "UTF-8");
                shareSubject = "SAC : " + record.getName() + " ";
                Answers analytics = Answers.getInstance();
                AnswersEvent event = new CustomEvent("ListItem");
                event.putCustomAttribute(updateTask.fragment.getResources().getString(R.string.app_name) + "-" + "SAC", "SAC-Share");
                analytics.logCustom((CustomEvent) event);
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this only satisfies the
            // checked signature.
            e.printStackTrace();
        }
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the system show the app picker each time instead of using a default
        // app.
        updateTask.fragment.getActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * The activity is cast to BaseActivity to reach its navigator; a host of another type would
     * throw ClassCastException.
     */
    @Override
    public void onItemClick(ActRecord record) {
        ((BaseActivity) updateTask.fragment.getActivity()).navigator
                .openCalculator(updateTask.fragment.getActivity(), record);
    }
}
