/*
 * Exposes the message options screen. It turns UI calls into actions for the interactor and folds
 * the interactor's results into an immutable `MessageOptionState`. Loaded options are mapped into
 * rows and sorted by `redesignOrder`. Confirmations, actions to apply and errors go into `OneShot`
 * slots, so each is delivered once. All row and dialog content comes from
 * `MessageOptionsUiMapper`.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.OptionType.*
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class MessageOptionsViewModel(
    interactor: MessageOptionsInteractor,
    private val messageOptionsUiMapper: MessageOptionsUiMapper
) : CoViewModel<MessageOptionAction, MessageOptionResult, MessageOptionState>(interactor) {

    /**
     * Each int is treated as an `OptionType` ordinal, so `[0, 0]` becomes `{EDIT}` only if `EDIT`
     * is entry 0. An int outside the enum's range throws `IndexOutOfBoundsException`.
     */
    fun loadData(messageEid: String, ignoringOptions: IntArray = intArrayOf()) {
        val optionsTyped = ignoringOptions.map { OptionType.entries[it] }.toSet()
        postAction(MessageOptionAction.LoadData(messageEid, optionsTyped))
    }

    /**
     * `CONFIGURE_PIN` skips the `CheckOption` round trip and goes straight to the configure
     * action. Every other type is checked first.
     */
    fun onOptionSelected(messageOption: MessageOption) {
        if (messageOption.optionType == OptionType.CONFIGURE_PIN) {
            onConfigurePinSelected(messageOption)
        } else {
            postAction(MessageOptionAction.CheckOption(messageOption))
        }
    }

    fun onConfigurePinSelected(messageOption: MessageOption) {
        postAction(MessageOptionAction.ConfigurePin(messageOption))
    }

    /**
     * Starts with no options and all four one-shot slots empty, so nothing is shown or applied
     * until a result arrives.
     */
    override fun getDefaultState() = MessageOptionState(
        emptyList(),
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty()
    )

    // Display order of the loaded options
    internal val redesignOrder: List<OptionType> =
        listOf(
            EDIT,
            EDIT_HISTORY,
            DUPLICATE,
            PIN,
            UNPIN,
            CONFIGURE_PIN,
            LOCK,
            UNLOCK,
            COMMENTABLE,
            NOT_COMMENTABLE,
            REACTABLE,
            NOT_REACTABLE,
            COMMENTABLE_REACTABLE,
            NOT_COMMENTABLE_REACTABLE,
            NOTIFICATIONS_ON,
            NOTIFICATIONS_OFF,
            REPORT_MESSAGE,
            REPORT_USER,
            BLOCK_MESSAGE,
            BLOCK_USER,
            UN_VOTE,
            END_POLL,
            REACTIVATE_POLL,
            CANCEL_EVENT,
            REINSTATE_EVENT,
            DELETE,
            TRANSLATE,
            REMOVE_TRANSLATION
        )

    /**
     * Each result replaces exactly one field through `copy` and keeps the rest of the previous
     * state.
     */
    override fun stateReducer() = { previousState: MessageOptionState, result: MessageOptionResult ->
        when (result) {
            is MessageOptionResult.LoadingSucceed -> {
                // `sortedBy` is stable, so options with equal positions keep the interactor's
                // order. A type missing from `redesignOrder` gets index -1 and sorts first. For
                // example, `[DELETE, EDIT]` has indices 25 and 0 and comes out as `EDIT`,
                // `DELETE`.
                val options = result.messageOptionModels.map { model ->
                    messageOptionsUiMapper.messageOptionMapper(model)
                }.sortedBy {
                    redesignOrder.indexOf(it.optionType)
                }
                previousState.copy(options = options)
            }
            is MessageOptionResult.ApplyAction -> {
                val messageOptionItem = messageOptionsUiMapper.messageOptionMapper(result.option)
                previousState.copy(applyAction = OneShot(messageOptionItem))
            }
            is MessageOptionResult.Confirmation -> {
                // Generic and retract confirmations both use `showConfirmation`, which is separate
                // from the pin slot that also carries a date.
                val confirmation =
                    messageOptionsUiMapper.confirmationMapper(result.option)
                previousState.copy(showConfirmation = OneShot(confirmation))
            }
            is MessageOptionResult.ReplacePinConfirmation -> {
                val confirmation =
                    messageOptionsUiMapper.replacePinConfirmationMapper(
                        result.option,
                        result.updateToBeReplacedInfo
                    )
                // Replace, plain pin and configure pin confirmations all share the showConfirmationWithDate
                // slot, so a newer one overwrites an unconsumed older one.
                previousState.copy(showConfirmationWithDate = OneShot(confirmation))
            }
            is MessageOptionResult.PinConfirmation -> {
                val confirmation =
                    messageOptionsUiMapper.confirmationMapper(result.option)
                previousState.copy(showConfirmationWithDate = OneShot(confirmation))
            }
            is MessageOptionResult.ConfigurePinConfirmation -> {
                val confirmation =
                    messageOptionsUiMapper.configurePinConfirmationMapper(result.option)
                previousState.copy(showConfirmationWithDate = OneShot(confirmation))
            }
            is MessageOptionResult.RetractConfirmation -> {
                val confirmation =
                    messageOptionsUiMapper.retractVoteMapper(result.option)
                previousState.copy(showConfirmation = OneShot(confirmation))
            }
            is MessageOptionResult.Error -> previousState.copy(error = OneShot(result.throwable))
        }
    }
}
