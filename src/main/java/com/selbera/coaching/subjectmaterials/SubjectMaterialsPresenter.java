/*
 * Coordinates a materials screen: each load method either shows a list the caller already holds or
 * asks the repository, and the repository's callback then reaches back into this presenter's view.
 * The subjects field is the shared cache: showSubjects, loadSubjects, loadVariants and
 * SubjectsLoadedCallback overwrite it, while the loads by author and by parameters bypass it.
 * Calls for selection and navigation forward to the fragment's listener.
 */
package com.selbera.coaching.subjectmaterials;

import com.selbera.coaching.model.Subject;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.parsing.CoachingRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubjectMaterialsPresenter implements SubjectMaterialsView {

    private CoachingRepository repository;
    SubjectMaterialsCallback view;
    /**
     * Null until a list is shown or loaded, and showSubjectsFrom falls back to its items argument
     * only while it is still null.
     */
    ArrayList<SubjectMaterial> subjects;

    public SubjectMaterialsPresenter(CoachingRepository repository, SubjectMaterialsCallback view) {
        this.repository = repository;
        this.view = view;
    }

    public void showSubjects(ArrayList<SubjectMaterial> subjects) {
        this.subjects = subjects;
        view.showMaterials(subjects);
        view.onShow();
    }

    public void selectSubject(SubjectMaterial subjectMaterial, SubjectMaterialsFragment.SubjectMaterialsListener listener) {
        listener.onSubjectMaterialSelected(subjectMaterial);
    }

    /**
     * Once subjects is set, the items argument is ignored, so details open on the earlier list
     * even if items differ.
     */
    public void showSubjectsFrom(int position, SubjectMaterialsFragment.SubjectMaterialsListener listener, ArrayList<SubjectMaterial> items, Subject subject) {
        if (subjects == null) {
            subjects = items;
        }

        listener.onOpenDetails(subjects, position, false, subject);
    }

    public void passItems(int position, SubjectMaterialsFragment.SubjectMaterialsListener listener, ArrayList<SubjectMaterial> variants, ArrayList<SubjectMaterial> items) {
        listener.onOpenVariants(variants, position, false, items);
    }

    public void loadPage(int authorId, ArrayList<SubjectMaterial> mentorNotes) {

        repository.fetchSubjectsByAuthorId(authorId, new AuthorMaterialsCallback(this));
    }

    public void loadSubjects(Subject subject, ArrayList<SubjectMaterial> items) {
        // A non-null items list, even an empty one, is shown directly and no request is made.
        if (items != null) {
            subjects = items;
            view.showMaterials(subjects);
            view.onShow();
        } else {
            repository.fetchSubjectsForQuery(subject, new SubjectsLoadedCallback(this));
        }
    }

    public void loadVariants(SubjectMaterial subjectMaterial, ArrayList<SubjectMaterial> variants) {
        if (variants != null) {
            subjects = variants;
            view.showMaterials(subjects);
            view.onShow();
        } else {
            // The query is built from the material's own ids, and the int author id goes through
            // String.valueOf so that every value in the map is a string.
            HashMap<String, String> params = new HashMap<>();
            params.put("subject_id", subjectMaterial.getSubjectId());
            params.put("course_id", subjectMaterial.getCourseId());
            params.put("author_id", String.valueOf(subjectMaterial.getAuthorId()));
            params.put("show_variants", "1");

            repository.fetchSubjectList(params, new VariantMaterialsCallback(this));
        }
    }

    public void loadMaterials(Map<String, String> params) {
        repository.fetchSubjectsByParams(params, new EmptyAwareMaterialsCallback(this));
    }

}
