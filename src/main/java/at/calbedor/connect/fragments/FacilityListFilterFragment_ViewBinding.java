/*
 * Connects FacilityListFilterFragment's view fields to views found by id in an inflated layout, as
 * ButterKnife.bind expects. The constructor assigns every field in one pass, and unbind sets the
 * same fields back to null. An instance can be unbound once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FacilityListFilterFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and is how a second unbind is detected.
     */
    private FacilityListFilterFragment target;

    public FacilityListFilterFragment_ViewBinding(FacilityListFilterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.rlFilterAll = Utils.findRequiredViewAsType(source, R.id.rl_filter_all, "field 'rlFilterAll'", RelativeLayout.class);
        target.rlFilterFavorites = Utils.findRequiredViewAsType(source, R.id.rl_filter_favorites, "field 'rlFilterFavorites'", RelativeLayout.class);
        target.rlSortStatus = Utils.findRequiredViewAsType(source, R.id.rl_sort_status, "field 'rlSortStatus'", RelativeLayout.class);
        target.rlSortName = Utils.findRequiredViewAsType(source, R.id.rl_sort_name, "field 'rlSortName'", RelativeLayout.class);
        target.ivFilterAll = Utils.findRequiredViewAsType(source, R.id.iv_filter_all, "field 'ivFilterAll'", ImageView.class);
        target.ivFilterFavorites = Utils.findRequiredViewAsType(source, R.id.iv_filter_favorites, "field 'ivFilterFavorites'", ImageView.class);
        target.ivSortStatus = Utils.findRequiredViewAsType(source, R.id.iv_sort_status, "field 'ivSortStatus'", ImageView.class);
        target.ivSortName = Utils.findRequiredViewAsType(source, R.id.iv_sort_name, "field 'ivSortName'", ImageView.class);
    }

    @Override
    public void unbind() {
        FacilityListFilterFragment target = this.target;
        // A second call throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShow = null;
        target.rlFilterAll = null;
        target.rlFilterFavorites = null;
        target.rlSortStatus = null;
        target.rlSortName = null;
        target.ivFilterAll = null;
        target.ivFilterFavorites = null;
        target.ivSortStatus = null;
        target.ivSortName = null;
    }
}
