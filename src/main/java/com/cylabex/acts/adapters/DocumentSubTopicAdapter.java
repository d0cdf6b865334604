/*
 * Adapter that lists the sub-topics of one DocumentTopic, one text row per sub-topic, in the order
 * getSubTopics returns them. Each bound row gets a SubTopicClickListener built from this adapter
 * and the row position. The SubTopicSelectionListener set through setListener is the hook for a
 * chosen sub-topic, and the callers in this package supply SubTopicLinkOpener or
 * SubTopicIntentBuilder.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.DocumentTopic;

public class DocumentSubTopicAdapter extends RecyclerView.Adapter<DocumentSubTopicAdapter.DocumentSubTopicViewHolder> {

    DocumentTopic topic;
    SubTopicSelectionListener listener;
    private Context context;

    public DocumentSubTopicAdapter(Context context, DocumentTopic topics) {
        this.context = context;
        this.topic = topics;
    }

    public void setListener(SubTopicSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DocumentSubTopicViewHolder holder, int position) {
        holder.title.setText(topic.getSubTopics().get(position).getSubTopicName());
        holder.itemView.setOnClickListener(new SubTopicClickListener(this, position));
    }

    @Override
    public DocumentSubTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.each_document_sub_topic, parent, false);
        return new DocumentSubTopicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return topic.getSubTopics().size();
    }

    class DocumentSubTopicViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public DocumentSubTopicViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvSubTopicName);
        }
    }

    public interface SubTopicSelectionListener {
        void onSubTopicClick(DocumentTopic.SubTopic subTopic);
    }

}
