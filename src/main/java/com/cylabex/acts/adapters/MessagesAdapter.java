/*
 * Shows a conversation in a RecyclerView with four row kinds chosen by getItemViewType: a loading
 * row for a null entry, a being-posted row for a message without a parent id, and own messages
 * versus other members' messages, told apart by the stored member id. Each message row first gets
 * a letter avatar, then Volley fetches the sender picture through MessageImageListener. The
 * constructor attaches a LoadMoreScrollListener that shares the loading, totalCount and
 * visibleCount fields with this adapter. setLoaded clears loading once the caller has added the
 * new messages.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppConfig;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.avatar.AvatarGenerator;
import com.cylabex.acts.TimeUtils;
import com.cylabex.acts.inbox.chats.ChatMessage;

import java.util.LinkedList;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {
    private AppConfig appSettings = AppConfig.DEFAULT;
    private Context context;
    /**
     * Taken from the RecyclerView in the constructor, so that view must already have a
     * CustomLinearLayoutManager set, or the cast fails.
     */
    CustomLinearLayoutManager layoutManager;
    LoadMoreListener listener;
    boolean loading = false;
    private int loadThreshold = 5;
    private LayoutInflater mInflater;
    private LinkedList<ChatMessage> messages;
    private AppPreferences session;
    /**
     * Written by LoadMoreScrollListener on each scroll; visibleCount holds the last visible
     * position, not a count.
     */
    int totalCount;
    int visibleCount;

    class MessageViewHolder extends RecyclerView.ViewHolder {
        private View messageContainer;
        ImageView messageImage;
        private TextView messageText;
        private TextView postTimeText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            this.messageContainer = itemView;
            this.messageText = (TextView) itemView.findViewById(R.id.tvMessage);
            this.postTimeText = (TextView) itemView.findViewById(R.id.tvPostTime);
            this.messageImage = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    public MessagesAdapter(Context context, LinkedList<ChatMessage> messages, RecyclerView recyclerView) {
        this.context = context;
        Log.d("MessagesAdapter", "MessagesAdapter: " + context);
        // Held by reference, not copied, so the caller adds messages or a null loading entry to
        // this same list and then notifies the adapter.
        this.messages = messages;
        this.mInflater = LayoutInflater.from(context);
        this.session = new AppPreferences(context);
        this.layoutManager = (CustomLinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setLoaded() {
        this.loading = false;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // Only rows of view type 1 or 2 are filled; loading and being-posted rows stay as
        // inflated.
        if (this.messages.get(position) != null && this.messages.get(position).getParentId() != null) {
            ChatMessage message = this.messages.get(position);
            holder.messageText.setText(message.getDate());
            try {
                holder.postTimeText.setText(TimeUtils.formatRelativeTime(message.getMemberName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Letter avatar shown until the sender's picture is loaded
            AvatarGenerator avatarGenerator = AvatarGenerator.builder().build(String.valueOf(message.getBody().trim().charAt(0)).toUpperCase(), this.appSettings.getColor(message.getBody().trim()));
            holder.messageImage.setImageDrawable(avatarGenerator);
            // Clearing the tag stops a pending request from an earlier bind of this holder from
            // replacing the avatar; a new request tags the view again.
            holder.messageImage.setTag(null);
            String imageUrl = null;
            if (message.getSender() != null) {
                imageUrl = message.getSender();
            }
            Log.d("t", "onBindViewHolder: " + message.getSender());
            // Addresses containing blank.gif are not fetched, so the letter avatar stays.
            if (imageUrl != null && !imageUrl.contains("blank.gif")) {
                AppController.getInstance().getImageLoader().get(message.getSender(), new MessageImageListener(this, holder));
            }
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 3) {
            itemView = this.mInflater.inflate(R.layout.progress_pm_being_posted, parent, false);
        } else if (viewType == 4) {
            itemView = this.mInflater.inflate(R.layout.progress_item, parent, false);
        } else if (viewType == 1) {
            Log.d("OwnMsg", "onCreateViewHolder: ");
            itemView = this.mInflater.inflate(R.layout.each_message_in_conversation_this_user, parent, false);
        } else {
            Log.d("OwnMsg", "onCreateViewHolder: not");
            itemView = this.mInflater.inflate(R.layout.each_message_in_a_conversation, parent, false);
        }
        return new MessageViewHolder(itemView);
    }

    // 4: loading row, 3: message being posted, 1: own message, 2: message from another member
    @Override
    public int getItemViewType(int position) {
        if (this.messages.get(position) == null) {
            return 4;
        }
        if (this.messages.get(position).getParentId() == null) {
            return 3;
        }
        // The member id is parsed as a long on every call, so a non-numeric stored id throws
        // NumberFormatException.
        if (this.messages.get(position).getMessageId().equals(Long.parseLong(this.session.getMemberId()))) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }
}
