/*
 * Reports the error dialog's Refresh button to the owning TermsDialog's ActionListener as
 * onCancel, not as a separate refresh call.
 */
package com.selbera.coaching;

import android.content.DialogInterface;

class RefreshClickListener implements DialogInterface.OnClickListener {
    final TermsDialog fragment;

    RefreshClickListener(TermsDialog termsDialog) {
        fragment = termsDialog;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        fragment.listener.onCancel();
    }
}
