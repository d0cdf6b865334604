/*
 * Builds the settings screen. onCreate loads AppPreferences and the saved registration id and
 * password. onCreateView then inflates the layout, hides entries according to ActUtils flags,
 * restores the dark mode switch and gives each entry its own listener class. These listeners hold
 * this fragment and call back into it, using settings, openPlayStore, or the fragment's activity
 * and manager. syncAccount sends the saved credentials through the repository's gcmLogout, with
 * AccountSyncCallback receiving the result.
 */
package com.cylabex.acts.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.dialogs.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public class SettingsFragment extends Fragment {
  private TextView rateAppView;
  /**
   * Package-visible because DarkModeSwitchListener writes the night mode choice through it.
   */
  AppPreferences settings;
  private TextView logoutView;
  private TextView uiPrefView;
  private View controlCenterView;
  private View contactUsView;
  private TextView otherAppsView;
  private TextView libsView;
  private TextView appVersionView;
  private TextView policyView;
  private TextView termsView;
  private TextView editProfileView;
  private TextView betaTestingView;
  private TextView inboxView;
  private TextView notificationView;
  private Switch darkModeSwitch;
  /**
   * onPause dismisses this dialog if it is attached, so no dialog outlives the paused screen.
   */
  private ConfirmDialog notificationDialog;
  /**
   * Read once in onCreate; syncAccount sends these values as "regId" and "pwd".
   */
  private String regId;
  private String password;

  /**
   * Returns a fragment with an empty arguments bundle; nothing else is configured here.
   */
  public static SettingsFragment newInstance() {
    Bundle args = new Bundle();
    SettingsFragment fragment = new SettingsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Relies on regId and password having been read in onCreate; calling it earlier sends null
   * values.
   */
  final void syncAccount() {

    Map<String, String> params = new HashMap<>();
    params.put("regId", regId);
    params.put("pwd", password);
    DataCallbacks.MapKeyCallback callback = new AccountSyncCallback(this);
    RepositoryFactory.createRepository(getActivity()).gcmLogout(params, callback);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onCreateView, which reads isNightModeOn through this object; the fragment
    // lifecycle calls onCreate first.
    settings = new AppPreferences(getActivity());
    regId = settings.getGcmRegId();
    password = settings.getPassword();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (notificationDialog != null && notificationDialog.isAdded()) {
      notificationDialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  void openPlayStore() {
    try {
      Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
      Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
      // NO_HISTORY keeps the store out of this app's back stack, and NEW_DOCUMENT together with
      // MULTIPLE_TASK opens it in a task of its own.
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      startActivity(goToMarket);
    } catch (ActivityNotFoundException anfe) {
      // Reached when no installed app accepts the market link; the web page gets the same package
      // id plus the UTM source and campaign from ActUtils.
      startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "?&utm_source=" + ActUtils.getUtmSourceRateUs() + "&utm_campaign=" + ActUtils.getUtmCampaignRateUs())));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container.
    View view = inflater.inflate(R.layout.fr_settings, container, false);
    getActivity().setTitle(getResources().getString(R.string.str_settings));

    rateAppView = view.findViewById(R.id.tvRateApp);
    logoutView = view.findViewById(R.id.tvLogout);
    uiPrefView = view.findViewById(R.id.tvUIPref);
    controlCenterView = view.findViewById(R.id.tControlCenter);
    contactUsView = view.findViewById(R.id.tvContactUs);
    otherAppsView = view.findViewById(R.id.tvOtherApps);
    libsView = view.findViewById(R.id.tvLibs);
    appVersionView = view.findViewById(R.id.tvAppVersion);
    policyView = view.findViewById(R.id.tvPolicy);
    termsView = view.findViewById(R.id.tvTerms);
    editProfileView = view.findViewById(R.id.tvEditProfile);
    betaTestingView = view.findViewById(R.id.tvBetaTesting);
    inboxView = view.findViewById(R.id.tvInbox);
    notificationView = view.findViewById(R.id.tvNotification);
    darkModeSwitch = view.findViewById(R.id.switch_dark_mode);
    // Restored before the listener is attached at the end of this method, so loading the saved
    // state does not trigger the relaunch in DarkModeSwitchListener.
    darkModeSwitch.setChecked(settings.isNightModeOn());

    // For example, version name "2.3" with code 23 shows "App version 2.3(23)".
    appVersionView.setText("App version " + ActUtils.getVersionName()
            + "(" + ActUtils.getVersionCode() + ")");
    // Entries turned off by the ActUtils flags are hidden with GONE so they take no space; their
    // listeners are still attached below.
    if (!ActUtils.isChapterwiseAvailable()) {
      uiPrefView.setVisibility(View.GONE);
    }
    if (ActUtils.isDisabledFlag()) {
      otherAppsView.setVisibility(View.GONE);
    }

    SharedPreferences sp = getActivity().getSharedPreferences("act_pref", Context.MODE_PRIVATE);
    boolean notifyMe = sp.getBoolean("notify_me", true);

    // Each listener keeps a reference to this fragment for handling its click.
    inboxView.setOnClickListener(new InboxClickListener(this));
    notificationView.setOnClickListener(new NotificationSettingsClickListener(this));
    contactUsView.setOnClickListener(new FeedbackClickListener(this));
    controlCenterView.setOnClickListener(new ControlCenterClickListener(this));
    libsView.setOnClickListener(new OpenSourceClickListener(this));
    uiPrefView.setOnClickListener(new UiPrefClickListener(this));
    rateAppView.setOnClickListener(new RateAppClickListener(this));
    otherAppsView.setOnClickListener(new OtherAppsClickListener(this));
    logoutView.setOnClickListener(new LogoutClickListener(this));
    policyView.setOnClickListener(new PolicyClickListener(this));
    termsView.setOnClickListener(new TermsClickListener(this));
    editProfileView.setOnClickListener(new EditProfileClickListener(this));
    betaTestingView.setOnClickListener(new BetaTestingClickListener(this));
    darkModeSwitch.setOnCheckedChangeListener(new DarkModeSwitchListener(this));
    return view;
  }
}
