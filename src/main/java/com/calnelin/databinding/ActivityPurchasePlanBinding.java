/*
 * Holds the two buttons, the divider and the two text views of the purchase screen as public final
 * fields. The constructor sets them once from the views that ActivityPurchasePlanBindingImpl
 * finds, and the class carries no bound data.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_purchase_plan: the views the screen uses.
 */
public abstract class ActivityPurchasePlanBinding extends ViewDataBinding {

    public final AppCompatButton btnGetWithPlan;

    public final AppCompatButton btnLogout;

    public final View dividerView5;

    public final AppCompatTextView lblFreeTrial;

    public final AppCompatTextView tvPlanPrice;

    /**
     * Parameters are matched by position, and their order differs from the slot order used in
     * ActivityPurchasePlanBindingImpl.
     */
    protected ActivityPurchasePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnGetWithPlan
        , AppCompatButton btnLogout
        , View dividerView5
        , AppCompatTextView lblFreeTrial
        , AppCompatTextView tvPlanPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetWithPlan = btnGetWithPlan;
        this.btnLogout = btnLogout;
        this.dividerView5 = dividerView5;
        this.lblFreeTrial = lblFreeTrial;
        this.tvPlanPrice = tvPlanPrice;
    }
}
