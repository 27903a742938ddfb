/*
 * Turns a stream of screen actions into results for one update message screen. Each LoadData
 * action starts two pipelines, and flatMapLatest cancels both when a newer LoadData arrives. One
 * watches the stored message, with or without a translation, for the active user and maps it to a
 * result. The other loads the message and then marks it read. Message-detail and attachment
 * actions go to their delegates, and all four streams are merged into a single Result flow.
 */
package com.vallelix.viewmodel.update

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.AppUpdateModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UpdateModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion

/**
 * Dependencies are passed in through the constructor. The blocking work in both LoadData pipelines
 * runs on ioDispatcher.
 */
class UpdateInteractor(
    internal val loadMessageTranslationUseCase: LoadMessageWithTranslationUseCase,
    internal val loadMessageUseCase: LoadMessageUseCase,
    internal val messageRepository: MessageRepository,

    private val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val userRepository: UserRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val attachmentsInteractorDelegate: AttachmentsInteractorDelegate,
    internal val getMessageActiveTranslationUseCase: GetMessageActiveTranslationUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    /**
     * The action flow is collected once per filtered branch, so every LoadData reaches both
     * subscribeToUpdate and loadData, and those two branches run concurrently.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            action
                .filterIsInstance<UpdateAction.LoadData>()
                .flatMapLatest { action ->
                    subscribeToUpdate(action)
                },
            action
                .filterIsInstance<UpdateAction.LoadData>()
                .flatMapLatest { action ->
                    loadData(action)
                },
            messageActionsInteractorDelegate.actionProcessor(
                action.filterIsInstance<MessageDetailAction>(),
            ),
            attachmentsInteractorDelegate.actionProcessor(
                action.filterIsInstance<AttachmentsAction>(),
            ),
        )

    /**
     * Takes a one-off snapshot of the toggles, network and pronouns for each emitted message, so a
     * change in those flows alone produces no new result. Only UpdateModel and AppUpdateModel
     * succeed; any other MessageModel gives LoadingFailed.
     */
    private suspend fun mapUpdate(
        model: MessageModel,
        translation: TranslationModel?,
        userEid: String,
    ): Result {
        // first() suspends until a value arrives and throws if the flow completes empty; the catch
        // in subscribeToUpdate turns that into LoadingFailed plus Error.
        val combinedFeatureToggles = featureToggleRepository.getCombinedTogglesFlow().first()
        val network = networkRepository.getActiveNetworkFlow().first()
        // firstOrNull lets an empty pronouns flow give null instead of throwing.
        val pronounsList = pronounsRepository.getPronounsListFlow(null).firstOrNull()

        return when (model) {
            is UpdateModel -> UpdateResult.LoadingSucceed(
                update = model,
                translation = translation,
                featureToggleModel = combinedFeatureToggles,
                networkResponse = network,
                activeUserEid = userEid,
                pronounsList = pronounsList,
            )

            is AppUpdateModel -> UpdateResult.LoadingSucceed(
                appUpdate = model,
                translation = translation,
                featureToggleModel = combinedFeatureToggles,
                networkResponse = network,
                activeUserEid = userEid,
                pronounsList = pronounsList,
            )

            else -> UpdateResult.LoadingFailed
        }
    }

    /**
     * A new active user cancels the inner message flow and restarts it with that user's eid.
     */
    private fun subscribeToUpdate(action: UpdateAction.LoadData) =
        userRepository.getActiveUserFlow().filterSome().flatMapLatest { user ->
            if (action.withTranslation) {
                // The use case emits pairs, and the optional translation is converted to a
                // nullable value before mapping.
                loadMessageTranslationUseCase.execute(action.messageEid)
                    .map { result ->
                        val (model, translation) = result
                        mapUpdate(model, translation.toNullable(), user.eid)
                    }
            } else {
                // Each emitted pair is destructured as the stored message and its active
                // translation.
                combineLatestWithPair(
                    messageRepository.getMessageByEidFlow(action.messageEid).filterSome(),
                    getMessageActiveTranslationUseCase.execute(action.messageEid),
                ).map { (update, translation) ->
                    mapUpdate(update, translation, user.eid)
                }
            }
        }
            .flowOn(ioDispatcher)
            .catch { error ->
                emit(UpdateResult.LoadingFailed)
                // This catch sits after flowOn, so it runs in the collector's context, and any
                // failure ends this pipeline until the next LoadData.
                emit(MessageDetailResult.Error(error))
            }

    /**
     * Emits only progress and read-marking results, never the loaded message itself.
     */
    private fun loadData(action: UpdateAction.LoadData): Flow<Result> {
        return flow<Result> {
            // Passes isRefreshing through so a refresh can be told apart from the first load.
            emit(UpdateResult.LoadingStarted(action.isRefreshing))

            // The load's return value is discarded.
            loadMessageUseCase.executeCo(getNetworkEid(), action.messageEid, MessageModel.Type.UPDATE)
        }.onCompletion {
            // onCompletion also runs when the load throws, so LoadingFinished is emitted before
            // the outer catch adds LoadingFailed.
            emit(UpdateResult.LoadingFinished)

            // Marking read always follows the load, and its own errors are swallowed by the empty
            // catch so they never reach the outer catch.
            emitAll(
                markMessageReadUseCase.executeCo(getNetworkEid(), action.messageEid, MessageModel.Type.UPDATE)
                    .toTypedFlow<Result>()
                    .catch { },
            )
        }.flowOn(ioDispatcher).catch { error ->
            emit(UpdateResult.LoadingFailed)
            emit(MessageDetailResult.Error(error))
        }
    }

    private fun getNetworkEid(): String {
        // The !! throws NullPointerException when no network eid is stored. Inside loadData, that
        // surfaces as LoadingFailed plus Error.
        return sharedStorageUtils.getNetworkEid()!!
    }
}
