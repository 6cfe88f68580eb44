/*
 * Pairs a row's view with the binding that inflated it, so any code holding the holder can reach
 * the binding through getBinding.
 */
package com.calnelin.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Row holder that keeps the row's binding. */
public class BaseBindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public BaseBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
