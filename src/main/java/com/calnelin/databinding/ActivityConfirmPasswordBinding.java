/*
 * Holds the confirm-password screen's two password fields and its confirm button as final public
 * fields for screen code. The protected constructor forwards the component, root and
 * observed-field count to ViewDataBinding, then stores the views a subclass found.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_confirm_password: the views the screen uses.
 */
public abstract class ActivityConfirmPasswordBinding extends ViewDataBinding {

    public final AppCompatButton btnConfirm;

    public final AppCompatEditText etConfirmPassword;

    public final AppCompatEditText etPassword;

    protected ActivityConfirmPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnConfirm
        , AppCompatEditText etConfirmPassword
        , AppCompatEditText etPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
    }
}
