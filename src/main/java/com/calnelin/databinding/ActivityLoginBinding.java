/*
 * Lets login screen code reach the user-name and password fields, the login and sign-up buttons
 * and the forgot-password text directly through final public fields. A subclass looks the views up
 * and passes them to the protected constructor. That constructor first hands the component, root
 * and observed-field count to ViewDataBinding.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_login: the views the screen uses.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final AppCompatButton btnLogin;

    public final AppCompatButton btnSignUp;

    public final AppCompatEditText etPassword;

    public final AppCompatEditText etUserName;

    public final AppCompatTextView tvForgotPassword;

    /**
     * The parameters come in name order, and the subclass must pass the views in that same order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnLogin
        , AppCompatButton btnSignUp
        , AppCompatEditText etPassword
        , AppCompatEditText etUserName
        , AppCompatTextView tvForgotPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSignUp = btnSignUp;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.tvForgotPassword = tvForgotPassword;
    }
}
