/*
 * Holds the close image and four text views of the settings screen, plus a bound
 * VpnConnectionInfo. ActivitySettingsBindingImpl shows its name and IP address in two further text
 * views. The value goes through the abstract setter into mVpnConnectionInfo, which the subclass
 * reads when it rebinds.
 */
package com.calnelin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvano.vpn.sdk.model.VpnConnectionInfo;

/**
 * Base binding for activity_settings: the views the screen uses and its bound values.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvConnections;

    public final AppCompatTextView tvMission;

    public final AppCompatTextView tvSettings;

    public final AppCompatTextView tvSupport;

    /**
     * Null until the setter runs. A rebind with null writes null to both texts.
     */
    @Bindable
    protected VpnConnectionInfo mVpnConnectionInfo;

    /**
     * Views arrive in field-name order, not slot order. The subclass passes slots 3, 4, 7, 5, 6.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivClose
        , AppCompatTextView tvConnections
        , AppCompatTextView tvMission
        , AppCompatTextView tvSettings
        , AppCompatTextView tvSupport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConnections = tvConnections;
        this.tvMission = tvMission;
        this.tvSettings = tvSettings;
        this.tvSupport = tvSupport;
    }

    public abstract void setVpnConnectionInfo(@Nullable VpnConnectionInfo vpnConnectionInfo);
}
