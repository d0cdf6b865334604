/*
 * Adapter for the list of document topics in which the topic whose name equals the static
 * DocumentTopic.sharedTitle is shown expanded. Binding compares each row's name with that title. A
 * match gets a nested RecyclerView of its sub-topics added to the row and an up arrow; a mismatch
 * has the nested list removed, the R.id.line container hidden and a down arrow.
 * DocumentTopicClickListener changes the title on click and refreshes the list, and recycling
 * strips the nested list so a reused row starts collapsed.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.DocumentTopic;

import java.util.ArrayList;

public class DocumentTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<DocumentTopic> topics;
    Context context;
    int lastPosition = 0;
    private boolean expandable = true;
    private DocumentTopicSelectionListener listener;

    public DocumentTopicAdapter(ArrayList<DocumentTopic> topics, Context context) {
        this.topics = topics;
        this.context = context;
    }

    /**
     * Removes the view tagged sub_topic_list and resets the arrow, so one topic's nested list
     * never carries over into the row a reused holder is bound to next. The cast holds because
     * onCreateViewHolder only creates DocumentTopicViewHolder.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewGroup) holder.itemView).removeView(holder.itemView.findViewWithTag("sub_topic_list"));
        ((DocumentTopicViewHolder) holder).setExpanded(false);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.each_document_topic, parent, false);
        return new DocumentTopicViewHolder(view);
    }

    public void setListener(DocumentTopicSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DocumentTopicViewHolder) {
            DocumentTopicViewHolder topicHolder = (DocumentTopicViewHolder) holder;
            LinearLayout expandables = (LinearLayout) holder.itemView.findViewById(R.id.line);
            // Reset to visible on each bind, since a recycled holder may still have it hidden from
            // an earlier mismatch.
            expandables.setVisibility(View.VISIBLE);
            // When no title is set neither branch runs: the container stays visible and no nested
            // list is added.
            if (DocumentTopic.sharedTitle != null) {
                // Matching is by name, so if two topics share the expanded name both rows expand.
                if (topics.get(position).getTopicName().equals(DocumentTopic.sharedTitle)) {
                    DocumentSubTopicAdapter subTopicAdapter = new DocumentSubTopicAdapter(context, topics.get(position));
                    // The nested list is tagged so removeView can find it later through
                    // findViewWithTag.
                    RecyclerView subTopicList = new RecyclerView(context);
                    subTopicList.setTag("sub_topic_list");
                    subTopicList.setFocusable(true);
                    subTopicList.setClickable(true);
                    subTopicList.setLayoutManager(new LinearLayoutManager(context));
                    // Sub-topic clicks on a rebound row go to SubTopicLinkOpener, which opens the
                    // sub-topic URL.
                    subTopicAdapter.setListener(new SubTopicLinkOpener(this));
                    subTopicList.setAdapter(subTopicAdapter);
                    ((ViewGroup) topicHolder.itemView).addView(subTopicList);
                    topicHolder.setExpanded(true);
                } else {
                    expandables.setVisibility(View.GONE);
                    ((ViewGroup) topicHolder.itemView).removeView(topicHolder.itemView.findViewWithTag("sub_topic_list"));
                    topicHolder.setExpanded(false);
                }
            }
            topicHolder.title.setText(topics.get(position).getTopicName());
            topicHolder.itemView.setOnClickListener(new DocumentTopicClickListener(this, position, topicHolder, expandables));
        }
        lastPosition = position;
    }

    class DocumentTopicViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout expandContainer;
        boolean expanded = false;

        public DocumentTopicViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            expandContainer = (LinearLayout) itemView.findViewById(R.id.llExapand);
        }

        /**
         * Only swaps the arrow on the first child of the expand container, which must be an
         * ImageView: down when collapsed, up when expanded.
         */
        void setExpanded(boolean expanded) {
            if (!expanded) {
                ((ImageView) expandContainer.getChildAt(0)).setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
            } else {
                ((ImageView) expandContainer.getChildAt(0)).setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp));
            }

        }
    }

    public interface DocumentTopicSelectionListener {

    }
}
