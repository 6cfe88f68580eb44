/*
 * Declares the home screen's binding: twelve view references fixed at construction and five
 * @Bindable values that a subclass fills in. Each value has an abstract setter, left to the
 * subclass to store the value and schedule a rebind, and a getter that reads the protected field
 * straight back. Nothing here sets the values, so every getter returns null until its setter has
 * run.
 */
package com.calnelin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_home: the home screen's views and the five values it shows (vpnState
 * 0 disconnected, 1 connecting, 2 connected).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final AppCompatTextView btnShareApp;

    public final ConstraintLayout clHomeScreen;

    public final AppCompatImageView ivCalneLin;

    public final AppCompatImageView ivCalneLinState;

    public final AppCompatImageView ivSettings;

    public final AppCompatImageView ivZero;

    public final LinearLayout liDataSpeed;

    public final AppCompatTextView tvConnectedServerName;

    public final AppCompatTextView tvConnectionState;

    public final AppCompatTextView tvDataSpeedDown;

    public final AppCompatTextView tvDataSpeedUp;

    public final AppCompatTextView tvTapFor;

    /**
     * Boxed, so null can mean not yet set; callers that unbox getVpnState() get a
     * NullPointerException while it is null.
     */
    @Bindable
    protected Integer mVpnState;

    /**
     * Also boxed and null until set, so unboxing it in Java throws NullPointerException at that
     * point.
     */
    @Bindable
    protected Boolean mIsUserConnected;

    @Bindable
    protected String mStrConnectedServerName;

    @Bindable
    protected String mStrDownByteSpeed;

    @Bindable
    protected String mStrUpByteSpeed;

    /**
     * The view arguments go straight into the final fields, and the count passes to
     * ViewDataBinding unchanged.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView btnShareApp
        , ConstraintLayout clHomeScreen
        , AppCompatImageView ivCalneLin
        , AppCompatImageView ivCalneLinState
        , AppCompatImageView ivSettings
        , AppCompatImageView ivZero
        , LinearLayout liDataSpeed
        , AppCompatTextView tvConnectedServerName
        , AppCompatTextView tvConnectionState
        , AppCompatTextView tvDataSpeedDown
        , AppCompatTextView tvDataSpeedUp
        , AppCompatTextView tvTapFor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShareApp = btnShareApp;
        this.clHomeScreen = clHomeScreen;
        this.ivCalneLin = ivCalneLin;
        this.ivCalneLinState = ivCalneLinState;
        this.ivSettings = ivSettings;
        this.ivZero = ivZero;
        this.liDataSpeed = liDataSpeed;
        this.tvConnectedServerName = tvConnectedServerName;
        this.tvConnectionState = tvConnectionState;
        this.tvDataSpeedDown = tvDataSpeedDown;
        this.tvDataSpeedUp = tvDataSpeedUp;
        this.tvTapFor = tvTapFor;
    }

    /**
     * Because getVpnState reads mVpnState, an implementation has to write that field, or the
     * getter keeps returning the old value.
     */
    public abstract void setVpnState(@Nullable Integer vpnState);

    @Nullable
    public Integer getVpnState() {
        return mVpnState;
    }

    public abstract void setIsUserConnected(@Nullable Boolean isUserConnected);

    @Nullable
    public Boolean getIsUserConnected() {
        return mIsUserConnected;
    }

    public abstract void setStrConnectedServerName(@Nullable String strConnectedServerName);

    @Nullable
    public String getStrConnectedServerName() {
        return mStrConnectedServerName;
    }

    /**
     * The speed strings are stored exactly as passed; this class does no formatting or unit
     * conversion on them.
     */
    public abstract void setStrDownByteSpeed(@Nullable String strDownByteSpeed);

    @Nullable
    public String getStrDownByteSpeed() {
        return mStrDownByteSpeed;
    }

    public abstract void setStrUpByteSpeed(@Nullable String strUpByteSpeed);

    @Nullable
    public String getStrUpByteSpeed() {
        return mStrUpByteSpeed;
    }
}
