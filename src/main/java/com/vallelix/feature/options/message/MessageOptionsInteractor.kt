/*
 * Turns option-screen actions into results: loading the option list, deciding how a picked option
 * must be confirmed, and preparing a pin change. actionProcessor splits the incoming action stream
 * by type, runs each type with transformLatest so a newer action of that type cancels the older
 * work, and merges all results. The upstream work runs on the IO dispatcher. Loading first waits
 * for a non-blank network eid in shared preferences, listening for changes until one appears.
 * Failures in each branch are caught and emitted as MessageOptionResult.Error, so they arrive as
 * results rather than exceptions.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.domain.MessageOptionModel
import android.content.SharedPreferences
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.HasPinModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.fromLegacy
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.usecase.GetCurrentPinnedMessageUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.*

internal fun MessageOption.toModel() = MessageOptionModel(messageEid, optionType, messageType, authorEid = authorEid)

class MessageOptionsInteractor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val getMessageOptionsUseCase: GetMessageOptionsUseCase,
    private val getCurrentPinnedMessageUseCase: GetCurrentPinnedMessageUseCase,
    private val messageRepository: MessageRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : CoInteractor<MessageOptionAction, MessageOptionResult> {

    // The current stored value seeds the flow; if it is null or blank, loading waits until the
    // preference changes to a usable value.
    private fun loadMessageOptions(action: MessageOptionAction.LoadData): Flow<MessageOptionResult> {
        val sharedPreferences = sharedPreferenceRepository.sharedPreferences

        // Tracks the stored network eid and waits for the first non-blank value before loading the options.
        val netEidFlow = MutableStateFlow<String?>(sharedPreferences.getString("network_eid", null))
        // Any exception while re-reading the key resets the value to null, which filterNotNull
        // then skips, so the load keeps waiting.
        val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if ("network_eid" == key) {
                try {
                    netEidFlow.value = sharedPreferenceRepository.sharedPreferences.getString("network_eid", null)
                } catch (ex: Exception) {
                    netEidFlow.value = null
                }
            }
        }

        // The listener is registered when collection starts and unregistered on completion or
        // cancellation, which includes take(1) stopping upstream after the first eid. For example,
        // null, then a blank value, then "abc" leads to a single load with "abc".
        return netEidFlow
            .onCompletion { sharedPreferenceRepository.sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener) }
            .onStart { sharedPreferenceRepository.sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener) }
            .filterNotNull()
            .filter { it.isNotBlank() }
            .take(1)
            .transformLatest { netEid ->
                emitAll(
                    getMessageOptionsUseCase.execute(
                        action.messageEid,
                        netEid,
                        action.ignoringOptions,
                    )
                        .map { MessageOptionResult.LoadingSucceed(it) }
                        .catch { emit(MessageOptionResult.Error(it)) },
                )
            }
    }

    @Suppress("FoldInitializerAndIfToElvis")
    private fun checkOptions(action: MessageOptionAction.CheckOption): Flow<MessageOptionResult> =
        flow {
            // PIN needs a lookup of the current pin and DELETE depends on the message type. EDIT
            // asks for confirmation only for polls, UN_VOTE gets a retract confirmation, and any
            // type not listed is applied without confirmation.
            emit(
                when (action.option.optionType) {
                    OptionType.PIN -> checkPinnedMessage(action.option)
                    OptionType.DELETE -> deleteConfirmation(action.option)
                    OptionType.CANCEL_EVENT,
                    OptionType.UNPIN,
                    OptionType.REPORT_MESSAGE,
                    OptionType.REPORT_USER,
                    OptionType.BLOCK_MESSAGE,
                    OptionType.BLOCK_USER,
                    -> MessageOptionResult.Confirmation(action.option.toModel())
                    OptionType.UN_VOTE -> MessageOptionResult.RetractConfirmation(action.option.toModel())
                    OptionType.EDIT -> {
                        if (action.option.messageType == MessageModel.Type.POLL) {
                            MessageOptionResult.Confirmation(action.option.toModel())
                        } else {
                            MessageOptionResult.ApplyAction(action.option.toModel())
                        }
                    }
                    OptionType.END_POLL,
                    OptionType.REACTIVATE_POLL,
                    -> MessageOptionResult.Confirmation(action.option.toModel())
                    else -> MessageOptionResult.ApplyAction(action.option.toModel())
                },
            )
        }.catch { emit(MessageOptionResult.Error(it)) }
    // Tasks are deleted without asking; every other message type needs confirmation.
    private fun deleteConfirmation(option: MessageOption): MessageOptionResult =
        if (option.messageType == MessageModel.Type.TASK) {
            MessageOptionResult.ApplyAction(option.toModel())
        } else {
            MessageOptionResult.Confirmation(option.toModel())
        }

    // With nothing pinned for this message's eid, a plain pin confirmation is returned. Otherwise
    // a replace confirmation carries the current pin's pinnedUntil and pinner name, both null when
    // the pinned model is not a HasPinModel.
    private suspend fun checkPinnedMessage(option: MessageOption): MessageOptionResult {
        val response = getCurrentPinnedMessageUseCase.execute(option.messageEid)
        val model = response?.fromLegacy()
        if (model == null) {
            return MessageOptionResult.PinConfirmation(option.toModel())
        }
        val pinModel = model as? HasPinModel
        return MessageOptionResult.ReplacePinConfirmation(
            option.toModel(),
            MessageOptionResult.ReplacePinConfirmation.UpdateToBeReplacedInfo(
                pinModel?.pinnedUntil,
                pinModel?.pinner?.name,
            ),
        )
    }

    // Waits for the message to be present and to be a HasPinModel, then builds a PIN option
    // carrying its current pinnedUntil. If that never happens, nothing is emitted until a newer
    // ConfigurePin cancels it.
    private fun configurePin(action: MessageOptionAction.ConfigurePin): Flow<MessageOptionResult> =
        messageRepository.getMessageByEidFlow(action.option.messageEid)
            .filterSome()
            .filterIsInstance<HasPinModel>()
            .take(1)
            .map<_, MessageOptionResult> { message ->
                MessageOptionResult.ConfigurePinConfirmation(
                    MessageOptionModel(
                        message.eid,
                        OptionType.PIN,
                        action.option.messageType,
                        message.pinnedUntil,
                        action.option.authorEid,
                    ),
                )
            }.catch { emit(MessageOptionResult.Error(it)) }

    // Action types run concurrently with each other, so a new LoadData cancels only the previous
    // load and its preference listener. flowOn moves the upstream preference reads and use case
    // calls to the IO dispatcher without changing the collector's context.
    override fun actionProcessor(action: Flow<MessageOptionAction>): Flow<MessageOptionResult> =
        merge(
            action.filterIsInstance<MessageOptionAction.LoadData>().transformLatest { emitAll(loadMessageOptions(it)) },
            action.filterIsInstance<MessageOptionAction.CheckOption>().transformLatest { emitAll(checkOptions(it)) },
            action.filterIsInstance<MessageOptionAction.ConfigurePin>().transformLatest { emitAll(configurePin(it)) },
        ).flowOn(ioDispatcher)
}
