/*
 * Shows one subject material's details (name, course, price, duration, language, terms and
 * optional extras) and handles the actions on it. newInstance stores the material in the
 * arguments, and onCreate reads it back. onActivityCreated builds the progress dialog and a
 * MaterialDetailsPresenterImpl, then hands the material to the presenter, which answers through
 * the MaterialDetailsView callbacks showSubjectMaterial, showTitle and onError. Click listener
 * classes hold this fragment and call its package-level methods, such as showOptionInfo,
 * shareMaterial, openBuyPage and loadPendriveTerms. The progress dialog and presenter exist only
 * after onActivityCreated, so those actions rely on it having run.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.selbera.coaching.AppInfo;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.MenuActionHandler;
import com.selbera.coaching.ServiceFactory;
import com.selbera.coaching.TermsDialog;
import com.selbera.coaching.model.SubjectMaterial;

import java.text.DecimalFormat;

public class SubjectMaterialDescFragment extends Fragment implements MaterialDetailsView {

    TextView subjectName;
    TextView subjectCourse;
    Button pendriveTermsButton;
    TextView subjectPrice;
    TextView subjectDuration;
    TextView languageView;

    LinearLayout pendriveOption;
    LinearLayout ebookOption;
    LinearLayout clickToCallOption;
    LinearLayout queryOption;
    LinearLayout physicalBookOption;

    TextView termsView;
    private View share;
    private View screenshot;
    private View buy;
    private View call;
    private ProgressDialog progressDialog;
    private TermsDialog termsDialog;
    private SubjectMaterial subjectMaterial;
    private TabSelector listener;
    private MaterialDetailsPresenterImpl presenter;

    public SubjectMaterialDescFragment(){

    }

    /**
     * The "subjectMaterial" key must match the one onCreate reads, or the fragment starts without
     * its material.
     */
    public static SubjectMaterialDescFragment newInstance(SubjectMaterial subjectMaterial) {
        Bundle args = new Bundle();
        args.putParcelable("subjectMaterial", subjectMaterial);
        SubjectMaterialDescFragment fragment = new SubjectMaterialDescFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps an option code to a help text shown in a long snackbar over the activity's content
     * view; an unknown code leaves the message empty, so a blank snackbar appears.
     */
    final void showOptionInfo(String option){
        String message = "";
        switch (option){
            case "pdf":
                message = "Contains Ebook in PDF or other popular document format like MS word. ";
                break;
            case "usb":
                message = "Pen drive for offline viewing. Best suited for slower internet connections, " +
                        "you can view the classes offline in the pendrive along with 30 hours of online access. Please check T&C";
                break;
            case "lang":
                // Unlike the other cases, this reads the stored material, so it needs onCreate to
                // have found one in the arguments.
                message = "Primary Language used in the tutorial videos is " + subjectMaterial.getLanguage();
                break;
            case "pbook":
                message = "Physical book is also available for few subjects. Your shipping address will be collected over phone.";
                break;
            case "click2call":
                message = "Click2call allows you to call the faculty at a stipulated time. For this one will need to log into coaching.example/coaching and select click2call options. No call charges apply.";
                break;
            case "query":
                message = "Clear your doubts using one to one QnA forum. You can ask your query/doubts and the faculty will reply to the same.";
                break;
        }

        showSnackbar(message, getActivity().findViewById(android.R.id.content));
    }

    /**
     * Sends a plain-text share through the system chooser: the subject line is "<subject> by
     * <teacher>" and the body is the material's share URL.
     */
    void shareMaterial() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Concatenating with the empty string forces a String form of whatever the getter returns.
        String url = "" + subjectMaterial.getUrlToShare();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subjectMaterial.getSubjectName() + " by " + subjectMaterial.getTeacherName());
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null){
            subjectMaterial = getArguments().getParcelable("subjectMaterial");
        }
        setHasOptionsMenu(true);
    }

    /**
     * Hides any running progress dialog, then opens a TermsDialog that carries the given text
     * under "pen_terms". Exceptions are reported to Crashlytics and not rethrown.
     */
    @Override
    public void showTitle(String title) {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.hide();
            // If a terms dialog is already attached, it returns early so repeated callbacks don't
            // stack dialogs.
            if(termsDialog != null && termsDialog.isAdded())
                return;
            Bundle bundle = new Bundle();
            // This dialog is opened with dCode "1", while showScreenshots passes "0" for the same
            // dialog class.
            bundle.putString("dCode", "1");
            bundle.putString("pen_terms", title);
            termsDialog = TermsDialog.newInstance(bundle);
            termsDialog.show(getFragmentManager(), "pen_terms");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Like showTitle, this ends the progress display; the snackbar is shown only while the
     * fragment is still attached, since getActivity is needed to find the content view.
     */
    @Override
    public void onError(String error) {
        progressDialog.hide();
        if (isAdded())
            showSnackbar(error, getActivity().findViewById(android.R.id.content));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open terms dialog when the fragment pauses, so it does not outlive the
        // screen's foreground state.
        if(termsDialog != null){
            termsDialog.dismiss();
        }
    }

    /**
     * Splits the terms on the "#@#" separator and puts a blank line after each part, e.g. "a#@#b"
     * becomes "a\n\nb\n\n"; text with no separator is shown as one paragraph.
     */
    public void showTermsText(String termsText){
        String[] terms = termsText.split("#@#");
        String tc = "";
        for (String item:terms) {
            tc += item + "\n\n";
        }
        termsView.setText(tc);
    }

    /**
     * Builds a checkout URL from the material's join id and passes it with the title "Checkout" to
     * the presenter, together with the TabSelector host, which is null when the activity doesn't
     * implement it.
     */
    void openBuyPage() {
        String uri = "https://www.coaching.example/coaching/buy_lead.asp?oc_sub_join_id=" + subjectMaterial.getOcSubjectJoinId();
        Bundle bundle = new Bundle();
        bundle.putString("url", uri);
        bundle.putString("title", "Checkout");
        presenter.restoreState(listener, bundle);
    }

    /**
     * Shows the progress dialog before asking the presenter for data; showTitle and onError are
     * the callbacks here that hide it again.
     */
    void loadPendriveTerms() {
        progressDialog.setMessage("Loading pendrive terms");
        progressDialog.show();
        presenter.loadData();
    }

    /**
     * Opens the same TermsDialog class in its dCode "0" form, pointed at a JPEG URL named after
     * the material's join id.
     */
    public void showScreenshots() {
        Bundle bundle = new Bundle();
        bundle.putString("dCode", "0");
        String screenShotUrl = "https://www.coaching.example/coaching/screenshot/" + subjectMaterial.getOcSubjectJoinId() + ".jpg";
        bundle.putString("url", screenShotUrl);
        TermsDialog.newInstance(bundle).show(getFragmentManager(), "screenshots");
    }

    /**
     * Contract the host activity can implement; onAttach keeps it only when the context implements
     * it.
     */
    public interface TabSelector {
        void selectTab(Bundle bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof TabSelector)
            listener = (TabSelector)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_subject_material_desc, container, false);

        // Views are looked up by ids from CoachingViewIds instead of R.id, so those ids must exist
        // in fr_subject_material_desc.
        subjectName = (TextView) view.findViewById(CoachingViewIds.subjectName);
        subjectCourse = (TextView) view.findViewById(CoachingViewIds.subjectCourse);
        pendriveTermsButton = (Button) view.findViewById(CoachingViewIds.btnPendriveTerms);
        subjectPrice = (TextView) view.findViewById(CoachingViewIds.subjectPrice);
        subjectDuration = (TextView) view.findViewById(CoachingViewIds.subjectDuration);
        languageView = (TextView) view.findViewById(CoachingViewIds.lang);
        pendriveOption = (LinearLayout) view.findViewById(CoachingViewIds.opPendrive);
        ebookOption = (LinearLayout) view.findViewById(CoachingViewIds.opEbook);
        clickToCallOption = (LinearLayout) view.findViewById(CoachingViewIds.opClickToCall);
        queryOption = (LinearLayout) view.findViewById(CoachingViewIds.opQuery);
        physicalBookOption = (LinearLayout) view.findViewById(CoachingViewIds.opPhysicalBook);
        termsView = (TextView) view.findViewById(CoachingViewIds.tvSubjectTerms);
        share = view.findViewById(CoachingViewIds.share);
        screenshot = view.findViewById(CoachingViewIds.btnScreenShot);
        buy = view.findViewById(CoachingViewIds.btnBuy);
        call = view.findViewById(CoachingViewIds.llCall);

        // Only the fixed buttons get listeners here; the option rows get theirs in
        // showSubjectMaterial, once the material is known.
        share.setOnClickListener(new ShareClickListener(this));
        screenshot.setOnClickListener(new ScreenshotClickListener(this));
        pendriveTermsButton.setOnClickListener(new PendriveTermsClickListener(this));
        call.setOnClickListener(new SupportCallClickListener(this));
        buy.setOnClickListener(new BuyClickListener(this));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here, not earlier, because it needs the activity as its context.
        progressDialog = new ProgressDialog(getActivity());

        presenter = new MaterialDetailsPresenterImpl(this, ServiceFactory.createService());
        presenter.release();
        // Starts the presenter's flow with the material read in onCreate; the presenter is
        // expected to call back into showSubjectMaterial.
        presenter.onSubjectMaterialLoaded(subjectMaterial);

        // Records a module event whose name includes the join id, so this line also needs a
        // non-null material.
        AppInfo.trackModuleEvent(getActivity(), "FrSubjectMaterialDesc-" + subjectMaterial.getOcSubjectJoinId());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the shared handler act on any menu item, then still returns the default result so
        // other handlers can see it.
        MenuActionHandler.handleMenuItem(item, getActivity(), null);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Options are enabled in onCreate, but this fragment adds no items of its own.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void showSubjectMaterial(SubjectMaterial material) {
        subjectName.setText(material.getSubjectName() + " (" + material.getCourseName() + ")");
        subjectPrice.setText("Price: Rs." + material.getSellPrice());
        showTermsText(material.getTerms());
        // Divides the duration by 60 as a float and formats it with one decimal, e.g. 90 gives
        // "1.5 hrs"; with the ".0" pattern 30 gives ".5 hrs", with no leading zero.
        Float hrs = subjectMaterial.getDuration() / (float) 60;
        DecimalFormat oneDecimal = new DecimalFormat(".0");
        subjectDuration.setText("Duration: " + oneDecimal.format(hrs) + " hrs");
        languageView.setText("Language: " + subjectMaterial.getLanguage());

        // A pendrive flag of 1 reveals the pendrive row; any other value hides the terms button,
        // because those terms only apply to pendrives.
        if (subjectMaterial.getPendrive() == 1){
            pendriveOption.setVisibility(View.VISIBLE);
        } else {
            pendriveTermsButton.setVisibility(View.GONE);
        }
        // These rows are only ever made visible here, never hidden, so their hidden state must
        // come from the layout.
        if(subjectMaterial.getBookNotify() > 0)
        ebookOption.setVisibility(View.VISIBLE);
        if(subjectMaterial.getClickToCall() == 1)
        clickToCallOption.setVisibility(View.VISIBLE);
        if(subjectMaterial.getQuery() == 1)
        queryOption.setVisibility(View.VISIBLE);
        if(subjectMaterial.getPhysicalBook() == 1)
        physicalBookOption.setVisibility(View.VISIBLE);

        pendriveOption.setOnClickListener(new UsbClickListener(this));
        ebookOption.setOnClickListener(new PdfClickListener(this));
        clickToCallOption.setOnClickListener(new Click2CallClickListener(this));
        physicalBookOption.setOnClickListener(new PhysicalBookClickListener(this));
        queryOption.setOnClickListener(new QueryClickListener(this));
    }

    /**
     * Does nothing when the parent is null. Otherwise it raises the snackbar text to five lines so
     * long texts, like the option descriptions, are not cut short.
     */
    protected void showSnackbar(String message, View parent) {
        if (parent != null) {
            Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
            TextView tv = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
            tv.setMaxLines(5);
            snackbar.show();
        }
    }
}
