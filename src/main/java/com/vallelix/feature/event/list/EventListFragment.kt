/*
 * Acts as the passive screen for EventsListPresenter. onViewCreated wires the adapter,
 * pull-to-refresh and filter header to presenter calls, binds the presenter, restores its saved
 * filter map and then initializes it. The presenter calls back through the EventsListView methods
 * to toggle the loading, empty and item states, and to open the filter dialogs, the composer and
 * event details. When the host activity is a BridgeViewModel, a shared FragmentBridgeViewModel
 * carries FAB taps in and this screen's title and FAB state out. The presenter is unbound with the
 * view and destroyed with the fragment.
 */
package com.vallelix.feature.event.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.EventListHeaderAdapterDelegate
import com.vallelix.controller.adapter.delegates.EventTileAdapterDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.event.detail.EventDetailActivity
import com.vallelix.feature.event.usecase.GetEventsListUseCase.PresenceOption
import com.vallelix.feature.event.usecase.GetEventsListUseCase.SortingOption
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FilterView
import com.vallelix.util.DateUtil
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * The events screen of the more menu: a week-grouped, lazily paged list driven by
 * EventsListPresenter, with a filter header and the compose FAB of the host activity.
 */
@AndroidEntryPoint
class EventListFragment : Hilt_EventListFragment(), EventsListView {

    @Inject
    lateinit var presenter: EventsListPresenter

    @Inject
    lateinit var dateUtil: DateUtil

    /**
     * Null when the host activity is not a BridgeViewModel. Each bridge call uses a safe call, so
     * the screen still works without one.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    /**
     * Created with the fragment rather than the view, and filled with the presenter's mixed header
     * and event items.
     */
    private val adapter = DelegatableAdapter()

    private lateinit var filterView: FilterView
    private lateinit var progressBar: ProgressBar
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_event_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks an id, so these lateinit fields are set
        // before the presenter is bound and can call back.
        filterView = view.requireViewById(R.id.eventsFilterView)
        progressBar = view.requireViewById(R.id.eventsProgressBar)
        swipeRefreshLayout = view.requireViewById(R.id.eventsSwipeRefreshLayout)
        emptyView = view.requireViewById(R.id.eventsEmptyView)
        view.requireViewById<TextView>(R.id.eventsEmptyTitleTextView).setText(R.string.NO_UPCOMING_EVENTS)
        view.requireViewById<TextView>(R.id.eventsEmptyDescriptionTextView).setText(R.string.NO_UPCOMING_EVENTS_DESCRIPTION)

        // Headers and event tiles each get a delegate. A tile tap goes straight to
        // presenter.onEventTileClicked, and DateUtil is handed to the tile delegate.
        adapter.addDelegate(EventListHeaderAdapterDelegate())
        adapter.addDelegate(EventTileAdapterDelegate(presenter::onEventTileClicked, dateUtil))
        // Binding a row near the end of the list asks the presenter for the next page.
        adapter.setItemBoundListener { position -> presenter.onItemBound(position) }
        view.requireViewById<RecyclerView>(R.id.eventsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EventListFragment.adapter
        }

        swipeRefreshLayout.setOnRefreshListener { presenter.onRefreshRequested() }
        filterView.setOnClickListener { presenter.onFilterClicked() }

        // The bridge is looked up from the activity's ViewModelProvider, so the activity and this
        // fragment share one instance. Observing with viewLifecycleOwner stops FAB events once
        // this view is destroyed, and only a non-null FAB action reaches the presenter.
        if (requireActivity() is BridgeViewModel) {
            fragmentBridgeViewModel = ViewModelProvider(requireActivity())[FragmentBridgeViewModel::class.java].also { bridge ->
                bridge.observeActivityCalls(viewLifecycleOwner, Observer { events ->
                    events.fabAction.get(events)?.let { presenter.onFabClicked(it) }
                })
            }
        }
        // Publishes the title and a FAB state with no composer types before the presenter has
        // reported any. The host can then show this screen's configuration straight away.
        updateActivityConfiguration(emptyList())

