/*
 * Shows a destructive confirmation before a task is deleted. newInstance stores the three inputs
 * as fragment arguments through the argument delegate, so they are kept when the fragment is
 * recreated. onCreateDialog reads them back to choose the message. The delete callback is only a
 * plain field, so a recreated fragment has none until setListener is called again, and Delete then
 * only closes the dialog.
 */
package com.vallelix.feature.tasks.other

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.vallelix.util.argument

import nl.vallelix.libema.R

class DeleteTaskConfirmationDialogFragment : DialogFragment() {
    private var isCreatedByActiveUser: Boolean by argument()
    private var isMultipleRecipientsForGroupTask: Boolean by argument()
    private var authorName: String by argument()

    /**
     * Null until setListener runs; invoked through ?. so a missing listener is ignored.
     */
    private var deleteClickListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle_Destructive).apply {
            setTitle(getString(R.string.TASK_CONFIRM_DELETE))
            setMessage(getMessage())
            setPositiveButton(getString(R.string.ACTION_DELETE)) { _, _ ->
                deleteClickListener?.invoke()
            }
            setNegativeButton(getString(R.string.ACTION_CANCEL), null)
        }.create()

    /**
     * Order matters: the multiple-recipients case wins over authorship, so a non-author with that
     * flag set gets the group-task body without authorName.
     */
    private fun getMessage(): String =
        if (isMultipleRecipientsForGroupTask) {
            getString(R.string.TASK_CONFIRM_DELETE_BODY_MAGT)
        } else if (!isCreatedByActiveUser) {
            getString(R.string.TASK_CONFIRM_DELETE_BODY_NON_AUTHOR, authorName)
        } else {
            getString(R.string.TASK_CONFIRM_DELETE_BODY)
        }

    fun setListener(deleteClickListener: () -> Unit) {
        this.deleteClickListener = deleteClickListener
    }

    companion object {
        val TAG: String = DeleteTaskConfirmationDialogFragment::class.java.simpleName

        fun newInstance(
            isCreatedByActiveUser: Boolean,
            authorName: String,
            isMultipleRecipientsForGroupTask: Boolean,
        ) = DeleteTaskConfirmationDialogFragment().apply {
            this.isCreatedByActiveUser = isCreatedByActiveUser
            this.authorName = authorName
            this.isMultipleRecipientsForGroupTask = isMultipleRecipientsForGroupTask
        }
    }
}
