/*
 * Holds the sign-up screen's button, checkbox and two edit fields as public final fields. The
 * constructor assigns them once from the views ActivitySignUpBindingImpl finds, and no data is
 * bound.
 */
package com.calnelin.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_sign_up: the views the screen uses.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {

    public final AppCompatButton btnSignUp;

    public final CheckBox cbTermsAndPrivacy;

    public final AppCompatEditText etConfirmUserName;

    public final AppCompatEditText etUserName;

    /**
     * Arguments are taken by position, and the subclass passes slots 4, 3, 2, 1 in this order.
     */
    protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnSignUp
        , CheckBox cbTermsAndPrivacy
        , AppCompatEditText etConfirmUserName
        , AppCompatEditText etUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignUp = btnSignUp;
        this.cbTermsAndPrivacy = cbTermsAndPrivacy;
        this.etConfirmUserName = etConfirmUserName;
        this.etUserName = etUserName;
    }
}
