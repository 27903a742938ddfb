/*
 * Shows a filterable, paginated list of news and keeps it in step with an activity-scoped
 * NewsListViewModel. Every NewsListState the fragment observes goes through onChanged, which
 * redraws the list, the loading and empty views, the filter label and the FAB configuration, and
 * then acts on one-shot fields such as navigation, opening filters, errors and live update events.
 * Results from the filter and compose screens come back through onActivityResult and are passed to
 * the view model. onCreateView must run before onViewCreated, because it sets networkEid, which
 * initViewModel and the navigation helpers read. The news update connection opened in onCreate is
 * closed in onDestroy.
 */
package com.vallelix.feature.news.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.NewsHeaderAdapterDelegate
import com.vallelix.controller.adapter.delegates.NewsItemAdapterDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.news.filter.NewsFilterActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.api.websocket.NewsPayload
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.service.MembershipsService
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.usecase.news.ListenForNewsUpdateUseCase
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.argumentOrNull
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ContentNewsListBinding
import nl.vallelix.vallelix.databinding.FragmentNewsListBinding
import nl.vallelix.vallelix.databinding.ViewMergedHorizontalProgressBarBinding

@AndroidEntryPoint
class NewsListFragment : Hilt_NewsListFragment(),
    NewsItemAdapterDelegate.OnNewsClicked,
    NewsHeaderAdapterDelegate.OnNewsClicked,
    SwipeRefreshLayout.OnRefreshListener,
    MembershipsService.InitializationListener,
    Observer<NewsListState> {

    /**
     * Name of a NewsListFilterState constant taken from the arguments. onViewCreated passes it to
     * valueOf, which throws if the string matches no constant.
     */
    private val filterType: String? by argumentOrNull()

    @Inject
    lateinit var newsUpdateUseCase: ListenForNewsUpdateUseCase

    @Inject
    lateinit var membershipsService: MembershipsService

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var newsListMapper: NewsListMapper

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * The three view models are scoped to the activity, so their state is shared with the host and
     * outlives this fragment's view.
     */
    private val fragmentBridgeViewModel: FragmentBridgeViewModel by activityViewModels()
    private val composeLegacyBridgeViewModel: ComposeLegacyBridgeViewModel by activityViewModels()
    private val newsListViewModel: NewsListViewModel by activityViewModels()
    /**
     * Set in onCreateView from shared storage. It is read by initViewModel and the navigation
     * helpers, so using it earlier throws an uninitialized-property error.
     */
    private lateinit var networkEid: String
    /**
     * Bound in onCreateView and nulled in onDestroy. horizontalProgressBar depends on it.
     */
    private var progressBarBinding: ViewMergedHorizontalProgressBarBinding? = null
    /**
     * The adapter is created through a view-lifecycle delegate, so each new view gets a fresh
     * adapter.
     */
    private val adapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }

    private val binding by ViewBindingDelegate(FragmentNewsListBinding::inflate)
    private val contentNewsList: ContentNewsListBinding get() = binding.contentNewsList
    /**
     * Throws while progressBarBinding is null, that is, before onCreateView or after onDestroy.
     */
    private val horizontalProgressBar: ProgressBar get() = progressBarBinding!!.horizontalProgressBar

    /**
     * Pagination trigger. It sends loadMore the current item count and the created date of the
     * last item. The date is null when the list is empty or the last item is not a NewsModel.
     */
    private val loadMoreListener by ViewLifecycleAwareDelegate {
        LoadMoreListener(adapter) {
            val itemsCount = adapter.itemCount
            val storedNews = adapter.items
            val lastItemDate = (storedNews.lastOrNull() as? NewsModel)?.createdDate
            newsListViewModel.loadMore(itemsCount, lastItemDate)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Compose result: a dialog appears only when the returned intent flags a video under
        // HAS_VIDEO_EXTRA.
        if (requestCode == COMPOSE_NEWS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val hasVideo = data.getBooleanExtra("HAS_VIDEO_EXTRA", false)
            if (hasVideo) {
                AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
                    .setTitle(R.string.VIDEO_PROCESSING)
                    .setMessage(R.string.ALERT_NEWS_PROCESSING_VIDEO)
                    .setPositiveButton(R.string.COMPOSE_MESSAGE_CONTINUE_BUTTON, null)
                    .create().show()
            }
        } else if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // Reads the selected filter under the same "news_filter" key that openFilters uses to
            // send the current one.
            val newFilterState = IntentCompat.getSerializableExtra(
                data,
                "news_filter",
                NewsListFilterState::class.java
            )!!
            // Records the filter, maps it to an API status, then fetches, so the fetch runs after
            // both filter values are set.
            newsListViewModel.onFilterSelected(newFilterState)
            newsListViewModel.setFilterState(newsListMapper.mapNewsFilterStateToApiStatus(newFilterState))
            newsListViewModel.fetchNews()
        }
    }

    /**
     * Redraws the whole screen from each state emission. Fields read through get(value) are acted
     * on only when they yield a non-null value.
     */
    override fun onChanged(value: NewsListState) {
        handleLiveUpdates(value)
        // Keeps pagination from firing while a load is running or when the view model reports no
        // more pages.
        loadMoreListener.hasMore = value.hasMore
        loadMoreListener.isLoading = value.isLoading
        // The empty view needs both conditions. An empty list during the first load keeps the list
        // visible with the progress bar, and the empty texts depend on the active filter.
        if (!value.isLoading && value.newsList.isEmpty()) {
            showEmptyView(
                newsListMapper.getEmptyStateTitle(value.filterState),
                newsListMapper.getEmptyStateDescription(value.filterState)
            )
        } else {
            hideEmptyView()
        }
        // Only a refresh the user started is synced. Loads started by code never turn the
        // pull-to-refresh spinner on.
        if (binding.pullToRefreshLayout.isRefreshing) {
            binding.pullToRefreshLayout.isRefreshing = value.isLoading
        }
        if (value.isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
        // The diff is applied even while the empty view covers the list, so the adapter always
        // matches the state.
        showItems(value.newsList)
        value.isComposingAllowed.get(value)?.let { isComposingAllowed ->
            updateActivity(isFabVisible = isComposingAllowed)
        }
        handleNavigation(value)
        // Runs on every emission, updating the filter label and calling subscribeToData with the
        // mapped status each time.
        setFilterState(value.filterState)
        value.openFilters.get(value)?.let { openFilters(value.filterState) }
        value.error.get(value)?.let { error -> ErrorHandler.handleError(this.requireActivity(), error) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened for the fragment's lifetime rather than the view's; onDestroy disconnects it.
        newsUpdateUseCase.connect()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws if shared storage holds no network id.
        networkEid = sharedStorageUtils.getNetworkEid()!!
        progressBarBinding = ViewMergedHorizontalProgressBarBinding.bind(binding.root)
        // Both delegates get this fragment as their click callback; header and item clicks both
        // end in onNewsItemClicked.
        adapter.addDelegate(NewsHeaderAdapterDelegate(this))
            .addDelegate(NewsItemAdapterDelegate(this))
        logNewsListOpened()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NetworkColorUtils.setDefaultProgressBarColor(horizontalProgressBar)
        horizontalProgressBar.visibility = View.GONE
        binding.pullToRefreshLayout.setOnRefreshListener(this)
        // The list is wired before initViewModel starts observing, so the first emission finds the
        // adapter and scroll listener attached.
        setupNewsList(view)
        initViewModel()
        onUpdateRequired()

        // A filter passed in the arguments is applied before fetchNews below.
        filterType?.let {
            val filterState = NewsListFilterState.valueOf(it)
            newsListViewModel.onFilterSelected(filterState)
            newsListViewModel.setFilterState(newsListMapper.mapNewsFilterStateToApiStatus(filterState))
        }
        binding.filterView.setOnClickListener { newsListViewModel.openFilters() }

        // A FAB press in the host activity only asks the view model to navigate. The actual start
        // of the compose screen comes back through state in handleNavigation.
        fragmentBridgeViewModel.observeActivityCalls(viewLifecycleOwner) { activityCalls ->
            if (activityCalls.fabAction.get(activityCalls) != null) {
                newsListViewModel.navigateToComposeNews()
            }
        }

        newsListViewModel.subscribeToNewsLiveAlerts()
        newsListViewModel.fetchNews()

        newsListViewModel.initRecipient()
        newsListViewModel.loadDefaultRecipient()
    }

    private fun setupNewsList(view: View) {
        contentNewsList.newsRecyclerView.apply {
            layoutManager = LinearLayoutManager(view.context)
            itemAnimator = DefaultItemAnimator()
            adapter = this@NewsListFragment.adapter
            addOnScrollListener(loadMoreListener)
        }
    }

    /**
     * Compose uses the recipient group and single-recipient flag from the same state. Edit uses
     * the event's newsEid.
     */
    private fun handleNavigation(newsListState: NewsListState) {
        newsListState.onNavigateToComposeNews.get(newsListState)?.let {
            navigateToComposeNews(
                networkEid,
                newsListState.recipientGroupModel,
                newsListState.isSingleRecipient
            )
        }
        newsListState.onNavigateToEditNews.get(newsListState)?.let {
            navigateToEditNews(
                networkEid = networkEid,
                newsEid = it.newsEid,
                recipient = newsListState.recipientGroupModel
            )
        }
    }

    /**
     * Only duplication events trigger a refetch, and only while the DRAFT filter is shown; other
     * events and filters are ignored.
     */
    private fun handleLiveUpdates(state: NewsListState) {
        state.updateEvent.get(state)?.let { payload ->
            when (payload) {
                NewsPayload.EventType.DUPLICATION_SUCCEEDED,
                NewsPayload.EventType.DUPLICATION_FAILED -> if (state.filterState == NewsListFilterState.DRAFT) {
                    newsListViewModel.fetchNews()
                }
            }
        }
    }

    override fun onGroupsInitialized(groups: List<GroupResponse>) {
        newsListViewModel.onRecipientGroupsInitialized(groups)
    }

    override fun onAttach(context: Context) {
        // Fails fast if the host activity does not implement BridgeViewModel; the check runs
        // before super.onAttach.
        if (requireActivity() !is BridgeViewModel) {
            throw RuntimeException("$FULL_TAG requires BridgeViewModel implementation")
        }
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onUpdateRequired and closes the connection opened in
        // onCreate.
        membershipsService.removeInitializationListener(this)
        newsUpdateUseCase.disconnect()
        progressBarBinding = null
    }

    private fun initViewModel() {
        newsListViewModel.observeUiState(viewLifecycleOwner, this)
        newsListViewModel.init(networkEid)
    }

    /**
     * Pull to refresh refetches and reloads the default recipient. The spinner is cleared by
     * hideLoading once a state arrives with isLoading false.
     */
    override fun onRefresh() {
        newsListViewModel.fetchNews()
        newsListViewModel.loadDefaultRecipient()
    }

    private fun showLoading() {
        horizontalProgressBar.isVisible = true
        // The filter button is disabled while loading, so the filter cannot change mid-load.
        binding.filterView.isEnabled = false
    }

    private fun hideLoading() {
        horizontalProgressBar.isVisible = false
        binding.pullToRefreshLayout.isRefreshing = false
        binding.filterView.isEnabled = true
    }

    private fun showEmptyView(title: String, description: String) {
        contentNewsList.emptyTitleTextView.text = title
        contentNewsList.emptyDescriptionTextView.text = description
        contentNewsList.newsRecyclerView.visibility = View.GONE
        contentNewsList.emptyViewLayout.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        contentNewsList.newsRecyclerView.visibility = View.VISIBLE
        contentNewsList.emptyViewLayout.visibility = View.GONE
    }

    /**
     * Diffs the adapter's current items against the new list, so only changed rows are animated.
     */
    private fun showItems(news: List<NewsModel>) {
        val oldItems = adapter.items
        adapter.setItemsWithDiffs(news, CommonDiffUtilCallback(oldItems, news))
    }

    /**
     * Drafts open for editing through the view model, which answers with onNavigateToEditNews.
     * Every other status opens the details screen directly.
     */
    override fun onNewsItemClicked(news: NewsModel) {
        logNewsItemClicked(news)
        if (news.status == HasStatusModel.Status.DRAFT) {
            newsListViewModel.navigateToEditNews(news.eid)
        } else {
            navigateToNewsDetails(networkEid, news.eid)
        }
    }

    private fun navigateToEditNews(networkEid: String, newsEid: String, recipient: RecipientGroupModel?) {
        composeLegacyBridgeViewModel.editNews(newsEid)
    }

    private fun navigateToNewsDetails(networkEid: String, messageEid: String) {
        composeLegacyBridgeViewModel.openNewsDetails(messageEid)
    }

    private fun navigateToComposeNews(networkEid: String, recipient: RecipientGroupModel?, isSingleRecipient: Boolean) {
        // If the fragment is no longer attached, context is null and nothing starts.
        context?.let {
            startActivityForResult(
                ComposeWrapperActivity.getStartIntent(it, ComposeWrapperType.NewsComposer(recipientEid = recipient?.eid, isRecipientNonChangeable = isSingleRecipient)),
                COMPOSE_NEWS_REQUEST_CODE
            )
        }
    }

    private fun updateActivity(isFabVisible: Boolean) {
        // The FAB shows the single news action when composing is allowed and is hidden otherwise.
        fragmentBridgeViewModel.updateActivityConfiguration(R.id.newsScreen, ActivityConfiguration(
            getString(R.string.MENU_ITEM_NEWS),
            4f,
            if (isFabVisible) FabState.SINGLE(FabAction.NEWS) else FabState.NONE,
            false
        ))
    }

    private fun setFilterState(filter: NewsListFilterState) {
        binding.filterView.text = newsListMapper.getFilterName(filter)
        newsListViewModel.subscribeToData(newsListMapper.mapNewsFilterStateToApiStatus(filter))
    }

    /**
     * Sends the current filter under "news_filter". The filter screen's reply is handled in the
     * REQUEST_FILTER branch of onActivityResult.
     */
    private fun openFilters(filterState: NewsListFilterState) {
        val context = requireContext()
        startActivityForResult(
            NewsFilterActivity.newIntent(context).putExtra("news_filter", filterState),
            REQUEST_FILTER
        )
    }

    /**
     * Registers this fragment so onGroupsInitialized forwards membership groups to the view model.
     */
    private fun onUpdateRequired() {
        newsListViewModel.loadDefaultRecipient()

        membershipsService.addInitializationListener(this)
    }

    private fun logNewsListOpened() {
        analyticsWrapper.logEvent(Event.SimpleEvent("Visit news section"))
    }

    /**
     * Sends the acknowledgement flag and status as strings with the click event.
     */
    private fun logNewsItemClicked(news: NewsModel) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                "Click on news card",
                mapOf(
                    "Acknowledgement needed" to news.isAcknowledgeable.toString(),
                    "State" to news.status.toString()
                )
            )
        )
    }

    /**
     * The two request codes tell the onActivityResult branches apart. FILTER_TYPE is the public
     * argument key, and FULL_TAG names the class in the onAttach error message.
     */
    companion object {
        private const val COMPOSE_NEWS_REQUEST_CODE = 1
        private const val REQUEST_FILTER = 962
        const val FILTER_TYPE = "filterType"
        val FULL_TAG = NewsListFragment::class.java.name
    }
}
