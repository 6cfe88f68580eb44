/*
 * Holds the four views of the verification-code screen in final fields, set once by the subclass
 * constructor and never reassigned. The binding component, root and observed-field count pass
 * unchanged to ViewDataBinding, and no bindable values are declared here.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_verification_code: the views the screen uses.
 */
public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {

    public final AppCompatButton btnConfirm;

    public final AppCompatEditText etVerificationCode;

    public final AppCompatImageView ivToolbarLeft;

    public final AppCompatTextView tvResendCode;

    /**
     * The views arrive already cast by the subclass, and this constructor stores them as given
     * without any checks.
     */
    protected ActivityVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnConfirm
        , AppCompatEditText etVerificationCode
        , AppCompatImageView ivToolbarLeft
        , AppCompatTextView tvResendCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etVerificationCode = etVerificationCode;
        this.ivToolbarLeft = ivToolbarLeft;
        this.tvResendCode = tvResendCode;
    }
}
