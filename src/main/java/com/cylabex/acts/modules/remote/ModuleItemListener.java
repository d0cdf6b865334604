package com.cylabex.acts.modules.remote;

import android.content.Intent;
import android.os.Bundle;

import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.search.ActivitySearch;
import com.selbera.coaching.streams.ActivityStreams;
import com.selbera.coaching.subjectmaterialdetails.ActivitySubjectMaterialDetails;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.adapters.FeedAdapter;
import com.cylabex.acts.data.CciAd;
import com.cylabex.acts.data.PostData;

import com.crashlytics.android.Crashlytics;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Routes feed item actions from the adapter to the fragment's presenter, the share chooser, or the
 * navigator.
 */
class ModuleItemListener implements FeedAdapter.OnItemActionListener {
    final CommonModuleFragment fragment;

    ModuleItemListener(CommonModuleFragment fragmentCommonModule) {
        this.fragment = fragmentCommonModule;
    }

    @Override
    public void onItemClick(PostData data) {
        // The interstitial is shown only when the full-webview preference is on. The item opens
        // either way.
        if (ActUtils.isFullWebviewEnabled(fragment.prefs)) {
            this.fragment.interstitialAd.show();
        }
        this.fragment.presenter.openItem(data, this.fragment.dataSelectListener);
    }

    @Override
    public void onItemRemoveBookmark(PostData data) {
        // Remove and save send the same four keys, with numeric ids converted to strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("module_name", data.getModuleName());
        map.put("moditemid", String.valueOf(data.getModItemId()));
        map.put("member_id", String.valueOf(this.fragment.prefs.getMemberId()));
        map.put("title", data.getTitle());
        this.fragment.presenter.deleteBookmark(map);
    }

    @Override
    public void onItemSave(PostData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("module_name", data.getModuleName());
        map.put("moditemid", String.valueOf(data.getModItemId()));
        map.put("member_id", String.valueOf(this.fragment.prefs.getMemberId()));
        map.put("title", data.getTitle());
        this.fragment.presenter.addBookmark(map);
    }

    @Override
    public void onItemShare(PostData data) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        // The referrer value is URL-encoded so its inner '&' and '=' stay inside the single
        // referrer parameter of the store link.
        String playUrl = "http://play.google.com/store/apps/details?id=" + this.fragment.getActivity().getPackageName() + "&referrer=" + URLEncoder.encode("utm_source=" + ActUtils.getUtmSourceShare() + "&utm_campaign=" + ActUtils.getUtmCampaignShare());
        String message = "Check out \n " + this.fragment.moduleName + " : " + data.getTitle() + "  " + playUrl;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, data.getTitle());
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        this.fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    public void onDataItemClick(CciAd ad) {
        // The ad is logged by the last path segment of its image URL. For example,
        // ".../ads/banner.png" gives "banner.png". A value without '/' is used whole.
        String[] img_link = ad.getImg().split("/");
        String filename = img_link[img_link.length - 1];
        if (filename == null) {
            filename = "no_img";
        }
        Bundle bundle = new Bundle();
        bundle.putString("item_name", filename);
        this.fragment.analytics.logEvent("cci_ad_click", bundle);
        PostData postData;
        // A direct link takes precedence, and the target is then ignored.
        if (ad.getLink() != null) {
            postData = new PostData();
            postData.setLinks(ad.getLink());
            postData.setModuleName("");
            ((BaseActivity) this.fragment.getActivity()).navigator.openModuleDetails(this.fragment.getActivity(), postData);
            return;
        }
        try {
            // target has the form "<screen>#<argument>"
            String[] args = ad.getTarget().split("#");
            String target = args[0];
            int i;
            // Target names map to codes and are dispatched below. Unknown targets open the streams
            // screen, the same as "home".
            switch (target) {
                case "course":
                    i = 2;
                    break;
                case "search":
                    i = 1;
                    break;
                case "home":
                    i = 0;
                    break;
                case "subject_details":
                    i = 3;
                    break;
                default:
                    i = -1;
                    break;
            }
            Intent subjectIntent;
            switch (i) {
                case 0:
                    this.fragment.startActivity(ActivityStreams.createIntent(this.fragment.getActivity(), this.fragment.prefs.getMemberId(), this.fragment.prefs.getQualificationId()));
                    break;
                case 1:
                    this.fragment.startActivity(ActivitySearch.createIntent(this.fragment.getActivity(), args[1]));
                    break;
                case 2:
                    break;
                case 3:
                    SubjectMaterial subject = new SubjectMaterial();
                    subject.setOcSubjectJoinId(Integer.parseInt(args[1]));
                    subject.setSubjectName("");
                    subjectIntent = ActivitySubjectMaterialDetails.createIntent(this.fragment.getActivity(), subject);
                    this.fragment.startActivity(subjectIntent);
                    break;
                default:
                    this.fragment.startActivity(ActivityStreams.createIntent(this.fragment.getActivity(), this.fragment.prefs.getMemberId(), this.fragment.prefs.getQualificationId()));
                    break;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onLinkClick(String module, String title, String link) {
        this.fragment.startActivity(ActivityCommonModules.createLocationIntent(link, title, module, this.fragment.getActivity()));
    }
}
