/*
 * Shows the options for one message as a list and turns the user's choice into an ActionData sent
 * to an outside ActionsListener. onViewCreated wires the row delegates to the view model,
 * registers this fragment as the observer of its state, and asks for the options only on first
 * creation. Each new MessageOptionState redraws the list. Its applyAction, showConfirmation,
 * showConfirmationWithDate and error events, read with get(value), are handled only when non-null.
 * An action applied straight away or confirmed in a dialog reaches the listener and then dismisses
 * the fragment, while cancelling a plain dialog only dismisses it.
 */
package com.vallelix.feature.options.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.options.message.MessageOptionsFragment.ActionsListener.ActionData
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.fragments.ConfirmationWithDateDialog
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.UiUtils
import com.vallelix.util.argument
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentOptionsMessageBinding

@AndroidEntryPoint
class MessageOptionsFragment : Hilt_MessageOptionsFragment(),
    Observer<MessageOptionState> {

    /**
     * Cleared in onDetach, so a host must set it again after the fragment is attached anew;
     * actions raised while it is null are dropped by the safe calls.
     */
    var listener: ActionsListener? = null

    // Named apart on the JVM so it does not clash with the listener property's setter.
    @JvmName("setActionsListener")
    fun setListener(listener: ActionsListener) {
        this.listener = listener
    }
    companion object {
        @JvmField
        val TAG: String = MessageOptionsFragment::class.java.simpleName

        /**
         * Arguments go through the argument() delegate so they are kept with the fragment; options
         * are stored as enum ordinals, e.g. an empty list (the default) becomes an empty IntArray,
         * so reordering OptionType changes what stored arguments mean.
         */
        @JvmStatic
        fun newInstance(
            messageEid: String,
            messageType: String,
            ignoringOptions: List<OptionType> = emptyList()
        ) = MessageOptionsFragment().also {
            it.messageEid = messageEid
            it.messageType = messageType
            it.ignoringOptions = ignoringOptions.map { option -> option.ordinal }.toIntArray()
        }
    }

    private var messageEid: String by argument()
    private var messageType: String by argument()
    private var ignoringOptions: IntArray by argument()
    private val viewModel: MessageOptionsViewModel by viewModels()
    private val messageOptionsAdapter = DelegatableAdapter()

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val binding by ViewBindingDelegate(FragmentOptionsMessageBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messageOptionsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = messageOptionsAdapter
        }

        messageOptionsAdapter.apply {
            // Both delegates send a tapped option back to the view model; only unpin rows also
            // offer a configure action, which goes to onConfigurePinSelected.
            addDelegate(MessageOptionDelegate { viewModel.onOptionSelected(it) })
            addDelegate(UnpinOptionDelegate(
                clickHandler = { viewModel.onOptionSelected(it) },
                configureClickHandler = { viewModel.onConfigurePinSelected(it) }
            ))
        }

        // Bound to the view's lifecycle so state updates stop once the view is destroyed and
        // onChanged does not touch a stale binding.
        viewModel.observeUiState(viewLifecycleOwner, observer = this)

        // After recreation the viewModels() instance keeps its state, so loading again would only
        // repeat the request.
        if (savedInstanceState == null) {
            viewModel.loadData(
                messageEid,
                ignoringOptions
            )
        }
    }

    override fun onStart() {
        super.onStart()
        UiUtils.expandBottomSheetFragment(view)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * The list is redrawn first, then each event is checked in turn; an applied action dismisses
     * the fragment, but the later checks in the same call still run.
     */
    override fun onChanged(value: MessageOptionState) {
        showList(value.options)
        // The chosen option is forwarded without a date, logged to analytics, then the fragment is
        // closed.
        value.applyAction.get(value)?.let {
            listener?.applyMessageAction(
                ActionData(it.optionType, it.messageEid, it.messageType.type, authorEid = it.authorEid)
            )
            sendAnalyticsForMessageOption(it)
            dismiss()
        }
        value.showConfirmation.get(value)?.let {
            showConfirmationDialog(
                it.option,
                it.text.title,
                it.text.bodyText,
                it.text.confirmationButtonText
            )
        }

        value.showConfirmationWithDate.get(value)?.let {
            showConfirmationDialogWithDate(it)
        }

        value.error.get(value)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
    }

    /**
     * Records which option was used and the message's content type, using the option's tracking
     * name rather than the enum name.
     */
    private fun sendAnalyticsForMessageOption(messageOption: MessageOption) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                "More menu item opened",
                mapOf(
                    "Menu option" to messageOption.optionType.toTrackingProperty(),
                    "Content type" to messageOption.messageType.type
                )
            )
        )
    }

    /**
     * With a date, the dialog starts at that instant converted to epoch milliseconds; without one
     * it opens with its own default. The date the user picks is passed on as chosenDate, the only
     * path that sets it.
     */
    private fun showConfirmationDialogWithDate(confirmation: Confirmation) {
        val dialog: ConfirmationWithDateDialog
        if (confirmation.date == null) {
            dialog = ConfirmationWithDateDialog.newInstance(
                title = confirmation.text.title,
                description = confirmation.text.bodyText,
                confirmationButton = confirmation.text.confirmationButtonText,
            )
        } else {
            dialog = ConfirmationWithDateDialog.newInstance(
                title = confirmation.text.title,
                description = confirmation.text.bodyText,
                confirmationButton = confirmation.text.confirmationButtonText,
                initialDateInMillis = confirmation.date.toInstant().toEpochMilli()
            )
        }
        dialog.setPositiveButtonListener { chosenDate ->
            listener?.applyMessageAction(
                ActionData(
                    confirmation.option.optionType,
                    confirmation.option.messageEid,
                    confirmation.option.messageType.type,
                    chosenDate,
                    authorEid = confirmation.option.authorEid
                )
            )
            dismiss()
        }
        // The state may arrive while the fragment is not attached, and parentFragmentManager
        // throws in that case.
        if (isAdded) dialog.show(parentFragmentManager, ConfirmationWithDateDialog.TAG)
    }

    private fun showList(messageOptions: List<MessageOption>) {
        messageOptionsAdapter.setItems(messageOptions)
    }

    private fun showConfirmationDialog(
        option: MessageOption,
        title: String,
        bodyText: String,
        confirmationButton: String
    ) {
        // DELETE gets the destructive dialog style; every other option uses the normal one.
        val builder = AlertDialog.Builder(
            requireContext(),
            if (option.optionType == OptionType.DELETE) R.style.AppCompatAlertDialogStyle_Destructive
            else R.style.AppCompatAlertDialogStyle
        )
        builder.setTitle(title)
        builder.setMessage(bodyText)
        builder.setPositiveButton(confirmationButton) { _, _ ->
            listener?.applyMessageAction(
                ActionData(
                    option.optionType,
                    option.messageEid,
                    option.messageType.type,
                    authorEid = option.authorEid
                )
            )
            dismiss()
        }
        // Cancelling sends nothing to the listener and just closes the fragment.
        builder.setNegativeButton(getString(R.string.ACTION_CANCEL)) { _, _ -> dismiss() }
            .create().show()
    }

    /**
     * chosenDate stays null except when the action comes from the date dialog; authorEid is copied
     * from the option and may be null.
     */
    interface ActionsListener {
        fun applyMessageAction(actionData: ActionData)

        data class ActionData(
            val optionType: OptionType,
            val messageEid: String,
            val messageType: String,
            val chosenDate: LocalDateTime? = null,
            val authorEid: String?
        )
    }
}
