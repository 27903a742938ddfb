/*
 * Builds the app's confirmation and alert dialogs from localized string resources, so callers only
 * supply a context or activity and the button callbacks. The edit-task confirmation is returned as
 * an AlertDialog that has not been shown. Every other helper builds an AppDialogFragment and shows
 * it at once through a FragmentManager, handing the caller's callbacks to it as button listeners.
 */
package com.vallelix.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.vallelix.util.dialog.AppDialogFragment
import nl.vallelix.libema.R

object DialogUtils {

    /**
     * The dialog is created but not shown, so the caller must call show(). The cancel button has a
     * null listener, so clicking it only dismisses the dialog, which is AlertDialog's default
     * behaviour.
     */
    fun buildEditTaskConfirmationDialog(context: Context, positiveButtonClickListener: () -> Unit): AlertDialog {
        return AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).apply {
            setTitle(context.getString(R.string.TASK_CONFIRM_EDIT))
            setMessage(context.getString(R.string.TASK_CONFIRM_EDIT_BODY_MAGT))
            setPositiveButton(context.getString(R.string.ACTION_EDIT)) { _, _ -> positiveButtonClickListener() }
            setNegativeButton(context.getString(R.string.ACTION_CANCEL), null)
        }.create()
    }

    /**
     * The optional callback is wrapped in a non-null lambda, so the fragment always gets an OK
     * listener, and a null callback does nothing on OK.
     */
    fun showNewsDuplicationInProgressDialog(activity: FragmentActivity, okButtonClickListener: (() -> Unit)? = null) {
        val dialog = AppDialogFragment(
            title = activity.getString(R.string.DUPLICATE_TITLE),
            description = activity.getString(R.string.DUPLICATE_DESCRIPTION_NEWS),
            okButtonText = activity.getString(R.string.ALERTVIEW_BUTTON_OK),
            okButtonClickListener = { okButtonClickListener?.invoke() }
        )
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Uses the destructive dialog theme, and only the OK button is tied to the callback.
     */
    fun showNewsFormattingLossAlert(activity: FragmentActivity, positiveButtonClickListener: () -> Unit) {
        val dialog = AppDialogFragment(
            title = activity.getString(R.string.COMPOSE_REMOVE_FORMATING_CANCEL),
            description = activity.getString(R.string.COMPOSE_REMOVE_FORMATING_MESSAGE),
            okButtonText = activity.getString(R.string.COMPOSE_REMOVE_FORMATING_CONFIRM),
            cancelButtonText = activity.getString(R.string.COMPOSE_REMOVE_FORMATING_CANCEL),
            okButtonClickListener = positiveButtonClickListener,
            theme = R.style.AppCompatAlertDialogStyle_Destructive
        )
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Takes an explicit FragmentManager instead of an activity, so the caller chooses which
     * manager hosts the dialog.
     */
    fun showResizeImageConfirmationDialog(
        context: Context,
        fragmentManager: FragmentManager,
        invalidImagesCount: Int,
        totalImagesCount: Int,
        positiveButtonClickListener: () -> Unit,
        negativeButtonClickListener: () -> Unit
    ) {
        // The message is formatted with invalidImagesCount and then totalImagesCount, so 3 and 8
        // fill its first and second placeholders.
        val dialog = AppDialogFragment(
            title = context.getString(R.string.RESIZE_IMAGE_CONFIRMATION_TITLE),
            description = context.getString(R.string.RESIZE_IMAGE_CONFIRMATION_MESSAGE, invalidImagesCount, totalImagesCount),
            okButtonText = context.getString(R.string.ACTION_CONTINUE),
            cancelButtonText = context.getString(R.string.ACTION_CANCEL),
            okButtonClickListener = positiveButtonClickListener,
            cancelButtonClickListener = negativeButtonClickListener
        )
        dialog.show(fragmentManager)
    }

    /**
     * Wraps the optional OK callback the same way as the duplication dialog; the cancel button
     * gets text but no listener.
     */
    fun showLogoutAlertToActivateAccount(activity: FragmentActivity, okButtonClickListener: (() -> Unit)? = null) {
        val dialog = AppDialogFragment(
            title = activity.getString(R.string.ACTIVATE_ACCOUNT_LOGOUT_TITLE),
            description = activity.getString(R.string.ACTIVATE_ACCOUNT_LOGOUT),
            okButtonText = activity.getString(R.string.ALERTVIEW_BUTTON_OK),
            cancelButtonText = activity.getString(R.string.ALERTVIEW_BUTTON_CANCEL),
            okButtonClickListener = { okButtonClickListener?.invoke() }
        )
        dialog.show(activity.supportFragmentManager)
    }

}
