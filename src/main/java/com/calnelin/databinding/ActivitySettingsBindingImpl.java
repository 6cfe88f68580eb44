/*
 * Shows a VpnConnectionInfo on the settings screen, with its name in mboundView1 and its IP
 * address in mboundView2. It also finds five other views by id for ActivitySettingsBinding. Bit
 * 0x1 of mDirtyFlags marks a value from setVpnConnectionInfo and 0x2 marks invalidateAll.
 * executeBindings clears both under the instance lock and rewrites the two texts if either bit is
 * set.
 */
package com.calnelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.BR;
import com.calnelin.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvConnections, 4);
        sViewsWithIds.put(R.id.tvSettings, 5);
        sViewsWithIds.put(R.id.tvSupport, 6);
        // These ids fill slots 3 to 7 of an 8-slot array. mapBindings fills slots 1 and 2, read
        // into mboundView1 and mboundView2, without an entry here.
        sViewsWithIds.put(R.id.tvMission, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvMission is slot 7 but comes third, because the base constructor takes its views in
        // field order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        root.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x2. The first pass then writes null to both texts
        // until a VpnConnectionInfo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vpnConnectionInfo is accepted, and any other id returns false. A value of
        // another type fails the cast with ClassCastException.
        if (BR.vpnConnectionInfo == variableId) {
            setVpnConnectionInfo((com.cyvano.vpn.sdk.model.VpnConnectionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVpnConnectionInfo(@Nullable com.cyvano.vpn.sdk.model.VpnConnectionInfo VpnConnectionInfo) {
        this.mVpnConnectionInfo = VpnConnectionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are told first. requestRebind then schedules the view update
        // instead of writing the texts now.
        notifyPropertyChanged(BR.vpnConnectionInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a value set during this pass flags a fresh bit for
            // the next one.
            mDirtyFlags = 0;
        }
        com.cyvano.vpn.sdk.model.VpnConnectionInfo vpnConnectionInfo = mVpnConnectionInfo;

        // Example: after setVpnConnectionInfo the flags are 0x1, and 0x1 & 0x3 = 0x1. Both getters
        // are read and both texts are written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String vpnConnectionInfoName = null;
            java.lang.String vpnConnectionInfoIpAddress = null;
            // a null vpnConnectionInfo leaves the views empty
            if (vpnConnectionInfo != null) {
                vpnConnectionInfoName = vpnConnectionInfo.getName();
                vpnConnectionInfoIpAddress = vpnConnectionInfo.getIpAddress();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vpnConnectionInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vpnConnectionInfoIpAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
