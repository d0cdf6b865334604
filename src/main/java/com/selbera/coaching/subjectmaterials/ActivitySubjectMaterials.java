/*
 * Hosts a SubjectMaterialsFragment for one Subject read from the launching intent, under a toolbar
 * showing that subject's name and an up arrow that acts as back. On a first start it adds either a
 * subject-only fragment or a subject-and-faculty fragment, chosen by the faculty extra. The
 * fragment reports back through SubjectMaterialsListener. onOpenDetails starts the details
 * activity with the whole list and the chosen index unless uiPreference is set.
 */
package com.selbera.coaching.subjectmaterials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.selbera.coaching.BaseActivity;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.model.Subject;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.subjectmaterialdetails.ActivitySubjectMaterialDetails;

import java.util.ArrayList;

/*
 * Container activity for SubjectMaterialsFragment.
 * Opens the material details screen when the fragment asks for it.
 */
public class ActivitySubjectMaterials extends BaseActivity implements SubjectMaterialsFragment.SubjectMaterialsListener {
  /**
   * Read from the "subject" extra in onCreate; it must be present, since its name is used at once
   * for both titles.
   */
  private Subject subject;
  Toolbar toolbar;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subject_materials);
    toolbar = (Toolbar) findViewById(CoachingViewIds.appBar);
    setSupportActionBar(toolbar);
    // Both flags are set so the toolbar draws the up arrow that onOptionsItemSelected turns into
    // back.
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    subject = getIntent().getParcelableExtra("subject");
    // -100 is the fallback when the intent has no faculty extra, and any value of 0 or below
    // selects the subject-only fragment. newIntent never sets this extra, so its intents always
    // take that branch.
    int faculty=getIntent().getIntExtra("faculty",-100);
    // The name is written to both the custom TextView inside the toolbar and the action bar title.
    TextView title = (TextView) toolbar.findViewById(CoachingViewIds.tvTitle);
    title.setText(subject.getName());
    getSupportActionBar().setTitle(subject.getName());
    // After recreation the fragment manager restores the existing fragment. A new one is therefore
    // added only on a first start with an empty container; otherwise a second copy would stack in
    // the same container.
    Fragment fragment = getSupportFragmentManager().findFragmentById(CoachingViewIds.frSubjectMaterials);
    if (savedInstanceState == null && fragment == null) {
      if(faculty > 0){
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.add(CoachingViewIds.frSubjectMaterials, SubjectMaterialsFragment.newInstanceForSubjectAndFaculty(subject,faculty));
        fragmentManager.commit();
      }else{
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.add(CoachingViewIds.frSubjectMaterials, SubjectMaterialsFragment.newInstanceForSubject(subject));
        fragmentManager.commit();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow arrives as android.R.id.home and is handled as back; the item is
    // still passed on to the superclass.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSubjectMaterialSelected(SubjectMaterial subjectMaterial) {

  }

  @Override
  public void onOpenDetails(ArrayList<SubjectMaterial> elements, int index, boolean uiPreference, Subject subject) {
    SubjectMaterial selectedSubjectMaterial = elements.get(index);
    // When uiPreference is true nothing is started; when false, the details activity receives the
    // full list, the index and the subject.
    if (!uiPreference)
      startActivity(ActivitySubjectMaterialDetails.createIntent(this, elements, index, subject));
  }

  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
  }

  /**
   * Builds a launch intent with only the subject extra that onCreate reads; the faculty extra is
   * left unset.
   */
  public static Intent newIntent(Context context, Subject subject) {
    Intent intent = new Intent(context, ActivitySubjectMaterials.class);
    intent.putExtra("subject", subject);
    return intent;
  }

  @Override
  public void onOpenVariants(ArrayList<SubjectMaterial> elements, int index, boolean uiPreference, ArrayList<SubjectMaterial> similarMaterials) {

  }
}
