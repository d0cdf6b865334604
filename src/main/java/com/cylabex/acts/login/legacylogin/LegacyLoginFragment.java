/*
 * Login form fragment. It inflates the email and password form, prefills the email, attaches the
 * click listeners, and starts a remote config fetch. RemoteConfigFetchListener later fills
 * signUpLink and shows or hides the sign-up view. login switches the form into its loading state
 * and passes the form map to the repository's nativeLogin. LoginResultCallback receives the
 * result, clears the loading state and navigates onward. The package-private fields exist so these
 * listener classes in the same package can read and change the fragment's state.
 */
package com.cylabex.acts.login.legacylogin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;

import java.util.HashMap;

public class LegacyLoginFragment extends Fragment {
    EditText emailField;
    EditText passwordField;
    private Button loginButton;
    private ProgressBar progressBar;
    private TextView forgotPasswordView;
    TextView signUpView;
    /**
     * Stays empty until a fetch succeeds and RemoteConfigFetchListener replaces it.
     */
    String signUpLink = "";
    AppPreferences session;
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    public static LegacyLoginFragment newInstance() {
        Bundle args = new Bundle();

        LegacyLoginFragment fragment = new LegacyLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Fetch the remote config and refresh views accordingly
    private void fetchRemoteConfig() {
        this.remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder builder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        builder.setDeveloperModeEnabled(false);
        this.remoteConfig.setConfigSettings(builder.build());
        // These XML defaults supply values until fetched values are activated.
        this.remoteConfig.setDefaults(R.xml.remote_config);
        // No cache expiration in developer mode, otherwise one hour
        this.remoteConfig.fetch(this.remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0L : 3600L).addOnCompleteListener(this.getActivity(),
                new RemoteConfigFetchListener(LegacyLoginFragment.this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fr_login_form, container, false);

        forgotPasswordView = view.findViewById(R.id.tv_btn_forgot_password);
        signUpView = view.findViewById(R.id.tv_btn_sign_up);
        emailField = view.findViewById(R.id.et_email);
        passwordField = view.findViewById(R.id.et_pass);
        loginButton = view.findViewById(R.id.btn_login);
        progressBar = view.findViewById(R.id.progress);
        // The session is created here because LoginResultCallback later uses it to save and check
        // the login.
        session = new AppPreferences(getActivity());

        emailField.setText(ActUtils.getGoogleAccountName());

        forgotPasswordView.setOnClickListener(new ForgotPasswordClickListener(LegacyLoginFragment.this));
        signUpView.setOnClickListener(new SignUpClickListener(LegacyLoginFragment.this));
        loginButton.setOnClickListener(new LoginClickListener(LegacyLoginFragment.this));

        // Runs on every view creation, not just the first.
        fetchRemoteConfig();
        return view;
    }

    // Starts with the login procedure by opening the next activity on valid login
    void login(final java.util.HashMap<String, String> data) {
        this.showLoading(true);
        // A repository is created on each call. LoginResultCallback undoes the loading state when
        // the result arrives.
        RepositoryFactory.createRepository(getActivity()).nativeLogin(data, new LoginResultCallback(LegacyLoginFragment.this));
    }

    // Makes progress-bar visible and view invisible or vise-versa
    void showLoading(boolean loading) {
        if (loading) {
            // Hiding the button and disabling the forgot-password text stops a second submission
            // or navigation while a request is pending.
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            forgotPasswordView.setEnabled(false);
            forgotPasswordView.setText("Logging in...");
        } else {
            loginButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            forgotPasswordView.setEnabled(true);
            // getResources needs the fragment to be attached. Both callbacks check this before
            // calling.
            forgotPasswordView.setText(getResources().getString(R.string.str_forgot_password));
        }
    }
}
