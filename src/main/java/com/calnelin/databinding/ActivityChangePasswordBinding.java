/*
 * Gives screen code direct access to the change-password screen's three text fields and its button
 * through final public fields. A subclass finds the views and calls the protected constructor,
 * which hands the component, root and observed-field count to ViewDataBinding before the fields
 * are set.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_change_password: the views the screen uses.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    public final AppCompatButton btnChangePassword;

    public final AppCompatEditText etConfirmPassword;

    public final AppCompatEditText etCurrentPassword;

    public final AppCompatEditText etNewPassword;

    /**
     * The fields are final, so they can only be set here.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnChangePassword
        , AppCompatEditText etConfirmPassword
        , AppCompatEditText etCurrentPassword
        , AppCompatEditText etNewPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangePassword = btnChangePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
    }
}
