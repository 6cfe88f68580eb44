/*
 * Exposes the mission screen's single text view, btnBlogZero, as a final public field. The
 * protected constructor hands the component, root and observed-field count to ViewDataBinding
 * before storing it.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_mission: the views the screen uses.
 */
public abstract class ActivityMissionBinding extends ViewDataBinding {

    public final AppCompatTextView btnBlogZero;

    protected ActivityMissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView btnBlogZero
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBlogZero = btnBlogZero;
    }
}
