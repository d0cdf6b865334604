/*
 * Builds the profile form and the view side of the edit-profile flow. onCreateView reads two
 * resource arrays of "id,name" strings into parallel name and id lists for the city and
 * qualification spinners. It preselects the values stored in AppPreferences and fills the mobile
 * field. submitProfile checks the phone number and passes a parameter map to the presenter. The
 * presenter reports back through showProgress, showError and onProfileSaved. The fields set by the
 * last submit are what onProfileSaved writes back to preferences.
 */
package com.cylabex.acts.editprofile;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.LabelSpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.crashlytics.android.Crashlytics;

public class EditProfileFragment extends Fragment implements EditProfileView{


    /**
     * Package-private so the spinner listener classes can clear its focus and use its window
     * token.
     */
    EditText mobileField;

    private Spinner citySpinner;
    private Spinner qualificationSpinner;
    /**
     * Index i in each id list matches index i in the names shown by the spinner, which is how a
     * selected position becomes an id.
     */
    private ArrayList<Integer> cityIdList;
    private ArrayList<Integer> qualificationIdList;

    // UI elements
    private View formContainer;
    private View progressContainer;
    private ProgressBar progressBar;
    private TextView progressText;
    private Button continueButton;



    private String[] cityIds;
    private ArrayList cityNames;
    private String[] qualificationIds;
    private ArrayList qualificationNames;

    private EditProfilePresenter presenter;

    // User
    private AppPreferences memberSession;

    /**
     * Set by submitProfile and read later by onProfileSaved, so the values persisted are the ones
     * that were submitted.
     */
    private int cityId, qualificationId;
    private String mobileNo;

