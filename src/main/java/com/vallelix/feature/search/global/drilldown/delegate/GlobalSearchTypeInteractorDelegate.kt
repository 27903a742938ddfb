/*
 * Turns a stream of search-screen actions for one search type into a stream of results.
 * actionProcessor splits incoming actions by subclass, hands each kind to its own handler and
 * merges what they emit into one flow. The query is shared state in queryStateFlow: submitQuery
 * writes it, load and loadMore read it, and subscribe samples it whenever stored results change.
 * Search requests run on the injected IO dispatcher and emit only loading state and a has-more
 * flag, while the result list itself comes from the repository stream in subscribe.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import android.Manifest
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.feature.search.global.toDomainModel
import com.vallelix.feature.search.global.usecase.GlobalSearchForAllResultsUseCase
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository
import com.vallelix.usecase.CheckPermissionsUseCase
import com.vallelix.usecase.GetFeedbackFormUrlUseCase
import com.vallelix.usecase.GetLocalizedGroupUseCase
import com.vallelix.usecase.model.SearchDocumentModel
import com.vallelix.usecase.model.SearchImageModel
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchVideoModel
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractor
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take

class GlobalSearchTypeInteractorDelegate(
    private val globalSearchForAllResultsUseCase: GlobalSearchForAllResultsUseCase,
    private val globalSearchAllResultsRepository: GlobalSearchAllResultsRepository,
    private val getFeedbackFormUrlUseCase: GetFeedbackFormUrlUseCase,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val checkPermissionsUseCase: CheckPermissionsUseCase,
    internal val getLocalizedGroupUseCase: GetLocalizedGroupUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val sharedStorageUtils: SharedStorageUtils,
) : CoInteractor<GlobalSearchTypeAction, GlobalSearchTypeResult> {

    /**
     * Read on first access only; the !! throws NullPointerException if storage returns null at
     * that moment, and later reads reuse the first value even if storage changes.
     */
    internal val networkEid by lazy { sharedStorageUtils.getNetworkEid()!! }

    /**
     * Starts empty; SubmitQuery stores the query here and Load re-runs the search for it.
     */
    internal val queryStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Results are read from the repository, so this stream updates whenever stored results change;
     * the query is sampled at emission time, not tracked.
     */
    internal fun subscribe(action: GlobalSearchTypeAction.Subscribe): Flow<GlobalSearchTypeResult> =
        GlobalSearchTypeInteractorDelegateSubscribeMap(
            globalSearchAllResultsRepository
                .getSearchResultsFlow(action.type.toDomainModel())
                .map { searchModel -> queryStateFlow.value to searchModel }
                .combineLatestWithPair(
                    featureToggleRepository
                        .getCombinedTogglesFlow()
                        .map { toggles -> toggles.searchFeedback }
                        .distinctUntilChanged()
                ),
            this,
        ).catch { throwable -> handleSubscribeError(throwable) }

    /**
     * Re-runs whenever submitQuery changes the query; flatMapLatest drops an in-flight search when
     * a newer query arrives.
     */
    internal fun load(action: GlobalSearchTypeAction.Load): Flow<GlobalSearchTypeResult> = queryStateFlow
        .flatMapLatest { query -> flow { loadSearchResults(this@GlobalSearchTypeInteractorDelegate, action, query) } }
        .flowOn(ioDispatcher)

    /**
     * take(1) reads just the current query, so unlike load this runs once per LoadMore action and
     * does not re-run when a later query is submitted.
     */
    internal fun loadMore(action: GlobalSearchTypeAction.LoadMore): Flow<GlobalSearchTypeResult> = queryStateFlow
        .take(1)
        .flatMapLatest { query -> flow { loadMoreSearchResults(this@GlobalSearchTypeInteractorDelegate, action, query) } }
        .flowOn(ioDispatcher)

    /**
     * Emits LoadingStarted, then whether more pages exist, then LoadingFinished; a failure becomes
     * an Error result.
     */
    internal fun getSearchFlow(
        eid: String,
        query: String,
        type: SearchItemType,
        offset: Int,
    ): Flow<GlobalSearchTypeResult> = flow {
        emitLoadingStarted()
        // Only the returned flag is emitted here; the found items are not part of this flow.
        val hasMore = globalSearchForAllResultsUseCase.executeCo(eid, query, type, offset)
        emit(GlobalSearchTypeResult.HasMoreChanges(hasMore))
        // Reached only when the call returns; if executeCo throws, the catch below takes over and
        // this block emits no LoadingFinished.
        emitLoadingFinished()
    }.catch { throwable -> emitError(throwable) }

    /**
     * The three finders differ only in the SearchItemType passed and the wrapper applied; each
     * reads the repository item stream for the given eid through filterSome.
     */
    internal fun findVideoByEidCo(eid: String): Flow<SearchVideoModel> =
        FindVideoByEidCoFilterFlow(globalSearchAllResultsRepository.getSearchItemFlow(SearchItemType.VIDEO, eid).filterSome())

    internal fun findImageByEidCo(eid: String): Flow<SearchImageModel> =
        FindImageByEidCoFilterFlow(globalSearchAllResultsRepository.getSearchItemFlow(SearchItemType.IMAGE, eid).filterSome())

    internal fun findFileByEidCo(eid: String): Flow<SearchDocumentModel> =
        FindFileByEidCoFilterFlow(globalSearchAllResultsRepository.getSearchItemFlow(SearchItemType.DOCUMENT, eid).filterSome())

    /**
     * The networkEid parameter shadows the lazy property of the same name, so the caller's value
     * is the one put into the preview.
     */
    internal fun previewFile(
        mimeType: String,
        networkEid: String,
        filename: String,
        fileUrl: String,
    ): Flow<GlobalSearchTypeResult> = checkPermissionsUseCase.execute(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .flatMapLatest {
            // The navigation is built from the arguments alone; the value emitted by the
            // permission check is not inspected, and each emission starts a fresh FilePreview
            // flow.
            toFlow(SearchNavigation.FilePreview(fileUrl, filename, mimeType, networkEid))
        }

    internal fun navigateToDetail(action: GlobalSearchTypeAction.NavigateToDetail): Flow<GlobalSearchTypeResult> = flow {
        // Here this is the flow collector, and the two-argument call does not match this member's
        // one-parameter signature, so it reaches a different function that gets the delegate
        // explicitly and can emit into the collector.
        this.navigateToDetail(this@GlobalSearchTypeInteractorDelegate, action)
    }

    // Only pushes the query into the state flow that drives load; emits no result itself.
    internal fun submitQuery(action: GlobalSearchTypeAction.SubmitQuery): Flow<GlobalSearchTypeResult> = flow {
        // tryEmit on a MutableStateFlow always succeeds, and a null query becomes an empty string.
        // Equal values are conflated, so submitting "cat" twice re-runs load only once.
        queryStateFlow.tryEmit(action.query.orEmpty())
    }

    /**
     * The explicit type arguments widen URL to the result type so the catch can emit an Error into
     * the same flow.
     */
    internal fun navigateToFeedback(): Flow<GlobalSearchTypeResult> = getFeedbackFormUrlUseCase.executeCo("HkHTl6eI")
        .map<URL, GlobalSearchTypeResult> { url -> GlobalSearchTypeResult.Navigate(SearchNavigation.Feedback(url)) }
        .catch { throwable -> emitError(throwable) }

    /**
     * Comments navigate to their parent message; an unmapped parent type gives no navigation.
     */
    internal fun mapCommentNavigation(commentEid: String, parentEntity: MessageModel.Type?): SearchNavigation? =
        when (parentEntity) {
            MessageModel.Type.EVENT -> SearchNavigation.Event(commentEid)
            MessageModel.Type.UPDATE -> SearchNavigation.Update(commentEid)
            MessageModel.Type.POLL -> SearchNavigation.Poll(commentEid)
            // APP_UPDATE shares the Update destination with UPDATE; a null parent falls to else
            // and yields no navigation.
            MessageModel.Type.APP_UPDATE -> SearchNavigation.Update(commentEid)
            MessageModel.Type.NEWS -> SearchNavigation.News(commentEid)
            else -> null
        }

    /**
     * A null navigation gives an empty flow, so callers emit nothing rather than a result holding
     * null.
     */
    internal fun toFlow(navigation: SearchNavigation?): Flow<GlobalSearchTypeResult> =
        navigation?.let { flowOf(GlobalSearchTypeResult.Navigate(it)) } ?: emptyFlow()

    /**
     * Each action kind has its own flatMapLatest, so a new action cancels only the earlier flow of
     * the same kind: a second Subscribe ends the first subscription but leaves a running Load
     * alone. Load's flow follows the state flow and does not complete, so it keeps running until
     * the next Load replaces it.
     */
    override fun actionProcessor(action: Flow<GlobalSearchTypeAction>): Flow<GlobalSearchTypeResult> =
        merge(
            action.filterIsInstance<GlobalSearchTypeAction.Load>().flatMapLatest { load(it) },
            action.filterIsInstance<GlobalSearchTypeAction.Subscribe>().flatMapLatest { subscribe(it) },
            action.filterIsInstance<GlobalSearchTypeAction.LoadMore>().flatMapLatest { loadMore(it) },
            action.filterIsInstance<GlobalSearchTypeAction.SubmitQuery>().flatMapLatest { submitQuery(it) },
            action.filterIsInstance<GlobalSearchTypeAction.NavigateToDetail>().flatMapLatest { navigateToDetail(it) },
            action.filterIsInstance<GlobalSearchTypeAction.NavigateToFeedback>().flatMapLatest { navigateToFeedback() },
        )
}
