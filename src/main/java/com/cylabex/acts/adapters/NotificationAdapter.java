/*
 * Binds notifications to rows showing title and message, and forwards a row click to a
 * NotificationListener through NotificationClickListener. The listener field is package-visible so
 * that click handler can reach it; setListener must be called before any row is clicked.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.Notification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private List<Notification> items;
    NotificationListener listener;

    public interface NotificationListener {
        void onNotificationClick(Notification notification);
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView descText;
        private TextView titleText;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
            this.descText = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

    public NotificationAdapter(List<Notification> items) {
        // The list is kept by reference, so changes the caller makes show after a notify call.
        this.items = items;
    }

    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notification item = (Notification) this.items.get(position);
        holder.titleText.setText(item.getPostTitle());
        holder.descText.setText(item.getPostMsg());
        // The listener captures the Notification object, not its position, so a click reports the
        // item that was bound to the row.
        holder.itemView.setOnClickListener(new NotificationClickListener(this, item));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.each_notification_view, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
