/*
 * Exposes the four text views of the account settings screen as final public fields, so screen
 * code reaches them directly instead of searching the view tree. A subclass locates the views and
 * hands them to the protected constructor. That constructor first passes the component, root and
 * observed-field count to ViewDataBinding.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_account_setting: the views the screen uses.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {

    public final AppCompatTextView tvCancelSubscription;

    public final AppCompatTextView tvChangePassword;

    public final AppCompatTextView tvLogout;

    public final AppCompatTextView tvMyPlan;

    protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvCancelSubscription
        , AppCompatTextView tvChangePassword
        , AppCompatTextView tvLogout
        , AppCompatTextView tvMyPlan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancelSubscription = tvCancelSubscription;
        this.tvChangePassword = tvChangePassword;
        this.tvLogout = tvLogout;
        this.tvMyPlan = tvMyPlan;
    }
}
