/*
 * Reports the positive button of the two-button special alert to the owning TermsDialog's
 * ActionListener through onConfirm.
 */
package com.selbera.coaching;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final TermsDialog fragment;

    PositiveClickListener(TermsDialog termsDialog) {
        fragment = termsDialog;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        fragment.listener.onConfirm();
    }
}
