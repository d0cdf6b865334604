/*
 * Turns one comma-separated history string into a fixed list of queries and shows each one in a
 * stock single-text row. The list is filled only in the constructor and never changes afterwards,
 * so the item count and the bindings stay stable.
 */
package com.cylabex.acts.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Lists the past queries kept in SEARCH_HISTORY (comma-separated), one a row. */
class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.QueryViewHolder> {

    private final List<String> queries = new ArrayList<>();

    SearchHistoryAdapter(String history) {
        for (String query : history.split(",")) {
            // Blank or whitespace-only pieces are skipped, but kept pieces are not trimmed: "a,,
            // b" yields "a" and " b". A null history throws NullPointerException at split.
            if (!query.trim().equals("")) queries.add(query);
        }
    }

    @Override
    public QueryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(QueryViewHolder holder, int position) {
        holder.query.setText(queries.get(position));
    }

    @Override
    public int getItemCount() {
        return queries.size();
    }

    static class QueryViewHolder extends RecyclerView.ViewHolder {
        final TextView query;

        QueryViewHolder(View itemView) {
            super(itemView);
            query = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
