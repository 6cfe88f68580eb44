/*
 * Shows a titled dialog that lists AdvanceListItem entries in a RecyclerView above Cancel and Save
 * buttons, and sizes it to 90% of the screen in landscape. onCreate inflates the layout and then
 * calls init, which sets the sizes, fills the adapter using the initial checked position and item
 * type, and registers this dialog as both row and button listener. Tapping a row only moves the
 * adapter's checked position. Either button hands itemList, itemType and this dialog to
 * OnDialogActionClickListener.
 */
package com.calnelin.ui

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.R
import com.calnelin.base.BaseBindingAdapter
import com.calnelin.data.models.AdvanceListItem
import com.calnelin.ui.adapters.AdvanceOptionListAdapter
import com.calnelin.utils.AppUtils

import java.util.ArrayList

class CustomItemSelectDialog(
    context: Activity,
    private val itemList: MutableList<AdvanceListItem>,
    private val title: String,
    private val checkedPosition: Int,
    private val itemType: Int,
    private val onDialogActionClickListener: OnDialogActionClickListener
) : Dialog(context, R.style.AlertDialogCustom), BaseBindingAdapter.ItemClickListener<AdvanceListItem>, View.OnClickListener {

    private val activity = context
    private lateinit var advanceOptionAdapter: AdvanceOptionListAdapter

    /**
     * Called for both Cancel and Save, with clickedViewId set to the id of the button that was
     * tapped, so the implementer tells the two apart by that id.
     */
    interface OnDialogActionClickListener {
        fun onDialogActionClick(clickedViewId: Int, itemList: MutableList<AdvanceListItem>, itemType: Int, currentDialog: CustomItemSelectDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_item_select)
        // A transparent window background keeps the default dialog frame from showing around the
        // inflated layout.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // init must run after setContentView, because every findViewById inside it looks up views
        // from that layout.
        init()
    }

    private fun init() {
        // Tablet landscape resizes the root view to 90% of the screen and splits that height
        // 25/58/17 between title, list and buttons. For example, a 1000 px tall screen gives 900,
        // then 225, 522 and 153 px.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            AppUtils.isTablet(activity)
        ) {
            val dialogHeight: Int = (AppUtils.getScreenHeight(activity) * 0.9).toInt()
            val dialogWidth: Int = (AppUtils.getScreenWidth(activity) * 0.9).toInt()

            findViewById<View>(R.id.clDialogRoot).layoutParams =
                FrameLayout.LayoutParams(dialogWidth, dialogHeight)

            findViewById<AppCompatTextView>(R.id.tvDialogTitle).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dialogHeight * 0.25).toInt())

            findViewById<RecyclerView>(R.id.rvItemList).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dialogHeight * 0.58).toInt())

            findViewById<ConstraintLayout>(R.id.clDialogButtons).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dialogHeight * 0.17).toInt())
        } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            !AppUtils.isTablet(activity)
        ) {
            // Phone landscape sizes the window itself rather than the root view and splits the
            // height 25/50/25, so 900 px gives 225, 450 and 225. Portrait matches neither branch
            // and keeps the layout's own sizes.
            val dialogHeight: Int = (AppUtils.getScreenHeight(activity) * 0.9).toInt()
            val dialogWidth: Int = (AppUtils.getScreenWidth(activity) * 0.9).toInt()

            window!!.setLayout(dialogWidth, dialogHeight)

            findViewById<AppCompatTextView>(R.id.tvDialogTitle).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dialogHeight * 0.25).toInt())

            findViewById<RecyclerView>(R.id.rvItemList).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dialogHeight * 0.5).toInt())

            findViewById<ConstraintLayout>(R.id.clDialogButtons).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dialogHeight * 0.25).toInt())
        }

        findViewById<AppCompatTextView>(R.id.tvDialogTitle).text = this.title

        findViewById<RecyclerView>(R.id.rvItemList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        advanceOptionAdapter = AdvanceOptionListAdapter(checkedPosition, itemType)

        // The cast throws ClassCastException unless the caller's list is a java.util.ArrayList at
        // runtime.
        advanceOptionAdapter.setItem(itemList as ArrayList<AdvanceListItem>)
        advanceOptionAdapter.setItemClickListener(this)
        findViewById<RecyclerView>(R.id.rvItemList).adapter = advanceOptionAdapter

        findViewById<AppCompatTextView>(R.id.tvDialogCancel).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvDialogSave).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v is asserted non-null. Views with other ids do nothing, and both listed branches make
        // the same call.
        when (v!!.id) {
            com.calnelin.R.id.tvDialogCancel -> {
                onDialogActionClickListener.onDialogActionClick(v.id, itemList, itemType, this)
            }

            com.calnelin.R.id.tvDialogSave -> {
                onDialogActionClickListener.onDialogActionClick(v.id, itemList, itemType, this)
            }
        }
    }

    /**
     * Only the adapter's checked position changes here; the listener hears nothing until Cancel or
     * Save is tapped.
     */
    override fun onItemClick(view: View, data: AdvanceListItem, position: Int) {
        advanceOptionAdapter.setCheckedPosition(position)
    }
}
