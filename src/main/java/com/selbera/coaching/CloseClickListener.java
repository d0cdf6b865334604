/*
 * Dismisses the given TermsDialog when its view is clicked, such as the close link in the terms
 * layout.
 */
package com.selbera.coaching;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final TermsDialog fragment;

    CloseClickListener(TermsDialog termsDialog) {
        fragment = termsDialog;
    }

    public void onClick(View v) {
        fragment.dismiss();
    }
}
