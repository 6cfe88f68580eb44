/*
 * Declares handles to the four views of an advance-option list row and its two bound values, an
 * AdvanceListItem and an item type code. Static inflate and bind factories for
 * R.layout.item_adavance_option_list return whichever concrete binding the data binding library
 * resolves for that layout. ItemAdavanceOptionListBindingImpl supplies the setters and the view
 * updates.
 */
package com.calnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.R;
import com.calnelin.data.models.AdvanceListItem;

public abstract class ItemAdavanceOptionListBinding extends ViewDataBinding {

    public final CheckBox cbItemSelection;

    public final ConstraintLayout clAdvanceList;

    public final AppCompatImageView ivItemIcon;

    public final AppCompatTextView tvItemName;

    /**
     * Read on each rebind for the row's name and check state; change it only through
     * setAdvanceListItem so the dirty bit and rebind follow.
     */
    @Bindable
    protected AdvanceListItem mAdvanceListItem;

    /**
     * Only the value 3 shows the row icon; any other value, or null, hides it.
     */
    @Bindable
    protected Integer mItemType;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; ItemAdavanceOptionListBindingImpl passes
     * 0.
     */
    protected ItemAdavanceOptionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbItemSelection
        , ConstraintLayout clAdvanceList
        , AppCompatImageView ivItemIcon
        , AppCompatTextView tvItemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbItemSelection = cbItemSelection;
        this.clAdvanceList = clAdvanceList;
        this.ivItemIcon = ivItemIcon;
        this.tvItemName = tvItemName;
    }

    public abstract void setAdvanceListItem(@Nullable AdvanceListItem advanceListItem);

    @Nullable
    public AdvanceListItem getAdvanceListItem() {
        return mAdvanceListItem;
    }

    public abstract void setItemType(@Nullable Integer itemType);

    @Nullable
    public Integer getItemType() {
        return mItemType;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated row is also added to root,
     * as LayoutInflater does.
     */
    @NonNull
    public static ItemAdavanceOptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdavanceOptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAdavanceOptionListBinding>inflateInternal(inflater, R.layout.item_adavance_option_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the row's layout parameters are not
     * resolved against any parent here.
     */
    @NonNull
    public static ItemAdavanceOptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdavanceOptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAdavanceOptionListBinding>inflateInternal(inflater, R.layout.item_adavance_option_list, null, false, component);
    }
    /**
     * view should be the root of a row inflated from this layout.
     */
    public static ItemAdavanceOptionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdavanceOptionListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAdavanceOptionListBinding)bind(component, view, R.layout.item_adavance_option_list);
    }
}
