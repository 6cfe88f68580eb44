/*
 * Keeps the home screen's views in step with five bound values: a VPN state code, a connected
 * flag, a server name and two speed strings. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object's lock, fires a property change and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The state code drives the status text and color, the tap prompt and two buttons' alpha, while
 * the connected flag drives the background, an icon and the server name's visibility.
 */
package com.calnelin.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.BR;
import com.calnelin.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id and land in slots 10 to 12 of the 13-slot array; no
        // value is bound to them, and unlike slots 0 to 9 their tags are not cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCalneLin, 10);
        sViewsWithIds.put(R.id.liDataSpeed, 11);
        sViewsWithIds.put(R.id.ivCalneLinState, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns its views as an array of 13, indexed as the private
        // constructor expects; slot 0 is the root ScrollView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange has nothing to handle; each cast
        // must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag on every view in slots 0 to 9; the id-only views in slots 10 to 12 keep
        // theirs.
        this.btnShareApp.setTag(null);
        this.clHomeScreen.setTag(null);
        this.ivSettings.setTag(null);
        this.ivZero.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvConnectedServerName.setTag(null);
        this.tvConnectionState.setTag(null);
        this.tvDataSpeedDown.setTag(null);
        this.tvDataSpeedUp.setTag(null);
        this.tvTapFor.setTag(null);
        // setRootTag ties root to this binding, and invalidateAll then marks everything dirty so
        // the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone matches every mask in executeBindings
                // (0x21, 0x22, 0x24, 0x28, 0x30), so this one bit forces all views to refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each BR id matches the id its setter passes to notifyPropertyChanged. An unknown id
        // returns false and the value is ignored. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.vpnState == variableId) {
            setVpnState((java.lang.Integer) variable);
        }
        else if (BR.isUserConnected == variableId) {
            setIsUserConnected((java.lang.Boolean) variable);
        }
        else if (BR.strConnectedServerName == variableId) {
            setStrConnectedServerName((java.lang.String) variable);
        }
        else if (BR.strDownByteSpeed == variableId) {
            setStrDownByteSpeed((java.lang.String) variable);
        }
        else if (BR.strUpByteSpeed == variableId) {
            setStrUpByteSpeed((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters share one pattern: store the value outside the lock, set the bit under it, then
     * notify and rebind; the bits are 0x1 state, 0x2 connected flag, 0x4 server name, 0x8 download
     * speed, 0x10 upload speed. Setting the same value again still marks it dirty.
     */
    @Override
    public void setVpnState(@Nullable java.lang.Integer VpnState) {
        this.mVpnState = VpnState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vpnState);
        super.requestRebind();
    }
    @Override
    public void setIsUserConnected(@Nullable java.lang.Boolean IsUserConnected) {
        this.mIsUserConnected = IsUserConnected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isUserConnected);
        super.requestRebind();
    }
    @Override
    public void setStrConnectedServerName(@Nullable java.lang.String StrConnectedServerName) {
        this.mStrConnectedServerName = StrConnectedServerName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.strConnectedServerName);
        super.requestRebind();
    }
    @Override
    public void setStrDownByteSpeed(@Nullable java.lang.String StrDownByteSpeed) {
        this.mStrDownByteSpeed = StrDownByteSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.strDownByteSpeed);
        super.requestRebind();
    }
    @Override
    public void setStrUpByteSpeed(@Nullable java.lang.String StrUpByteSpeed) {
        this.mStrUpByteSpeed = StrUpByteSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.strUpByteSpeed);
        super.requestRebind();
    }

    /**
     * With no observable fields there is nothing to react to, so every change is reported as not
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step; a setter that runs while views are being
        // updated sets its bit again afterwards and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a value set mid-pass may already show
        // here while its bit waits for the next pass.
        java.lang.Integer vpnState = mVpnState;
        java.lang.Boolean isUserConnected = mIsUserConnected;
        java.lang.String strConnectedServerName = mStrConnectedServerName;
        java.lang.String strDownByteSpeed = mStrDownByteSpeed;
        java.lang.String strUpByteSpeed = mStrUpByteSpeed;
        java.lang.String vpnStateTvConnectionStateAndroidStringLblConnectingLblDisconnected = null;
        java.lang.String vpnStateTvConnectionStateAndroidStringLblPrivacyLblConnecting = null;
        int vpnStateTvConnectionStateResourcesGetColorTvConnectionStateResourcesGetColorVpnStateI03ZzFiA = 0;
        int vpnStateUnboxed = 0;
        boolean vpnStateInt0 = false;
        boolean vpnStateInt2 = false;
        float vpnStateInt2Float10Float06 = 0f;
        java.lang.String vpnStateTvTapForResourcesGetStringTvTapForResourcesGetStringVpnStateIntFDB5K = null;
        int tvTapForAndroidViewVisibilityValue = 0;
        int clHomeScreenViewGetColorClHomeScreenViewGetColorIsUserConnectedI4Wzar = 0;
        Drawable isUserConnectedIvZeroIconSplashIcZeroGray = null;
        int tvConnectedServerNameAndroidViewVisibilityValue = 0;
        boolean isUserConnectedUnboxed = false;

        // Example: state 2 gives alpha 1.0, lbl_disconnected in white_1 and a visible lbl_tap_to
        // prompt; state 1 gives alpha 0.6, lbl_connecting in gray_3 and an INVISIBLE prompt; state
        // 0 gives alpha 0.6, lbl_privacy in gray_3 and a visible lbl_tap_for prompt.
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null state into 0, so an unset state shows exactly like state 0.
            vpnStateUnboxed = ViewDataBinding.safeUnbox(vpnState);
            vpnStateInt2 = vpnStateUnboxed == 2;
            boolean vpnStateInt1 = vpnStateUnboxed == 1;
            if((dirtyFlags & 0x21L) != 0) {
                // These bits go into the local copy only; of them, 0x40, set for any state other
                // than 2, gates the block that picks between the privacy and connecting labels.
                if(vpnStateInt2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(vpnStateInt1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

                // read vpnState == 2 ? @string/lbl_tap_to : @string/lbl_tap_for
            vpnStateTvTapForResourcesGetStringTvTapForResourcesGetStringVpnStateIntFDB5K = ((vpnStateInt2) ? tvTapFor.getResources().getString(R.string.lbl_tap_to) : tvTapFor.getResources().getString(R.string.lbl_tap_for));
                // read vpnState == 2 ? @color/white_1 : @color/gray_3
            vpnStateTvConnectionStateResourcesGetColorTvConnectionStateResourcesGetColorVpnStateI03ZzFiA = ((vpnStateInt2) ? getColorFromResource(tvConnectionState, R.color.white_1) : getColorFromResource(tvConnectionState, R.color.gray_3));
                // read vpnState == 2 ? 1.0 : 0.6
            vpnStateInt2Float10Float06 = ((vpnStateInt2) ? 1.0f : 0.6f);
                // read vpnState == 1 ? View.INVISIBLE : View.VISIBLE
            tvTapForAndroidViewVisibilityValue = ((vpnStateInt1) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            isUserConnectedUnboxed = ViewDataBinding.safeUnbox(isUserConnected);
            if((dirtyFlags & 0x22L) != 0) {
                // Connected gives the colorPrimary background, the icon_splash image and a visible
                // server name; false or null (safeUnbox yields false) gives white_1, ic_zero_gray
                // and a hidden name.
                if(isUserConnectedUnboxed) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }

                // read isUserConnected ? @color/colorPrimary : @color/white_1
            clHomeScreenViewGetColorClHomeScreenViewGetColorIsUserConnectedI4Wzar = ((isUserConnectedUnboxed) ? getColorFromResource(clHomeScreen, R.color.colorPrimary) : getColorFromResource(clHomeScreen, R.color.white_1));
                // read isUserConnected ? @drawable/icon_splash : @drawable/ic_zero_gray
            isUserConnectedIvZeroIconSplashIcZeroGray = getDrawableFromResource(ivZero, (isUserConnectedUnboxed) ? R.drawable.icon_splash : R.drawable.ic_zero_gray);
            // INVISIBLE rather than GONE, so the server name keeps its space in the layout while
            // disconnected.
            tvConnectedServerNameAndroidViewVisibilityValue = ((isUserConnectedUnboxed) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        // only evaluated when vpnState != 2
        if ((dirtyFlags & 0x40L) != 0) {
            // vpnStateUnboxed was filled by the 0x21 block, the only place that sets bit 0x40, so
            // it holds the current state here.
            vpnStateInt0 = vpnStateUnboxed == 0;
            if((dirtyFlags & 0x40L) != 0) {
                if(vpnStateInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read vpnState == 0 ? @string/lbl_privacy : @string/lbl_connecting
            vpnStateTvConnectionStateAndroidStringLblPrivacyLblConnecting = tvConnectionState.getResources().getString((vpnStateInt0) ? R.string.lbl_privacy : R.string.lbl_connecting);
        }
        // Must run after the 0x40 block, because for any state other than 2 it reuses the label
        // chosen there.
        if ((dirtyFlags & 0x21L) != 0) {
                // read vpnState == 2 ? @string/lbl_disconnected : the privacy/connecting label
            vpnStateTvConnectionStateAndroidStringLblConnectingLblDisconnected = ((vpnStateInt2) ? tvConnectionState.getResources().getString(R.string.lbl_disconnected) : vpnStateTvConnectionStateAndroidStringLblPrivacyLblConnecting);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // View.setAlpha exists from API level 11; on older builds both buttons keep their
            // current alpha.
            if (getBuildSdkInt() >= 11) {
                btnShareApp.setAlpha(vpnStateInt2Float10Float06);
                ivSettings.setAlpha(vpnStateInt2Float10Float06);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectionState, vpnStateTvConnectionStateAndroidStringLblConnectingLblDisconnected);
            this.tvConnectionState.setTextColor(vpnStateTvConnectionStateResourcesGetColorTvConnectionStateResourcesGetColorVpnStateI03ZzFiA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTapFor, vpnStateTvTapForResourcesGetStringTvTapForResourcesGetStringVpnStateIntFDB5K);
            this.tvTapFor.setVisibility(tvTapForAndroidViewVisibilityValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The color is wrapped as a drawable because setBackground takes a Drawable, not a
            // color int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clHomeScreen, androidx.databinding.adapters.Converters.convertColorToDrawable(clHomeScreenViewGetColorClHomeScreenViewGetColorIsUserConnectedI4Wzar));
            // The icon goes through the app's own setImageDrawable adapter rather than straight to
            // the view.
            com.calnelin.base.BaseDataBindingAdapterKt.setImageDrawable(this.ivZero, isUserConnectedIvZeroIconSplashIcZeroGray);
            this.tvConnectedServerName.setVisibility(tvConnectedServerNameAndroidViewVisibilityValue);
        }
        // Each text has its own bit: setStrUpByteSpeed alone sets 0x10, so on the next pass only
        // the 0x30 block runs and just the upload speed is rewritten.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectedServerName, strConnectedServerName);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataSpeedDown, strDownByteSpeed);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataSpeedUp, strUpByteSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
