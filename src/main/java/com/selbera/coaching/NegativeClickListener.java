/*
 * Dialog button handler that reports a negative-button press to the owning TermsDialog's
 * ActionListener as onCancel.
 */
package com.selbera.coaching;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final TermsDialog fragment;

    NegativeClickListener(TermsDialog termsDialog) {
        fragment = termsDialog;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        fragment.listener.onCancel();
    }
}
