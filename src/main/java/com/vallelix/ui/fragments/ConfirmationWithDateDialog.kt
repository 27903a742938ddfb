/*
 * Shows a confirmation alert with a title, a message and an embedded date-and-hour picker, and
 * passes the picked date-time to a caller-supplied callback when the confirm button is pressed. A
 * `newInstance` overload sets the texts and, optionally, a starting time in epoch milliseconds,
 * and `onCreateDialog` reads them back to build the dialog. The callback is kept only in a plain
 * field, so it must be set on each instance before the user confirms, and it is cleared on
 * dismiss.
 */
package com.vallelix.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.vallelix.ui.view.DateHourPickerLayout
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import nl.vallelix.libema.R

class ConfirmationWithDateDialog : DialogFragment() {

    /**
     * Null means confirming just closes the dialog without reporting a value.
     */
    private var positiveButtonListener: ((LocalDateTime?) -> Unit)? = null

    fun setPositiveButtonListener(listener: (LocalDateTime?) -> Unit) {
        positiveButtonListener = listener
    }

    private var title: String by argument()
    private var description: String by argument()
    private var confirmationButton: String by argument()
    /**
     * Stays null when the three-argument factory is used, which makes the picker start from
     * `updateTime(null)`.
     */
    private var initialDateInMillis: Long? by argumentOrNull()

    companion object {

        @JvmField
        val TAG: String = ConfirmationWithDateDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(
            title: String,
            description: String,
            confirmationButton: String
        ): ConfirmationWithDateDialog {
            return ConfirmationWithDateDialog().apply {
                this.title = title
                this.description = description
                this.confirmationButton = confirmationButton
            }
        }

        // Same as the overload above, but it also stores the picker's starting moment as epoch
        // milliseconds.
        @JvmStatic
        fun newInstance(
            title: String,
            description: String,
            confirmationButton: String,
            initialDateInMillis: Long
        ): ConfirmationWithDateDialog {
            return ConfirmationWithDateDialog().apply {
                this.title = title
                this.description = description
                this.confirmationButton = confirmationButton
                this.initialDateInMillis = initialDateInMillis
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.AppCompatAlertDialogStyle
        )

        builder.setTitle(title)
        builder.setMessage(description)
        val dateHourPickerLayout = DateHourPickerLayout(requireContext())
        if (initialDateInMillis != null) {
            // The millis are read in the device's default zone, so 0 becomes 1970-01-01T01:00 on a
            // device set to UTC+1.
            dateHourPickerLayout.updateTime(
                LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(initialDateInMillis!!),
                    ZoneId.systemDefault()
                )
            )
        } else {
            dateHourPickerLayout.updateTime(null)
        }
        builder.setView(dateHourPickerLayout)
        // The picker value is read when the button is clicked, not when the dialog is built, so
        // the user's last edits are included.
        builder.setPositiveButton(confirmationButton) { _, _ ->
            positiveButtonListener?.invoke(dateHourPickerLayout.chosenDateTime)
        }
        // With a null listener, Cancel only dismisses the dialog and never calls the callback.
        builder.setNegativeButton(getString(R.string.ACTION_CANCEL), null)
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dropping the lambda before the base dismiss runs means this fragment no longer holds the
        // caller's callback once it is closed.
        positiveButtonListener = null
        super.onDismiss(dialog)
    }
}
