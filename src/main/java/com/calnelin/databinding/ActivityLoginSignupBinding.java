/*
 * Holds the login-or-sign-up screen's description text and its two buttons as final public fields.
 * The protected constructor first forwards the component, root and observed-field count to
 * ViewDataBinding, then stores the views a subclass passes in.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_login_signup: the views the screen uses.
 */
public abstract class ActivityLoginSignupBinding extends ViewDataBinding {

    public final AppCompatButton btnLogin;

    public final AppCompatButton btnSignup;

    public final AppCompatTextView tvDescription;

    protected ActivityLoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnLogin
        , AppCompatButton btnSignup
        , AppCompatTextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSignup = btnSignup;
        this.tvDescription = tvDescription;
    }
}
