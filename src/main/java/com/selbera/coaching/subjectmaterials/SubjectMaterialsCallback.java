/*
 * View contract: it receives the list of materials to display, plus the onShow and onError calls
 * inherited from LoadingCallback.
 */
package com.selbera.coaching.subjectmaterials;

import com.selbera.coaching.LoadingCallback;
import com.selbera.coaching.model.SubjectMaterial;

import java.util.ArrayList;

public interface SubjectMaterialsCallback extends LoadingCallback {

    public void showMaterials(ArrayList<SubjectMaterial> subjects);
}
