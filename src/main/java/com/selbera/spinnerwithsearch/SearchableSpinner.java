/*
 * When an adapter is set, performClick replaces the stock popup with a dialog: SearchMatches
 * refilters a list of the adapter items' text as the search box changes, and MatchClickListener
 * maps a tapped row back to its adapter position. A cleared flag, set by clearSelection and reset
 * by setSelection, drives both getSelectedItemPosition and onLayout.
 */
package com.selbera.spinnerwithsearch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A Spinner whose choices open in a dialog with a search box: typing narrows the list, a tap selects the item.
 * Until an item is selected after clearSelection(), no position is selected and no item is shown.
 */
public class SearchableSpinner extends Spinner {

    private String title;
    /**
     * True from clearSelection until the next setSelection; the Spinner's own selected position is
     * left unchanged meanwhile.
     */
    private boolean cleared;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void clearSelection() {
        cleared = true;
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
        // The flag is reset even when the position is the current one, so picking the old item
        // again after clearSelection shows it again.
        cleared = false;
        super.setSelection(position);
        requestLayout();
    }

    /** While nothing is selected, no item is shown. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Child 0 is the view showing the selection; INVISIBLE keeps its space, so the spinner
        // does not change size.
        if (getChildCount() > 0) {
            getChildAt(0).setVisibility(cleared ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public int getSelectedItemPosition() {
        // For example, a spinner at position 2 reports INVALID_POSITION (-1) after clearSelection,
        // though it still holds 2 internally.
        return cleared ? INVALID_POSITION : super.getSelectedItemPosition();
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return super.performClick();
        }
        // Each item's text comes from String.valueOf, so custom objects are listed and searched by
        // toString, and a null item reads null.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(String.valueOf(adapter.getItem(i)));
        }
        EditText searchBox = new EditText(getContext());
        searchBox.setSingleLine(true);
        ListView list = new ListView(getContext());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchBox);
        layout.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        SearchMatches matches = new SearchMatches(names, list);
        searchBox.addTextChangedListener(matches);
        list.setOnItemClickListener(new MatchClickListener(matches, dialog));
        dialog.show();
        return true;
    }

    /** The items whose names contain the search text, shown in the dialog's list. */
    private class SearchMatches implements TextWatcher {
        final List<String> names;
        /**
         * Row i of the shown list is adapter position positions.get(i); for example, the query an
         * over Apple, Banana, Mango shows Banana and Mango with positions 1 and 2.
         */
        final List<Integer> positions = new ArrayList<>();
        final ArrayAdapter<String> shown;

        SearchMatches(List<String> names, ListView list) {
            this.names = names;
            this.shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
            list.setAdapter(shown);
            // A null Editable means an empty query, which every name contains, so the list starts
            // full.
            afterTextChanged(null);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both sides are lower-cased in the default locale and the query is trimmed, so
            // matching ignores case and the query's outer spaces.
            String query = s == null ? "" : s.toString().trim().toLowerCase();
            positions.clear();
            shown.clear();
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).toLowerCase().contains(query)) {
                    positions.add(i);
                    shown.add(names.get(i));
                }
            }
            shown.notifyDataSetChanged();
        }
    }

    /** Selects the tapped match in the spinner and closes the dialog. */
    private class MatchClickListener implements AdapterView.OnItemClickListener {
        final SearchMatches matches;
        final DialogInterface dialog;

        MatchClickListener(SearchMatches matches, DialogInterface dialog) {
            this.matches = matches;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Maps the tapped row to its adapter position, so in the example above row 0 selects
            // item 1; setSelection also ends a cleared state.
            setSelection(matches.positions.get(position));
            dialog.dismiss();
        }
    }
}
