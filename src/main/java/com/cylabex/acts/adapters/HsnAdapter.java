/*
 * Lists records with an HSN code, a commodity name and a rate, and can highlight a search term
 * inside the code and the name. setSearchText stores the term and its upper-case form, then
 * redraws all rows. onBindViewHolder wraps each match in an HTML font tag and shows the result
 * through Html.fromHtml. Taps on a row or on its share button reach the HsnListener with the bound
 * record.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.ActRecord;

import java.util.ArrayList;
import java.util.List;

public class HsnAdapter extends RecyclerView.Adapter<HsnAdapter.HsnViewHolder> {
    private Context context;
    private ArrayList<ActRecord> items;
    HsnListener listener;
    boolean filtered = false;
    int matchCount = 0;
    private String searchText;
    private String upperSearchText;

    class HsnViewHolder extends RecyclerView.ViewHolder {
        private TextView commodityText;
        private TextView hsnText;
        private TextView rateText;
        private View shareButton;

        public HsnViewHolder(View itemView) {
            super(itemView);
            this.hsnText = (TextView) itemView.findViewById(R.id.tvHsn);
            this.commodityText = (TextView) itemView.findViewById(R.id.tvCommodity);
            this.shareButton = itemView.findViewById(R.id.share);
            this.rateText = (TextView) itemView.findViewById(R.id.rate);
        }
    }

    public interface HsnListener {
        void onItemClick(ActRecord actRecord);

        void onShare(ActRecord actRecord);
    }

    public HsnAdapter(Context context, ArrayList<ActRecord> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    public void setItems(List<ActRecord> items) {
        // Replaces the list with a copy but sends no notify call, so rows change only when the
        // adapter is next notified.
        this.items = new ArrayList<>(items);
    }

    public void setListener(HsnListener listener) {
        this.listener = listener;
    }

    @Override
    public HsnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HsnViewHolder(LayoutInflater.from(this.context).inflate(R.layout.each_hsn, parent, false));
    }

    /**
     * Null or empty text clears the search, and the full redraw then shows plain text again.
     */
    public void setSearchText(String text) {
        this.searchText = null;
        this.upperSearchText = null;
        if (text != null && !text.equals("")) {
            this.searchText = text;
            // The upper-case form is used for the commodity match because String.replace is
            // case-sensitive, so typing "rice" highlights only names containing "RICE".
            this.upperSearchText = text.toUpperCase();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HsnViewHolder holder, int position) {
        String commodityName;
        String hsnText;
        ActRecord item = this.items.get(position);
        // Highlight the search text in the HSN code and the commodity name
        if (this.searchText != null) {
            // The trimmed term is matched in the code as typed, and every occurrence is replaced;
            // with "1006" and code "10063010", the "1006" part is wrapped in a font tag whose
            // color is the highlight colour value.
            hsnText = item.getHsn().replace(this.searchText.trim(), "<font color='" + this.context.getResources().getColor(R.color.highlight) + "'>" + this.searchText.trim() + "</font>");
            commodityName = item.getCommodity().replace(this.upperSearchText, "<font color='" + this.context.getResources().getColor(R.color.highlight) + "'>" + this.upperSearchText + "</font>");
        } else {
            hsnText = item.getHsn();
            commodityName = item.getCommodity();
        }
        if (item != null) {
            // A missing or empty code hides the field so no blank line is shown.
            if (item.getHsn() == null || item.getHsn().equals("")) {
                holder.hsnText.setVisibility(View.GONE);
            } else {
                holder.hsnText.setVisibility(View.VISIBLE);
                holder.hsnText.setText(Html.fromHtml(hsnText));
            }
            holder.commodityText.setText(Html.fromHtml(commodityName));
            if (item.getRate() == null || item.getRate().equals("")) {
                holder.rateText.setVisibility(View.GONE);
            } else {
                holder.rateText.setVisibility(View.VISIBLE);
                holder.rateText.setText(String.valueOf(item.getRate()));
            }
            // Fresh listeners on each bind capture the record itself, so a tap reports the record
            // that is shown even if positions change later.
            holder.shareButton.setOnClickListener(new ShareClickListener(this, item));
            holder.itemView.setOnClickListener(new ItemClickListener(this, item));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
