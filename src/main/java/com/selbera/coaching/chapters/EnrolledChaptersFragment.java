/*
 * A fragment that shows the chapters of one enrolled subject in a vertical list. It is built
 * through newInstance, which stores the subject under the "subjectMaterial" argument key. onCreate
 * reads the subject back and creates the chapter presenter, and onCreateView binds the loader and
 * list views. onActivityCreated then sends a request built from saved preferences and the
 * subject's join id. Each showChapters call hides the loader and installs a fresh adapter on the
 * list.
 */
package com.selbera.coaching.chapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.R;
import com.selbera.coaching.PreferenceKey;
import com.selbera.coaching.ServiceFactory;
import com.selbera.coaching.model.EnrolledChapter;
import com.selbera.coaching.model.SubjectMaterial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnrolledChaptersFragment extends Fragment implements ChapterListView {

  private View loaderView;
  private RecyclerView chaptersList;
  private ChapterLoadCallback presenter;
  private ChapterAdapter adapter;
  private ArrayList<EnrolledChapter> chapters;
  private SubjectMaterial subject;

  /**
   * The subject goes in the arguments bundle rather than a field so that onCreate can read it back
   * after the system recreates the fragment.
   */
  public static EnrolledChaptersFragment newInstance(SubjectMaterial material) {
    Bundle args = new Bundle();
    args.putParcelable("subjectMaterial", material);
    EnrolledChaptersFragment fragment = new EnrolledChaptersFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_fr_chapters, container, false);
    loaderView = view.findViewById(CoachingViewIds.custom_loader);
    chaptersList = (RecyclerView) view.findViewById(CoachingViewIds.rvEnrolledChapters);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceSate) {
    super.onCreate(savedInstanceSate);
    // Arguments are absent when the fragment is built without newInstance; subject then stays
    // null, yet onActivityCreated needs it for the join id.
    if (getArguments() != null) {
      subject = getArguments().getParcelable("subjectMaterial");
    }
    presenter = new ChapterPresenter(this, ServiceFactory.createService());
  }

  @Override
  public void showChapters(ArrayList<EnrolledChapter> chapters) {
    onShow();
    // Keeps the delivered list; the adapter below receives the same reference and replaces any
    // earlier adapter.
    this.chapters = chapters;
    chaptersList.setNestedScrollingEnabled(false);
    adapter = new ChapterAdapter(chapters, getActivityContext(), false, chaptersList);
    adapter.setItemClickListener(new NoOpChapterClickListener(this));
    chaptersList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    chaptersList.setAdapter(adapter);
  }

  public Context getActivityContext() {
    return null;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    SharedPreferences prefs = getActivity().getSharedPreferences("act",
        Context.MODE_PRIVATE);
    // Either preference may be missing, in which case null is put into the map under its key.
    String memberId = prefs.getString(PreferenceKey.MEMBER_ID_STR.name(), null);
    String ccmid = prefs.getString("gcm_reg_id", null);
    Map<String, String> postData = new HashMap<>();
    postData.put("member_id", memberId);
    postData.put("ccmid", ccmid);
    postData.put("oc_sub_join_id", String.valueOf(subject.getOcSubjectJoinId()));
    // Passes null as the chapter list, so only the parameter map carries request data.
    presenter.loadChapters(postData, null);
  }

  @Override
  public void onShow() {
    loaderView.setVisibility(View.GONE);
  }

  @Override
  public void onHide() {
    loaderView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(String error) {

  }

  public interface ChapterClickListener {
    void onChapterClick(EnrolledChapter chapter, ViewGroup v);
  }
}
