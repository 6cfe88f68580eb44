/*
 * Keeps the advanced settings views in step with an Advance model. The constructors collect the
 * views into a nine-slot array, keep them in the base fields and mboundView5, and flag a full
 * rebind. setAdvance or setVariable stores a model and sets its flag. executeBindings later copies
 * the model's auto-connect and scramble states into the two switches, and its port, protocol and
 * split-app count into three text views. Bit 0x1 stands for the model and 0x2 for a full refresh.
 */
package com.calnelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.BR;
import com.calnelin.R;

public class ActivityAdvancedSettingsBindingImpl extends ActivityAdvancedSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but take no bound value are placed in slots 6 to 8 here. Slots 1 to
        // 5 hold the bound views, which mapBindings finds through their tags, so nine slots are
        // requested.
        sViewsWithIds.put(R.id.clSplitApps, 6);
        sViewsWithIds.put(R.id.ivSplitAppInfo, 7);
        sViewsWithIds.put(R.id.tvResetDefault, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public ActivityAdvancedSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAdvancedSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        root.setTag(null);
        // Slot 5 has no public field, so it is kept privately; it shows the split-app count.
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        // The bound views' tags are cleared once mapping has read them, so the tags do not stay on
        // the views.
        this.mboundView5.setTag(null);
        this.swAutoConnect.setTag(null);
        this.swScramble.setTag(null);
        this.tvPortSelect.setTag(null);
        this.tvProtocolSelect.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass runs even though no model has been set yet.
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
        // Only the advance id is accepted. A value that is not an Advance fails the cast, and null
        // clears the model. Any other id returns false, so the caller knows the value was not
        // used.
        if (BR.advance == variableId) {
            setAdvance((com.calnelin.data.models.Advance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvance(@Nullable com.calnelin.data.models.Advance Advance) {
        this.mAdvance = Advance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable property hear of the change before the refresh is requested.
        notifyPropertyChanged(BR.advance);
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
            mDirtyFlags = 0;
        }
        // The model is read after the flags are cleared. A setAdvance that races with this pass
        // therefore sets 0x1 again and gets a later pass.
        com.calnelin.data.models.Advance advance = mAdvance;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the views are
        // bound. With no flags set, the views keep their current state.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean advanceAutoConnect = false;
            boolean advanceScramble = false;
            java.lang.String advancePort = null;
            java.lang.String advanceProtocol = null;
            java.lang.String advanceSplitAppCount = null;
            // a null advance leaves the views empty
            if (advance != null) {
                advanceAutoConnect = advance.isAutoConnect();
                advanceScramble = advance.isScramble();
                advancePort = advance.getPort();
                advanceProtocol = advance.getProtocol();
                advanceSplitAppCount = advance.getSplitAppCount();
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swAutoConnect, advanceAutoConnect);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swScramble, advanceScramble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPortSelect, advancePort);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProtocolSelect, advanceProtocol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, advanceSplitAppCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
