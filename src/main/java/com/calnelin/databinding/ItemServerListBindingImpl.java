/*
 * Keeps one server row's views in step with its pop and connected flag. setIsConnectedServer sets
 * bit 0x1 and setVpnPop bit 0x2, each under the object's lock, and both ask for a rebind.
 * executeBindings takes and clears the bits, then shows or hides the check mark and rewrites the
 * city and country texts only for the values that changed.
 */
package com.calnelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.BR;

public class ItemServerListBindingImpl extends ItemServerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: nothing is included and no view is found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemServerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: the root in slot 0, country in 1, city in 2 and the
        // check mark in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemServerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clServerItem.setTag(null);
        this.ivCheckMark.setTag(null);
        this.tvCityName.setTag(null);
        this.tvCountryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, 0x5 and 0x6, so the first pass after
                // construction sets every view.
                mDirtyFlags = 0x4L;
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
        // The BR ids match notifyPropertyChanged. Any other id returns false.
        if (BR.isConnectedServer == variableId) {
            setIsConnectedServer((java.lang.Boolean) variable);
        }
        else if (BR.vpnPop == variableId) {
            setVpnPop((com.cyvano.vpn.sdk.model.VpnPop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the lock is taken; setting the same value twice still marks it
     * dirty and triggers a rebind.
     */
    @Override
    public void setIsConnectedServer(@Nullable java.lang.Boolean IsConnectedServer) {
        this.mIsConnectedServer = IsConnectedServer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isConnectedServer);
        super.requestRebind();
    }
    @Override
    public void setVpnPop(@Nullable com.cyvano.vpn.sdk.model.VpnPop VpnPop) {
        this.mVpnPop = VpnPop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vpnPop);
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
            // Copies and clears in one locked step, so a setter racing with this pass sets its bit
            // again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isConnectedServer = mIsConnectedServer;
        com.cyvano.vpn.sdk.model.VpnPop vpnPop = mVpnPop;
        java.lang.String vpnPopCountry = null;
        int isConnectedServerIntVISIBLEIntGONE = 0;
        boolean isConnectedServerUnboxed = false;
        java.lang.String vpnPopCity = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps null to false, so an unset flag hides the check mark with GONE, and
            // the row gives up its space.
            isConnectedServerUnboxed = ViewDataBinding.safeUnbox(isConnectedServer);
            if((dirtyFlags & 0x5L) != 0) {
                if(isConnectedServerUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isConnectedServer ? View.VISIBLE : View.GONE
            isConnectedServerIntVISIBLEIntGONE = isConnectedServerUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null pop leaves both texts null, clearing the previous pop's city and country.
            if (vpnPop != null) {
                // read vpnPop.country
                vpnPopCountry = vpnPop.getCountry();
                // read vpnPop.city
                vpnPopCity = vpnPop.getCity();
            }
        }
        // Example: setIsConnectedServer(true) alone sets 0x1, so on the next pass only this block
        // runs and the mark turns VISIBLE; the city and country texts stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivCheckMark.setVisibility(isConnectedServerIntVISIBLEIntGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, vpnPopCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, vpnPopCountry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
