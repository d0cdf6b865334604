/*
 * Shows and submits a profile form with mobile number, qualification, city, country, registration
 * number, birth date and designation. onCreate reads the theme extra first, because it decides the
 * layout, the spinner styling, toolbar or dialog behaviour and the after_login flag. It then fills
 * three searchable spinners from "id,name" string arrays and preselects them from values saved in
 * AppPreferences. The continue button leads to submitProfile, which validates the inputs, puts the
 * button into its loading animation and hands a parameter map to the DataManager, with
 * ProfileUpdateResultHandler as the callback. The birth date comes back through onActivityResult,
 * and the expand and collapse animations share the static savedWidth.
 */
package com.cylabex.acts.login;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.selbera.spinnerwithsearch.SearchableSpinner;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.LabelSpinnerAdapter;
import com.cylabex.acts.data.account.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import com.crashlytics.android.Crashlytics;

/**
 * One activity serves the post-login, toolbar edit-profile and dialog variants, chosen by the
 * "theme" extra that createIntent sets.
 */
public class ActivityUpdateProfileInfo extends android.support.v7.app.AppCompatActivity {
    private static final String TAG = "ActivityUpdateProfileIn";

    /**
     * Display names for the city spinner; entry i here matches cityIdList entry i, which is how a
     * selected position maps back to an id.
     */
    ArrayList cityNames;
    ArrayList<Integer> cityIdList;
    AppPreferences session;
    String caRegNumber;
    SearchableSpinner citySpinner;
    SearchableSpinner countrySpinner;
    EditText mobileInput;
    String mobileNumber;
    /**
     * These three ids are filled only by submitProfile from the current spinners; -1 means no
     * selection and keeps that key out of the request.
     */
    int qualificationId;
    int cityId;
    int countryId;
    private Button continueButton;
    private DataManager profileService;
    /**
     * Raw "id,name" entries from resources, parsed by the setup methods into name and id lists.
     */
    private String[] cityIds;
    private EditText dobInput;
    private String[] countryIds;
    private ArrayList countryNames;
    private EditText caRegInput;
    private EditText designationInput;
    private TextView uploadPicView;
    private ArrayList<Integer> countryIdList;
    private ArrayList qualificationNames;
    private ArrayList<Integer> qualificationIdList;
    private String[] qualificationIds;
    private SearchableSpinner qualificationSpinner;

    /**
     * Splits each countryIds entry on commas, taking the first part as the integer id and the
     * second as the label, so names and ids stay index-aligned. Only the country spinner gets
     * CityItemSelectedListener. A non-numeric saved id makes parseInt throw; the catch reports it
     * to Crashlytics with the saved value and email and leaves the spinner on its default
     * position.
     */
    private void setupCountrySpinner() {
        countryNames = new ArrayList();
        countryIdList = new ArrayList<>();
        for (String item : countryIds) {
            // An entry without a comma throws here, outside the try block, and aborts onCreate; a
            // name with its own comma is cut off at that comma.
            String[] parts = item.split(",");
            countryNames.add(parts[1]);
            countryIdList.add(Integer.parseInt(parts[0]));
        }

        countrySpinner.setTitle("Select Country");
        LabelSpinnerAdapter adapter = new LabelSpinnerAdapter(this,
                countryNames, spinnerLayout);
        countrySpinner.setAdapter(adapter);
        countrySpinner
                .setOnItemSelectedListener(new CityItemSelectedListener(this));
        try {
            // Country id 86 is selected when no saved country matches
            if (session.getCountryId() != null && !session.getCountryId().equals("")) {
                // The parsed int is boxed, so indexOf compares by value; a saved id that is absent
                // from the list gives -1.
                int i = countryIdList.indexOf(Integer.parseInt(session.getCountryId()));
                if (i < 0) {
                    countrySpinner.setSelection(countryIdList.indexOf(86));
                } else {
                    countrySpinner.setSelection(i);
                }
            } else {
                countrySpinner.setSelection((countryIdList.indexOf(86)));
            }
        } catch (Exception e) {
            Crashlytics.setString("country", session.getCountryId());
            Crashlytics.setString("email", session.getEmail());
            Crashlytics.logException(e);
        }
    }

