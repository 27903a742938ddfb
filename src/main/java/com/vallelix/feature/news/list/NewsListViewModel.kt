/*
 * Drives the news list. Public methods turn UI calls into NewsListAction values posted through
 * CoViewModel. stateReducer folds each NewsListResult into a new NewsListState by copying the
 * previous one. init(networkEid) must run before any method that reads the network id. The private
 * status set through setFilterState decides which news fetchNews requests. Navigation, errors,
 * opening filters and the composing permission reach the UI as OneShot values, so each is
 * delivered once.
 */
package com.vallelix.feature.news.list

import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.domain.HasStatusModel.Status
import com.vallelix.module.data.model.domain.HasStatusModel.Status.DRAFT
import com.vallelix.module.data.model.domain.HasStatusModel.Status.PUBLISHED
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import java.util.Date

class NewsListViewModel(
    newsListInteractor: NewsListInteractor,
    private val newsListMapper: NewsListMapper,
    logger: Logger
) : CoViewModel<NewsListAction, NewsListResult, NewsListState>(newsListInteractor) {

    /**
     * Set only by init. fetchNews, loadMore, initRecipient and loadDefaultRecipient read it, so
     * calling any of them before init throws UninitializedPropertyAccessException.
     */
    private lateinit var networkEid: String
    /**
     * Status sent with every fetch. It is separate from the NewsListFilterState kept in state, and
     * SelectFilter results do not change it.
     */
    private var filterState: Status = PUBLISHED

    init {
        logger.setTag(NewsListViewModel::class.java.simpleName)
    }

    override fun getDefaultState() = NewsListState(
        updateEvent = OneShot.empty(),
        newsList = emptyList(),
        hasMore = false,
        isLoading = false,
        isComposingAllowed = OneShot(false),
        isSingleRecipient = false,
        recipientGroupModel = null,
        onNavigateToComposeNews = OneShot.empty(),
        onNavigateToEditNews = OneShot.empty(),
        openFilters = OneShot.empty(),
        filterState = NewsListFilterState.PUBLISHED,
        error = OneShot.empty()
    )

    fun init(networkEid: String) {
        this.networkEid = networkEid
    }

    fun setFilterState(state: Status) {
        filterState = state
    }

    fun subscribeToNewsLiveAlerts() {
        postAction(NewsListAction.SubscribeNewsAlert)
    }

    fun subscribeToData(status: Status) {
        // The mapper expands the single status into the list of statuses the subscription filters
        // on.
        postAction(NewsListAction.SubscribeToData(newsListMapper.mapToListOfStatuses(status)))
    }

    fun fetchNews(offset: Int = 0, date: Date? = null) {
        // A null date sends no date string. Otherwise the date is formatted with the US ISO 8601
        // formatter before the action is posted.
        postAction(NewsListAction.FetchNews(networkEid, offset, filterState, date?.let { DateUtil.iso8601DateFormatUS.format(it) }))
    }
    
    fun initRecipient() {
        postAction(NewsListAction.InitRecipient(networkEid))
    }

    fun loadDefaultRecipient() {
        postAction(NewsListAction.LoadDefaultRecipient(networkEid))
    }

    fun navigateToComposeNews() {
        postAction(NewsListAction.NavigateToComposeNews)
    }

    fun navigateToEditNews(newsEid: String) {
        postAction(NewsListAction.NavigateToEditNews(newsEid))
    }

    fun onFilterSelected(filterState: NewsListFilterState) {
        postAction(NewsListAction.SelectFilter(filterState))
    }

    fun openFilters() {
        postAction(NewsListAction.OpenFilters)
    }

    /**
     * itemCount becomes the offset. For example, with 20 items shown under PUBLISHED, this calls
     * fetchNews(20, createdDate). Statuses other than PUBLISHED and DRAFT drop the date.
     */
    fun loadMore(itemCount: Int, createdDate: Date?) {
        fetchNews(
            itemCount,
            when (filterState) {
                PUBLISHED, DRAFT -> createdDate
                else -> null
            }
        )
    }

    fun onRecipientGroupsInitialized(groups: List<GroupResponse>) {
    }

    override fun stateReducer(): Reduce<NewsListState, NewsListResult> = { prevState, result ->
        when (result) {
            is NewsListResult.NewsUpdated -> {
                prevState.copy(updateEvent = OneShot(result.eventType))
            }
            is NewsListResult.NewsLoaded -> {
                // Replaces the shown list rather than appending to it.
                prevState.copy(
                    newsList = result.news
                )
            }
            is NewsListResult.IsLoadingStateUpdated -> {
                prevState.copy(isLoading = result.isLoading)
            }
            is NewsListResult.HasMore -> prevState.copy(hasMore = result.hasMore)
            is NewsListResult.Error -> prevState.copy(error = OneShot(result.throwable))
            is NewsListResult.DefaultRecipientLoaded -> {
                prevState.copy(
                    isComposingAllowed = OneShot(result.recipientGroupModel != null),
                    isSingleRecipient = result.isSingleRecipient,
                    recipientGroupModel = result.recipientGroupModel
                )
            }
            is NewsListResult.OnNavigateToComposeNews -> {
                prevState.copy(
                    onNavigateToComposeNews = OneShot(result)
                )
            }
            is NewsListResult.OnNavigateToEditNews -> {
                prevState.copy(onNavigateToEditNews = OneShot(result))
            }
            is NewsListResult.OnFilterSelected -> {
                prevState.copy(filterState = result.filterState)
            }
            // Matched by equality rather than with is, so this branch takes the single OpenFilters
            // value.
            NewsListResult.OpenFilters -> {
                prevState.copy(openFilters = OneShot(Unit))
            }
        }
    }
}
