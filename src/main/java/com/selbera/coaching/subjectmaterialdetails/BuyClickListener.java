/*
 * Forwards a tap on its view to the fragment's openBuyPage, which sends the checkout page request
 * through the presenter.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    BuyClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openBuyPage();
    }
}
