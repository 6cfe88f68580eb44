/*
 * Holds the two text views of the plan screen and the VerificationResponse.Data shown in them.
 * ActivityMyPlanBindingImpl implements the abstract setter: it stores the value in
 * mVerificationData and flags it for the next rebind. The getter only reads that field back.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.data.models.VerificationResponse;

/**
 * Base binding for activity_my_plan: the views the screen uses and its bound values.
 */
public abstract class ActivityMyPlanBinding extends ViewDataBinding {

    public final AppCompatTextView tvPlanExpireDate;

    public final AppCompatTextView tvPlanPrice;

    /**
     * Written by the subclass setter, and null until a value is set.
     */
    @Bindable
    protected VerificationResponse.Data mVerificationData;

    protected ActivityMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvPlanExpireDate
        , AppCompatTextView tvPlanPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPlanExpireDate = tvPlanExpireDate;
        this.tvPlanPrice = tvPlanPrice;
    }

    public abstract void setVerificationData(@Nullable VerificationResponse.Data verificationData);

    @Nullable
    public VerificationResponse.Data getVerificationData() {
        return mVerificationData;
    }
}
