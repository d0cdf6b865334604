/*
 * Reports a press of the error dialog's Ok button to the owning TermsDialog's ActionListener
 * through onConfirm.
 */
package com.selbera.coaching;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final TermsDialog fragment;

    OkClickListener(TermsDialog termsDialog) {
        fragment = termsDialog;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        fragment.listener.onConfirm();
    }
}