        // Order matters: the view is bound first so callbacks have a target, the saved filter map
        // is restored next, and initialize runs last, after any restore.
        presenter.bind(this)
        // On first creation, or if the saved value is not a map, the safe cast yields null and
        // onStateRestored is not called.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (savedInstanceState?.getSerializable(STATE_FILTER) as? Map<String, Any>)?.let(presenter::onStateRestored)
        presenter.initialize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // savedState is copied into a HashMap, which is Serializable, so it can be stored under
        // STATE_FILTER and read back in onViewCreated.
        outState.putSerializable(STATE_FILTER, HashMap(presenter.savedState))
    }

    override fun onDestroyView() {
        // Unbinding before the view is torn down stops the presenter from calling into views that
        // are about to go away.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter lives as long as the fragment, so it is destroyed here and only unbound in
        // onDestroyView.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading() {
        progressBar.isVisible = true
    }

    override fun hideLoading() {
        progressBar.isVisible = false
        // Also ends the swipe spinner, so a pull-down refresh stops with the same call that hides
        // the progress bar.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showEmptyView() {
        // The adapter is cleared so old rows do not stay behind the empty view.
        adapter.setItems(emptyList())
        emptyView.isVisible = true
    }

    override fun hideEmptyView() {
        emptyView.isVisible = false
    }

    override fun showItems(items: List<Any>) {
        adapter.setItems(items)
    }

    override fun showError(throwable: Throwable) {
        ErrorHandler.handleError(requireActivity(), throwable)
    }

    override fun updateHeader(title: String) {
        filterView.text = title
    }

    override fun updateComposeOptions(composerEventTypes: List<ComposeEventState.ComposerEventType>) {
        updateActivityConfiguration(composerEventTypes)
    }

    private fun updateActivityConfiguration(composerEventTypes: List<ComposeEventState.ComposerEventType>) {
        // Does nothing without a bridge. Otherwise the host receives, under R.id.eventsScreen, the
        // events title and the FAB state the presenter derives from the given composer types.
        fragmentBridgeViewModel?.updateActivityConfiguration(
            R.id.eventsScreen,
            ActivityConfiguration(
                getString(R.string.MENU_ITEM_EVENTS),
                0f,
                presenter.getFabState(composerEventTypes),
                false,
            ),
        )
    }

    override fun navigateToComposeEvent(
        networkEid: String,
        defaultRecipient: EventsListPresenter.RecipientModel?,
        fabAction: FabAction,
    ) {
        // Only the public event goes to the default recipient group; a private event picks its
        // own invitees.
        val isPublic = fabAction == FabAction.PUBLIC_EVENT
        // Example: PUBLIC_EVENT with a default recipient whose isSingleRecipient is true passes
        // that recipient's eid, locks it and opens the public composer. Any other FAB action
        // passes no recipient, leaves it changeable and opens the private composer.
        startActivity(
            ComposeWrapperActivity.getStartIntent(
                requireContext(),
                ComposeWrapperType.EventComposer(
                    eventEid = null,
                    recipientEid = if (isPublic) defaultRecipient?.eid else null,
                    isRecipientNonChangeable = isPublic && defaultRecipient?.isSingleRecipient == true,
                    composerEventType = if (isPublic) {
                        ComposeEventState.ComposerEventType.PUBLIC_EVENT
                    } else {
                        ComposeEventState.ComposerEventType.PRIVATE_EVENT
                    },
                ),
            ),
        )
    }

    /**
     * Asks for the sort order first and the presence filter second; the presenter reloads only
     * when either changed.
     */
    override fun navigateToFilterSelection(sortingOption: SortingOption, presenceOption: PresenceOption) {
        // The chosen dialog index is read back from this array, so each sorting label below must
        // describe the option at the same index in SortingOption.values().
        val sortingOptions = SortingOption.values()
        val sortingLabels = arrayOf<CharSequence>(
            getString(R.string.EVENT_FILTER_SORT_UPCOMING),
            getString(R.string.EVENT_FILTER_SORT_PAST),
        )
        // Listed explicitly so that its order matches presenceLabels index by index.
        val presenceOptions = arrayOf(
            PresenceOption.ALL,
            PresenceOption.ATTENDING,
            PresenceOption.MAYBE,
            PresenceOption.DECLINED,
            PresenceOption.NO_RESPONSE,
            PresenceOption.CREATED_BY_ME,
        )
        val presenceLabels = arrayOf<CharSequence>(
            getString(R.string.EVENT_FILTER_PRESENCE_ALL),
            getString(R.string.EVENT_FILTER_PRESENCE_ATTENDING),
            getString(R.string.EVENT_FILTER_PRESENCE_MAYBE),
            getString(R.string.EVENT_FILTER_PRESENCE_DECLINED),
            getString(R.string.EVENT_FILTER_PRESENCE_NO_RESPONSE),
            getString(R.string.EVENT_FILTER_CREATED_BY_ME),
        )
        // Picking a sort closes the first dialog and opens the second. Closing the presence dialog
        // without a choice drops the sort choice too, because onFilterUpdated is only called from
        // the inner click. An option missing from its array gives indexOf -1, which leaves no item
        // preselected.
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(sortingLabels, sortingOptions.indexOf(sortingOption)) { sortDialog, sortIndex ->
                sortDialog.dismiss()
                AlertDialog.Builder(requireContext())
                    .setSingleChoiceItems(presenceLabels, presenceOptions.indexOf(presenceOption)) { presenceDialog, presenceIndex ->
                        presenceDialog.dismiss()
                        // Example: picking the second sort label and the third presence label
                        // reports the second SortingOption together with MAYBE.
                        presenter.onFilterUpdated(sortingOptions[sortIndex], presenceOptions[presenceIndex])
                    }
                    .show()
            }
            .show()
    }

    override fun navigateToEventDetails(networkEid: String, eventEid: String) {
        startActivity(EventDetailActivity.getIntent(requireContext(), networkEid, eventEid, false))
    }

    companion object {
        /**
         * Bundle key for the presenter's saved filter map, written in onSaveInstanceState and read
         * in onViewCreated.
         */
        private const val STATE_FILTER = "events_filter_state"
    }
}
