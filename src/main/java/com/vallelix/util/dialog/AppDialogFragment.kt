package com.vallelix.util.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vallelix.extensions.empty
import nl.vallelix.libema.R

/**
 * A simple [DialogFragment] implementation which creates and shows dialog depending
 * on values passed into the constructors.
 *
 * @param title accepts `String` values to set title for the dialog, will crash for `null`
 * @param description accepts `String` values to set message for the dialog, will crash for `null`
 * @param okButtonText accepts `String` values to set positive button text for the dialog
 * @param cancelButtonText accepts `String` values to set negative button text for the dialog
 * @param okButtonClickListener accepts unit function for clicking positive button
 * @param cancelButtonClickListener accepts unit function for clicking negative button
 *
 */
class AppDialogFragment(
    private val title: String = String.empty(),
    private val description: String = String.empty(),
    private val okButtonText: String = String.empty(),
    private val cancelButtonText: String = String.empty(),
    private val okButtonClickListener: () -> Unit = {},
    private val cancelButtonClickListener: (() -> Unit)? = null,
    @StyleRes private val theme: Int = R.style.AppCompatAlertDialogStyle
): DialogFragment() {
    /**
     * After a rotation or a process restore the fragment manager recreates this fragment through
     * the no-argument constructor, without the texts and listeners, so that copy closes instead of
     * showing an empty dialog whose buttons do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    /**
     * Title, message and listeners are held in constructor fields, not in arguments. The dialog
     * can be rebuilt after a restore only if the fragment itself is constructed again with them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), theme)
            .setTitle(title)
            .setMessage(description)

        // An empty label means the button is not added at all. With the default texts the dialog
        // shows no buttons and its listeners never run.
        if (okButtonText.isNotEmpty()) builder.setPositiveButton(okButtonText) { _, _ -> okButtonClickListener.invoke() }
        // The listener is optional, so the button may only close the dialog.
        if (cancelButtonText.isNotEmpty()) builder.setNegativeButton(cancelButtonText) { _, _ -> cancelButtonClickListener?.invoke() }

        return builder.create()
    }

    /**
     * Always uses the shared tag, so every instance can be found under the same name.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "AppDialogFragment"
    }
}
