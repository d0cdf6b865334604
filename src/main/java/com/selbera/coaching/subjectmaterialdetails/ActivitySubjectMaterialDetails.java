/*
 * Shows one study material, with a web video player above tabs for details, chapters, faculty,
 * variants and similar materials. onCreate reads one of three sets of extras, written by the
 * createIntent overloads, picks the current material and builds a VariantsPresenterImpl around it.
 * The VariantsView callbacks build the tabs (showEmptyState), swap the material
 * (showSubjectMaterial) and load the video address (showTitle). The WebView height saved in
 * showTitle is what updateVideoLayout restores after rotating back to portrait. Fragment listener
 * callbacks open other materials, a faculty page, or a purchase page outside the app.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbera.coaching.BaseActivity;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.PreferenceKey;
import com.selbera.coaching.ServiceFactory;
import com.selbera.coaching.chapters.EnrolledChaptersFragment;
import com.selbera.coaching.parsing.CoachingRepository;
import com.selbera.coaching.faculty.ActivityFacultyDetails;
import com.selbera.coaching.faculty.FacultyListFragment;
import com.selbera.coaching.model.Faculty;
import com.selbera.coaching.model.Subject;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.subjectmaterials.SubjectMaterialsFragment;

import java.util.ArrayList;

public class ActivitySubjectMaterialDetails extends BaseActivity implements VariantsView, SubjectMaterialsFragment.SubjectMaterialsListener,
        FacultyListFragment.FacultyListener, SubjectMaterialDescFragment.TabSelector {
    ViewPager viewPager;

    private MediaController mediaController;

    private CoachingRepository dataManager;

    private SubjectMaterial subjectMaterial;
    private FragmentTabsAdapter pagerAdapter;
    private VariantsPresenterImpl presenter;
    private ArrayList<SubjectMaterial> subjectMaterials;
    /**
     * Index of the current material within subjectMaterials; it is -1 when the intent carries no
     * "position" extra.
     */
    int position;
    private String materialId;
    /**
     * Assigned only in onOpenDetails.
     */
    private SubjectMaterial selectedMaterial;


    TabLayout tabLayout;

    LinearLayout pendriveContainer;

    LinearLayout videoProgress;

    TextView loadingMessage;

    ProgressBar progressBar;

    WebView videoWebView;

    /**
     * Below API 16 this does nothing. With true it hides the status and navigation bars and lays
     * content out behind them. With false it keeps only LAYOUT_STABLE, which brings both bars
     * back.
     */
    private void setFullscreen(boolean fullscreen){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (fullscreen) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    private void updateVideoLayout(){
        // The params are changed in place, and the cast requires the WebView's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams)videoWebView.getLayoutParams());
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            if(getSupportActionBar() != null){
                getSupportActionBar().hide();
            }
            android.util.Log.v("ActivitySubjectMaterial", "going to landscape");
            setFullscreen(true);

            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        } else {
            if(getSupportActionBar() != null){
                getSupportActionBar().show();
            }
            android.util.Log.v("ActivitySubjectMaterial", "going back from landscape");
            setFullscreen(false);

            // The height saved by showTitle; it stays 0 if no video has loaded yet.
            params.height = portraitHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        }
    }

    /**
     * The WebView's portrait layout height, recorded when a video starts loading, so the landscape
     * MATCH_PARENT size can be undone.
     */
    private int portraitHeight = 0;
    @Override
    public void showSubjectMaterial(SubjectMaterial material) {
        // Replaces the current material and makes the presenter reload with it.
        subjectMaterial = material;
        presenter.setSubjectMaterial(subjectMaterial);
        presenter.refresh();
    }

    @Override
    public void showEmptyState() {
        // A new adapter is built on each call. Tab order is Details, Chapters (only when
        // getHasChapters() is 1), Faculty, Variants and then Similar; selectTab depends on this
        // order to find Variants.
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(SubjectMaterialDescFragment.newInstance(subjectMaterial), "Details");
        if(subjectMaterial.getHasChapters() == 1){
            pagerAdapter.addFragment(EnrolledChaptersFragment.newInstance(subjectMaterial), "Chapters");
        }
        pagerAdapter.addFragment(FacultyListFragment.newInstance(String.valueOf(subjectMaterial.getAuthorId())) , "Faculty");
        pagerAdapter.addFragment(SubjectMaterialsFragment.newInstanceForVariants(subjectMaterial, subjectMaterials), "Variants");
        if(subjectMaterials != null && subjectMaterials.size() != 0) {
            // The copy leaves subjectMaterials whole for the Variants tab. For example, a list of
            // 3 with position 1 leaves 2 similar items, while a list of 1 leaves none and the
            // Similar tab is not added.
            ArrayList<SubjectMaterial> similar = new ArrayList<>(subjectMaterials);
            similar.remove(position);
            if (similar.size() != 0)
                pagerAdapter.addFragment(SubjectMaterialsFragment.newSimilarInstance(similar), "Similar");
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showTitle(String title) {
        // The argument is used as the video address: the loading overlay shows, JavaScript is
        // enabled, and the client keeps navigation on this one address.
        onHide();

        videoWebView.getSettings().setJavaScriptEnabled(true);

        videoWebView.setWebViewClient(new MaterialWebViewClient(this, title));
        videoWebView.setWebChromeClient(new MaterialWebChromeClient(this));
        videoWebView.loadUrl(title);

        // Read here so that updateVideoLayout can restore it after a landscape round trip.
        portraitHeight = videoWebView.getLayoutParams().height;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        android.util.Log.v("ActivitySubjectMaterial", "config change callback");
        // Re-sizes the video and toggles the bars to match the new orientation.
        updateVideoLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_material_details);

        Toolbar toolbar = (Toolbar)findViewById(CoachingViewIds.appBar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView)toolbar.findViewById(CoachingViewIds.tvTitle)).setText("Details");


        mediaController = new MediaController(this);
        dataManager = ServiceFactory.createService();

        viewPager = (ViewPager) findViewById(CoachingViewIds.pager);
        tabLayout = (TabLayout) findViewById(CoachingViewIds.tabs);
        pendriveContainer = (LinearLayout) findViewById(CoachingViewIds.vdoContainer);
        videoProgress = (LinearLayout) findViewById(CoachingViewIds.videoProgress);
        loadingMessage = (TextView) findViewById(CoachingViewIds.tvWVMsg);
        progressBar = (ProgressBar) findViewById(CoachingViewIds.progressBar);
        videoWebView = (WebView) findViewById(CoachingViewIds.wvVideo);

        // Three intent shapes: material plus list (second createIntent), material only (third), or
        // list only (first).
        if (getIntent().hasExtra("subjectMaterial") && getIntent().hasExtra("subjectMaterialList")) {
            subjectMaterial = (SubjectMaterial) getIntent().getParcelableExtra("subjectMaterial");
            subjectMaterials = getIntent().getParcelableArrayListExtra("subjectMaterialList");
            position = getIntent().getIntExtra("position", -1);

            ((TextView)toolbar.findViewById(CoachingViewIds.tvTitle)).setText(subjectMaterial.getSubjectName());

            presenter = new VariantsPresenterImpl(this, ServiceFactory.createService(), subjectMaterial);
            presenter.refresh();

        } else if(getIntent().hasExtra("subjectMaterial")){
            // Bundle.getString returns null when the extra is a Parcelable, so the else branch
            // reads the parcelable and uses its join id.
            String materialId = getIntent().getStringExtra("subjectMaterial");
            if(materialId != null ){
                this.materialId = materialId;
            } else {
                this.materialId = String.valueOf(((SubjectMaterial)getIntent().getParcelableExtra("subjectMaterial")).getOcSubjectJoinId());
            }

            presenter = new VariantsPresenterImpl(this, ServiceFactory.createService(), selectedMaterial);
            // Fetches by id, because no material object is held at this point.
            presenter.loadVariants(this.materialId);
        } else {
            subjectMaterials = getIntent().getParcelableArrayListExtra("subjectMaterialList");
            position = getIntent().getIntExtra("position", -1);
            // Here position must be a valid index into the list.
            subjectMaterial = subjectMaterials.get(position);

            presenter = new VariantsPresenterImpl(this, ServiceFactory.createService(), subjectMaterial);
            this.materialId = String.valueOf(subjectMaterial.getOcSubjectJoinId());
            ((TextView)toolbar.findViewById(CoachingViewIds.tvTitle)).setText(subjectMaterial.getSubjectName());
            presenter.refresh();
        }
    }

    public static Intent createIntent(Context context, ArrayList<SubjectMaterial> subjectMaterialList,
                                      int position, Subject selectedSubject) {
        Intent intent = new Intent(context, ActivitySubjectMaterialDetails.class);
        intent.putExtra("subjectMaterialList", subjectMaterialList);
        intent.putExtra("position", position);
        intent.putExtra("subject", selectedSubject);
        return intent;
    }

    public static Intent createIntent(Context context, ArrayList<SubjectMaterial> subjectMaterialList,
                                      int position, SubjectMaterial selectedSubjectMaterial) {
        Intent intent = new Intent(context, ActivitySubjectMaterialDetails.class);
        intent.putExtra("subjectMaterialList", subjectMaterialList);
        intent.putExtra("position", position);
        intent.putExtra("subjectMaterial", selectedSubjectMaterial);
        return intent;
    }

    public static Intent createIntent(Context context, SubjectMaterial material) {
        Intent intent = new Intent(context, ActivitySubjectMaterialDetails.class);
        intent.putExtra("subjectMaterial", material);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId()==android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView stops its playback and timers while the activity is in the
        // background; onResume restarts them.
        videoWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoWebView.onResume();
    }

    @Override
    public void onHide() {
        // Shows the loading overlay; onShow hides it again, and MaterialWebViewClient calls onShow
        // after a main-frame load error.
        videoProgress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadingMessage.setText("Loading video..");

    }

    @Override
    public void onShow() {
        videoProgress.setVisibility(View.GONE);
    }

    @Override
    public void onOpenDetails(ArrayList<SubjectMaterial> subjectMaterials, int position, boolean isTab, Subject selectedSubject) {
        // Looks for the clicked item in this activity's own list by join id. The last match wins,
        // and count stays -1 if there is none. A new details screen opens only when the click did
        // not come from a tab.
        selectedMaterial = subjectMaterials.get(position);
        int count = -1;
        for (SubjectMaterial material: this.subjectMaterials){
            if(material.getOcSubjectJoinId() == selectedMaterial.getOcSubjectJoinId()) {
                count = this.subjectMaterials.indexOf(material);
            }
        }
        if(!isTab)
            startActivity(ActivitySubjectMaterialDetails.createIntent(ActivitySubjectMaterialDetails.this, this.subjectMaterials, count, selectedSubject));
    }

    @Override
    public void onOpenVariants(ArrayList<SubjectMaterial> subjectMaterials, int position, boolean isTab, ArrayList<SubjectMaterial> subjectMaterialArrayList) {
        SubjectMaterial subjectMaterial = subjectMaterials.get(position);

        // The count starts at the current position and the clicked list becomes this activity's
        // list. The search then finds the last entry with the same join id, which is passed on
        // through the material-plus-list intent form.
        int count = this.position;

        this.subjectMaterials = subjectMaterials;
        for (SubjectMaterial material: this.subjectMaterials){
            if(material.getOcSubjectJoinId() == subjectMaterial.getOcSubjectJoinId()) {
                count = this.subjectMaterials.indexOf(material);
            }
        }
        if(!isTab)
            startActivity(ActivitySubjectMaterialDetails.createIntent(ActivitySubjectMaterialDetails.this, this.subjectMaterials, count, subjectMaterials.get(position)));
    }

    @Override
    public void openFaculty(Faculty facultyAuthor) {
        startActivity(ActivityFacultyDetails.createIntent(this, facultyAuthor));
    }

    @Override
    public void selectTab(Bundle bundle) {
        // Jumps with animation to the Variants tab: index 3 when a Chapters tab is present,
        // otherwise 2. The bundle is not read.
        viewPager.setCurrentItem(subjectMaterial.getHasChapters() == 1 ? 3 : 2, true);
    }

    @Override
    public void onSubjectMaterialSelected(SubjectMaterial selectedMaterial) {
        // The member id comes from the private "act" preferences and may be null. It is sent with
        // the material's join id as query parameters to an external viewer through ACTION_VIEW.
        SharedPreferences spAct = getSharedPreferences("act", MODE_PRIVATE);
        String memberId = spAct.getString(PreferenceKey.MEMBER_ID_STR.name(), null);
        String uri = "https://www.coaching.example/coaching/buy_lead.asp?oc_sub_join_id=" + selectedMaterial.getOcSubjectJoinId() + "&" + PreferenceKey.MEMBER_ID_STR.name() + "=" + memberId;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }


}
