/*
 * Drives the global search screen by turning a stream of user actions into a stream of results:
 * loading state, search hits or suggestions, filter pills and navigation targets. Submitting or
 * changing the query writes the current query into shared state. The load stream reacts to that
 * state by running the search or suggestion use case. The subscribe stream reads the matching
 * repository and maps it to Loaded or SuggestionsLoaded. A non-empty result query only passes
 * repository hits on once a load has set the result flag, so Subscribe and Load are both needed to
 * see results. Filter pills derived from the hits are kept in a second state holder that filter
 * selection reorders, and taps on items become navigation results.
 */
package com.vallelix.feature.search.global.results

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.feature.search.global.toDomainModel
import com.vallelix.feature.search.global.usecase.GlobalSearchUseCase
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.search.GlobalSearchRepository
import com.vallelix.storage.repository.search.SearchSuggestionsRepository
import com.vallelix.usecase.CheckPermissionsUseCase
import com.vallelix.usecase.GetFeedbackFormUrlUseCase
import com.vallelix.usecase.GetLocalizedGroupUseCase
import com.vallelix.usecase.model.FilterModel
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModel
import com.vallelix.usecase.model.SuggestionModel
import com.vallelix.usecase.search.GetSuggestionsUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Holds the query, the result flag and the filter list as state shared by the action handlers. The
 * handlers pass work to each other only through these three flows.
 */
