package com.vallelix.feature.search.global.drilldown.delegate

import android.Manifest
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.feature.search.global.toDomainModel
import com.vallelix.feature.search.global.toUiModel
import com.vallelix.feature.search.global.usecase.GlobalSearchForAllResultsUseCase
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.SearchItemModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository
import com.vallelix.usecase.CheckPermissionsUseCase
import com.vallelix.usecase.GetFeedbackFormUrlUseCase
import com.vallelix.usecase.GetLocalizedGroupUseCase
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.onSuccessfulCompletion
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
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
import kotlinx.coroutines.flow.onStart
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
     * Resolved on first use and throws if no network eid is stored; it is read only once per
     * delegate, so a later change of network is not picked up.
     */
    internal val networkEid by lazy { sharedStorageUtils.getNetworkEid()!! }
    /**
     * Starts empty, so a Load before any SubmitQuery sees a short query and emits the short-query
     * Data result.
     */
    internal val queryStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Results are read from the repository rather than from load, so this stream updates whenever
     * stored results change; the query is sampled at emission time, not tracked.
     */
    internal fun subscribe(action: GlobalSearchTypeAction.Subscribe): Flow<GlobalSearchTypeResult> =
        globalSearchAllResultsRepository
            .getSearchResultsFlow(action.type.toDomainModel())
            .map { results -> results.map { it.toUiModel(networkEid) } }
            .distinctUntilChanged()
            .combineLatestWithPair(
                featureToggleRepository
                    .getCombinedTogglesFlow()
                    .map { toggles -> toggles.isGlobalSearchFeedbackEnabled }
                    .distinctUntilChanged()
            )
            .distinctUntilChanged()
            .map { (items, isFeedbackEnabled) ->
                GlobalSearchTypeResult.SearchResultData(
                    items = items,
                    query = queryStateFlow.value,
                    isFeedbackEnabled = isFeedbackEnabled,
                )
            }
            .catch { throwable ->
                emit(
                    GlobalSearchTypeResult.Error(
                        error = throwable,
                    )
                )
            }

    /**
     * Re-runs whenever submitQuery changes the query; flatMapLatest drops an in-flight search when
     * a newer query arrives, so only the latest query's results are emitted.
     */
    internal fun load(action: GlobalSearchTypeAction.Load): Flow<GlobalSearchTypeResult> = queryStateFlow
        .asStateFlow()
        .flatMapLatest { searchForQuery ->
            if (searchForQuery.length <= 3 && !action.searchForAll) {
                return@flatMapLatest flowOf(
                    GlobalSearchTypeResult.Data(
                        query = searchForQuery,
                        error = Throwable()
                    )
                )
            }
            // Load always starts from offset 0; later pages come only through loadMore.
            getSearchFlow(networkEid, searchForQuery, action.type, 0)
                .map { state ->
                    if (state is GlobalSearchTypeResult.HaveCompleted) {
                        GlobalSearchTypeResult.Data(
                            query = searchForQuery,
                            error = state.error
                        )
                    } else {
                        state
                    }
                }
        }
        .flowOn(ioDispatcher)

    /**
     * Emits IsLoading(true) first, then HasMoreChanges with the page, then HaveCompleted; on
     * failure HaveCompleted carries the throwable instead, so every run ends with exactly one
     * HaveCompleted and never throws downstream.
     */
    private fun getSearchFlow(
        networkEid: String,
        query: String,
        type: SearchItemType,
        offset: Int,
    ): Flow<GlobalSearchTypeResult> = flow<GlobalSearchTypeResult> {
        val result = globalSearchForAllResultsUseCase.executeCo(
            networkEid,
            query,
            type,
            offset
        )
        emit(GlobalSearchTypeResult.HasMoreChanges(result))
    }.onStart {
        emit(GlobalSearchTypeResult.IsLoading(true))
    }.onSuccessfulCompletion { emit(GlobalSearchTypeResult.HaveCompleted()) }
        .catch { throwable: Throwable ->
            emit(GlobalSearchTypeResult.HaveCompleted(throwable))
        }

    internal fun loadMore(action: GlobalSearchTypeAction.LoadMore): Flow<GlobalSearchTypeResult> =
        queryStateFlow
            .asStateFlow()
            .take(1)
            .flatMapLatest { searchForQuery ->
                getSearchFlow(
                    networkEid,
                    searchForQuery,
                    action.type,
                    action.offset
                )
            }.flowOn(ioDispatcher)

    internal fun findVideoByEidCo(eid: String): Flow<SearchItemModel.Video> =
        globalSearchAllResultsRepository
            .getSearchItemFlow(SearchItemType.VIDEO, eid)
            .filterSome()
            .filterIsInstance<SearchItemModel.Video>()

    internal fun findImageByEidCo(eid: String): Flow<SearchItemModel.Image> =
        globalSearchAllResultsRepository
            .getSearchItemFlow(SearchItemType.IMAGE, eid)
            .filterSome()
            .filterIsInstance<SearchItemModel.Image>()

    internal fun findFileByEidCo(eid: String): Flow<SearchItemModel.Document> =
        globalSearchAllResultsRepository
            .getSearchItemFlow(SearchItemType.DOCUMENT, eid)
            .filterSome()
            .filterIsInstance<SearchItemModel.Document>()

    private fun previewFile(
        mimeType: String?,
        networkEid: String?,
        fileName: String,
        url: String?,
    ) = checkPermissionsUseCase.execute(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .flatMapLatest { hasPermissions ->
            flowOf(
                GlobalSearchTypeResult.NavigateToFilePreview(
                    mimeType = mimeType,
                    networkEid = networkEid,
                    fileName = fileName,
                    url = url,
                    hasWritePermissionApi28AndLower = hasPermissions,
                )
            )
        }

    internal fun navigateToDetail(action: GlobalSearchTypeAction.NavigateToDetail): Flow<GlobalSearchTypeResult> =
        flowOf(Unit)
            .flatMapLatest {
                val item = action.item
                when (item.type) {
                    SearchItemUiModel.SearchItemType.USER -> SearchNavigation.User(item.eid).toFlow()
                    SearchItemUiModel.SearchItemType.UPDATE -> SearchNavigation.Update(item.eid).toFlow()
                    // Comments navigate to their parent message; an unknown or unmapped parent
                    // type produces no navigation at all.
                    SearchItemUiModel.SearchItemType.COMMENT ->
                        mapCommentNavigation(item.parentEid, item.parentType)?.toFlow() ?: emptyFlow()
                    SearchItemUiModel.SearchItemType.PRIVATE_MESSAGE -> SearchNavigation.Conversation(item.eid).toFlow()
                    SearchItemUiModel.SearchItemType.NEWS -> SearchNavigation.News(item.eid).toFlow()
                    // Documents, images and videos are looked up in the stored results by eid and
                    // kept only if the stored item has the expected subtype; if none matches,
                    // nothing is emitted.
                    SearchItemUiModel.SearchItemType.DOCUMENT -> findFileByEidCo(item.eid)
                        .flatMapLatest { file ->
                            previewFile(file.mimeType, networkEid, file.fileName, file.url)
                        }
                    SearchItemUiModel.SearchItemType.EVENT -> SearchNavigation.Event(item.eid).toFlow()
                    SearchItemUiModel.SearchItemType.IMAGE -> findImageByEidCo(item.eid)
                        .flatMapLatest { image -> SearchNavigation.Image(image).toFlow() }
                    SearchItemUiModel.SearchItemType.VIDEO -> findVideoByEidCo(item.eid)
                        .flatMapLatest { video -> SearchNavigation.Video(video).toFlow() }
                    // Groups, business units and departments all open the group screen after the
                    // group is loaded; a failure here is not caught and propagates to the caller.
                    SearchItemUiModel.SearchItemType.GROUP,
                    SearchItemUiModel.SearchItemType.BUSINESS_UNIT,
                    SearchItemUiModel.SearchItemType.DEPARTMENT,
                    -> flow {
                        val group = getLocalizedGroupUseCase.executeCo(item.eid)
                        emit(GlobalSearchTypeResult.Navigate(destination = SearchNavigation.Group(group)))
                    }
                    SearchItemUiModel.SearchItemType.POLL -> SearchNavigation.Poll(item.eid).toFlow()
                    SearchItemUiModel.SearchItemType.KNOWLEDGE_BASE_ARTICLE ->
                        SearchNavigation.KnowledgeBaseArticle(item.eid).toFlow()
                    SearchItemUiModel.SearchItemType.UNKNOWN -> emptyFlow()
                }
            }

    // Only pushes the query into the state flow that drives load; emits no result itself.
    internal fun submitQuery(action: GlobalSearchTypeAction.SubmitQuery) = flow<GlobalSearchTypeResult> {
        // tryEmit on a MutableStateFlow always succeeds; a null query is stored as empty, and
        // resubmitting the same string does not retrigger load because StateFlow ignores equal
        // values.
        queryStateFlow.tryEmit(action.query ?: "")
    }

    /**
     * Errors are turned into an Error result with an empty Feedback payload so the consumer still
     * knows which action failed.
     */
    internal fun navigateToFeedback(): Flow<GlobalSearchTypeResult> = getFeedbackFormUrlUseCase.executeCo("HkHTl6eI")
        .map<String, GlobalSearchTypeResult> { url ->
            GlobalSearchTypeResult.Navigate(destination = SearchNavigation.Feedback(url))
        }.catch { throwable ->
            emit(
                GlobalSearchTypeResult.Error(
                    error = throwable,
                    payload = SearchNavigation.Feedback(null)
                )
            )
        }

    /**
     * Each action type has its own flatMapLatest, so a new action of one type cancels only the
     * previous work of that same type while other types keep running.
     */
    override fun actionProcessor(action: Flow<GlobalSearchTypeAction>): Flow<GlobalSearchTypeResult> =
        merge(
            action.filterIsInstance<GlobalSearchTypeAction.Load>()
                .flatMapLatest { action ->
                    load(action)
                },
            action.filterIsInstance<GlobalSearchTypeAction.Subscribe>()
                .flatMapLatest { action ->
                    subscribe(action)
                },
            action.filterIsInstance<GlobalSearchTypeAction.LoadMore>()
                .flatMapLatest { action ->
                    loadMore(action)
                },
            action.filterIsInstance<GlobalSearchTypeAction.SubmitQuery>()
                .flatMapLatest { action ->
                    submitQuery(action)
                },
            action.filterIsInstance<GlobalSearchTypeAction.NavigateToDetail>()
                .flatMapLatest { action ->
                    navigateToDetail(action)
                },
            action.filterIsInstance<GlobalSearchTypeAction.NavigateToFeedback>()
                .flatMapLatest {
                    navigateToFeedback()
                }
        )

    private fun mapCommentNavigation(targetEid: String, parentType: MessageModel.Type?): SearchNavigation? =
        when (parentType) {
            MessageModel.Type.EVENT -> SearchNavigation.Event(targetEid)
            MessageModel.Type.UPDATE -> SearchNavigation.Update(targetEid)
            MessageModel.Type.POLL -> SearchNavigation.Poll(targetEid)
            // App updates open the same update screen as ordinary updates.
            MessageModel.Type.APP_UPDATE -> SearchNavigation.Update(targetEid)
            MessageModel.Type.NEWS -> SearchNavigation.News(targetEid)
            else -> null
        }

    private fun SearchNavigation.toFlow(): Flow<GlobalSearchTypeResult> =
        flowOf(GlobalSearchTypeResult.Navigate(destination = this))
}
