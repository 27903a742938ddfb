/*
 * Turns the event detail screen's stream of actions into one merged stream of results. Each action
 * type is picked out with filterIsInstance and sent either to a handler in this class or to one of
 * four delegates. Their outputs are merged, with no ordering between branches. A LoadData action
 * starts two flows side by side: a continuing subscription and a one-time fetch. The branches
 * defined here catch their own exceptions and turn them into results, so a failing inner flow ends
 * without ending the merged stream.
 */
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
import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import com.vallelix.viewmodel.delegates.event.EventAction
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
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
 * Most dependencies are internal rather than private. The helper functions called below, such as
 * emitLoadData and emitAddToCalendar, receive this instance as an argument.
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
     * Keeps the screen up to date with the stored event (translated or not), the feature toggles,
     * the active network and the pronouns; a new LoadData restarts it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun subscribeToData(action: EventItemAction.LoadData): Flow<Result> =
        flowOf(action)
            .distinctUntilChanged()
            .flatMapLatest { data -> flow<EventItemResult> { emitLoadData(this@EventInteractor, action, data) } }
            .catch<Result> { fail -> emitLoadDataError(fail) }

    /**
     * Fetches the event once (LoadingStarted, LoadingFinished, then marks it read); a failure is
     * emitted as LoadingFinished, LoadingFailed and Error.
     */
    internal fun loadData(action: EventItemAction.LoadData): Flow<Result> =
        loadDataFlow(action)
            .catch<Result> { fail -> emitLoadDataError(fail) }

    /**
     * Every LoadData reaches both subscribeToData and loadData, so a single load produces results
     * from both flows, interleaved. flatMapLatest cancels the previous inner flow when a newer
     * action of the same type arrives. For example, a second LoadData stops the first subscription
     * and any fetch still running before both restart for the new action. Each delegate receives
     * only the actions of its own type and decides its own concurrency.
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
                action.filterIsInstance<MessageDetailAction>(),
            ),

            htmlBodyInteractorDelegate.actionProcessor(
                action.filterIsInstance<HtmlBodyAction>(),
            ),

            eventActionsInteractorDelegate.actionProcessor(
                action.filterIsInstance<EventAction>(),
            ),

            attachmentsInteractorDelegate.actionProcessor(
                action.filterIsInstance<AttachmentsAction>(),
            ),
        )

    /**
     * Emits exactly one TabSelected carrying the requested tab. No state is kept here, so
     * selecting the same tab twice produces two identical results.
     */
    internal fun selectTab(action: EventItemAction.SelectTab): Flow<EventItemResult> =
        flowOf(EventItemResult.TabSelected(action.tab))

    /**
     * An exception thrown while emitting the calendar result is passed to emitError and becomes an
     * error result. Only this inner flow ends; the merged stream keeps running.
     */
    internal fun onAddToCalendar(action: EventItemAction.OnAddToCalendar): Flow<Result> =
        flow<MessageDetailResult> { emitAddToCalendar(this@EventInteractor, action) }
            .catch { fail -> emitError(fail) }

    /**
     * The id is read again on every access, with no caching. If getNetworkEid returns null, the !!
     * throws NullPointerException, so a network id must already be stored before this property is
     * read.
     */
    internal val networkEid: String
        get() = sharedStorageUtils.getNetworkEid()!!
}
