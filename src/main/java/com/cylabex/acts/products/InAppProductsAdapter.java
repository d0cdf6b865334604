/*
 * Displays purchasable products in a RecyclerView. onCreateViewHolder inflates one row per holder
 * and binds its text views, and onBindViewHolder fills them from the product at that position and
 * attaches a click handler. Row clicks go through AdapterClickListener to whichever listener
 * setClickListener stored. The list passed to the constructor is kept as given and serves both the
 * count and the binding.
 */
package com.cylabex.acts.products;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylabex.accountingstandards.R;

import java.util.List;

public class InAppProductsAdapter extends RecyclerView.Adapter<InAppProductsAdapter.InAppProductViewHolder> {

    // Store a member variable for the products
    private List<Product> products;
    /**
     * Package-private so AdapterClickListener can read it at click time, which lets it be set
     * before or after rows are bound.
     */
    OnProductClickListener clickListener;

    public InAppProductsAdapter(List<Product> products) {
        this.products = products;
    }

    public void setClickListener(OnProductClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnProductClickListener{
        void onProductClick(Product product);
    }

    class InAppProductViewHolder extends RecyclerView.ViewHolder {
        TextView duration;
        TextView prductPrice;
        TextView msg;

        public InAppProductViewHolder(View itemView) {
            super(itemView);
            // Fills duration, prductPrice and msg from itemView through the matching binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(InAppProductViewHolder holder, int position) {
        Product product = products.get(position);
        holder.duration.setText(product.getDuration());
        holder.prductPrice.setText(product.getPrice());
        holder.msg.setText(product.getMessage());
        // A new handler is attached on every bind because a recycled holder may show a different
        // product each time.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, product));
    }

    @Override
    public InAppProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.each_in_app_product, parent, false);

        // Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
        return new InAppProductViewHolder(contactView);
    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        // Reads the stored list directly, so the list must not be null.
        return products.size();
    }
}
