/*
 * Keeps a RecyclerView of comment items in step with a list of Category objects and binds each one
 * to a comment or reply row. Callers pass a new list to updateComments or syncComments, which edit
 * the adapter's own list in place through removeAt, insertItem and moveItem so that each change
 * sends its own notify call. Binding shows the text, the like count, the relative date and a
 * letter avatar. It also starts an avatar image request through the shared ImageLoader and routes
 * clicks and reply binding to the CommentListener.
 */
package com.cylabex.acts.adapters;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;
import com.cylabex.acts.TimeUtils;
import com.cylabex.acts.avatar.AvatarGenerator;
import com.cylabex.acts.AppConfig;
import com.cylabex.acts.data.Category;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder to pick the
     * row layout.
     */
    private final int TYPE_COMMENT = 1;
    private final int TYPE_REPLY = 2;
    ArrayList<Category> comments;
    CommentListener listener;
    /**
     * Position bound just before, compared in onBindViewHolder to choose the slide direction.
     */
    int lastPosition = 0;
    private AppConfig sortMode = AppConfig.DEFAULT;

    public CommentAdapter(ArrayList<Category> comments) {
        this.comments = comments;
    }

    /**
     * Walks the new order from the end and moves each model that is not already at its target
     * index. This runs after removals and additions, so both lists hold the same models by then.
     */
    private void reorder(List<Category> models) {
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final Category model = models.get(toPosition);
            final int fromPosition = comments.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Runs backward so removing index i never shifts an index still to be checked.
     */
    private void removeMissing(List<Category> newModels) {
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (!newModels.contains(comments.get(i))) {
                removeAt(i);
            }
        }
    }

    public void removeAt(int position) {
        final Category model = comments.remove(position);
        notifyItemRemoved(position);
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * Uses equals, through contains and indexOf, to match old and new items.
     */
    public void updateComments(ArrayList<Category> newComments) {
        syncComments(newComments);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {

        // A recycled holder may still show another comment's replies, so the list is hidden until
        // onBindReplies handles it.
        holder.repliesList.setVisibility(View.GONE);
        holder.nameView.setText(comments.get(position).getUrl());
        holder.commentView.setText(comments.get(position).getSubtitle());

        // The listener is called without a null check, so setListener must run before binding any
        // comment that has children.
        if (comments.get(position).getChildren().size() > 0) {
            listener.onBindReplies(holder, comments.get(position));
        }
        holder.replyButton.setVisibility(View.VISIBLE);

        // getImage holds the like count as text and must parse as an int, or this throws
        // NumberFormatException. For example "5" shows "(5)", while "0" or a negative value shows
        // nothing.
        if (Integer.parseInt(comments.get(position).getImage()) > 0) {
            holder.likeCounter.setText("(" + comments.get(position).getImage() + ")");
        } else {
            holder.likeCounter.setText("");
        }
        String heading = TimeUtils.formatRelativeTime(comments.get(position).getTitle());
        holder.dateView.setText(heading);

        String authorName = comments.get(position).getUrl();
        // The avatar is the first letter of the trimmed name in upper case, so " anna" gives "A".
        // The color comes from sortMode for that trimmed name.
        if (authorName != null && !authorName.trim().isEmpty()) {
            AvatarGenerator avatarGenerator = AvatarGenerator.builder()
                    .build(String.valueOf(authorName.trim().charAt(0)).toUpperCase(),
                            sortMode.getColor(authorName.trim()));
            holder.avatarView.setImageDrawable(avatarGenerator);
        }
        // A recycled holder may still have a request pending for its previous comment. Cancelling
        // it stops that result from landing on this row.
        if (holder.imageContainer != null) {
            holder.imageContainer.cancelRequest();
            holder.imageContainer = null;
        }
        holder.setImageRequest(AppController.getInstance().getImageLoader().get(ActUtils.getAvatarUrl(
                comments.get(position).getCode()), new ThumbnailLoadListener(this, holder)));
        holder.itemView.setOnClickListener(new EmptyClickListener(this));
        holder.replyButton.setOnClickListener(new CommentReplyClickListener(this, holder, position));
        holder.likeButton.setOnClickListener(new CommentLikeClickListener(this, holder, position));
        holder.avatarView.setOnClickListener(new CommentAvatarClickListener(this, position));
        // Binding a position at or after the last one slides the row up from 200 px below, as when
        // scrolling down. A lower position slides it down from 200 px above.
        if (position >= lastPosition) {
            animateEntry(holder, true);
        } else {
            animateEntry(holder, false);
        }
        lastPosition = position;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == TYPE_REPLY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_comment_reply, parent, false);
            return new CommentViewHolder(view);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_comment, parent, false);
            return new CommentViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Expanded items use the reply layout and all others use the plain comment layout. Both
        // layouts use the same holder, so each must contain every id it looks up.
        if (comments.get(position).isExpanded()) {
            return TYPE_REPLY;
        }
        return TYPE_COMMENT;
    }

    /**
     * Inserts each new model at its index in newModels. Walking forward after removeMissing keeps
     * each earlier index already filled.
     */
    private void addMissing(List<Category> newModels) {
        final int count = newModels.size();
        for (int i = 0; i < count; i++) {
            final Category model = newModels.get(i);
            if (!comments.contains(model)) {
                insertItem(i, model);
            }
        }
    }

    /**
     * Removes and then re-adds the model, so toPosition is an index in the list after the removal.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final Category model = comments.remove(fromPosition);
        comments.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The order matters: removing first leaves only shared models, adding fills the gaps, and
     * reorder then only needs moves.
     */
    public void syncComments(List<Category> newModels) {
        removeMissing(newModels);
        addMissing(newModels);
        reorder(newModels);
    }

    public void insertItem(int position, Category model) {
        comments.add(position, model);
        notifyItemInserted(position);
    }

    private void animateEntry(RecyclerView.ViewHolder holder, boolean isDown) {
        // ObjectAnimator exists only from API 11, so older devices show rows without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ObjectAnimator animatY = ObjectAnimator.ofFloat(holder.itemView, "translationY", isDown ? 200 : -200, 0);
            animatY.setDuration(500);
            animatY.start();
        }
    }

    public interface CommentListener {
        void onBindReplies(CommentViewHolder viewHolder, Category category);

        void onReplyClick(View view, Category category);

        void onProfileClick(String text);

        void onLikeClick(Category category);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageLoader.ImageContainer imageContainer;
        TextView commentView;
        View replyButton;
        View likeButton;
        TextView dateView;
        ImageView avatarView;
        TextView likeText;
        public RecyclerView repliesList;
        private TextView likeCounter;
        private TextView nameView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_member_name);
            commentView = itemView.findViewById(R.id.tv_comment);
            dateView = itemView.findViewById(R.id.date);
            avatarView = itemView.findViewById(R.id.img_dp);
            repliesList = itemView.findViewById(R.id.rv_replies);
            // Each row's nested replies list gets its vertical layout manager once, here at
            // creation, and not on every bind.
            repliesList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            replyButton = itemView.findViewById(R.id.btn_reply);
            likeButton = itemView.findViewById(R.id.btn_like);
            likeCounter = itemView.findViewById(R.id.tv_like_counter);
            likeText = itemView.findViewById(R.id.tv_like_text);
        }

        /**
         * Stores the container so a later bind of this holder can cancel it.
         */
        public void setImageRequest(ImageLoader.ImageContainer imageRequest) {
            this.imageContainer = imageRequest;

        }
    }
}
