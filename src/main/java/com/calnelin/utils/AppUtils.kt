/*
 * Stateless helpers used by the screens. They wrap window transitions, toasts, alert dialogs,
 * connectivity and keyboard services, analytics events, date and size formatting, a share chooser
 * and a distance sort of VPN pops. Each helper works only on its arguments, so call order matters
 * only where Android requires it, as it does for transitions.
 */
package com.calnelin.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import com.calnelin.R
import com.cyvano.vpn.sdk.model.VpnPop
import com.google.firebase.analytics.FirebaseAnalytics

import java.text.SimpleDateFormat
import java.util.Locale

/** Helpers the screens share: transitions, messages, dialogs, connectivity and formatting. */
object AppUtils {

    /**
     * Like the other transition helpers, this must run right after startActivity or finish. It
     * uses the platform fade pair, as startFromBottomToUp and finishFromUpToBottom also do.
     */
    fun startFromRightToLeft(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Takes any Context; the safe cast skips a non-Activity, so nothing happens for one.
     */
    fun finishFromLeftToRight(context: Context) {
        (context as? Activity)?.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun startFromBottomToUp(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun finishFromUpToBottom(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** A short message at the bottom of the screen the view is in. */
    fun showSnackBar(view: View, message: String) {
        // The view only supplies a context; the message is shown as a long Toast.
        Toast.makeText(view.context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Trims both ends, so input of only spaces becomes empty and the validators treat it as blank.
     */
    fun getText(editText: EditText): String = editText.text.toString().trim()

    fun hasInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, which the == true check turns into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token, so it returns without hiding anything.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun sendFirebaseEvent(context: Context, eventName: String, value: String) {
        // The event carries one string parameter under the key value.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, Bundle().apply { putString("value", value) })
    }

    /** A dialog with a positive and, when its text is not empty, a negative button. */
    fun showAlertDialog(
        context: Context, title: String, message: String, positiveText: String, negativeText: String,
        positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener?
    ) {
        val builder = AlertDialog.Builder(context).setMessage(message).setPositiveButton(positiveText, positiveListener)
        if (!TextUtils.isEmpty(title)) builder.setTitle(title)
        // An empty negative text leaves the dialog with one button; the negative listener may then
        // be null.
        if (!TextUtils.isEmpty(negativeText)) builder.setNegativeButton(negativeText, negativeListener)
        builder.show()
    }

    /** A server date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as "MMM dd, yyyy"; else as given. */
    fun getDateFromFormattedDate(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        // The pattern with the time is tried first. A day-only string fails it with
        // ParseException, which is caught, and the second pattern then reads it. If both fail, the
        // input is returned unchanged.
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            try {
                val parsed = SimpleDateFormat(pattern, Locale.US).parse(date) ?: continue
                return SimpleDateFormat("MMM dd, yyyy", Locale.US).format(parsed)
            } catch (e: java.text.ParseException) {
            }
        }
        return date
    }

    /**
     * Both the large and the extra-large size classes pass the >= check.
     */
    fun isTablet(activity: Activity): Boolean =
        (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    fun getScreenHeight(activity: Activity): Int = displayMetrics(activity).heightPixels

    fun getScreenWidth(activity: Activity): Int = displayMetrics(activity).widthPixels

    private fun displayMetrics(activity: Activity): DisplayMetrics = activity.resources.displayMetrics

    /** After a permission was denied for good: offers the app's settings page. */
    fun showDialogForRedirectToSettings(activity: Activity) {
        // The empty title makes showAlertDialog skip setTitle. Okay opens this app's details page
        // in system settings; Cancel only dismisses.
        showAlertDialog(activity, "", activity.getString(R.string.msg_permission_settings),
            activity.getString(R.string.btn_okay), activity.getString(R.string.btn_cancel),
            DialogInterface.OnClickListener { dialog, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)))
                dialog.dismiss()
            }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * The unit and decimals follow the platform formatter and the context's locale.
     */
    fun bytesConvert(context: Context, bytes: Long): String = Formatter.formatShortFileSize(context, bytes)

    fun openShareAppDialog(context: Context) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        val chooser = Intent.createChooser(send, context.getString(R.string.app_name))
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** The pops by their distance from the given place, nearest first. */
    fun sortListByLocations(pops: List<VpnPop>, latitude: Double, longitude: Double): ArrayList<VpnPop> {
        // One scratch array is reused: distanceBetween writes the metres into index 0 and the
        // selector reads it at once. sortedBy is stable and leaves the input list untouched, so
        // pops at equal distance keep their order.
        val distance = FloatArray(1)
        return ArrayList(pops.sortedBy {
            Location.distanceBetween(latitude, longitude, it.latitude, it.longitude, distance)
            distance[0]
        })
    }
}
