/*
 * Binds the appBar view into the toolbar field of ActivityInAppProducts and clears that field
 * again on unbind.
 */
package com.cylabex.acts.products;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylabex.accountingstandards.R;

public class ActivityInAppProducts_ViewBinding implements Unbinder {
    private ActivityInAppProducts target;

    public ActivityInAppProducts_ViewBinding(ActivityInAppProducts target, View source) {
        this.target = target;

        // Throws if the source has no view with this id or if the view is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'toolbar'", Toolbar.class);
    }

    public void unbind() {
        ActivityInAppProducts target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw instead of repeating the clear.
        this.target = null;

        target.toolbar = null;
    }
}
