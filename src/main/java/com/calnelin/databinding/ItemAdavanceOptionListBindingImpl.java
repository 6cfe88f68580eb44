/*
 * Keeps one advance-option row's views in step with its item and type code. Each setter sets its
 * bit in mDirtyFlags under the lock and asks for a rebind. executeBindings then snapshots and
 * clears the bits, refreshing the check box and name when the item changed and the icon's
 * visibility when the type changed.
 */
package com.calnelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.BR;

public class ItemAdavanceOptionListBindingImpl extends ItemAdavanceOptionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: nothing is included and no view is found by id alone, so all four views sit
        // in bound slots.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAdavanceOptionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: the root ConstraintLayout in slot 0, then icon, name and
        // check box in slots 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAdavanceOptionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cbItemSelection.setTag(null);
        this.clAdvanceList.setTag(null);
        this.ivItemIcon.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, 0x5 and 0x6, so every view refreshes
                // on the next pass.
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
        // The BR ids match the ids passed to notifyPropertyChanged. Any other id returns false.
        if (BR.advanceListItem == variableId) {
            setAdvanceListItem((com.calnelin.data.models.AdvanceListItem) variable);
        }
        else if (BR.itemType == variableId) {
            setItemType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits are 0x1 for the item and 0x2 for the type; setting the same value again still marks it
     * dirty and rebinds.
     */
    @Override
    public void setAdvanceListItem(@Nullable com.calnelin.data.models.AdvanceListItem AdvanceListItem) {
        this.mAdvanceListItem = AdvanceListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.advanceListItem);
        super.requestRebind();
    }
    @Override
    public void setItemType(@Nullable java.lang.Integer ItemType) {
        this.mItemType = ItemType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemType);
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
        // Fields are read after the lock is released; a value set meanwhile also sets its bit
        // again, so a later pass picks it up.
        com.calnelin.data.models.AdvanceListItem advanceListItem = mAdvanceListItem;
        java.lang.Integer itemType = mItemType;
        java.lang.String advanceListItemItemName = null;
        int itemTypeInt3IntVISIBLEIntGONE = 0;
        boolean advanceListItemIsSelected = false;
        boolean itemTypeInt3 = false;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null item leaves the name null and the box unchecked, clearing what the row showed
            // for its previous item.
            if (advanceListItem != null) {
                advanceListItemItemName = advanceListItem.getItemName();
                advanceListItemIsSelected = advanceListItem.isSelected();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The null check comes first because comparing a null Integer with 3 would throw on
            // unboxing.
            itemTypeInt3 = itemType != null ? itemType == 3 : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTypeInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read itemType == 3 ? View.VISIBLE : View.GONE
            itemTypeInt3IntVISIBLEIntGONE = itemTypeInt3 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: setItemType(3) alone sets 0x2, so this block is skipped and only the icon turns
        // VISIBLE; setting the item sets 0x1 and leaves the icon as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItemSelection, advanceListItemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, advanceListItemItemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivItemIcon.setVisibility(itemTypeInt3IntVISIBLEIntGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
