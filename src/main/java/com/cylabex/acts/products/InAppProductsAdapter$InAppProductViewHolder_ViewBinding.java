/*
 * Binds the three text views of one product row (duration, price and message) into an
 * InAppProductViewHolder, and releases them on unbind.
 */
package com.cylabex.acts.products;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylabex.accountingstandards.R;

public class InAppProductsAdapter$InAppProductViewHolder_ViewBinding
        implements Unbinder {
    private InAppProductsAdapter.InAppProductViewHolder target;

    public InAppProductsAdapter$InAppProductViewHolder_ViewBinding(
            InAppProductsAdapter.InAppProductViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id, so the row layout must keep all three
        // ids.
        target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
        target.prductPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'prductPrice'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'msg'", TextView.class);
    }

    public void unbind() {
        InAppProductsAdapter.InAppProductViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the holder stop referencing the row's views.
        target.duration = null;
        target.prductPrice = null;
        target.msg = null;
    }
}
