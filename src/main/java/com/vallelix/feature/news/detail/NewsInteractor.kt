/*
 * Turns news-detail actions into a single stream of results for the screen. Opening a news item
 * starts two flows side by side: a one-shot load that then marks the message read, and a
 * long-lived subscription that rebuilds the item view whenever any of its inputs change. A
 * separate action acknowledges the item as read, and message-action, HTML-body and attachment
 * actions go to their own delegates. Every branch turns its errors into result values, so one
 * failing branch does not end the merged stream.
 */
package com.vallelix.feature.news.detail

import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.AcknowledgeNewsReadUseCase
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.*

class NewsInteractor(
    private val messageRepository: MessageRepository,
    private val loadMessageTranslationUseCase: LoadMessageWithTranslationUseCase,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val htmlBodyInteractorDelegate: HtmlBodyInteractorDelegateCo,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val acknowledgeNewsReadUseCase: AcknowledgeNewsReadUseCase,
    private val userRepository: UserRepository,
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val attachmentsInteractorDelegate: AttachmentsInteractorDelegate,
    private val getMessageActiveTranslationUseCase: GetMessageActiveTranslationUseCase,
) : CoInteractor<Action, Result> {

    // All branches run at once under merge. Each transformLatest cancels the work of the previous
    // action of its type when a newer one arrives, so a second LoadDataAndRead restarts both the
    // load and the subscription.
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<NewsItemAction.LoadDataAndRead>()
            .transformLatest { emitAll(loadMessages(it)) },
        action.filterIsInstance<NewsItemAction.LoadDataAndRead>()
            .transformLatest { emitAll(subscribeToData(it)) },
        action.filterIsInstance<NewsItemAction.AcknowledgeRead>()
            .transformLatest { emitAll(acknowledgeRead(it)) },
        messageActionsInteractorDelegate.actionProcessor(action.filterIsInstance<MessageDetailAction>()),
        htmlBodyInteractorDelegate.actionProcessor(action.filterIsInstance<HtmlBodyAction>()),
        attachmentsInteractorDelegate.actionProcessor(action.filterIsInstance<AttachmentsAction>()),
    )

    // Emits LoadingStarted before any work and LoadingFinished when the flow ends. On an error,
    // onCompletion runs before catch, so the order is LoadingFinished, then LoadingFailed, then
    // Error.
    private fun loadMessages(action: NewsItemAction.LoadDataAndRead): Flow<Result> {
        val resultFlow = flow {
            // Runs inside the flow builder, so an exception here, including a missing network eid,
            // reaches the outer catch instead of escaping.
            loadMessageUseCase.executeCo(getNetworkEid(), action.messageEid, MessageModel.Type.NEWS)
            // This single emission is what triggers the mark-read step, so that step only starts
            // after the load has returned normally.
            emit(Unit)
        }
            .flatMapConcat {
                // getNetworkEid is called while this inner flow is being built, outside the scope
                // of its catch, so a missing eid still fails the whole load.
                markMessageReadUseCase
                    .executeCo(getNetworkEid(), action.messageEid, MessageModel.Type.NEWS)
                    // A failure to mark the message as read does not fail the loading
                    .catch { }
            }
        return resultFlow
            .toTypedFlow<Result>()
            .onStart { emit(NewsItemResult.LoadingStarted(action.isRefreshing)) }
            .onCompletion { emit(NewsItemResult.LoadingFinished) }
            .catch {
                emit(NewsItemResult.LoadingFailed)
                emit(MessageDetailResult.Error(it))
            }
    }

    // Emits no result on success, because the builder never emits; only a failure produces a
    // MessageDetailResult.Error.
    private fun acknowledgeRead(action: NewsItemAction.AcknowledgeRead): Flow<Result> {
        val result = flow<Unit> {
            acknowledgeNewsReadUseCase.execute(getNetworkEid(), action.messageEid)
        }
        return result
            .toTypedFlow<Result>()
            .catch { emit(MessageDetailResult.Error(it)) }
    }

    // Each combine below waits until all five sources have emitted once, then emits a fresh
    // LoadingSucceed whenever any one of them changes. filterSome holds back the user and the
    // message until a value is present.
    private fun subscribeToData(action: NewsItemAction.LoadDataAndRead): Flow<Result> {
        return flowOf(action)
            .distinctUntilChanged()
            .transformLatest<NewsItemAction.LoadDataAndRead, Result> { action ->
                when (action.withTranslation) {
                    // The translation use case supplies the news item and its translation together
                    // as one destructured pair, with the translation converted to a nullable
                    // value.
                    true -> {
                        emitAll(
                            combine(
                                loadMessageTranslationUseCase.execute(action.messageEid),
                                featureToggleRepository.getCombinedTogglesFlow(),
                                userRepository.getActiveUserFlow().filterSome(),
                                pronounsRepository.getPronounsListFlow(null),
                                networkRepositoryCo.getActiveNetworkFlow(),
                            ) { (news, translation), featureToggles, user, pronouns, networkResponse ->
                                NewsItemResult.LoadingSucceed(
                                    newsItem = news as NewsModel,
                                    translation = translation.toNullable(),
                                    featureToggle = featureToggles,
                                    networkResponse = networkResponse,
                                    activeUserEid = user.eid,
                                    pronounsList = pronouns,
                                )
                            },
                        )
                    }
                    else -> {
                        // This branch reads the stored message, which is held back while absent,
                        // and pairs it with the latest active translation for that message.
                        emitAll(
                            combine(
                                messageRepository.getMessageByEidFlow(action.messageEid)
                                    .filterSome()
                                    .combineLatestWithPair(
                                        getMessageActiveTranslationUseCase.execute(action.messageEid),
                                    ),
                                featureToggleRepository.getCombinedTogglesFlow(),
                                userRepository.getActiveUserFlow().filterSome(),
                                pronounsRepository.getPronounsListFlow(null),
                                networkRepositoryCo.getActiveNetworkFlow(),
                            ) { (news, translation), featureToggles, user, pronouns, networkResponse ->
                                NewsItemResult.LoadingSucceed(
                                    newsItem = news as NewsModel,
                                    translation = translation,
                                    featureToggle = featureToggles,
                                    networkResponse = networkResponse,
                                    activeUserEid = user.eid,
                                    pronounsList = pronouns,
                                )
                            },
                        )
                    }
                }
            }
            .catch {
                // A message that is not a NewsModel makes the cast throw, and the error ends up
                // here like any other failure. After the catch the subscription stops, and nothing
                // new arrives until the next LoadDataAndRead.
                emit(NewsItemResult.LoadingFailed)
                emit(MessageDetailResult.Error(it))
            }
    }

    // The non-null assertion throws when no network eid is stored; every caller invokes this
    // inside a flow, so that exception becomes an error result.
    private fun getNetworkEid(): String = sharedStorageUtils.getNetworkEid()!!
}
