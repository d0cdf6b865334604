/*
 * Reports the only button of the one-button special alert to the owning TermsDialog's
 * ActionListener through onConfirm.
 */
package com.selbera.coaching;

import android.content.DialogInterface;

class SingleButtonClickListener implements DialogInterface.OnClickListener {
    final TermsDialog fragment;

    SingleButtonClickListener(TermsDialog termsDialog) {
        fragment = termsDialog;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        fragment.listener.onConfirm();
    }
}