    public static EditProfileFragment newInstance() {

        Bundle args = new Bundle();
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Spinner positions map to ids through the id lists, so position 2 sends cityIdList.get(2). If
     * the phone number fails validation, nothing is sent and this method shows no message.
     */
    public void submitProfile(){

        mobileNo = mobileField.getText().toString().trim();
        qualificationId = qualificationIdList.get(qualificationSpinner.getSelectedItemPosition());
        cityId = cityIdList.get(citySpinner.getSelectedItemPosition());

        if(ActUtils.isValidPhoneNumber(mobileNo)){

            HashMap<String,String> params = new HashMap<>();
            params.put("member_id",String.valueOf(memberSession.getMemberId()));
            params.put("mobile_no",String.valueOf(mobileNo));

            // City and qualification are left out of the request when their id is -1.
            if(cityId != -1){params.put("city_id",String.valueOf(cityId));}
            if(qualificationId != -1){params.put("qualification_id",String.valueOf(qualificationId));}
            presenter.updateProfile(params);

        }
    }

    public void showSuccess(String msg){

        // showProgress(false) hides the progress text, so the progress container is shown and the
        // text made visible again afterwards.
        showProgress(false);
        setProgressVisible(true);
        progressText.setText(msg);
        progressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built before onCreateView and keeps this fragment as its view, so its
        // callbacks rely on the views made there.
        presenter = new EditProfilePresenter(this, RepositoryFactory.createRepository(getContext()));
    }

    @Override
    public void showError(String error){

        // Brings back the form and hides the progress panel before showing the error.
        setProgressVisible(false);
        showSnackbar(error);
    }

    /**
     * Exactly one of the form and the progress panel is visible after each call.
     */
    public void setProgressVisible(boolean visible){
        if(!visible){
            formContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.GONE);

        } else {
            formContainer.setVisibility(View.GONE);
            progressContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showSnackbar(String text){
        // getView() is non-null only after onCreateView, so this must not be called before the
        // view exists.
        Snackbar.make(getView(), text, Snackbar.LENGTH_LONG).show();
    }

    public void populateCityList(){

        cityNames = new ArrayList<>();
        cityIdList = new ArrayList<>();

        int initialIndex=0;
        for(String li:cityIds){

            // An entry "12,Pune" splits into the id 12 and the name "Pune".
            String[] cityInfo = li.split(",");

            try {

                cityNames.add(cityInfo[1]);
                cityIdList.add(Integer.parseInt(cityInfo[0]));
            }catch(Exception e){
                Crashlytics.setString("cityInfo",cityInfo.toString());
            }
        }

        // The stored city is matched by id value, not position: stored "12" with ids [5, 12] gives
        // index 1. With nothing stored, the first row is selected.
        if(memberSession.getCityId()!= null && !memberSession.getCityId().equals("")){

            int currentPos = Integer.parseInt(memberSession.getCityId());
            initialIndex = cityIdList.indexOf(currentPos);
        }

        LabelSpinnerAdapter cityAdapter = new LabelSpinnerAdapter(getActivity(), cityNames, R.layout.custom_spinner_with_padding_light);
        //initialise with current selection
        citySpinner.setAdapter(cityAdapter);
        citySpinner.setSelection(initialIndex);

        //set listener
        citySpinner.setOnItemSelectedListener(new CityItemSelectedListener(this));
        citySpinner.setOnTouchListener(new CityTouchListener(this));
    }

    public void populateQualificationList(){

        qualificationNames = new ArrayList<>();
        qualificationIdList = new ArrayList<>();

        int initialIndex=0;
        for(String li:qualificationIds){

            // Unlike the city list, there is no try here, so an entry without a comma or with a
            // non-numeric id throws.
            String[] qualInfo = li.split(",");
            qualificationNames.add(qualInfo[1]);
            qualificationIdList.add(Integer.parseInt(qualInfo[0]));
        }

        if (memberSession.getQualificationId() != null && !memberSession.getQualificationId().equals("")) {

            int currentPos = Integer.parseInt(memberSession.getQualificationId());
            // The stored qualification id is looked up by value in the same way as the city.
            initialIndex = qualificationIdList.indexOf(currentPos);
        }

        LabelSpinnerAdapter qualificationAdapter = new LabelSpinnerAdapter(getActivity(), qualificationNames, R.layout.custom_spinner_with_padding_light);
        qualificationSpinner.setAdapter(qualificationAdapter);
        qualificationSpinner.setSelection(initialIndex);


        //set listener
        qualificationSpinner.setOnItemSelectedListener(new QualificationItemSelectedListener(this));
        qualificationSpinner.setOnTouchListener(new QualificationTouchListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Must be created before the populate calls, which read the stored city and qualification.
        memberSession = new AppPreferences(getContext());

        mobileField = (EditText) view.findViewById(R.id.et_mobile);
        citySpinner = (Spinner) view.findViewById(R.id.spinnerCity);
        qualificationSpinner = (Spinner) view.findViewById(R.id.spinnerQualification);

        progressContainer = (View) view.findViewById(R.id.progress);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressText = (TextView) view.findViewById(R.id.progressTxt);
        continueButton = (Button) view.findViewById(R.id.btn_continue);
        formContainer = view.findViewById(R.id.container);

        // Both arrays must be loaded before the populate methods, which loop over them.
        cityIds = getResources().getStringArray(R.array.array_city_id);
        qualificationIds = getResources().getStringArray(R.array.array_qualification_ids);
        populateCityList();
        populateQualificationList();

        //initialise with current selection and set listener
        mobileField.setText(memberSession.getMobile());

        continueButton.setOnClickListener(new SubmitClickListener(this));

        return view;
    }

    @Override
    public void onProfileSaved() {
        showSuccess("Profile Updated successfully");

        //save to user profile
        memberSession.saveBasicProfile(String.valueOf(cityId),
                String.valueOf(qualificationId),
                String.valueOf(mobileNo));
    }

    @Override
    public void showProgress(boolean status){

        // With true it switches to the progress panel with "Submitting ...". With false it only
        // hides the bar and text, and callers then choose which panel to show.
        if(status){

            this.setProgressVisible(true);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setText("Submitting ...");

        } else {
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }
    }
}
