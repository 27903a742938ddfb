package com.vallelix.feature.legaldocuments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.vallelix.service.NavigationService
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * Asks the user to read and accept the terms of a network. Continuing opens the terms screen for
 * a result under TermsOfUseAcceptanceActivity.TERMS_OF_USE_CODE on the hosting activity; declining
 * either logs out or only closes the dialog.
 */
@AndroidEntryPoint
class TosDialogFragment : Hilt_TosDialogFragment() {

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var logger: Logger

    private val viewModel: TermsOfUseViewModel by viewModels()

    private lateinit var networkEid: String
    private var agreementName: String? = null
    private var isLogOutOnDecline = true

    private var tosDialogDismissListener: (() -> Unit)? = null

    companion object {
        private const val NETWORK_NAME_KEY = "network_name"
        private const val AGREEMENT_NAME_KEY = "agreement_name"
        private const val IS_LOG_OUT_ON_DECLINE_KEY = "is_log_out_on_decline"

        @JvmField
        val TAG: String = TosDialogFragment::class.java.simpleName

        /**
         * Without an agreement name the current terms' name is loaded. Declining logs out unless
         * isLogOutOnDecline is false.
         */
        @JvmStatic
        @JvmOverloads
        fun getInstance(
            networkEid: String,
            networkName: String?,
            agreementName: String? = null,
            isLogOutOnDecline: Boolean = true
        ): TosDialogFragment = TosDialogFragment().apply {
            arguments = Bundle().apply {
                putString("NETWORK_EID", networkEid)
                putString(NETWORK_NAME_KEY, networkName)
                putString(AGREEMENT_NAME_KEY, agreementName)
                putBoolean(IS_LOG_OUT_ON_DECLINE_KEY, isLogOutOnDecline)
            }
        }
    }

    fun setTosDialogDismissListener(listener: () -> Unit) {
        tosDialogDismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.setTag(TAG)

        val arguments = requireArguments()
        networkEid = arguments.getString("NETWORK_EID")!!
        agreementName = arguments.getString(AGREEMENT_NAME_KEY)
        isLogOutOnDecline = arguments.getBoolean(IS_LOG_OUT_ON_DECLINE_KEY, true)
        viewModel.init(networkEid, agreementName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // show() is called here so the buttons of the content view exist before they are looked
        // up.
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setTitle(R.string.DIALOG_TOS_TITLE)
            .setView(R.layout.dialog_fragment_privacy_statement)
            .show()

        setUpViews(alertDialog)

        return alertDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        tosDialogDismissListener?.invoke()
    }

    private fun setUpViews(dialog: Dialog) {
        val positiveButton = dialog.findViewById<Button>(R.id.positiveButton)!!
        val dismissButton = dialog.findViewById<Button>(R.id.dismissButton)!!
        val titleTextView = dialog.findViewById<TextView>(R.id.titleTextView)!!

        positiveButton.setText(R.string.DIALOG_TOS_CONTINUE)
        positiveButton.setOnClickListener {
            dismiss()
            navigateToTermsOfUseAcceptanceActivity()
        }
        dismissButton.setText(R.string.DECLINE)
        dismissButton.setOnClickListener {
            dismiss()
            onDeclined()
        }

        // The message waits for the terms name; until then it stays empty.
        viewModel.observeUiState(this) { state ->
            if (state is TermsOfUseUiState.NameLoaded) {
                agreementName = state.name
                titleTextView.text = getString(R.string.DIALOG_PRIVACY_MESSAGE, state.name)
            }
        }
    }

    private fun onDeclined() {
        logger.logBreadcrumbs("terms declined, isLogOutOnDecline: $isLogOutOnDecline")
        if (isLogOutOnDecline) {
            sharedStorageUtils.storeIsTermsPending(false)
            navigationService.logOut(isIntentional = true)
        }
    }

    /**
     * The result comes back to the activity's onActivityResult under TERMS_OF_USE_CODE, not to
     * this fragment.
     */
    private fun navigateToTermsOfUseAcceptanceActivity() {
        activity?.let {
            val intent = TermsOfUseAcceptanceActivity.getStartIntent(it, networkEid, true, termsName = agreementName)
            it.startActivityForResult(intent, TermsOfUseAcceptanceActivity.TERMS_OF_USE_CODE)
        }
    }
}
