/*
 * Holds the tvFeedback and tvSupport text views of the support screen as public final fields, set
 * once in the constructor. It binds no data and declares no setters.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_support: the views the screen uses.
 */
public abstract class ActivitySupportBinding extends ViewDataBinding {

    public final AppCompatTextView tvFeedback;

    public final AppCompatTextView tvSupport;

    protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvFeedback
        , AppCompatTextView tvSupport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFeedback = tvFeedback;
        this.tvSupport = tvSupport;
    }
}