    /**
     * Turns the two phrases in the agreement string into clickable spans. Only the first
     * occurrence of each phrase is linked. The resource must contain both exact phrases, because a
     * -1 from indexOf goes straight to setSpan, which rejects negative bounds.
     */
    private void setupTermsText() {
        String text = getResources().getString(R.string.tos_agreement_text);
        SpannableString spannable = new SpannableString(getResources().getString(R.string.tos_agreement_text));
        TermsOfServiceSpan tos = new TermsOfServiceSpan(this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        int index_string_tos = text.indexOf("Terms of Service");
        int tosLength = "Terms of Service".length();
        spannable.setSpan(tos, index_string_tos, index_string_tos + tosLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index_string_privacy = text.indexOf("Privacy Policy");
        int privacyLength = "Privacy Policy".length();
        spannable
                .setSpan(privacyPolicySpan, index_string_privacy,
                        index_string_privacy + privacyLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvTerms = (TextView) findViewById(R.id.tv_terms);
        tvTerms.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK fills the birth date; cancelled or other results
        // leave the field unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            int day = data.getIntExtra("day", 0);
            int month = data.getIntExtra("month", 0);
            // The month extra is shifted by one before display, so day 5, month 0 and year 1990
            // become "05/01/1990"; single-digit days and months get a leading zero, and the year
            // is written as it is.
            month = month + 1;
            int year = data.getIntExtra("year", 0);
            String dis = "";
            dis += day > 9 ? day : ("0" + day);
            dis += "/";
            dis += (month > 9 ? month : ("0" + month));
            dis += "/";
            dis += year;
            dobInput.setText(dis);
        }
    }

    /**
     * Birth date text captured by submitProfile; it is not put into the request map.
     */
    String pendingText;
    /**
     * hideLoading restores the collapsed button width only while this is true.
     */
    protected boolean needsButtonRestore = false;


    private int theme;
    /**
     * Sent as after_login; the toolbar edit-profile variant changes it to 0.
     */
    private int afterLogin = 1;
    /**
     * Row layout handed to all three spinner adapters; the light themes switch it before the
     * adapters are built.
     */
    int spinnerLayout = R.layout.custom_spinner_with_padding;
    private boolean lightTheme = false;
    boolean termsRequired = true;
    private boolean toolbarMode = false;


    private ProgressBar progressBar;
    private boolean dialogMode = false;
    /**
     * Set when back is refused in dialog mode.
     */
    boolean requiredMissing = false;

    @Override
    public void onBackPressed() {
        // In dialog mode back cannot close the form, so the user has to complete it; otherwise
        // normal back handling applies.
        if (!dialogMode) {
            super.onBackPressed();
        } else {
            requiredMissing = true;
            Toast.makeText(this, "Please enter the required information.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The theme must be applied before super.onCreate and setContentView so that the window
        // and the inflated views use it. Without the extra, theme stays 0 and none of the themed
        // branches below run.
        if (getIntent().hasExtra("theme")) {
            theme = getIntent().getIntExtra("theme", 0);
            // Below Jelly Bean any requested theme is replaced by UpdateProfileInfoTheme, which
            // then also turns on toolbar mode.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                theme = R.style.UpdateProfileInfoTheme;
            }
            if (theme != 0) {
                setTheme(theme);
            }
        }
        if (theme == R.style.UpdateProfileInfoTheme) {
            spinnerLayout = R.layout.custom_spinner_with_padding_light;
            lightTheme = true;
            termsRequired = true;
            toolbarMode = true;
        }

        // The dialog variant uses its own layout and cannot be dismissed by touching outside it.
        if (theme == R.style.UpdateProfileInfoThemeDialog) {
            spinnerLayout = R.layout.custom_spinner_with_padding_light;
            lightTheme = true;
            termsRequired = true;
            dialogMode = true;
        }
        super.onCreate(savedInstanceState);

        if (dialogMode) {
            setFinishOnTouchOutside(false);
        }
        if (theme == R.style.UpdateProfileInfoThemeDialog) {
            setContentView(R.layout.activity_update_profile_info_dialog);
        } else {
            setContentView(R.layout.activity_update_profile_info);
        }

        session = new AppPreferences(this);

        mobileInput = (EditText) findViewById(R.id.et_mobile);
        citySpinner = (SearchableSpinner) findViewById(R.id.spinnerCity);
        qualificationSpinner = (SearchableSpinner) findViewById(R.id.spinnerQualification);
        countrySpinner = (SearchableSpinner) findViewById(R.id.spinnerCountry);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        continueButton = (Button) findViewById(R.id.btn_continue);
        caRegInput = (EditText) findViewById(R.id.et_ca_reg_number);
        dobInput = (EditText) findViewById(R.id.et_dob);
        designationInput = (EditText) findViewById(R.id.et_designation);
        uploadPicView = (TextView) findViewById(R.id.upload_profile_pic);
        // Light themes give the spinners a dark bottom border.
        if (lightTheme) {
            qualificationSpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bottom_dark_gray));
            citySpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bottom_dark_gray));
            countrySpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bottom_dark_gray));
        }
        // The variant started after login hides the designation row; designation is still sent, as
        // whatever the hidden input holds.
        if (theme == R.style.UpdateProfileInfoTheme2) {
            findViewById(R.id.parent_designation).setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                qualificationSpinner.setPopupBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_bg));
                citySpinner.setPopupBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_bg));
                countrySpinner.setPopupBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_bg));
            }

        }
        if (toolbarMode) {
            Toolbar toolbar = findViewById(R.id.appBar);
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((TextView) toolbar.findViewById(R.id.tvTitle)).setText("Edit Profile");
            // Editing from the toolbar variant reports after_login as 0.
            afterLogin = 0;
        }
        // The arrays must be loaded before the setup calls that parse them.
        cityIds = getResources().getStringArray(R.array.array_city_id);
        qualificationIds = getResources().getStringArray(R.array.array_qualification_ids);
        countryIds = getResources().getStringArray(R.array.country_list);

        setupQualificationSpinner();
        setupCitySpinner();
        setupCountrySpinner();
        setupTermsText();
        profileService = RepositoryFactory.createRepository(this);

        if (session.getMobile() != null) {
            mobileInput.setText(session.getMobile());
        }
        if (session.getCaRegNumber() != null) {
            caRegInput.setText(session.getCaRegNumber());
        }
        // The birth date is stored with dashes and shown with slashes, so "05-01-1990" appears as
        // "05/01/1990".
        if (session.getDob() != null) {
            dobInput.setText(session.getDob().replace("-", "/"));
        }
        continueButton.setOnClickListener(new ContinueClickListener(this));
        dobInput.setOnClickListener(new DateOfBirthClickListener(this));
        uploadPicView.setOnClickListener(new UploadPicClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so the dialog-mode refusal applies to
        // it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the city spinner the same way as the country one, but a missing, empty or unknown
     * saved id clears the selection instead of choosing a default.
     */
    public void setupCitySpinner() {
        cityNames = new ArrayList();
        cityIdList = new ArrayList<>();
        for (String item : cityIds) {
            String[] parts = item.split(",");
            cityNames.add(parts[1]);
            cityIdList.add(Integer.parseInt(parts[0]));
        }
        citySpinner.setTitle("Select City");
        LabelSpinnerAdapter adapter = new LabelSpinnerAdapter(this,
                cityNames, spinnerLayout);
        citySpinner.setAdapter(adapter);

        try {
            if (session.getCityId() != null && !session.getCityId().equals("")) {
                int i = cityIdList.indexOf(Integer.parseInt(session.getCityId()));
                if (i < 0) {
                    citySpinner.clearSelection();
                } else {
                    citySpinner.setSelection(i);
                }
            } else {
                citySpinner.clearSelection();
            }
        } catch (Exception e) {
            Crashlytics.setString("city", session.getCityId());
            Crashlytics.setString("email", session.getEmail());
            Crashlytics.logException(e);
        }

    }


    /**
     * Uses the same parsing and preselection as the city spinner, applied to qualifications.
     */
    public void setupQualificationSpinner() {
        qualificationNames = new ArrayList();
        qualificationIdList = new ArrayList<>();
        for (String item : qualificationIds) {
            String[] parts = item.split(",");
            qualificationNames.add(parts[1]);
            qualificationIdList.add(Integer.parseInt(parts[0]));
        }

        qualificationSpinner.setTitle("Select qualification");
        LabelSpinnerAdapter adapter = new LabelSpinnerAdapter(this,
                qualificationNames, spinnerLayout);
        qualificationSpinner.setAdapter(adapter);
        try {
            if (session.getQualificationId() != null && !session.getQualificationId().equals("")) {
                int i = qualificationIdList.indexOf(Integer.parseInt(session.getQualificationId()));
                if (i < 0) {
                    qualificationSpinner.clearSelection();
                } else {
                    qualificationSpinner.setSelection(i);
                }
            } else {
                qualificationSpinner.clearSelection();
            }
        } catch (Exception e) {
            Crashlytics.setString("city", session.getCityId());
            Crashlytics.setString("email", session.getEmail());
            Crashlytics.logException(e);
        }
    }


    /**
     * Validates in a fixed order and stops with a toast at the first step that fails: terms
     * checkbox, registration number, then mobile number. Only when all of them pass does it start
     * the loading state and send the request, so a rejected form never disables the button.
     */
    void submitProfile() {

        CheckBox checkbox_terms = (CheckBox) findViewById(R.id.checkbox_terms);
        // A hidden checkbox counts as not agreed, so the form can only be sent while the checkbox
        // is visible and ticked.
        if (checkbox_terms.getVisibility() != View.VISIBLE || !checkbox_terms.isChecked()) {
            Toast.makeText(this, "You must agree to the Terms of Service and the Privacy Policy.", Toast.LENGTH_LONG).show();
            return;
        }

        mobileNumber = mobileInput.getText().toString().trim();

        // A negative spinner position becomes -1, which later keeps that key out of post_params; a
        // valid position indexes the parallel id list.
        if (qualificationSpinner.getSelectedItemPosition() >= 0) {
            qualificationId = qualificationIdList.get(qualificationSpinner.getSelectedItemPosition());
        } else {
            qualificationId = -1;
        }
        if (citySpinner.getSelectedItemPosition() >= 0) {
            cityId = cityIdList.get(citySpinner.getSelectedItemPosition());
        } else {
            cityId = -1;
        }

        if (countrySpinner.getSelectedItemPosition() >= 0) {
            countryId = countryIdList.get(countrySpinner.getSelectedItemPosition());
        } else {
            countryId = -1;
        }

        caRegNumber = caRegInput.getText().toString();
        pendingText = dobInput.getText().toString();
        // The registration check runs only while its row is visible: "" fails as missing, "12345"
        // fails as invalid, and any six characters pass.
        if (findViewById(R.id.ll_reg_no).getVisibility() == View.VISIBLE) {
            boolean errorFlag = false;
            String errorMessage = "";

            if (caRegNumber.isEmpty()) {
                errorFlag = true;
                errorMessage += "Please enter registration number" + " \n";
            } else if (caRegNumber.length() != 6) {
                errorFlag = true;
                errorMessage += "Please enter a valid registration number" + " \n";
            }

            if (errorFlag) {
                Toast.makeText(ActivityUpdateProfileInfo.this, errorMessage, Toast.LENGTH_LONG).show();
                return;
            }

        }
        boolean isValid;
        // Country id 86 is checked with isValidPhoneNumber; every other country, including -1, is
        // checked with hasMinimumLength.
        if (countryId == 86) {
            isValid = ActUtils.isValidPhoneNumber(mobileNumber);
        } else {
            isValid = ActUtils.hasMinimumLength(mobileNumber);
        }

        if (isValid) {
            // showLoading runs before the request so the button is disabled against repeat taps
            // while the request is pending.
            showLoading();
            HashMap<String, String> post_params = new HashMap<String, String>();
            post_params.put("member_id", String.valueOf(session.getMemberId()));
            post_params.put("mobile_no", String.valueOf(mobileNumber));

            if (cityId != -1) {
                post_params.put("city_id", String.valueOf(cityId));
            }
            if (qualificationId != -1) {
                post_params.put("qualification_id", String.valueOf(qualificationId));
            }
            if (countryId != -1) {
                post_params.put("country", String.valueOf(countryId));
            }
            // ca_reg is always sent, as an empty string when nothing was typed.
            if (caRegNumber != null && !caRegNumber.isEmpty()) {
                post_params.put("ca_reg", caRegNumber);
            } else {
                post_params.put("ca_reg", "");
            }

            post_params.put("designation", designationInput.getText().toString());
            post_params.put("after_login", String.valueOf(afterLogin));
            // The Firebase instance ID token is sent with every update.
            post_params.put("token", FirebaseInstanceId.getInstance().getToken());


            profileService.updateSocialProfile(post_params, new ProfileUpdateResultHandler(this));

        } else {
            Toast.makeText(this, "Invalid mobile number", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The theme decides which variant onCreate builds; the login flow passes
     * UpdateProfileInfoTheme2.
     */
    public static Intent createIntent(Context context, int theme) {
        Intent intent = new Intent(context, ActivityUpdateProfileInfo.class);
        intent.putExtra("theme", theme);
        return intent;
    }

    private ValueAnimator expandAnimator;
    /**
     * Static, so the width recorded by the last collapse is shared by all instances of this
     * activity and is used by hideLoading to expand the button back.
     */
    private static int savedWidth;
    private ValueAnimator collapseAnimator;

    /**
     * Animates the view's width from its current value to targetWidth with deceleration. A running
     * collapse is ended first, which jumps it to its final width, so the two animators do not run
     * together.
     */
    public void expandView(View view, int duration, int targetWidth) {
        if (collapseAnimator != null && collapseAnimator.isRunning()) {
            collapseAnimator.end();
        }

        int width = view.getWidth();
        Log.d(TAG, "expand: " + width);
        view.setVisibility(View.VISIBLE);

        expandAnimator = ValueAnimator.ofInt(width, targetWidth);
        expandAnimator.addUpdateListener(new ViewWidthUpdateListener(this, view));
        expandAnimator.setInterpolator(new DecelerateInterpolator());
        expandAnimator.setDuration(duration);
        expandAnimator.start();
    }

    public void collapseView(final View view, int duration, int targetWidth) {
        if (expandAnimator != null && expandAnimator.isRunning()) {
            expandAnimator.end();
        }

        // The width before collapsing is saved so expandView can restore it; collapsing a button
        // that is already collapsed would save the narrow width instead.
        savedWidth = view.getWidth();
        Log.d(TAG, "collapse: " + savedWidth);

        collapseAnimator = ValueAnimator.ofInt(savedWidth, targetWidth);
        collapseAnimator.setInterpolator(new DecelerateInterpolator());
        collapseAnimator.addUpdateListener(new ViewWidthUpdateFlagListener(this, view));
        collapseAnimator.setInterpolator(new DecelerateInterpolator());
        collapseAnimator.setDuration(duration);
        collapseAnimator.start();
    }

    public void showLoading() {
        Log.d(TAG, "showLoading: ");
        // Shrinks the continue button to 200 px over 500 ms while the progress bar appears.
        collapseView(continueButton, 500, 200);
        continueButton.setText("Loading");
        continueButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables the button and hides the progress bar in every case; the width animation back to
     * savedWidth runs only when needsButtonRestore is set.
     */
    public void hideLoading() {
        Log.d(TAG, "hideLoading: ");
        if (needsButtonRestore) {
            expandView(continueButton, 500, savedWidth);
        }
        continueButton.setEnabled(true);
        continueButton.setText("Continue");

        progressBar.setVisibility(View.GONE);
    }
}
