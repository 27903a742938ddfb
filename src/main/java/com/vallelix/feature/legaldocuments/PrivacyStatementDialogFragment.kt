/*
 * Asks the user whether to open a network's privacy statement, records the statement version as
 * accepted when its view is created, and reports the outcome to the host activity. Arguments from
 * getInstance supply the eid and statement, and onCreate turns the statement name into the title
 * used in the message. The positive button dismisses the dialog and starts
 * PrivacyStatementActivity for a result. Any other dismissal leaves isDismissedWithoutAction true,
 * so onDismiss notifies a ResultHandler host.
 */
package com.vallelix.feature.legaldocuments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.vallelix.feature.legaldocuments.usecase.AcceptPrivacyStatementUseCase
import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.util.SharedStorageUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

@AndroidEntryPoint
class PrivacyStatementDialogFragment : Hilt_PrivacyStatementDialogFragment() {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var acceptPrivacyStatementUseCase: AcceptPrivacyStatementUseCase

    private lateinit var networkEid: String
    private lateinit var privacyStatement: PrivacyStatementResponse
    /**
     * Starts true, so cancelling by back or an outside tap counts as dismissed without action,
     * just like the dismiss button. Only the positive button clears it.
     */
    private var isDismissedWithoutAction = true
    private lateinit var title: String

    companion object {
        /**
         * Same string as the activity's private key, so the statement is stored under one name in
         * both places.
         */
        const val PRIVACY_STATEMENT_KEY = "privacy_statement"

        @JvmField
        val TAG: String = PrivacyStatementDialogFragment::class.java.simpleName

        /**
         * Host activities that implement this are told the eid when the dialog closes without
         * opening the statement.
         */
        interface ResultHandler {
            fun onPrivacyStatementDialogDismissed(networkEid: String)
        }

        @JvmStatic
        fun getInstance(networkEid: String, privacyStatement: PrivacyStatementResponse):
            PrivacyStatementDialogFragment {

            val bundle = Bundle()
            bundle.putString("NETWORK_EID", networkEid)
            bundle.putParcelable(PRIVACY_STATEMENT_KEY, privacyStatement)
            val instance = PrivacyStatementDialogFragment()
            instance.arguments = bundle
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! calls mean the fragment only works when created through getInstance.
        networkEid = arguments?.getString("NETWORK_EID")!!
        privacyStatement = arguments?.getParcelable(PRIVACY_STATEMENT_KEY)!!

        // A null or blank name, for example "  ", falls back to the generic privacy statement
        // title.
        title = if (privacyStatement.name.isNullOrBlank()) {
            getString(R.string.SETTINGS_PRIVACY_STATEMENT_TITLE)
        } else {
            privacyStatement.name!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setTitle(R.string.DIALOG_TOS_TITLE)
            .setView(R.layout.dialog_fragment_privacy_statement)
            .setCancelable(true)
            .show()

        // Views are looked up after show() because that is when the builder's layout is installed
        // in the dialog.
        setUpViews(alertDialog)

        return alertDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Showing the dialog marks the current statement version as accepted
        acceptPrivacyStatement(privacyStatement)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The host is checked at dismiss time, and hosts that do not implement ResultHandler get
        // no callback.
        if (activity is ResultHandler && isDismissedWithoutAction) {
            (activity as ResultHandler).onPrivacyStatementDialogDismissed(networkEid)
        }
    }

    private fun setUpViews(dialog: Dialog) {
        val positiveButton: Button = dialog.findViewById(R.id.positiveButton)
        val dismissButton: Button = dialog.findViewById(R.id.dismissButton)
        val titleTextView: TextView = dialog.findViewById(R.id.titleTextView)

        positiveButton.setOnClickListener {
            // The flag is cleared before dismiss() because dismiss() triggers onDismiss, which
            // reads it.
            isDismissedWithoutAction = false
            dismiss()
            navigateToPrivacyStatementActivity()
        }
        dismissButton.setOnClickListener {
            isDismissedWithoutAction = true
            dismiss()
        }

        titleTextView.text = resources.getString(R.string.DIALOG_PRIVACY_MESSAGE, title)
    }

    private fun acceptPrivacyStatement(privacyStatement: PrivacyStatementResponse) {
        // When a statement has no version, nothing is recorded as accepted.
        val version = privacyStatement.version ?: return
        acceptPrivacyStatementUseCase.acceptPrivacyStatement(networkEid, version)
    }

    private fun navigateToPrivacyStatementActivity() {
        // With no attached activity nothing starts. The request code routes the result to the host
        // activity's onActivityResult rather than to this fragment.
        activity?.let {
            val intent = PrivacyStatementActivity.getStartIntent(it, networkEid, privacyStatement)
            activity?.startActivityForResult(intent, PrivacyStatementActivity.PRIVACY_STATEMENT_CODE)
        }
    }
}
