/*
 * Lists advanced options in a RecyclerView through data binding and tracks which rows are
 * selected. For the split-apps type, each row shows an app icon and rows toggle independently. For
 * any other type, the rows act as a single choice. In that case previousCheckedPosition remembers
 * the selected index between calls to setCheckedPosition, and -1 means nothing is selected yet.
 */
package com.calnelin.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calnelin.R
import com.calnelin.base.BaseBindingAdapter
import com.calnelin.base.BaseBindingViewHolder
import com.calnelin.data.models.AdvanceListItem
import com.calnelin.databinding.ItemAdavanceOptionListBinding
import com.calnelin.utils.constants.AppConstants

class AdvanceOptionListAdapter(private var previousCheckedPosition: Int,private val itemType:Int) :
    BaseBindingAdapter<AdvanceListItem>() {

    override fun bind(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        return ItemAdavanceOptionListBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        val binding = holder.binding as ItemAdavanceOptionListBinding
        binding.itemType = itemType
        binding.advanceListItem = items[position]
        when (itemType) {
            AppConstants.TYPE_SPLIT_APPS -> {
                binding.ivItemIcon.visibility = View.VISIBLE
                // Icons load at one square size taken from a dimension resource, so Glide decodes
                // them at row size instead of full image size.
                val size = binding.root.context.resources.getDimension(R.dimen._28sdp).toInt()
                Glide.with(binding.root.context)
                    .load(items[position].itemImage)
                    .apply(RequestOptions().override(size, size))
                    .into(binding.ivItemIcon)
            }
            else -> {
                binding.ivItemIcon.visibility = View.GONE
            }
        }
    }

    fun setCheckedPosition(position: Int) {
        if (itemType != AppConstants.TYPE_SPLIT_APPS) {
            // Moving to a different row clears the old one and then falls through to select the
            // new one. For example, with previous 2 and position 5, item 2 is cleared, item 5 is
            // set and 5 is recorded.
            if (previousCheckedPosition != -1 && previousCheckedPosition != position) {
                items[previousCheckedPosition].isSelected = false
                notifyItemChanged(previousCheckedPosition)
            } else {
                // Tapping the selected row again keeps it selected rather than toggling it off.
                // When previous is -1, this branch is skipped and the new row is selected below.
                if (previousCheckedPosition == position) {
                    items[position].isSelected = true
                    notifyItemChanged(position)
                    return
                }
            }

            items[position].isSelected = true
            notifyItemChanged(position)
            previousCheckedPosition = position;
        } else {
            // Split apps allow several rows, so each tap flips only this row and leaves
            // previousCheckedPosition untouched.
            items[position].isSelected = !items[position].isSelected;
            notifyItemChanged(position);
        }
    }
}