class GlobalSearchResultsInteractor(
    private val searchUseCase: GlobalSearchUseCase,
    private val getSuggestionsUseCase: GetSuggestionsUseCase,
    private val getFeedbackFormUrlUseCase: GetFeedbackFormUrlUseCase,
    private val checkPermissionsUseCase: CheckPermissionsUseCase,
    internal val searchRepository: GlobalSearchRepository,
    private val suggestionsRepository: SearchSuggestionsRepository,
    featureToggleRepository: FeatureToggleRepositoryCo,
    internal val getLocalizedGroupUseCase: GetLocalizedGroupUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoInteractor<GlobalSearchResultsAction, GlobalSearchResultsResult> {
    /**
     * Current query, null until the first SubmitQuery or ChangeQuery. Submitting stores a RESULT
     * query and typing stores a SUGGESTION query; nothing downstream runs while it is null.
     */
    private val queryStateFlow = MutableStateFlow<Query?>(null)

    // Set to true for an empty query, reset to null for any other query
    private val resultFlag = MutableStateFlow<Boolean?>(null)
    /**
     * Filter pills for the latest result data, written by subscribe and reordered by selectFilter.
     * It is an empty list for suggestion queries and before any data has arrived.
     */
    private val filtersStateFlow = MutableStateFlow<List<FilterModel>>(emptyList())

    /**
     * Builds the data for a RESULT query, gated by resultFlag. A fresh collection that finds the
     * flag null emits nothing until load sets it to true; after that the repository's search
     * models are streamed with no suggestions. For an empty query, load sets the flag to true at
     * once, so stored models appear without waiting for the search use case.
     */
    internal val searchResultDataFlow = { query: Query ->
        resultFlag.filterNotNull().flatMapLatest<Boolean, Triple<Query, List<SearchModel>?, List<SuggestionModel>?>> { isResult ->
            // Results are read from the repository that load fills.
            if (isResult) {
                searchRepository.getSearchModelsFLow().map { searchModels -> Triple(query, searchModels, null) }
            } else {
                emptyFlow()
            }
        }
    }

    /**
     * Suggestions are read straight from the suggestions repository, keyed by the query text, with
     * no gate. Suggestions already stored for that text can therefore appear before the suggestion
     * use case finishes.
     */
    internal val suggestionDataFlow = { query: Query ->
        suggestionsRepository.getFlow(query.query)
            .map<List<SuggestionModel>, Triple<Query, List<SearchModel>?, List<SuggestionModel>?>> { suggestions -> Triple(query, null, suggestions) }
    }

    // Search results or suggestions, depending on the type of the current query
    private val dataFlow = queryStateFlow
        .filterNotNull()
        .flowOn(dispatcher)
        .flatMapLatest { query ->
            when (query.type) {
                // flatMapLatest cancels the previous query's repository subscription, so rows for
                // an old query stop as soon as a new query is set.
                Query.Type.RESULT -> searchResultDataFlow(query)
                Query.Type.SUGGESTION -> suggestionDataFlow(query)
            }
        }

    /**
     * Combined with the data in subscribe to supply the search feedback toggle.
     */
    private val featureToggleFlow = featureToggleRepository.getCombinedTogglesFlow()

    /**
     * Each action type is handled in its own branch with flatMapLatest, so a new action cancels
     * the flow started by the previous action of the same type but leaves other types running.
     * Subscribe feeds two branches, one for data and one for filters. SubmitQuery and ChangeQuery
     * emit nothing themselves; their effect shows up through the subscribe and load streams.
     */
    override fun actionProcessor(action: Flow<GlobalSearchResultsAction>): Flow<GlobalSearchResultsResult> {
        return merge(
            action.filterIsInstance<GlobalSearchResultsAction.Subscribe>().flatMapLatest { subscribe(it) },
            action.filterIsInstance<GlobalSearchResultsAction.Subscribe>().flatMapLatest { subscribeToFilter(it) },
            action.filterIsInstance<GlobalSearchResultsAction.Load>().flatMapLatest { load(it) },
            action.filterIsInstance<GlobalSearchResultsAction.SubmitQuery>().flatMapLatest { submitQuery(it) },
            action.filterIsInstance<GlobalSearchResultsAction.ChangeQuery>().flatMapLatest { changeQuery(it) },
            action.filterIsInstance<GlobalSearchResultsAction.NavigateToDetail>().flatMapLatest { navigateToDetail(it) },
            action.filterIsInstance<GlobalSearchResultsAction.NavigateToDetailFromSuggestion>().flatMapLatest { navigateToDetailFromSuggestions(it) },
            action.filterIsInstance<GlobalSearchResultsAction.SelectFilter>().flatMapLatest { selectFilter(it) },
            action.filterIsInstance<GlobalSearchResultsAction.NavigateToFeedback>().flatMapLatest { navigateToFeedback() },
            action.filterIsInstance<GlobalSearchResultsAction.NavigateToDrilldown>().flatMapLatest { navigateToDrilldown(it) }
        )
    }

    /**
     * Emits one result per change of data or toggles. The first distinctUntilChanged drops
     * repeated repository emissions with an equal query and equal lists, and the second drops
     * repeats of the combined pair. For each pair the filter list is rebuilt before mapping. Any
     * error emits Error and then ends this stream, so a new Subscribe is needed to resume.
     */
    @Suppress("LongMethod")
    internal fun subscribe(action: GlobalSearchResultsAction.Subscribe): Flow<GlobalSearchResultsResult> {
        return dataFlow
            .distinctUntilChanged()
            .combineLatestWithPair(featureToggleFlow)
            .distinctUntilChanged()
            .onEach { (data, _) ->
                val (query, searchModels) = data

                // Writing here is what feeds subscribeToFilter; a suggestion query resets the
                // pills to an empty list.
                val newSearchItemList = getFilterModels(query, searchModels ?: emptyList())
                filtersStateFlow.value = newSearchItemList
            }.flatMapLatest {
                val (data, featureToggles) = it
                val (query, searchModels, suggestions) = data
                // Each data change re-subscribes to the localized group names for the network, and
                // the result is emitted again whenever either name stream changes.
                localizedGroupsFlow(action.networkEid).map<Pair<GenericGroup, GenericGroup>, GlobalSearchResultsResult> { (localizedBusinessUnit, localizedDepartment) ->
                    // Suggestions carry no search results and results carry no suggestions.
                    when (query.type) {
                        Query.Type.SUGGESTION -> GlobalSearchResultsResult.SuggestionsLoaded(
                            query = query.query,
                            suggestionsList = suggestions.orEmpty()
                        )
                        Query.Type.RESULT -> GlobalSearchResultsResult.Loaded(
                            searchList = searchModels.orEmpty(),
                            query = query.query,
                            isFeedbackActive = featureToggles.searchFeedback,
                            localizedBusinessUnit = localizedBusinessUnit,
                            localizedDepartment = localizedDepartment,
                            numberOfItemsPerCategory = NUMBER_OF_ITEMS_PER_CATEGORY
                        )
                    }
                }
            }
            .catch { error -> emit(GlobalSearchResultsResult.Error(error)) }
    }

    // Localized names of business units and departments of the network, for section titles
    private fun localizedGroupsFlow(networkEid: String): Flow<Pair<GenericGroup, GenericGroup>> =
        getLocalizedGroupUseCase.executeCo(networkEid, GroupType.BUSINESS_UNIT.type)
            .combine(getLocalizedGroupUseCase.executeCo(networkEid, GroupType.DEPARTMENT.type)) { localizedBusinessUnit, localizedDepartment ->
                localizedBusinessUnit to localizedDepartment
            }

    /**
     * Emits FiltersLoaded again whenever the filter list changes or either localized group name
     * changes. Errors are only logged and end the stream without emitting a result.
     */
    internal fun subscribeToFilter(action: GlobalSearchResultsAction.Subscribe): Flow<GlobalSearchResultsResult> {
        return filtersStateFlow.flatMapLatest { filters ->
            localizedGroupsFlow(action.networkEid).map<Pair<GenericGroup, GenericGroup>, GlobalSearchResultsResult> { (localizedBusinessUnit, localizedDepartment) ->
                GlobalSearchResultsResult.FiltersLoaded(filters, localizedBusinessUnit, localizedDepartment)
            }
        }
            .catch { error ->
                Timber.e("Error: $error")
            }
    }

    /**
     * Runs the matching use case each time the query changes, and flatMapLatest cancels an
     * unfinished run. The values returned by the use cases are not used here. If a use case
     * throws, Error is emitted instead of LoadingFinished, and the flag keeps the value set at the
     * start.
     */
    internal fun load(action: GlobalSearchResultsAction.Load): Flow<GlobalSearchResultsResult> {
        return queryStateFlow.filterNotNull().onEach {
            // Submitting "" sets the flag to true at once. Submitting "abc" clears it to null, so
            // a searchResultDataFlow collection that starts for the new query and sees null waits
            // for the use case below to set it. tryEmit on a MutableStateFlow always succeeds.
            resultFlag.tryEmit(if (it.query.isEmpty()) true else null)
        }.flatMapLatest { query ->
            flow<GlobalSearchResultsResult> {
                emit(GlobalSearchResultsResult.LoadingStarted)
                when (query.type) {
                    Query.Type.RESULT -> searchUseCase.execute(action.networkEid, query.query, NUMBER_OF_ITEMS_PER_CATEGORY)
                    Query.Type.SUGGESTION -> getSuggestionsUseCase.execute(action.networkEid, query.query)
                }
                // Opens the gate in searchResultDataFlow only after the use case has returned, so
                // a non-empty RESULT query passes repository rows on only once its search has run.
                resultFlag.value = true
                emit(GlobalSearchResultsResult.LoadingFinished)
            }.catch { error -> emit(GlobalSearchResultsResult.Error(error)) }
        }.flowOn(dispatcher)
    }

    /**
     * Suggestions carry no hit counts, so they produce no pills.
     */
    private fun getFilterModels(query: Query, searchResultList: List<SearchModel>): List<FilterModel> = when (query.type) {
        Query.Type.SUGGESTION -> emptyList()
        Query.Type.RESULT -> mapToFilterModels(searchResultList)
    }

    /**
     * Example: models with 4 user hits and 2 document hits give [All(6), users(4), documents(2)].
     * The All pill always comes first and is left out when there are no models. The cast in the
     * sum holds because every element at that point was built as a SearchFilterModel.
     */
    private fun mapToFilterModels(searchModels: List<SearchModel>): List<FilterModel> = searchModels.map {
        FilterModel.SearchFilterModel(
            it.searchItemType,
            it.numberOfHits
        ) as FilterModel
    }.let {
        if (it.isNotEmpty()) {
            val totalSearchResults = it.sumOf { searchFilter -> (searchFilter as FilterModel.SearchFilterModel).numberOfHits }
            listOf(FilterModel.AllFilterModel(totalSearchResults) as FilterModel) + it
        } else {
            it
        }
    }

    /**
     * Only sets the query state and emits nothing. A null text is stored as an empty query, which
     * load treats as showing stored results at once.
     */
    internal fun submitQuery(action: GlobalSearchResultsAction.SubmitQuery): Flow<GlobalSearchResultsResult> =
        flow {
            val query = if (action.query == null) "" else action.query
            queryStateFlow.value = Query(Query.Type.RESULT, query)
        }

    /**
     * Typing switches the state to a SUGGESTION query, so dataFlow moves from search rows to
     * suggestions and load runs the suggestion use case.
     */
    internal fun changeQuery(action: GlobalSearchResultsAction.ChangeQuery): Flow<GlobalSearchResultsResult> =
        flow {
            queryStateFlow.value = Query(Query.Type.SUGGESTION, action.newText)
        }

    /**
     * Moves the matching pill to the front of the list and reports it as FilterSelected; a null
     * pill type matches the All pill. If no pill matches, the list is left unchanged and
     * filterNotNull drops the null, so nothing is emitted. Errors are logged without a result.
     */
    internal fun selectFilter(action: GlobalSearchResultsAction.SelectFilter): Flow<GlobalSearchResultsResult> {
        return flow {
            val filterModels: List<FilterModel> = filtersStateFlow.value
            val filterModel = findBySearchType(filterModels, action.filterPillUiModel.type?.toDomainModel())

            if (filterModel != null) {
                // Example: on [All, users, documents], selecting documents gives [documents, All,
                // users].
                val newFilterModels = arrangeOrderOfFilters(filterModels, filterModel)
                filtersStateFlow.value = newFilterModels
            }
            emit(filterModel)
        }
            .filterNotNull()
            .map<FilterModel, GlobalSearchResultsResult> { filter ->
                GlobalSearchResultsResult.FilterSelected(filter)
            }
            .catch { error ->
                Timber.e("Error: $error")
            }
    }

    /**
     * The navigation target comes from the tapped item. Any error, including a document without a
     * file URL, becomes an Error result.
     */
    internal fun navigateToDetail(action: GlobalSearchResultsAction.NavigateToDetail): Flow<GlobalSearchResultsResult> {
        return toNavigationResult(
            action.searchItemUiModel.type,
            action.searchItemUiModel.targetEid,
            action.searchItemUiModel.parentType,
            action.networkEid,
        ).catch { emit(GlobalSearchResultsResult.Error(it)) }
    }

    /**
     * Emits one Navigate for each URL the use case emits; failures become Error.
     */
    internal fun navigateToFeedback(): Flow<GlobalSearchResultsResult> {
        return getFeedbackFormUrlUseCase
            .executeCo("HkHTl6eI")
            .map<URL, GlobalSearchResultsResult> {
                GlobalSearchResultsResult.Navigate(SearchNavigation.Feedback(it))
            }.catch { emit(GlobalSearchResultsResult.Error(it)) }
    }

    /**
     * An AllFilterModel matches only a null type, and a SearchFilterModel matches when its type
     * equals the given one. The first match wins.
     */
    private fun findBySearchType(filterList: List<FilterModel>, type: SearchItemType?) =
        filterList.firstOrNull {
            when (it) {
                is FilterModel.AllFilterModel -> type == null
                is FilterModel.SearchFilterModel -> type == it.type
            }
        }

    /**
     * Removing the item and prepending it keeps the other pills in their order. List minus removes
     * only the first equal element, so a duplicate pill would stay in the tail.
     */
    private fun arrangeOrderOfFilters(filterList: List<FilterModel>, filterItem: FilterModel): List<FilterModel> {
        return listOf(filterItem) + (filterList - filterItem)
    }

    /**
     * Maps an item type to a navigation result. Most types navigate straight to the target eid.
     * Images, videos and documents first look up the stored search item to get URLs and names.
     * UNKNOWN, and comments whose parent type has no mapping, complete without emitting.
     * parentType defaults to null, which is what suggestions pass.
     */
    private fun toNavigationResult(
        type: SearchItemUiModel.SearchItemType,
        targetEid: String,
        parentType: MessageModel.Type? = null,
        networkEid: String,
    ): Flow<GlobalSearchResultsResult> {
        return when (type) {
            SearchItemUiModel.SearchItemType.USER -> SearchNavigation.User(targetEid).toFlow()
            SearchItemUiModel.SearchItemType.UPDATE -> SearchNavigation.Update(targetEid).toFlow()
            SearchItemUiModel.SearchItemType.COMMENT -> mapCommentNavigation(targetEid, parentType).toFlow()
            SearchItemUiModel.SearchItemType.PRIVATE_MESSAGE -> SearchNavigation.Conversation(targetEid).toFlow()
            SearchItemUiModel.SearchItemType.NEWS -> SearchNavigation.News(targetEid).toFlow()
            // A null file URL throws here and ends the flow; both callers turn it into an Error
            // result.
            SearchItemUiModel.SearchItemType.DOCUMENT -> findFileByEid(targetEid).flatMapLatest {
                getPreviewFileFlow(
                    mimeType = it.mimeType,
                    networkEid = networkEid,
                    originalFileName = it.filename,
                    fileUrl = it.fileUrl ?: throw IllegalAccessException("fileUrl must not be null")
                )
            }

            SearchItemUiModel.SearchItemType.EVENT -> SearchNavigation.Event(targetEid).toFlow()
            SearchItemUiModel.SearchItemType.IMAGE -> findImageByEid(targetEid).flatMapLatest {
                SearchNavigation.Image(it.url, it.name).toFlow()
            }

            SearchItemUiModel.SearchItemType.VIDEO -> findVideoByEid(targetEid).flatMapLatest {
                SearchNavigation.Video(it.hls, it.url, it.name).toFlow()
            }

            // All three group-like types open the same group screen.
            SearchItemUiModel.SearchItemType.GROUP,
            SearchItemUiModel.SearchItemType.BUSINESS_UNIT,
            SearchItemUiModel.SearchItemType.DEPARTMENT -> SearchNavigation.Group(targetEid).toFlow()
            SearchItemUiModel.SearchItemType.POLL -> SearchNavigation.Poll(targetEid).toFlow()
            SearchItemUiModel.SearchItemType.KNOWLEDGE_BASE_ARTICLE -> SearchNavigation.Page(targetEid).toFlow()
            SearchItemUiModel.SearchItemType.UNKNOWN -> emptyFlow()
        }
    }

    /**
     * Offers the file preview only when storage write permission is granted; otherwise the screen
     * is asked to request it. Each new value from the permission stream replaces the previous
     * outcome.
     */
    internal fun getPreviewFileFlow(
        mimeType: String,
        networkEid: String,
        originalFileName: String,
        fileUrl: String
    ): Flow<GlobalSearchResultsResult> {
        return checkPermissionsUseCase.execute(WRITE_EXTERNAL_STORAGE).flatMapLatest { isAllow ->
            if (isAllow) {
                flowOf(GlobalSearchResultsResult.Navigate(SearchNavigation.FilePreview(fileUrl, originalFileName, mimeType, networkEid)))
            } else {
                flowOf(GlobalSearchResultsResult.RequestStoragePermission)
            }
        }
    }

    /**
     * A comment opens the item it belongs to, and APP_UPDATE shares the update screen. Any other
     * parent type gives null, which toFlow turns into no navigation.
     */
    private fun mapCommentNavigation(targetEid: String, parentType: MessageModel.Type?): SearchNavigation? =
        when (parentType) {
            MessageModel.Type.EVENT -> SearchNavigation.Event(targetEid)
            MessageModel.Type.UPDATE -> SearchNavigation.Update(targetEid)
            MessageModel.Type.POLL -> SearchNavigation.Poll(targetEid)
            MessageModel.Type.APP_UPDATE -> SearchNavigation.Update(targetEid)
            MessageModel.Type.NEWS -> SearchNavigation.News(targetEid)
            else -> null
        }

    /**
     * Uses the current query text, so the full list repeats the same search. If no query has been
     * set yet, nothing is emitted.
     */
    internal fun navigateToDrilldown(action: GlobalSearchResultsAction.NavigateToDrilldown): Flow<GlobalSearchResultsResult> =
        flow {
            // On a StateFlow, firstOrNull returns the current value at once, which may be null.
            val query = queryStateFlow.firstOrNull()
            query?.let {
                emit(GlobalSearchResultsResult.Navigate(SearchNavigation.AllResults(action.searchItemType, it.query)))
            }
        }

    /**
     * Suggestions pass no parent type, so a COMMENT suggestion maps to no navigation.
     */
    internal fun navigateToDetailFromSuggestions(action: GlobalSearchResultsAction.NavigateToDetailFromSuggestion): Flow<GlobalSearchResultsResult> {
        return toNavigationResult(
            action.suggestionUiModel.searchItemType,
            action.suggestionUiModel.eid,
            networkEid = action.networkEid
        ).catch { emit(GlobalSearchResultsResult.Error(it)) }
    }

    /**
     * Wraps a single navigation target; a null receiver gives a flow that completes without
     * emitting.
     */
    internal fun SearchNavigation?.toFlow(): Flow<GlobalSearchResultsResult> = flow {
        this@toFlow?.let { emit(GlobalSearchResultsResult.Navigate(it)) }
    }

    /**
     * Each of these three lookups reads the stored search item of the matching type for the eid,
     * passed through filterSome. The wrapped items supply the url, name, hls and file fields that
     * toNavigationResult reads.
     */
    private fun findImageByEid(targetEid: String) =
        FindImageByEidFilter(searchRepository.getSearchItemFlow(targetEid, SearchItemType.IMAGE).filterSome())

    private fun findFileByEid(targetEid: String) =
        FindFileByEidFilter(searchRepository.getSearchItemFlow(targetEid, SearchItemType.DOCUMENT).filterSome())

    private fun findVideoByEid(targetEid: String) =
        FindVideoByEidFilter(searchRepository.getSearchItemFlow(targetEid, SearchItemType.VIDEO).filterSome())

    companion object {
        // Results shown per type on the overview; more hits get a "show all" row.
        private const val NUMBER_OF_ITEMS_PER_CATEGORY = 3
    }
}
