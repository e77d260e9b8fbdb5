/*
 * Shows modal AlertDialogs in the custom alert style: a confirm dialog with callbacks, an error
 * dialog, an info dialog, and a confirm dialog with a caller-set title and button text. Each one
 * first checks whether the context is a finishing Activity, and if so logs a warning and returns
 * without showing anything. Only the callback-based confirm dialog also checks isDestroyed. Each
 * dialog is built and shown at once, so calls belong on the main thread.
 */
package at.calbedor.connect.helper

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import at.calbedor.connect.R
import timber.log.Timber

class UiHelper {
    companion object {
        @JvmStatic
        fun showConfirmDialog(
                context: Context,
                message: String,
                onConfirmation: () -> Unit,
                onCancel: () -> Unit = {}
            ) {
            // Don't show the dialog when the activity is already finishing, or destroyed, as one is
            // that was rotated while a delayed edit waited
            if (context is Activity && (context.isFinishing() || context.isDestroyed())) {
                Timber.w("Activity is finishing, not showing confirm dialog")
                return
            }

            val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)

            builder.setTitle(R.string.FACILITY___FACILITY_DETAIL___GENERIC___INFO)
            builder.setMessage(message)

            // onCancel runs from this Close button and also from the cancel listener (back press
            // or touch outside). Every exit other than confirming therefore reaches the caller
            // exactly once.
            builder.setNegativeButton(R.string.COMMON___CLOSE) { di, _ ->
                onCancel()
                di.dismiss()
            }

            builder.setOnCancelListener {
                onCancel()
                it.dismiss()
            }

            // onConfirmation runs before dismiss, so it executes while the dialog is still on
            // screen.
            builder.setPositiveButton(R.string.DIALOGS___CONFIRMATION___DEFAULT_BUTTON_CONFIRM) { di, _ ->
                onConfirmation()
                di.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }

        @JvmStatic
        fun showErrorDialog(context: Context, errorMsg: String) {
            // Don't show the dialog when the activity is already finishing
            if (context is Activity && context.isFinishing()) {
                Timber.w("Activity is finishing, not showing error dialog")
                return
            }

            val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)

            // The error dialog has no callbacks; closing or cancelling only dismisses it.
            builder.setTitle(R.string.COMMON___ERROR)
            builder.setMessage(errorMsg)

            builder.setNegativeButton(R.string.COMMON___CLOSE) { di, _ ->
                di.dismiss()
            }

            builder.setOnCancelListener {
                it.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }

        @JvmStatic
        fun showInfoDialog(context: Context, message: String) {
            // Don't show the dialog when the activity is already finishing
            if (context is Activity && context.isFinishing()) {
                Timber.w("Activity is finishing, not showing info dialog")
                return
            }

            val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)

            // It uses the same title resource as the callback-based confirm dialog, so the two
            // differ only in buttons.
            builder.setTitle(R.string.FACILITY___FACILITY_DETAIL___GENERIC___INFO)
            builder.setMessage(message)

            builder.setNegativeButton(R.string.COMMON___CLOSE) { di, _ ->
                di.dismiss()
            }

            builder.setOnCancelListener {
                it.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }

        fun showConfirmDialog(
            context: Context,
            title: String,
            message: String,
            confirmButtonText: String,
            onConfirmation: () -> Unit
        ) {
            // Don't show the dialog when the activity is already finishing
            if (context is Activity && context.isFinishing()) {
                Timber.w("Activity is finishing, not showing confirm dialog")
                return
            }

            val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)

            builder.setTitle(title)
            builder.setMessage(message)

            // Unlike the other confirm dialog, Cancel and back or outside-touch run no caller
            // code; only the positive button does.
            builder.setNegativeButton(R.string.COMMON___CANCEL) { di, _ ->
                di.dismiss()
            }

            builder.setOnCancelListener { it.dismiss() }

            builder.setPositiveButton(confirmButtonText) { di, _ ->
                onConfirmation()
                di.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }
    }
}
