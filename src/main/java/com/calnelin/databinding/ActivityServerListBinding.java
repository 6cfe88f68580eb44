/*
 * Holds four views of the server list screen and two bound values. One is a VpnPop whose country
 * and city are shown, and the other is a Boolean that decides whether an image is visible.
 * ActivityServerListBindingImpl implements the abstract setters: each stores its value and flags
 * it for the next rebind. The getters only read the stored fields.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvano.vpn.sdk.model.VpnPop;

/**
 * Base binding for activity_server_list: the views the screen uses and its bound values.
 */
public abstract class ActivityServerListBinding extends ViewDataBinding {

    public final ConstraintLayout clServerItem;

    public final AppCompatEditText etSearchView;

    public final RecyclerView rvServerList;

    public final AppCompatTextView tvNoSerchFound;

    @Bindable
    protected VpnPop mVpnPop;

    /**
     * Boxed so it may be null. During a rebind, null hides the image just as false does.
     */
    @Bindable
    protected Boolean mIsConnectedServer;

    protected ActivityServerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clServerItem
        , AppCompatEditText etSearchView
        , RecyclerView rvServerList
        , AppCompatTextView tvNoSerchFound
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clServerItem = clServerItem;
        this.etSearchView = etSearchView;
        this.rvServerList = rvServerList;
        this.tvNoSerchFound = tvNoSerchFound;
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
}
