/*
 * Dialog fragment with two modes chosen by its arguments: a title and message with OK and Cancel
 * buttons, or a plain list of labels with matching ids. The newInstance variants fill the
 * arguments, and onCreateDialog picks the mode by whether a labels key is present. onClick sends
 * button presses to ConfirmDialogListener and list taps to the sort and filter listeners as ids.
 * The listeners are plain fields set after creation and are not stored in the arguments.
 */
package com.cylabex.acts.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.cylabex.acts.data.FilterCategories;

import java.util.List;

public class ConfirmDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private ConfirmDialogListener listener;
    private SortSelectionListener sortSelectionListener;
    private FilterSelectionListener filterSelectionListener;

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public interface SortSelectionListener {
        void onSortSelected(String id);
    }

    public interface FilterSelectionListener {
        void onFilterSelected(String id);
    }

    public static ConfirmDialog newInstance(String tag, String title, String message) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("title", title);
        args.putString("message", message);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * labels and ids must have the same length and order, since a tap on label i sends ids[i].
     */
    public static ConfirmDialog newInstance(String tag, String[] labels, String[] ids) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putStringArray("labels", labels);
        args.putStringArray("ids", ids);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static ConfirmDialog newInstance(String tag, List<FilterCategories> filters) {
        // Example: filter A with id 3 and filter B with id 7 give labels [A, B] and ids [3, 7].
        String[] labels = new String[filters.size()];
        String[] ids = new String[filters.size()];
        for (int i = 0; i < filters.size(); i++) {
            labels[i] = filters.get(i).getName();
            ids[i] = filters.get(i).getId();
        }
        return newInstance(tag, labels, ids);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setSortSelectionListener(SortSelectionListener sortSelectionListener) {
        this.sortSelectionListener = sortSelectionListener;
    }

    public void setFilterSelectionListener(FilterSelectionListener filterSelectionListener) {
        this.filterSelectionListener = filterSelectionListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The arguments must exist, so the dialog has to be created through a newInstance method.
        if (getArguments().containsKey("labels")) {
            builder.setItems(getArguments().getStringArray("labels"), this);
        } else {
            builder.setTitle(getArguments().getString("title"));
            builder.setMessage(getArguments().getString("message"));
            builder.setPositiveButton(android.R.string.ok, this);
            builder.setNegativeButton(android.R.string.cancel, this);
        }
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Buttons arrive as the negative constants BUTTON_POSITIVE and BUTTON_NEGATIVE, and list
        // rows arrive as their index starting at 0, so any other value is a row.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (listener != null) listener.onConfirm();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (listener != null) listener.onCancel();
        } else {
            // When both are set, the sort listener and the filter listener both get the id.
            // Tapping row 1 in the filter example sends 7.
            String id = getArguments().getStringArray("ids")[which];
            if (sortSelectionListener != null) sortSelectionListener.onSortSelected(id);
            if (filterSelectionListener != null) filterSelectionListener.onFilterSelected(id);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back presses and taps outside the dialog also reach the listener's onCancel, the same as
        // the Cancel button.
        if (listener != null) listener.onCancel();
    }
}
