/*
 * Login screen. A signed-in user is sent straight to the main screen; otherwise the screen builds
 * a slide pager, the sign-in buttons, a Google API client and a Facebook callback. Sign-in results
 * return through onActivityResult, and Google account details are packed into a params map that
 * socialLogin sends to the repository with a LoginResultCallback. A local receiver for push
 * registration is registered in onCreate and removed in onDestroy. showLoading, showActions and
 * showError switch between the progress bar, the login button, the action row and the error text.
 */
package com.cylabex.acts.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.MainActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.TabPagerAdapter;

import java.util.Arrays;
import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

public class ActivityLogin extends AppCompatActivity {
    AppPreferences session;
    GoogleApiClient googleApiClient;
    FirebaseRemoteConfig remoteConfig;
    String message = "";
    private CallbackManager callbackManager;
    private SetupStatusReceiver setupStatusReceiver;
    private View actionsView;
    private Button loginButton;
    private ProgressBar progressBar;
    private TextView errorText;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityLogin.class);
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the task's existing activities, so pressing back from login
     * leaves the app.
     */
    public static Intent createClearTaskIntent(Context context) {
        Intent intent = new Intent(context, ActivityLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        session = new AppPreferences(this);
        // The early return skips all setup, so setupStatusReceiver stays null, which onDestroy
        // checks for.
        if (session.isLoggedIn()) {
            startActivity(MainActivity.createIntent(this));
            finish();
            return;
        }

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabPagerAdapter sliderAdapter = new TabPagerAdapter(getSupportFragmentManager());
        String[] slides = getResources().getStringArray(R.array.login_slides);
        // Images repeat when there are more slides than images: with four slides, slide index 3
        // uses images[3 % 3], the first image.
        int[] images = {R.drawable.login_slide_1, R.drawable.login_slide_2, R.drawable.login_slide_3};
        for (int i = 0; i < slides.length; i++) {
            sliderAdapter.addFragment(SliderFragment.newInstance(slides[i], images[i % images.length]), slides[i]);
        }
        viewPager.setAdapter(sliderAdapter);
        ((CircleIndicator) findViewById(R.id.indicator)).setViewPager(viewPager);

        actionsView = findViewById(R.id.ll_actions);
        loginButton = findViewById(R.id.btn_login);
        progressBar = findViewById(R.id.progress);
        errorText = findViewById(R.id.tv_error);
        loginButton.setOnClickListener(new LoginButtonClickListener(this));
        findViewById(R.id.btn_facebook).setOnClickListener(new RetryClickListener(this));
        findViewById(R.id.btn_google).setOnClickListener(new GoogleSignInClickListener(this));
        findViewById(R.id.btn_email).setOnClickListener(new LegacyLoginClickListener(this));

        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, new SignInConnectionFailedListener(this))
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions).build();
        callbackManager = CallbackManager.Factory.create();
        // The Facebook SDK delivers its result through callbackManager, which onActivityResult
        // feeds for every request code other than 1.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config);
        // 3600 is the cache expiry in seconds, so a fetch within an hour of the last one can reuse
        // cached values.
        remoteConfig.fetch(3600L).addOnCompleteListener(this, new SignUpLinkListener(this));

        setupStatusReceiver = new SetupStatusReceiver(this);
        // Push registration results arrive as local broadcasts with this action and are handled by
        // SetupStatusReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(setupStatusReceiver, new IntentFilter("fcm_reg_server"));

        // A stored registration id with the status flag on counts as registered, so the sign-in
        // choices are shown; otherwise showLoading(false) shows the login button.
        if (session.isGcmStatusOn() && session.getGcmRegId() != null) {
            showActions();
        } else {
            showLoading(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (setupStatusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(setupStatusReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is treated as a Google sign-in result. A failed or cancelled sign-in is
        // dropped without any message.
        if (requestCode == 1) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                HashMap<String, String> params = new HashMap<>();
                params.put("provider", "google");
                params.put("gemail", account.getEmail());
                params.put("gid", account.getId());
                params.put("gfullname", account.getDisplayName());
                // The photo and regId keys are added only when present; provider, email, id and
                // full name are always sent.
                if (account.getPhotoUrl() != null) {
                    params.put("profilepic", account.getPhotoUrl().toString());
                }
                if (session.getGcmRegId() != null) {
                    params.put("regId", session.getGcmRegId());
                }
                socialLogin(params);
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    void facebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    void socialLogin(HashMap<String, String> params) {
        // Loading is shown first, which hides the sign-in choices while the request runs.
        showLoading(true);
        RepositoryFactory.createRepository(this).socialLogin(params, new LoginResultCallback(this));
    }

    // Shows the login choices once the device is registered
    void showActions() {
        progressBar.setVisibility(View.GONE);
        loginButton.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        actionsView.setVisibility(View.VISIBLE);
    }

    /**
     * With true, only the progress bar is shown. With false, the bar is hidden and either the
     * choices or the login button appears, based on the same registration check as onCreate, and
     * the error text is left as it was.
     */
    void showLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            loginButton.setVisibility(View.GONE);
            actionsView.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        } else if (session.isGcmStatusOn() && session.getGcmRegId() != null) {
            actionsView.setVisibility(View.VISIBLE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    void showError(String error) {
        // showLoading(false) leaves the error text alone, so the text stays visible until
        // showLoading(true) or showActions hides it.
        showLoading(false);
        errorText.setText(error);
        errorText.setVisibility(View.VISIBLE);
    }
}
