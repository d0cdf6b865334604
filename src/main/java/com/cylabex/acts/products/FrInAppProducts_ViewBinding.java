/*
 * Finds the products screen's views under the given root and assigns them to the fragment's
 * fields, then sets the same eight fields to null on unbind. Each lookup throws if the id is
 * absent, and the typed lookups also cast the view to the field's class. The target reference
 * works as a one-shot guard: unbind clears it first, so any later call throws.
 */
package com.cylabex.acts.products;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylabex.accountingstandards.R;

public class FrInAppProducts_ViewBinding implements Unbinder {
    private FrInAppProducts target;

    public FrInAppProducts_ViewBinding(FrInAppProducts target, View source) {
        this.target = target;

        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.llInfoBox = Utils.findRequiredViewAsType(source, R.id.ll_info_box, "field 'llInfoBox'", LinearLayout.class);
        target.imgBannerIcon = Utils.findRequiredViewAsType(source, R.id.imgBannerIcon, "field 'imgBannerIcon'", ImageView.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
        target.txtBanner = Utils.findRequiredViewAsType(source, R.id.banner_text, "field 'txtBanner'", TextView.class);
        // Uses the untyped lookup, so llBannerBG is bound as a plain View with no cast.
        target.llBannerBG = Utils.findRequiredView(source, R.id.ll_promo, "field 'llBannerBG'");
    }

    @Override
    public void unbind() {
        FrInAppProducts target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target reference first means a repeated unbind reaches the null check above
        // and throws.
        this.target = null;

        // Nulling the fields lets the fragment stop holding the views once the layout is gone.
        target.rvProducts = null;
        target.tvHeading = null;
        target.progressBar = null;
        target.llInfoBox = null;
        target.imgBannerIcon = null;
        target.imgBanner = null;
        target.txtBanner = null;
        target.llBannerBG = null;
    }
}
