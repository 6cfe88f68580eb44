/*
 * Declares the advanced settings screen's views and its one bound value, an Advance model, for
 * screen code to use. The protected constructor passes the component, root and observed-field
 * count to ViewDataBinding and stores each view once. The subclass's setAdvance fills mAdvance and
 * schedules the views to be refreshed from it.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.data.models.Advance;

/**
 * Base binding for activity_advanced_settings: the views the screen uses and its bound values.
 */
public abstract class ActivityAdvancedSettingsBinding extends ViewDataBinding {

    public final ConstraintLayout clSplitApps;

    public final AppCompatImageView ivSplitAppInfo;

    public final SwitchCompat swAutoConnect;

    public final SwitchCompat swScramble;

    public final AppCompatTextView tvPortSelect;

    public final AppCompatTextView tvProtocolSelect;

    public final AppCompatTextView tvResetDefault;

    @Bindable
    protected Advance mAdvance;

    protected ActivityAdvancedSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clSplitApps
        , AppCompatImageView ivSplitAppInfo
        , SwitchCompat swAutoConnect
        , SwitchCompat swScramble
        , AppCompatTextView tvPortSelect
        , AppCompatTextView tvProtocolSelect
        , AppCompatTextView tvResetDefault
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSplitApps = clSplitApps;
        this.ivSplitAppInfo = ivSplitAppInfo;
        this.swAutoConnect = swAutoConnect;
        this.swScramble = swScramble;
        this.tvPortSelect = tvPortSelect;
        this.tvProtocolSelect = tvProtocolSelect;
        this.tvResetDefault = tvResetDefault;
    }

    /**
     * Callers set the model through this method rather than the field, since the implementation
     * also flags the change and requests a rebind; null is allowed.
     */
    public abstract void setAdvance(@Nullable Advance advance);
}
