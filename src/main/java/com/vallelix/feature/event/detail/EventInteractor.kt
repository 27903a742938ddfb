package com.vallelix.feature.event.detail

import com.vallelix.feature.event.usecase.LoadEventUseCase
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Turns event detail actions into results by merging this screen's own handlers with the shared
 * delegates.
 */
class EventInteractor(
    internal val messageRepository: MessageRepository,
    internal val loadMessageTranslationUseCase: LoadMessageWithTranslationUseCase,
    internal val loadMessageUseCase: LoadEventUseCase,
    internal val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val htmlBodyInteractorDelegate: HtmlBodyInteractorDelegateCo,
    private val eventActionsInteractorDelegate: EventActionsInteractorDelegate,
    internal val featureToggleRepository: FeatureToggleRepositoryCo,
    internal val networkRepositoryCo: NetworkRepositoryCo,
    internal val pronounsRepository: PronounsRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val attachmentsInteractorDelegate: AttachmentsInteractorDelegate,
    internal val getMessageActiveTranslationUseCase: GetMessageActiveTranslationUseCase,
) : CoInteractor<Action, Result> {

    /**
     * distinctUntilChanged on flowOf(action) sees a single value, so it never drops anything.
     * Deduplication of repeated LoadData actions would have to happen upstream.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    internal fun subscribeToData(action: EventItemAction.LoadData): Flow<EventItemResult> =
        flowOf(action)
            .distinctUntilChanged()
            .flatMapLatest {
                // Re-runs for every emission of the active translation, and flatMapConcat waits
                // for the inner event subscription to finish before taking the next message. If
                // that inner flow never completes, later translation changes are held back.
                getMessageActiveTranslationUseCase.subscribe(action.messageEid).flatMapConcat { message ->
                    val networkTranslationSetting = networkRepositoryCo.getNetworkTranslationSetting(message.networkEid)
                    // A null event item maps to MessageNotFound rather than an error, so a deleted
                    // event still produces a result.
                    loadMessageUseCase.subscribe(action.messageEid, action.feedEid).map { newEventItem ->
                        newEventItem?.let {
                            // Keeps the translation data from the active-translation message but
                            // replaces its item with the freshly loaded event.
                            EventItemResult.MessageUpdated(
                                message = message.copy(item = it),
                                translationSetting = networkTranslationSetting,
                            )
                        } ?: EventItemResult.MessageNotFound
                    }
                }
            }
            .catch { fail -> emit(EventItemResult.MessageLoadError(fail)) }

    /**
     * Emits a single DataReceived with isRetry false. Any exception from the load, the translation
     * setting or the feature toggle is emitted as MessageLoadError instead of ending the merged
     * stream.
     */
    internal fun loadData(action: EventItemAction.LoadData): Flow<EventItemResult> = flow {
        val message = loadMessageTranslationUseCase.execute(LoadMessageWithTranslationUseCase.Params(action.feedEid, action.messageEid))

        val translationSetting = networkRepositoryCo.getNetworkTranslationSetting(message.networkEid)

        emit(
            EventItemResult.DataReceived(
                message = message,
                isRetry = false,
                isRichTextEnabled = featureToggleRepository.isRichTextEnabledCo(),
                translationSetting = translationSetting,
            ),
        )

        // Runs only after DataReceived has been emitted, so the screen can show the cached message
        // first. The event this call loads reaches the UI through the subscribeToData stream, not
        // from this flow.
        loadMessageUseCase.execute(LoadEventUseCase.Params(action.messageEid, action.feedEid))
    }.catch { fail ->
        emit(EventItemResult.MessageLoadError(fail))
    }

    /**
     * Each LoadData starts two independent flows: a one-shot load and a long-lived subscription.
     * flatMapLatest cancels the previous run of each when a new LoadData arrives. The delegates
     * receive only the actions of their own type.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge<Result>(
            action
                .filterIsInstance<EventItemAction.LoadData>()
                .flatMapLatest(::subscribeToData),

            action
                .filterIsInstance<EventItemAction.LoadData>()
                .flatMapLatest(::loadData),

            action
                .filterIsInstance<EventItemAction.SelectTab>()
                .flatMapLatest(::selectTab),

            action
                .filterIsInstance<EventItemAction.OnAddToCalendar>()
                .flatMapLatest(::onAddToCalendar),

            messageActionsInteractorDelegate.actionProcessor(
                action.filterIsInstance<MessageActionsInteractorDelegate.Action>(),
            ),

            htmlBodyInteractorDelegate.actionProcessor(
                action.filterIsInstance<HtmlBodyInteractorDelegateCo.Action>(),
            ),

            eventActionsInteractorDelegate.actionProcessor(
                action.filterIsInstance<EventActionsInteractorDelegate.Action>(),
            ),

            attachmentsInteractorDelegate.actionProcessor(
                action.filterIsInstance<AttachmentsInteractorDelegate.Action>(),
            ),
        )

    internal fun selectTab(action: EventItemAction.SelectTab): Flow<EventItemResult> =
        flowOf(EventItemResult.TabSelected(action.tab))

    internal fun onAddToCalendar(action: EventItemAction.OnAddToCalendar): Flow<EventItemResult> =
        flow {
            emit(EventItemResult.AddToCalendar(networkEid, action.event))
        }

    /**
     * Throws a NullPointerException when no network eid is stored. That makes onAddToCalendar fail
     * inside its flow instead of emitting AddToCalendar.
     */
    internal val networkEid: String
        get() = sharedStorageUtils.getNetworkEid()!!
}
