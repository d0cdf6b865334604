/*
 * Lists subject materials in a RecyclerView, with the source chosen by the fragment arguments: a
 * subject, a faculty, one material with its similar ones, a ready list of similar materials, or a
 * search query. onCreate turns the arguments into requestType and builds a
 * SubjectMaterialsPresenter. onAttach casts the host to SubjectMaterialsListener, and onCreateView
 * sets up the list. onActivityCreated then starts the load that matches requestType. showMaterials
 * picks the adapter and click wiring and filters by author when a faculty id is set. Clicks go
 * back to the presenter together with the host listener.
 */
package com.selbera.coaching.subjectmaterials;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.selbera.coaching.AppInfo;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.MenuActionHandler;
import com.selbera.coaching.RecyclerItemClickListener;
import com.selbera.coaching.ServiceFactory;
import com.selbera.coaching.model.Subject;
import com.selbera.coaching.model.SubjectMaterial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 *
 * Has Recycler view adapter- SubjectMaterialsAdapter.
 * Implements SubjectMaterialsCallback
 * Has listener- SubjectMaterialsListener
 * Has presenter- SubjectMaterialsPresenter
 * Host activity- has to implement SubjectMaterialsListener
 *
 * Usage : Instance of fragment should have Arguments; they select the request type.
 */


public class SubjectMaterialsFragment extends Fragment implements SubjectMaterialsCallback {
  private RecyclerView recyclerView;
  private ArrayList<SubjectMaterial> materials;
  /**
   * -100 means no faculty; showMaterials treats only values above 0 as a faculty filter.
   */
  private int facultyId = -100;
  private View loaderView;
  /**
   * subject, similarMaterials, listener, requestType and presenter are package-visible because
   * AdapterListener and SubjectMaterialClickListener read them from outside the class.
   */
  Subject subject;
  private String query;
  ArrayList<SubjectMaterial> similarMaterials;
  private SubjectMaterial subjectMaterial;
  SubjectMaterialsListener listener;
  /**
   * Argument keys. The presence of each key, not its value, decides the request type in onCreate;
   * ARG_REQ_CODE is the exception, because its string value is compared.
   */
  private final static String ARG_SUBJECT = "subject";
  private final static String ARG_FACULTY = "faculty";
  private final static String ARG_SIMILAR_SUBJECT_MATERIALS = "similarSubjectMaterials";
  private final static String ARG_SUBJECT_MATERIAL = "subjectMaterial";
  private final static String ARG_REQ_CODE = "req_code";
  private final static String ARG_QUERY = "query";
  /**
   * Stays null when the arguments match none of the checks in onCreate, and the switch in
   * onActivityCreated then throws NullPointerException.
   */
  RequestType requestType;
  SubjectMaterialsPresenter presenter;

