/*
 * Shows a list of ActItem rows in a RecyclerView, with the section id as the title and the item
 * title as the summary. When a non-empty query is set, each case-insensitive match is wrapped in
 * an HTML font tag and rendered through Html.fromHtml. setQuery re-binds every row through
 * notifyDataSetChanged, while setTopics swaps the list without notifying. Row taps reach the
 * TopicSelectionListener from setListener through a TopicClickListener, so that listener must be
 * set before any row is tapped.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.ActItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CommonLocalDataAdapter extends RecyclerView.Adapter<CommonLocalDataAdapter.CommonLocalDataViewHolder> {

    private ArrayList<ActItem> topics;
    private String query = null;
    private Context context;

    TopicSelectionListener listener;

    public CommonLocalDataAdapter(Context context, ArrayList<ActItem> topics) {
        this.context = context;
        this.topics = topics;
    }

    public void setListener(TopicSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list are not
     * seen here; the caller has to trigger a refresh itself.
     */
    public void setTopics(List arrayLoader) {
        this.topics = new ArrayList<>(arrayLoader);
    }

    @Override
    public CommonLocalDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.each_common_local_data, parent, false);
        return new CommonLocalDataViewHolder(view);
    }

    public void setQuery(String query) {
        this.query = null;
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommonLocalDataViewHolder holder, int position) {
        ActItem item = topics.get(position);
        if (query != null) {
            if (!query.equals("")) {
                // Any exception thrown while highlighting falls back to the plain, unhighlighted
                // text for this row.
                try {
                    holder.title.setText(Html.fromHtml(highlightMatches(item.getSectionId(), query, false)));
                    holder.summary.setText(Html.fromHtml(highlightMatches(item.getTitle(), query, false)));
                    Log.d("CommonLocalDataAdapter", "onBindViewHolder: " + highlightMatches(item.getTitle(), query, false));
                } catch (Exception e) {
                    holder.title.setText(item.getSectionId());
                    holder.summary.setText(item.getTitle());
                }
            } else {
                holder.title.setText(item.getSectionId());
                holder.summary.setText(item.getTitle());
            }
        } else {
            holder.title.setText(item.getSectionId());
            holder.summary.setText(item.getTitle());
        }
        // A new listener is made on every bind so it captures the item now shown at this position.
        holder.itemView.setOnClickListener(new TopicClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    class CommonLocalDataViewHolder extends RecyclerView.ViewHolder {
        private TextView title, summary;

        public CommonLocalDataViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            summary = (TextView) itemView.findViewById(R.id.summery);
        }
    }

    /**
     * Finds matches in a lowercased copy and splices opening and closing tags around each one in
     * resultStr. After each splice, searchStr is rebuilt from resultStr so indices stay aligned
     * with it. For "Cash flow" and "flow", the match is at 5; the text becomes "Cash " + start +
     * "flow" + end, and pos moves to just past the closing tag.
     */
    private String highlightMatches(String str, String toHighlight, boolean caseSensitive) {
        // The colour is the resource's int value, written into the attribute as a decimal number.
        String highlightStart = "<font color='" + context.getResources().getColor(R.color.highlight) + "'>";
        String highlightEnd = "</font>";

        String searchStr;
        if (!caseSensitive) {
            toHighlight = toHighlight.toLowerCase();
            searchStr = str.toLowerCase();
        } else {
            searchStr = str;
        }

        int occurrences = 0;

        int pos = 0;

        String resultStr = str;
        while ((pos = searchStr.indexOf(toHighlight, pos)) != -1) {
            // Matches where the previous character is '<', the character at pos + 1 is '>', or the
            // text from pos starts with "ref=" are stepped over by one character.
            if (pos > 0) {
                if (searchStr.charAt(pos - 1) == '<' || searchStr.charAt(pos + 1) == '>' || searchStr.substring(pos, pos + 4).equals("ref=")) {
                    ++pos;
                    continue;
                }
            }

            occurrences++;

            // the formatted value is not used
            String.format("%09d", Integer.valueOf(new Random().nextInt(1000000000)));
            resultStr = resultStr.substring(0, pos)
                    + highlightStart
                    + resultStr.substring(pos, pos + toHighlight.length())
                    + highlightEnd
                    + resultStr.substring(pos + toHighlight.length(), resultStr.length());
            searchStr = resultStr.toLowerCase();

            // Skipping the inserted tags and the match itself keeps the loop from matching the
            // same text again.
            pos += highlightStart.length() + highlightEnd.length();

            pos += toHighlight.length();
        }

        return resultStr;
    }

    public interface TopicSelectionListener {
        void onTopicClick(ActItem item);
    }
}
