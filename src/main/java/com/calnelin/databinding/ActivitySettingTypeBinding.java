/*
 * Holds the tvAccount and tvAdvanced text views as public final fields, which the constructor
 * assigns once from the views ActivitySettingTypeBindingImpl finds. No data is bound.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_setting_type: the views the screen uses.
 */
public abstract class ActivitySettingTypeBinding extends ViewDataBinding {

    public final AppCompatTextView tvAccount;

    public final AppCompatTextView tvAdvanced;

    protected ActivitySettingTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvAccount
        , AppCompatTextView tvAdvanced
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAccount = tvAccount;
        this.tvAdvanced = tvAdvanced;
    }
}
