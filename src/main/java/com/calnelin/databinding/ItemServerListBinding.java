/*
 * Declares handles to the four views of a server list row and its two bound values, a VpnPop and a
 * connected-server flag. Static inflate and bind factories target R.layout.item_server_list.
 * ItemServerListBindingImpl supplies the setters that mark values dirty and the code that writes
 * city, country and check-mark visibility.
 */
package com.calnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvano.vpn.sdk.model.VpnPop;
import com.calnelin.R;

public abstract class ItemServerListBinding extends ViewDataBinding {

    public final ConstraintLayout clServerItem;

    public final AppCompatImageView ivCheckMark;

    public final AppCompatTextView tvCityName;

    public final AppCompatTextView tvCountryName;

    /**
     * Source of the city and country texts; a null pop blanks both.
     */
    @Bindable
    protected VpnPop mVpnPop;

    /**
     * Boxed, so it can be null; null shows like false and hides the check mark.
     */
    @Bindable
    protected Boolean mIsConnectedServer;

    /**
     * Stores the four view handles passed in by ItemServerListBindingImpl; _localFieldCount goes
     * to ViewDataBinding unchanged, and that subclass passes 0.
     */
    protected ItemServerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clServerItem
        , AppCompatImageView ivCheckMark
        , AppCompatTextView tvCityName
        , AppCompatTextView tvCountryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clServerItem = clServerItem;
        this.ivCheckMark = ivCheckMark;
        this.tvCityName = tvCityName;
        this.tvCountryName = tvCountryName;
    }

    public abstract void setVpnPop(@Nullable VpnPop vpnPop);

    @Nullable
    public VpnPop getVpnPop() {
        return mVpnPop;
    }

    public abstract void setIsConnectedServer(@Nullable Boolean isConnectedServer);

    @Nullable
    public Boolean getIsConnectedServer() {
        return mIsConnectedServer;
    }

    @NonNull
    public static ItemServerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads accept an explicit component; the plain ones pass
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static ItemServerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemServerListBinding>inflateInternal(inflater, R.layout.item_server_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemServerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemServerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemServerListBinding>inflateInternal(inflater, R.layout.item_server_list, null, false, component);
    }
    /**
     * Binds a row that is already inflated; view should be that row's root.
     */
    public static ItemServerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemServerListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemServerListBinding)bind(component, view, R.layout.item_server_list);
    }
}
