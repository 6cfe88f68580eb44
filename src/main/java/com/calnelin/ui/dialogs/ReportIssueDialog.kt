/*
 * Offers to mail a crash report for a given Throwable. When Report is tapped, forwardErrorToMail
 * writes the stack trace to a file in the app's external files area and exposes it through a
 * FileProvider content URI. It then builds one send intent per app that can handle a mailto
 * address, each carrying the file, subject and body. These intents are shown in a chooser, and
 * then the dialog dismisses; Cancel only dismisses.
 */
package com.calnelin.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import com.calnelin.R
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Calendar

class ReportIssueDialog(private val activity: Activity, private var throwable: Throwable) :
    Dialog(activity, R.style.AlertDialogCustom), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_report_issue)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
                forwardErrorToMail()
                dismiss()
            }
        }
    }

    private fun forwardErrorToMail() {
        // Printing into a StringWriter captures the full trace, including causes, as one string.
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        val errorMessage = sw.toString()

        val errorLogFile = activity.getString(R.string.error_log_file_name)
        val baseDir =
            context.getExternalFilesDir(context.getString(R.string.app_name)).toString()
        val root = File(baseDir)
        // mkdirs creates the folder if it is missing and does nothing if it exists, so the write
        // below has a parent directory.
        root.mkdirs()
        val curFile = File(root, errorLogFile)

        try {
            // use closes the writer even if write throws. An existing file is overwritten, so only
            // the latest trace is kept.
            FileWriter(curFile).use { out -> out.write(errorMessage) }
        } catch (e: IOException) {
            e.printStackTrace()
            // If the log cannot be written there is nothing to attach, so no mail is offered.
            return
        }

        try {
            // The authority must match a provider declared in the manifest whose paths cover this
            // folder. The content URI lets the mail app read the file without direct file access.
            val uri = FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".fileprovider",
                curFile
            )
            val uriList: ArrayList<Uri> = arrayListOf(uri)

            // This mailto intent is only used to find mail apps and is never started itself.
            val sendIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    activity.getString(R.string.lbl_mailto),
                    activity.getString(R.string.support_mail_id), null
                )
            )
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                activity.getString(R.string.title_report_issue_mail)
            )
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                activity.getString(R.string.mail_body_1) + "\n\n" + activity.getString(R.string.mail_body_2) + getCurrentDateTime()
            )

            val resInfo = activity.packageManager.queryIntentActivities(
                sendIntent, 0
            )


            val emailIntents = ArrayList<LabeledIntent>()
            // Each matching app gets its own explicit SEND_MULTIPLE intent carrying the recipient,
            // subject, body and attachment list.
            for (info in resInfo) {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.component =
                    ComponentName(
                        info.activityInfo.packageName,
                        info.activityInfo.name
                    )
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(activity.getString(R.string.support_mail_id))
                )
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.getString(R.string.title_report_issue_mail)
                )
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    activity.getString(R.string.mail_body_1) + "\n\n" + activity.getString(R.string.mail_body_2) + getCurrentDateTime()
                )
                // LabeledIntent keeps each app's own label and icon, so the chooser lists it by
                // name.
                emailIntents.add(
                    LabeledIntent(
                        intent, info.activityInfo.packageName,
                        info.loadLabel(activity.packageManager),
                        info.icon
                    )
                )
            }
            // No mail app to hand the report to
            if (emailIntents.isEmpty()) return
            // createChooser takes one target, so the last intent becomes the target and the rest
            // go in as initial intents. With apps A, B and C, C is the target and A and B are
            // listed as extra entries.
            val chooserIntent =
                Intent.createChooser(
                    emailIntents.removeAt(emailIntents.size - 1),
                    activity.getString(R.string.send_mail_title)
                )
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS, emailIntents
                    .toTypedArray()
            )
            activity.startActivity(chooserIntent)

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getCurrentDateTime(): String {
        // The format gives month abbreviation, unpadded day, year, 12-hour time with AM/PM, and
        // time zone, using the device's default locale.
        val sdf = SimpleDateFormat("MMM-d-yyyy, hh:mm a zzz")
        val c = Calendar.getInstance()
        return sdf.format(c.time)
    }

}
