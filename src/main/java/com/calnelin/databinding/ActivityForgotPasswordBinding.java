/*
 * Exposes the forgot-password screen's user-name field, send button and toolbar image as final
 * public fields. A subclass supplies the found views to the protected constructor, which first
 * gives the component, root and observed-field count to ViewDataBinding.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_forgot_password: the views the screen uses.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {

    public final AppCompatButton btnSend;

    public final AppCompatEditText etUserName;

    public final AppCompatImageView ivToolbarLeft;

    /**
     * Runs once per binding; the fields cannot be reassigned after it.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnSend
        , AppCompatEditText etUserName
        , AppCompatImageView ivToolbarLeft
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.etUserName = etUserName;
        this.ivToolbarLeft = ivToolbarLeft;
    }
}
