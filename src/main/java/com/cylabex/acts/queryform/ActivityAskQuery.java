/*
 * Collects a title, body and category, plus an optional country and course, for a forum question
 * and posts them through the repository. onCreate binds the views, reads an optional section id
 * from the intent, and sets up the category spinner. It sets up the country spinner only when
 * ActUtils.isGccCountriesEnabled() is true, and shows the radio group only when a string resource
 * says "true". submitQuery validates the input, builds a parameter map and passes it to
 * postForumPost with a QuerySubmitCallback, which later drives setLoading and the submit button.
 * Each spinner depends on two resource arrays kept in step: position i of the label list matches
 * position i of the id list.
 */
package com.cylabex.acts.queryform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityAskQuery extends BaseActivity {

    private Spinner categorySpinner;
    private Spinner countrySpinner;
    private String sectionId;
    private EditText titleEdit;
    private EditText queryEdit;
    /**
     * Category ids from R.array.category_id_array, indexed by category spinner position; an entry
     * of "-1" marks a position that is not a real category and fails validation.
     */
    private String[] categoryIds;
    AppPreferences userData;
    Button submitButton;
    private View progressView;
    /**
     * Country ids parsed in setupCountrySpinner, in the same order as the country spinner entries;
     * stays null when the GCC flag is off.
     */
    private ArrayList<String> countryIds;
    private View rootView;
    private RadioGroup categoryRadioGroup;

    /**
     * Labels come from R.array.category_array while ids come from categoryIds, so both arrays must
     * keep the same length and order.
     */
    private void setupCategorySpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.category_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        categorySpinner.setOnItemSelectedListener(new CategorySelectedListener(this));
    }

    /**
     * Submit query form
     */
    final void submitQuery() {
        // Disabled first so a second tap cannot post twice; the validation failure below and both
        // failure paths in QuerySubmitCallback re-enable it.
        submitButton.setEnabled(false);
        String title = titleEdit.getText().toString().trim();
        String body = queryEdit.getText().toString().trim();
        int catId = categorySpinner.getSelectedItemPosition();
        // -2 marks a hidden radio group; getCheckedRadioButtonId returns -1 when the visible group
        // has nothing checked, and the check below rejects that.
        int radioCat = -2;
        if (categoryRadioGroup.getVisibility() == View.VISIBLE)
            radioCat = categoryRadioGroup.getCheckedRadioButtonId();

        // Input is rejected when the title or body is blank after trimming, when the visible
        // spinner sits on a "-1" id, or when the visible radio group has nothing checked;
        // categoryIds entries must parse as integers here.
        if (body.equals("") || title.equals("") || (categorySpinner.getVisibility() == View.VISIBLE && Integer.parseInt(categoryIds[catId]) == -1) || (categoryRadioGroup.getVisibility() == View.VISIBLE && radioCat < 0)) {
            // Messages are joined with commas, so a blank title and a blank body give "Enter
            // title,Enter body".
            String message = "";
            if (title.equals("")) message = message + ("" + "Enter title");
            if (body.equals("")) message = message + (message.equals("") ? "Enter body" : ",Enter body");
            if (categorySpinner.getVisibility() == View.VISIBLE && Integer.parseInt(categoryIds[catId]) == -1)
                message = message + (message.equals("") ? "Select category" : ",Select category");
            if (categoryRadioGroup.getVisibility() == View.VISIBLE && radioCat == -1) {
                message = message + (message.equals("") ? "Select category" : ",Select category");
            }
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
            setLoading(false, false);
            submitButton.setEnabled(true);
            return;
        }

        // Hides the submit button behind the progress view until the callback answers.
        setLoading(true, false);

        String catid = categoryIds[catId];

        HashMap params = new HashMap<>();
        params.put("msg_title", String.valueOf(title));
        params.put("msg_body", body);
        // cat_id starts as the app-wide id from resources and is replaced below only by a positive
        // spinner id, so "0" keeps the default and "7" sends 7.
        params.put("cat_id", getResources().getString(R.string.app_specific_cat_id));
        params.put("member_id", userData.getMemberId());
        if (catid != null && Integer.parseInt(catid) > 0) params.put("cat_id", catid);
        // section_id is sent only when the launching intent carried one, as
        // createIntentWithSection does.
        if (sectionId != null) params.put("section_id", sectionId);

        // Same flag as in onCreate, so countrySpinner and countryIds exist here; a country id of 0
        // or less sends no l_id.
        if (ActUtils.isGccCountriesEnabled()) {
            String clientId = countryIds.get(countrySpinner.getSelectedItemPosition());
            if (Integer.parseInt(clientId) > 0) params.put("l_id", clientId);
        }
        // The checked radio button's contentDescription is the value sent as course_id.
        if (categoryRadioGroup.getVisibility() == View.VISIBLE) {
            int checkedId = categoryRadioGroup.getCheckedRadioButtonId();
            if (checkedId >= 0)
                params.put("course_id", ((RadioButton) findViewById(checkedId)).getContentDescription());
        }
        Log.d("ActivityAskQuery", "submitQuery: " + params.toString());
        // The callback keeps the title so it can label the created post on success.
        RepositoryFactory.createRepository(this).postForumPost(params, new QuerySubmitCallback(this, title));
    }

    public static Intent createIntentWithSection(Context context, String section) {
        Intent intent = new Intent(context, ActivityAskQuery.class);
        intent.putExtra("section_id", section);
        return intent;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityAskQuery.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_query);
        userData = new AppPreferences(this);
        if (getIntent().hasExtra("section_id")) sectionId = getIntent().getStringExtra("section_id");
        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        TextView title_tv = (TextView) toolbar.findViewById(R.id.tvTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        title_tv.setText(getResources().getString(R.string.lbl_activity_ask_query));

        categorySpinner = (Spinner) findViewById(R.id.spinner_category);
        titleEdit = (EditText) findViewById(R.id.et_title);
        queryEdit = (EditText) findViewById(R.id.et_query);
        submitButton = (Button) findViewById(R.id.btn_submit);
        progressView = findViewById(R.id.progress);
        rootView = findViewById(R.id.activity_ask_query);
        categoryRadioGroup = (RadioGroup) findViewById(R.id.radio_group_categories);

        // Boolean.parseBoolean is true only for "true" in any letter case, so any other resource
        // text leaves the radio group at its layout visibility.
        if (Boolean.parseBoolean(getResources().getString(R.string.enable_category_radios_ask_query_form)))
            categoryRadioGroup.setVisibility(View.VISIBLE);

        setupCategorySpinner();

        if (ActUtils.isGccCountriesEnabled()) {
            setupCountrySpinner();
        }

        // Loaded after the spinner is set up but before the click listener exists, so it is ready
        // before any tap reaches submitQuery.
        categoryIds = getResources().getStringArray(R.array.category_id_array);
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each entry of R.array.country_list_for_ask_query is split on commas, so "12,Name" gives id
     * "12" and label "Name"; an entry without a comma throws, and a label containing a comma keeps
     * only the text before that comma.
     */
    public void setupCountrySpinner() {
        countrySpinner = (Spinner) findViewById(R.id.spinner_country);
        ArrayList<String> countryList = new ArrayList<>();
        countryIds = new ArrayList<>();
        final String[] country_data = getResources().getStringArray(R.array.country_list_for_ask_query);
        for (String aCountry_data : country_data) {
            // each entry is "id,name"
            String[] country_data2 = aCountry_data.split(",");
            countryList.add(country_data2[1]);
            countryIds.add(country_data2[0]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countryList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(adapter);
        countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
    }

    /**
     * keepSubmitHidden matters only when loading is false: true leaves the button gone, which
     * QuerySubmitCallback uses after a successful post just before finishing.
     */
    void setLoading(boolean loading, boolean keepSubmitHidden) {
        if (loading) {
            progressView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        } else {
            if (!keepSubmitHidden) submitButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }
}
