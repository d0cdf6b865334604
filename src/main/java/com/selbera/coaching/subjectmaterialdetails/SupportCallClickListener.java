/*
 * Dials the support number when the call view is tapped. The number is the "support_no" entry in
 * the private "sp_global" preferences.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.content.Context;
import android.view.View;

import com.selbera.coaching.AppInfo;

class SupportCallClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    SupportCallClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // getString returns null when no number has been stored, and that null is passed straight
        // to dialPhone.
        AppInfo.dialPhone(fragment.getActivity(), fragment.getActivity().getSharedPreferences("sp_global", Context.MODE_PRIVATE).getString("support_no", null));
    }
}
