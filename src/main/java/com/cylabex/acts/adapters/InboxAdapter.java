/*
 * Lists Conversation objects in a RecyclerView, showing each sender's name, last message and
 * avatar, and passes row taps to an InboxItemListener. An entry that is not a Conversation,
 * including null, gets the progress layout and is left unbound, so it can stand for a loading row.
 * When the RecyclerView uses a linear layout manager, the constructor attaches an
 * InboxScrollListener built from this adapter. The loading flag belongs to the package-visible
 * paging state, and resetLoading clears it. Each avatar starts as a generated letter and is
 * replaced by the sender image through InboxImageListener when a usable URL exists.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cylabex.acts.inbox.Conversation;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> {
    /**
     * Package-visible paging state kept next to the load-more listener. Within this class, only
     * resetLoading writes loading.
     */
    LoadMoreListener loadMoreListener;
    InboxItemListener listener;
    int totalCount;
    boolean loading;
    int previousTotal;
    private Context context;
    private List<Conversation> items;
    private LayoutInflater inflater;
    private AppConfig style = AppConfig.DEFAULT;
    private AppPreferences helper;
    private int visibleThreshold = 5;
    private final int TYPE_ITEM = 1;
    private final int TYPE_PROGRESS = 0;

    public InboxAdapter(Context context, List<Conversation> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        helper = new AppPreferences(context);
        // The paging listener is attached only for linear layout managers; other managers get
        // none. The manager must actually be a CustomLinearLayoutManager, or the cast on the next
        // line fails.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final CustomLinearLayoutManager linearLayoutManager = (CustomLinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new InboxScrollListener(this, linearLayoutManager));
        }
    }

    public void resetLoading() {
        loading = false;
    }

    public void setListener(InboxItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(InboxViewHolder holder, final int position) {
        // Entries that are not Conversations, including null, are skipped, so a progress row shows
        // only its layout.
        if (items.get(position) instanceof Conversation) {
            Conversation item = items.get(position);
            Log.d("TAG", "onBindViewHolder: " + item.getPmStatus());
            if (item.getPmStatus() == 0) {
                holder.rootView.setBackgroundResource(R.drawable.border_bottom);
            } else {
                holder.rootView.setBackgroundResource(R.drawable.border_bottom);
            }
            holder.senderName.setText(item.getSenderName());
            holder.lastMessage.setText(item.getLastMsgBody());

            // getSenderName must be non-null and contain at least one non-space character, or trim
            // or charAt(0) throws.
            AvatarGenerator avatarGenerator = AvatarGenerator.builder().build(String.valueOf(
                    item.getSenderName().trim().charAt(0)).toUpperCase(),
                    style.getColor(item.getSenderName().trim()));
            holder.avatarView.setImageDrawable(avatarGenerator);
            // Clears any tag left by an earlier InboxImageListener on this recycled holder, so a
            // late response to that request fails its tag check. If no new request starts, the
            // letter avatar stays.
            holder.avatarView.setTag(null);
            String url = null;
            if (item.getSenderImage() != null) {
                url = item.getSenderImage();
            }
            // A null URL, or one containing blank.gif, keeps the letter avatar.
            if (url != null && !url.contains("blank.gif")) {
                AppController.getInstance().getImageLoader().get(item.getSenderImage(), new InboxImageListener(this, holder));
            }
            holder.rootView.setOnClickListener(new InboxItemClickListener(this, item));
            holder.avatarView.setOnClickListener(new NoOpClickListener(this));
        }
    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ITEM) {
            view = inflater.inflate(R.layout.each_item_conversation_list, parent, false);
            return new InboxViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.progress_item, parent, false);
            return new InboxViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry also fails instanceof and gets TYPE_PROGRESS.
        if (items.get(position) instanceof Conversation) {
            return TYPE_ITEM;
        }
        return TYPE_PROGRESS;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface InboxItemListener {
        void onConversationClick(Conversation item);
    }

    class InboxViewHolder extends RecyclerView.ViewHolder {
        TextView senderName, lastMessage;
        View rootView;
        ImageView avatarView;

        public InboxViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            senderName = itemView.findViewById(R.id.tvSenderName);
            lastMessage = itemView.findViewById(R.id.tvLastMsgBody);
            avatarView = itemView.findViewById(R.id.img);
        }
    }
}
