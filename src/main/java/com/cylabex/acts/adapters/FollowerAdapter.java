/*
 * Paged adapter for a list of users, where a null entry in items stands for a loading row with a
 * spinner and any other entry is a follower row. Follower rows show the name and occupation and a
 * letter avatar drawn at once, then replaced by the downloaded picture when FollowerImageCallback
 * gets a bitmap. Paging uses a FollowerScrollListener attached in the constructor and handed this
 * adapter, so it can reach the package-visible loading flag and loadMoreListener; resetLoading
 * clears the flag.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppConfig;
import com.cylabex.acts.AppController;
import com.cylabex.acts.avatar.AvatarGenerator;
import com.cylabex.acts.data.User;

import java.util.ArrayList;

public class FollowerAdapter extends RecyclerView.Adapter {

    /**
     * Context for this RecyclerView
     */
    private Context context;

    /**
     * RecyclerView for this Adapter
     */
    private RecyclerView recyclerView;

    /**
     * Content for this RecyclerView
     */
    ArrayList<User> items;

    /**
     * {@link AppConfig} object used to get color foe each user avatar
     */
    private AppConfig colorProvider = AppConfig.DEFAULT;

    /**
     * Flag used to detect loading state for next page
     */
    boolean loading = false;

    /**
     * {@link LoadMoreListener} to listen for next page
     */
    LoadMoreListener loadMoreListener;

    /**
     * {@link FollowerSelectionListener }  to listen to selection of User
     */
    FollowerSelectionListener listener;

    /**
     * Constructor to create {@link FollowerAdapter}
     *
     * @param items to be shown in RecyclerView
     * @param context the context
     * @param recyclerView for which this is an adapter.
     */
    public FollowerAdapter(ArrayList<User> items, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
        attachScrollListener(recyclerView);
    }

    /**
     * Method used to attach scroll listener to the RecyclerView
     *
     * @param recyclerView the recyclerView for which this is an adapter
     */
    private void attachScrollListener(RecyclerView recyclerView) {
        // Scroll paging is only attached for linear layouts, and the cast then expects the manager
        // to be a CustomLinearLayoutManager.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final CustomLinearLayoutManager linearLayoutManager = (CustomLinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new FollowerScrollListener(this, linearLayoutManager));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is a follower row; any other type, in practice 1, gets the progress row.
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.each_follower_in_list, parent, false);
            return new FollowerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null for the progress row; it is only read in the follower branch.
        User user = items.get(position);
        if (holder instanceof FollowerViewHolder) {
            FollowerViewHolder followerViewHolder = (FollowerViewHolder) holder;

            // A reused holder may still have a pending avatar download for its previous user;
            // cancelling it keeps that late image from landing on this row.
            if (followerViewHolder.imageRequest != null) {
                followerViewHolder.imageRequest.cancelRequest();
                followerViewHolder.imageRequest = null;
            }

            try {
                followerViewHolder.name.setText(user.getName());
                followerViewHolder.occupation.setText(user.getOccupation());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The placeholder is the first letter of the trimmed name, upper-cased, on a colour
            // picked from that name: for " alice " it is "A" on the colour for "alice". Blank or
            // missing names skip this step.
            if (user.getName() != null && !user.getName().trim().isEmpty()) {
                AvatarGenerator avatar = AvatarGenerator.getInstance().generate(
                        String.valueOf(user.getName().trim().charAt(0)).toUpperCase(),
                        colorProvider.getColor(user.getName().trim()));
                followerViewHolder.avatar.setImageDrawable(avatar);
            }
            // Volley answers from its cache straight away when it can and otherwise later; the
            // returned container is kept so a rebind can cancel it.
            followerViewHolder.setImageRequest(
                    AppController.getInstance().getImageLoader().get(
                            items.get(position).getAvatarUrl(),
                            new FollowerImageCallback(this, followerViewHolder)));

            // The click listener keeps the bind-time position.
            followerViewHolder.itemView.setOnClickListener(new FollowerItemClickListener(this, position));
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null marks the loading row: for [u1, u2, null] the types are 2, 2, 1, so the last row
        // shows the spinner.
        return items.get(position) == null ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Attaches listener for next page
     *
     * @param loadMoreListener to be attached
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Only ever sets the flag to false; the flag is package-visible, so the scroll listener, which
     * holds this adapter, can read it too.
     */
    public void resetLoading() {
        this.loading = false;
    }

    public void setListener(FollowerSelectionListener listener) {
        this.listener = listener;
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    class FollowerViewHolder extends RecyclerView.ViewHolder {
        private TextView name, occupation;
        ImageView avatar;
        /**
         * Pending avatar download for this row, kept so a later bind can cancel it.
         */
        private ImageLoader.ImageContainer imageRequest;

        public FollowerViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            avatar = (ImageView) itemView.findViewById(R.id.imgPic);
            occupation = (TextView) itemView.findViewById(R.id.tvOccupation);
        }

        public void setImageRequest(ImageLoader.ImageContainer imageRequest) {
            this.imageRequest = imageRequest;
        }
    }

    public interface FollowerSelectionListener {
        void onFollowerClick(User user);
    }
}
