/*
 * Fills the plan screen from one VerificationResponse.Data, writing the plan name to mboundView1
 * and the next payment date to tvPlanExpireDate. Bit 0x1 of mDirtyFlags marks a value from
 * setVerificationData and bit 0x2 marks invalidateAll, and both are set under the instance lock.
 * executeBindings later takes and clears them together, and rewrites both texts if either bit is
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

public class ActivityMyPlanBindingImpl extends ActivityMyPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvPlanPrice is placed by id, at slot 3. mapBindings fills slots 1 and 2, which the
        // constructor reads, without an entry here.
        sViewsWithIds.put(R.id.tvPlanPrice, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ActivityMyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        root.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPlanExpireDate.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and narrows it to
        // 0x2. The first pass then writes both texts even before any data is set.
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
        // A matching id casts the value, so an object of another type throws ClassCastException.
        // Any other id returns false and changes nothing.
        if (BR.verificationData == variableId) {
            setVerificationData((com.calnelin.data.models.VerificationResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerificationData(@Nullable com.calnelin.data.models.VerificationResponse.Data VerificationData) {
        this.mVerificationData = VerificationData;
        synchronized(this) {
            // Example: flags of 0x0 become 0x1 here, and 0x1 & 0x3 is nonzero, so the next
            // executeBindings rewrites both texts. Further calls before that pass only OR in the
            // same bit again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.verificationData);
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
            // Taking and clearing the flags in one locked step means a setter called during this
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.calnelin.data.models.VerificationResponse.Data verificationData = mVerificationData;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String verificationDataPlanName = null;
            java.lang.String verificationDataNextPaymentDate = null;
            // a null verificationData leaves the views empty
            if (verificationData != null) {
                verificationDataPlanName = verificationData.getPlanName();
                verificationDataNextPaymentDate = verificationData.getNext_payment_date();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, verificationDataPlanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanExpireDate, verificationDataNextPaymentDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
