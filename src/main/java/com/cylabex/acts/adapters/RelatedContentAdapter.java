/*
 * RecyclerView adapter that lists the title of each post in the supplied list, inflating
 * item_related_content rows from the given context. Each bound row gets a ListItemClickListener
 * built from this adapter and the row position, and that listener can reach the
 * OnItemClickListener set here.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.PostData;

import java.util.ArrayList;

public class RelatedContentAdapter extends RecyclerView.Adapter<RelatedContentAdapter.TitleHolder> {

    /**
     * Package-visible so the click listener class in this package can read it; it stays null until
     * setListener is called.
     */
    OnItemClickListener listener;

    ArrayList<PostData> items;
    private Context context;

    public RelatedContentAdapter(ArrayList<PostData> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, final int position) {

        holder.title.setText(items.get(position).getTitle());

        // The position is captured at bind time. If items change without a rebind, a click refers
        // to that old index.
        holder.itemView.setOnClickListener(new ListItemClickListener(this, position));

    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        view = LayoutInflater.from(context).inflate(
                R.layout.item_related_content, parent, false);
        TitleHolder sectionViewHolder = new TitleHolder(view);
        return sectionViewHolder;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    class TitleHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public TitleHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);

        }
    }

    public interface OnItemClickListener {

        void onItemClick(PostData item);
    }
}