  public SubjectMaterialsFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The checks run in this order and each match overwrites requestType, so the last matching key
    // decides the type.
    if (getArguments() != null) {
      if (getArguments().containsKey(ARG_SUBJECT)) {
        subject = getArguments().getParcelable(ARG_SUBJECT);
        requestType = RequestType.REQ_SUBJECT_MATERIALS;
        // The subject's id becomes part of the tracked event name; an id of 7 gives
        // "FrSubjectMaterials-7".
        AppInfo.trackModuleEvent(getActivity(), "FrSubjectMaterials-" + subject.getId());
      }
      if (getArguments().containsKey(ARG_SIMILAR_SUBJECT_MATERIALS)) {
        materials = getArguments().getParcelableArrayList(ARG_SIMILAR_SUBJECT_MATERIALS);
        requestType = RequestType.REQ_SIMILAR_SUBJECT_MATERIALS;
      }
      if (getArguments().containsKey(ARG_FACULTY)) {
        requestType = RequestType.REQ_SUBJECT_MATERIALS_BY_AUTHOUR;
        facultyId = getArguments().getInt(ARG_FACULTY);
        AppInfo.trackModuleEvent(getActivity(), "FrSubjectMaterials-author-" + facultyId);
      }
      if (getArguments().containsKey(ARG_SUBJECT_MATERIAL)) {
        requestType = RequestType.REQ_SUBJECT_MATERIALS_VARIANTS;
        subjectMaterial = getArguments().getParcelable(ARG_SUBJECT_MATERIAL);
        similarMaterials = getArguments().getParcelableArrayList(ARG_SIMILAR_SUBJECT_MATERIALS);
        subject = getArguments().getParcelable(ARG_SUBJECT);
      }
      // containsKey runs first because getString returns null for a missing key, and equals would
      // then throw. This branch needs the request code to equal RequestType.REQ_SEARCH.name()
      // exactly.
      if (getArguments().containsKey(ARG_REQ_CODE) && getArguments().getString(ARG_REQ_CODE).equals(RequestType.REQ_SEARCH.name())) {
        requestType = RequestType.REQ_SEARCH;
        query = getArguments().getString(ARG_QUERY);
      }

      // Created only when arguments exist, so a fragment without arguments has neither a presenter
      // nor a requestType.
      presenter = new SubjectMaterialsPresenter(ServiceFactory.createService(), this);
    }
    // Makes the fragment receive options-menu callbacks, including onOptionsItemSelected below;
    // onCreateOptionsMenu adds no items of its own.
    setHasOptionsMenu(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item goes to MenuActionHandler with the host activity and a null third argument, and
    // the superclass still decides the return value.
    MenuActionHandler.handleMenuItem(item, getActivity(), null);
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement SubjectMaterialsListener; any other context throws
    // ClassCastException when the fragment attaches.
    listener = (SubjectMaterialsListener) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_fr_subject_material, container, false);
    loaderView = rootView.findViewById(CoachingViewIds.custom_loader);
    recyclerView = (RecyclerView) rootView.findViewById(CoachingViewIds.rvSubjectMaterials);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    return rootView;
  }

  /**
   * Returns null, so the adapters and RecyclerItemClickListener built in showMaterials receive a
   * null context. The one exception is the filtered adapter, which gets getActivity().
   */
  public Context getHostContext() {
    return null;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreate, so requestType is already fixed when this switch reads it.
    switch (requestType) {
      case REQ_SUBJECT_MATERIALS:
        // materials is still null here unless a similar-materials key was present in the
        // arguments.
        presenter.loadSubjects(this.subject, materials);
        getActivity().setTitle("All Subjects");
        break;
      case REQ_SUBJECT_MATERIALS_BY_AUTHOUR:
        presenter.loadPage(facultyId, materials);
        break;
      case REQ_SUBJECT_MATERIALS_VARIANTS:
        // subject is set only when the arguments carried it. newInstanceForVariants does not set
        // it, so the event name ends as "FrSubjectMaterials-variant-".
        AppInfo.trackModuleEvent(getActivity(), "FrSubjectMaterials-variant-" + (subject != null ? subject.getId() : ""));
        presenter.loadVariants(subjectMaterial,null);

         break;
      case REQ_SIMILAR_SUBJECT_MATERIALS:
        AppInfo.trackModuleEvent(getActivity(), "FrSubjectMaterials-similar-" + (subject != null ? subject.getId() : ""));
        // The list came in the arguments, so it is handed straight to the presenter.
        presenter.showSubjects(materials);
        break;
      case REQ_SEARCH:
        Map<String, String> queryParams = new HashMap<>();
        // The query goes under the single key "q"; a null query is still stored, since HashMap
        // accepts null values.
        queryParams.put("q", query);
        presenter.loadMaterials(queryParams);
        break;
      // REQ_ENROLLED_SUBJECT_MATERIALS and REQ_SUBJECT_COMPLETE_FREE are never set in onCreate and
      // would end here without loading anything.
      default:
        break;
    }

  }

  /**
   * Builds search fragments from a query and a request code. onCreate reads the query only when
   * withRequestCode was given RequestType.REQ_SEARCH.name().
   */
  public static class SubjectMaterialsFragmentBuilder{
    private final  Bundle arguments=new Bundle();

    public SubjectMaterialsFragmentBuilder withQuery(String query){
      arguments.putString(ARG_QUERY,query);
      return this;
    }
    public SubjectMaterialsFragmentBuilder withRequestCode(String requestCode){
      arguments.putString(ARG_REQ_CODE,requestCode);
      return this;
    }
    public SubjectMaterialsFragment build(){
      SubjectMaterialsFragment subjectMaterialsFragment=new SubjectMaterialsFragment();
      subjectMaterialsFragment.setArguments(arguments);
      return subjectMaterialsFragment;
    }

  }
  public static SubjectMaterialsFragmentBuilder builder(){
    return new SubjectMaterialsFragmentBuilder();
  }

  /**
   * Carries only the faculty id, so onCreate picks REQ_SUBJECT_MATERIALS_BY_AUTHOUR and subject
   * stays null.
   */
  public static Fragment newInstanceForFaculty(int facultyId) {
    Fragment fragment = new SubjectMaterialsFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_FACULTY, facultyId);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Carries only the subject, which selects REQ_SUBJECT_MATERIALS.
   */
  public static Fragment newInstanceForSubject(Subject selectedSubject) {
    Fragment fragment = new SubjectMaterialsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_SUBJECT, selectedSubject);
    fragment.setArguments(bundle);
    return fragment;
  }



  /**
   * Both keys are set, so onCreate first matches the similar-materials key and then overrides it
   * with REQ_SUBJECT_MATERIALS_VARIANTS. materials and similarMaterials both end up holding the
   * given list.
   */
  public static Fragment newInstanceForVariants(SubjectMaterial subjectMaterial, ArrayList<SubjectMaterial> similarMaterials) {
    Fragment fragment = new SubjectMaterialsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_SUBJECT_MATERIAL, subjectMaterial);
    bundle.putParcelableArrayList(ARG_SIMILAR_SUBJECT_MATERIALS, similarMaterials);

    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The faculty key is checked after the subject key, so both tracking events fire and the type
   * ends as REQ_SUBJECT_MATERIALS_BY_AUTHOUR, with subject kept.
   */
  public static Fragment newInstanceForSubjectAndFaculty(Subject subject, int facultyId) {
    Fragment fragment = new SubjectMaterialsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_SUBJECT, subject);
    bundle.putInt(ARG_FACULTY, facultyId);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Only the list is set, which gives REQ_SIMILAR_SUBJECT_MATERIALS; onActivityCreated then shows
   * this list without a fetch.
   */
  public static SubjectMaterialsFragment newSimilarInstance(ArrayList<SubjectMaterial> subjectMaterialArrayList) {
    SubjectMaterialsFragment subjectMaterialsFragment = new SubjectMaterialsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(ARG_SIMILAR_SUBJECT_MATERIALS, subjectMaterialArrayList);
    subjectMaterialsFragment.setArguments(bundle);
    return subjectMaterialsFragment;
  }

  @Override
  public void onShow() {
    // loaderView is assigned in onCreateView, so this must not run before the view exists.
    loaderView.setVisibility(View.GONE);
  }

  @Override
  public void onError(String error) {

  }

  @Override
  public void showMaterials(final ArrayList<SubjectMaterial> elements) {
    // There are three paths. An author request with a faculty id shows every element as given. Any
    // other request with a faculty id shows only elements whose author id matches. Without a
    // faculty id, clicks come through an AdapterListener on the adapter instead of an item-touch
    // listener.
    ArrayList<SubjectMaterial> filteredM = new ArrayList<>();
    if (facultyId > 0 && requestType.equals(RequestType.REQ_SUBJECT_MATERIALS_BY_AUTHOUR)) {
      this.materials = elements;
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setAdapter(new SubjectMaterialsAdapter(getHostContext(), elements,requestType));
      // addOnItemTouchListener adds rather than replaces, so each later call of showMaterials
      // stacks another touch listener on the same RecyclerView.
      recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getHostContext(), new SubjectMaterialClickListener(this, elements)));
    } else {
      if (facultyId > 0) {
        // keep only the materials of the requested faculty
        for (int i = 0; i < elements.size(); i++) {
          // With facultyId 12 and elements whose author ids are 12, 5 and 12, filteredM keeps the
          // first and the third.
          if (elements.get(i).getAuthorId() == facultyId) {
            filteredM.add(elements.get(i));
          }
        }
        // materials keeps only the filtered list, while the adapter and the click listener receive
        // both the filtered list and the full elements list.
        this.materials = filteredM;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new SubjectMaterialsAdapter(getActivity(), filteredM,elements,requestType));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getHostContext(), new FilteredClickListener(this, elements, filteredM)));
      } else {
        SubjectMaterialsAdapter adapter = new SubjectMaterialsAdapter(getHostContext(), elements,requestType);
        // The adapter's listener routes position clicks by requestType to passItems or
        // showSubjectsFrom.
        adapter.setListener(new AdapterListener(this, elements));
        this.materials = elements;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
      }
    }
  }

  /**
   * REQ_SEARCH's name() is also the string the request-code argument must hold for a search.
   */
  public enum RequestType {
    REQ_SUBJECT_MATERIALS,
    REQ_ENROLLED_SUBJECT_MATERIALS,
    REQ_SIMILAR_SUBJECT_MATERIALS,
    REQ_SUBJECT_MATERIALS_BY_AUTHOUR,
    REQ_SUBJECT_COMPLETE_FREE,
    REQ_SUBJECT_MATERIALS_VARIANTS,
    REQ_SEARCH
  }

  /**
   * Must be implemented by the hosting activity, because onAttach casts to it; each click hands it
   * to the presenter.
   */
  public interface SubjectMaterialsListener {
    void onSubjectMaterialSelected(SubjectMaterial subjectMaterial);

    void onOpenDetails(ArrayList<SubjectMaterial> elements, int index, boolean uiPreference, Subject subject);

    void onOpenVariants(ArrayList<SubjectMaterial> elements, int index, boolean uiPreference, ArrayList<SubjectMaterial> materials);

  }
}
