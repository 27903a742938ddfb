/*
 * Turns a stream of screen actions into results for a custom page. actionProcessor splits the
 * actions by type into four branches, each run through a flat-map helper given this interactor,
 * plus the HTML body delegate's own processor; the merged stream is typed Any? and only Result
 * values pass on. The internal properties and functions are what those helpers and the
 * loadDynamicPage extension reach into: loading writes the page to the message repository, and
 * subscribeToData's combine emits it from there. Each of the four page flows built here ends in
 * catch, so a failure becomes an error result and that run completes without tearing down the
 * merged stream.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.usecase.FetchCustomPageUseCase
import com.vallelix.usecase.MarkPageAsViewedUseCase
import com.vallelix.usecase.TranslatePageUseCase
import com.vallelix.usecase.knowledgebase.FetchKnowledgeBasePageUseCase
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase
import com.vallelix.usecase.translation.page.GetPageTranslationUseCase
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import java.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * Loads, observes and translates a custom page (a plain, knowledge base or journey page) and
 * passes HTML body clicks on to the HTML body delegate.
 */
class CustomPageInteractor(
    internal val fetchCustomPageUseCase: FetchCustomPageUseCase,
    internal val fetchKnowledgeBasePageUseCase: FetchKnowledgeBasePageUseCase,
    private val markPageAsViewedUseCase: MarkPageAsViewedUseCase,
    internal val htmlBodyInteractorDelegate: HtmlBodyInteractorDelegateCo,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    internal val journeysRepository: JourneysRepository,
    internal val messageRepository: MessageRepository,
    private val getPageTranslationUseCase: GetPageTranslationUseCase,
    internal val translatePageUseCase: TranslatePageUseCase,
    internal val getJourneyTranslationUseCase: GetJourneyTranslationUseCase,
    internal val messageTranslationRepository: MessageTranslationRepository,
    internal val journeyTranslationRepository: JourneyTranslationRepository,
    internal val initializeJourneyTranslationStateUseCase: InitializeJourneyTranslationStateUseCase,
    internal val clock: Clock,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    // transformLatest cancels the previous run of a branch when a new action of its type arrives.
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge<Any?>(
        action.filterIsInstance<PageAction.SubscribeToData>().transformLatest(SubscribeToDataFlatMap(this)::invoke),
        action.filterIsInstance<PageAction.LoadDynamicPage>().transformLatest(LoadDynamicPageFlatMap(this)::invoke),
        action.filterIsInstance<PageAction.TranslatePage>().transformLatest(TranslatePageFlatMap(this)::invoke),
        ToggleTranslationFlow(action).transformLatest(ToggleTranslationFlatMap(this)::invoke),
        htmlBodyInteractorDelegate.actionProcessor(HtmlBodyActionFlow(action)),
    ).filterIsInstance<Result>()

    /**
     * Emits the page each time it, its translation or the feature toggles change.
     */
    internal fun subscribeToData(action: PageAction.SubscribeToData): Flow<PageResult> =
        combine(
            messageRepository.getMessageByEidFlow(action.pageRequest.pageEid).filterSome().filterPageModels(),
            getPageTranslationUseCase.execute(action.pageRequest),
            featureToggleRepositoryCo.getCombinedTogglesFlow(),
        ) { page, translation, featureToggle ->
            combineLoadedPage(action.pageRequest, this, page, translation, featureToggle)
        }
            .transformPageLoaded()
            .catch { emitLoadingError(it) }

    /**
     * Fetches the page and stores it; the stored page reaches the screen through subscribeToData.
     */
    internal fun loadDynamicPage(action: PageAction.LoadDynamicPage): Flow<PageResult> =
        flow { loadDynamicPage(action, this@CustomPageInteractor) }
            .flowOn(ioDispatcher)
            .onStart { emitLoadingStarted() }
            .catch { emitLoadingError(it) }

    /**
     * Emits loading started, runs the translation request, then emits LoadingFinished; if
     * translatePageRequest throws, LoadingFinished is skipped and catch emits a translation error
     * instead. With no flowOn here, the work runs on the collector's dispatcher.
     */
    internal fun translatePage(action: PageAction.TranslatePage): Flow<PageResult> =
        flow {
            // Sent before the request, so the screen learns of the load for its whole duration.
            emitLoadingStarted()
            translatePageRequest(action)
            emit(PageResult.LoadingFinished)
        }
            .catch { emitTranslationError(it) }

    /**
     * Emits nothing on success: the new state reaches the screen through the translation flow.
     */
    internal fun toggleTranslation(action: PageAction.ToggleTranslation): Flow<PageResult> =
        flow<PageResult> { toggleTranslationState(action) }
            .catch { emitTranslationError(it) }

    /**
     * Only knowledge base pages (pages with a category) are marked as viewed.
     */
    internal suspend fun markPageAsViewed(isKnowledgeBasePage: Boolean, networkEid: String, pageEid: String) {
        // A false flag returns without calling the use case; loadDynamicPage passes true only when
        // the stored page model has a category, so a page whose category is null is never marked.
        if (isKnowledgeBasePage) {
            // Runs in whichever coroutine called markPageAsViewed; from loadDynamicPage that is
            // the flow moved to the IO dispatcher by flowOn.
            markPageAsViewedUseCase.execute(networkEid, pageEid)
        }
    }
}
