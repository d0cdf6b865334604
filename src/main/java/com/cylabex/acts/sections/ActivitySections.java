/*
 * Shows a list of sections in a fragment, with a toolbar title, an optional banner ad and a
 * remote-configured strip, and responds when a section is picked. onCreate reads the extras that
 * the createIntent factories put in ("chapter", "section_code", "activity_title"), settles on a
 * section code and adds the list fragment only when none is attached yet. A picked section whose
 * name contains ".pdf" is copied once from the bundled assets to external storage, after a storage
 * permission check, and handed to a PDF viewer. Any other section opens its details through the
 * navigator. sectionCode is shared with loadYellowBar, which runs after onCreate has set it.
 */
package com.cylabex.acts.sections;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Section;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ActivitySections extends BaseActivity implements SectionListFragment.SectionCallback {

    /**
     * Passed to ActUtils.shouldShowBannerAd to decide whether the banner is shown.
     */
    private AppPreferences adHelper;
    private Toolbar toolbar;
    /**
     * Set from the "activity_title" extra, and replaced by the chapter's title when a chapter
     * extra is present.
     */
    String activityTitle = "";
    /**
     * Filled from the "section_code" extra, falling back to the act code, and compared with the
     * third field of each yellow-strip entry.
     */
    private int sectionCode;

    /**
     * Puts no extras in, so onCreate falls back to the act code and leaves the title unchanged.
     */
    public static Intent createIntent(Context context) {
        Intent startIntent = new Intent(context, ActivitySections.class);
        return startIntent;
    }

    /**
     * Copies assets/files/<name> to the root of external storage under the same name, replacing
     * any file already there.
     */
    private void copyAssetToStorage(String pdfnamefromassets) throws IOException {
        InputStream myInput = getAssets().open("files/" + pdfnamefromassets);
        String outFileName = Environment.getExternalStorageDirectory() + "/" + pdfnamefromassets;

        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputstream to the outputstream
        copyStream(myInput, myOutput);
        //Close the streams
        myInput.close();
        // Flushing before close makes sure buffered bytes reach the file.
        myOutput.flush();
        myOutput.close();
    }

    /**
     * Reads in 1024-byte chunks until read returns -1 and writes only bytesRead each time, so a
     * 2500-byte file is written as 1024, 1024 and 452 bytes.
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    private void openPdf(String pdfnamefromassets) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory()+"/"+pdfnamefromassets);
        // The asset is copied only on the first open; later opens reuse the copy on storage.
        if (!file.exists()) {
            copyAssetToStorage(pdfnamefromassets);
        }

        file = new File(Environment.getExternalStorageDirectory()+"/"+pdfnamefromassets);
        // FileProvider turns the file into a content URI another app can read; the authority
        // (package name plus a fixed suffix) has to match a provider registered for this app, or
        // getUriForFile throws.
        Uri path = android.support.v4.content.FileProvider.getUriForFile(ActivitySections.this, getApplicationContext().getPackageName() + ".com.cylabex.acts.provider", file);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the viewer app read the content URI without holding storage permission itself.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {

            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, which is set
            // above.
            getApplicationContext().startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles ACTION_VIEW for application/pdf.
            Toast.makeText(ActivitySections.this, "NO Pdf Viewer", Toast.LENGTH_SHORT).show();
        }

    }

    private void loadYellowBar() {
        try {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig  mFirebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            final View vYellow = findViewById(R.id.view_yellow_strip);
            // An empty config value hides the strip entirely.
            if (mFirebaseRemoteConfig.getString("a_sections_yellow_bar") == null || mFirebaseRemoteConfig.getString("a_sections_yellow_bar").equalsIgnoreCase("")) {

                vYellow.setVisibility(View.GONE);
            } else {
                final TextView ocad_message = (TextView) findViewById(R.id.tv_oc_ad);
                String fbMsg = mFirebaseRemoteConfig.getString("a_sections_yellow_bar");

                // entries are separated by "####", fields inside an entry by "@@"
                String[] arlist = fbMsg.split("####");

                for (String ad : arlist) {

                    String[] addata = ad.split("@@");
                    // An entry applies only when the app's version code is at least field 1 and
                    // field 2 equals this screen's sectionCode; a later matching entry replaces
                    // the text and listener of an earlier one.
                    if ((Integer.parseInt(ActUtils.getVersionCode()) >= Integer.parseInt(addata[1].trim())) && (sectionCode == Integer.parseInt(addata[2].trim()))) {

                        ocad_message.setText(addata[0].trim());
                        vYellow.setVisibility(View.VISIBLE);
                        // Without a fourth field no click listener is attached.
                        if (addata.length > 3) {
                            final String fbUrl = addata[3].trim();

                            vYellow.setOnClickListener(new YellowStripClickListener(this, fbUrl));
                        }

                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            com.crashlytics.android.Crashlytics.logException(e);
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        // A null title falls back to the main_tab_name string.
        String mTitle = "";
        if (title == null) {
            mTitle = getResources().getString(R.string.main_tab_name);
        } else {
            mTitle = title;
        }

        // Depends on toolbar having been assigned in onCreate.
        TextView tvTitle = ((TextView) toolbar.findViewById(R.id.tvTitle));
        tvTitle.setText(mTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections);

        //init ad
        adHelper = new AppPreferences(this);
        //init toolbar
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        activityTitle = getIntent().getStringExtra("activity_title");

        if (activityTitle != null) {
            setToolbarTitle(activityTitle);
        }
        // After recreation the fragment manager restores the existing list fragment, so one is
        // added only when the container is empty, avoiding a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.frSections) == null) {
            Chapter chapter = getIntent().getParcelableExtra("chapter");
            // -10 marks a missing extra; any negative value falls back to the act code.
            sectionCode = getIntent().getIntExtra("section_code",-10);
            if (sectionCode < 0){
                sectionCode = Integer.parseInt(ActUtils.getActCode());
            }
            // Without a chapter the list shows the whole section; with one it is limited to that
            // chapter.
            if (chapter == null)
                addFragment(R.id.frSections, SectionListFragment.newInstanceForSection(sectionCode));
            else {
                addFragment(R.id.frSections, SectionListFragment.newInstanceForChapter(chapter, sectionCode));
                activityTitle = chapter.getChapterTitle();
            }
        }
        //init search button
        FloatingActionButton searchButton = findViewById(R.id.fab);
        searchButton.setOnClickListener(new FabClickListener(this));

        if (ActUtils.shouldShowBannerAd(adHelper)) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(mAdView);
            mAdView.setAdListener(new BannerAdListener(this));
        }

        // Runs last because it filters entries by sectionCode set above.
        loadYellowBar();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, Chapter chapter, int sectionCode, String activityTitle) {
        Intent i = new Intent(context, ActivitySections.class);
        i.putExtra("chapter", chapter);
        i.putExtra("section_code", sectionCode);
        i.putExtra("activity_title", activityTitle);
        return i;
    }

    /**
     * Sets no title, so the toolbar keeps its existing text.
     */
    public static Intent createIntent(Context context, int sectionCode) {
        Intent i = new Intent(context, ActivitySections.class);
        i.putExtra("section_code", sectionCode);
        return i;
    }

    @Override
    public void onSectionSelected(final Section s, Bundle args) {
        // A ".pdf" name is used as the asset file name for openPdf.
        if (s.getChapterName() != null && s.getChapterName().contains(".pdf")) {
            try {

                // Write permission is needed because openPdf may copy the asset onto external
                // storage.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(ActivitySections.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ActivitySections.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until dismissed or
                        // Retry is pressed.
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                "We need storage permission display this document", -2);
                        snackbar.setAction("Retry", new PermissionRequestListener(this));
                        snackbar.show();

                    } else {
                        ActivityCompat.requestPermissions(ActivitySections.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    }
                } else {

                    openPdf(s.getChapterName());

                }

            } catch (IOException e) {
                // Copy or open failures are only printed; nothing is shown to the user.
                e.printStackTrace();
            }
        } else {
            navigator.openSectionDetailsWithVP(this, s, args);
        }
    }
}
