/*
 * Shows one VpnPop on the server list screen: its country in mboundView1 and its city in
 * mboundView2. An image in mboundView3 is visible only when isConnectedServer is true. In
 * mDirtyFlags, bit 0x1 marks a new VpnPop, 0x2 a new isConnectedServer and 0x4 invalidateAll, each
 * set under the instance lock. executeBindings clears the bits and updates only the views whose
 * inputs changed, and 0x4 forces both.
 */
package com.calnelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.BR;
import com.calnelin.R;

public class ActivityServerListBindingImpl extends ActivityServerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearchView, 4);
        sViewsWithIds.put(R.id.clServerItem, 5);
        sViewsWithIds.put(R.id.tvNoSerchFound, 6);
        // The four ids fill slots 4 to 7. mapBindings fills slots 1 to 3, read into mboundView1,
        // mboundView2 and mboundView3, without an entry here.
        sViewsWithIds.put(R.id.rvServerList, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public ActivityServerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityServerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        root.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x4, so the first pass takes both branches. The
        // texts are set to null, and the image stays hidden until values arrive.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids are checked in turn, and an unknown id returns false. A value of the wrong type for
        // a matching id throws ClassCastException.
        if (BR.vpnPop == variableId) {
            setVpnPop((com.cyvano.vpn.sdk.model.VpnPop) variable);
        }
        else if (BR.isConnectedServer == variableId) {
            setIsConnectedServer((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVpnPop(@Nullable com.cyvano.vpn.sdk.model.VpnPop VpnPop) {
        this.mVpnPop = VpnPop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vpnPop);
        super.requestRebind();
    }

    @Override
    public void setIsConnectedServer(@Nullable java.lang.Boolean IsConnectedServer) {
        this.mIsConnectedServer = IsConnectedServer;
        synchronized(this) {
            // Uses its own bit, so changing only this value leaves the country and city texts
            // untouched on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isConnectedServer);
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
            // Clearing under the same lock the setters use keeps a bit set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.cyvano.vpn.sdk.model.VpnPop vpnPop = mVpnPop;
        java.lang.Boolean isConnectedServer = mIsConnectedServer;

        // 0x5 is the VpnPop bit plus the invalidateAll bit. Example: flags of 0x2 from
        // setIsConnectedServer alone give 0x2 & 0x5 = 0, so this block is skipped. The block below
        // still runs, because 0x2 & 0x6 = 0x2.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String vpnPopCountry = null;
            java.lang.String vpnPopCity = null;
            // a null vpnPop leaves the views empty
            if (vpnPop != null) {
                vpnPopCountry = vpnPop.getCountry();
                vpnPopCity = vpnPop.getCity();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vpnPopCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vpnPopCity);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // a null value reads as false
            boolean isConnectedServerValue = ViewDataBinding.safeUnbox(isConnectedServer);
            // GONE rather than INVISIBLE, so a hidden image takes no space in the layout.
            this.mboundView3.setVisibility(isConnectedServerValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
