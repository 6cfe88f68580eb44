/*
 * Shows an unexpected-error dialog that offers a way to reach support. It reuses the report-issue
 * layout, sets a fixed title and shows the given message, or a default text when the message is
 * empty. Both buttons route to onClick. Cancel only dismisses, while Report starts WebViewActivity
 * with a support page under the webUrl extra and then dismisses.
 */
package com.calnelin.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.calnelin.R
import com.calnelin.ui.activity.WebViewActivity

class ContactSupportDialog(activity: Activity, val message: String) :
    Dialog(activity, R.style.AlertDialogCustom), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_report_issue)
        // A transparent window background means only the layout's own background is drawn.
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //Set the title and message
        findViewById<AppCompatTextView>(R.id.tvDialogTitle).text =
            context.getString(R.string.title_unexpected_error)
        findViewById<TextView>(R.id.tvDialogMessage).text =
            if (TextUtils.isEmpty(message)) context.getString(R.string.msg_report_issue) else message
        // Listeners are attached only after setContentView, because findViewById searches the
        // inflated layout.
        init()
    }

    private fun init() {

        findViewById<AppCompatTextView>(R.id.tvDialogCancel).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvDialogReport).setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            com.calnelin.R.id.tvDialogCancel -> {
                dismiss()
            }
            com.calnelin.R.id.tvDialogReport -> {
                context.startActivity(Intent(context,WebViewActivity::class.java).apply {
                    putExtra(
                        "webUrl",
                        "https://vpn-support.example/help/supportapp.php"
                    )
                })
                // startActivity runs first, using the dialog's context, and only then does the
                // dialog close.
                dismiss()
            }
        }
    }
}
