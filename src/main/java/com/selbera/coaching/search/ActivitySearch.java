/*
 * Shows search results for a text query by hosting a SubjectMaterialsFragment in the coaching
 * container, and opens a details screen when a non-test material is picked from it. The query
 * arrives as a SearchManager.QUERY extra on an ACTION_SEARCH intent built by createIntent.
 * handleIntent reads that intent when the activity is created and again when a later intent
 * arrives through onNewIntent, so each new search swaps in a fresh results fragment.
 */
package com.selbera.coaching.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selbera.coaching.BaseActivity;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.model.Subject;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.subjectmaterialdetails.ActivitySubjectMaterialDetails;
import com.selbera.coaching.subjectmaterials.SubjectMaterialsFragment;

import java.util.ArrayList;

public class ActivitySearch
        extends BaseActivity
        implements SubjectMaterialsFragment.SubjectMaterialsListener {

    /**
     * Last query read from an ACTION_SEARCH intent; it stays null until such an intent is handled.
     */
    private String query;

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            Fragment materialsFr = getSupportFragmentManager().findFragmentById(CoachingViewIds.fr_container_coaching);
            SubjectMaterialsFragment.SubjectMaterialsFragmentBuilder builder = SubjectMaterialsFragment.builder();
            builder.withQuery(query);
            builder.withRequestCode(SubjectMaterialsFragment.RequestType.REQ_SEARCH.name());
            SubjectMaterialsFragment materialsFragment = builder.build();
            // Add the fragment when the container is empty and replace it afterwards, so a
            // repeated search shows only the new results instead of stacking fragments.
            if (materialsFr == null) {
                addFragment(CoachingViewIds.fr_container_coaching, materialsFragment);
            } else {
                replaceFragment(CoachingViewIds.fr_container_coaching, materialsFragment);
            }
        }
    }

    @Override
    public void onOpenDetails(ArrayList<SubjectMaterial> materials, int position, boolean isTest, Subject subject) {
        SubjectMaterial material = materials.get(position);
        // Test materials are ignored here; only a non-test material at the given position opens
        // the details screen.
        if (!isTest) {
            startActivity(ActivitySubjectMaterialDetails.createIntent(this, material));
        }
    }

    @Override
    public void onSubjectMaterialSelected(SubjectMaterial material) {

    }

    @Override
    public void onOpenVariants(ArrayList<SubjectMaterial> materialVariant, int adapterPosition, boolean useVariantTestMode, ArrayList<SubjectMaterial> filteredVariants) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_coaching);
        handleIntent(getIntent());
        Toolbar toolbar = (Toolbar) findViewById(CoachingViewIds.appBar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow acts like the back button, and the event still goes on to
            // super afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the intent that handleIntent expects; without the ACTION_SEARCH action the query
     * extra would be ignored.
     */
    public static Intent createIntent(Context context, String query) {
        Intent intent = new Intent(context, ActivitySearch.class);
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        return intent;
    }
}
