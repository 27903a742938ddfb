/*
 * Shows the user's alerts in a pull-to-refresh list and leaves the decisions to an injected
 * AlertsPresenter. The fragment passes the network id to the presenter in onCreate, binds and
 * initializes it in onStart, and unbinds it in onStop. While bound, the presenter calls back into
 * the view to toggle the progress bar, refresh spinner and empty view, to supply items, to report
 * errors and to navigate. Each bound row reports its position back through onPositionBound.
 * Navigation uses the activity-scoped bridge view models, start intents or NavigationService, and
 * the toolbar setup is pushed to FragmentBridgeViewModel.
 */
package com.vallelix.feature.alerts

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.AlertAdapterDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.makeSnackbar
import com.vallelix.feature.alerts.formatter.AlertFormatter
import com.vallelix.feature.journeys.detail.JourneyDetailActivity
import com.vallelix.feature.journeys.overview.JourneyOverviewFragment
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.module.data.model.domain.AppEntry
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.service.NavigationService
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentAlertsBinding

@AndroidEntryPoint
class AlertsFragment : Hilt_AlertsFragment(), AlertsView, DelegatableAdapter.ItemBoundListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject lateinit var presenter: AlertsPresenter
    @Inject lateinit var sharedStorageUtils: SharedStorageUtils
    @Inject lateinit var navigationService: NavigationService
    @Inject lateinit var alertFormatter: AlertFormatter
    @Inject lateinit var dateUtil: DateUtil
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    @Inject lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    /**
     * Both view models are scoped to the host activity, so this fragment shares their instances
     * with the activity and with its other fragments.
     */
    private val composeLegacyBridgeViewModel by activityViewModels<ComposeLegacyBridgeViewModel>()
    private val fragmentBridgeViewModel by activityViewModels<FragmentBridgeViewModel>()

    private val binding by ViewBindingDelegate(FragmentAlertsBinding::inflate)

    /**
     * Set in onCreate; group and app navigation read it, and reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkEid: String

    private val adapter by ViewLifecycleAwareDelegate {
        DelegatableAdapter()
    }

    private val progressBar: ProgressBar
        get() = binding.horizontalProgressBar

    private val emptyView: LinearLayout
        get() = binding.emptyViewLayout.root

    /**
     * The root comes from the binding delegate, not from the inflater or container passed in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress bar and empty view start hidden; the presenter shows them later through
        // setLoadingVisible and showEmptyView.
        NetworkColorUtils.setDefaultProgressBarColor(progressBar)
        progressBar.visibility = View.GONE
        emptyView.visibility = View.GONE
        binding.pullToRefreshLayout.setOnRefreshListener(this)

        // The alert delegate is registered before the adapter is attached, so the first layout
        // pass can already bind alert rows.
        initDependencies()

        binding.alertsListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.alertsListRecyclerView.adapter = adapter
        binding.alertsListRecyclerView.setHasFixedSize(true)
        // Pull-to-refresh only triggers once the visible content is scrolled to the top
        binding.pullToRefreshLayout.setOnChildScrollUpCallback { _, child ->
            if (binding.alertsListRecyclerView.isVisible) {
                // canScrollVertically(-1) is true while the list is not at its top, and a true
                // result keeps the swipe from starting a refresh.
                binding.alertsListRecyclerView.canScrollVertically(-1)
            } else {
                // When the list is hidden, the child view decides instead; a null child yields
                // false, so the swipe may refresh.
                child?.canScrollVertically(-1) == true
            }
        }
        // The toolbar configuration is pushed again every time the view is created.
        onUpdateRequired()
    }

    override fun onAttach(context: Context) {
        // The host activity must implement BridgeViewModel; the check runs before super.onAttach,
        // so a wrong host fails with a RuntimeException naming FULL_TAG.
        if (requireActivity() !is BridgeViewModel) {
            throw RuntimeException("$FULL_TAG requires BridgeViewModel implementation")
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null id throws NullPointerException at the !! and an empty one throws
        // IllegalArgumentException, so the presenter only ever receives a non-empty id.
        networkEid = sharedStorageUtils.getNetworkEid()!!
        if (TextUtils.isEmpty(networkEid)) {
            throw IllegalArgumentException("Argument networkEid has to be specified.")
        }

        presenter.setNetworkEid(networkEid)
    }

    override fun onStart() {
        super.onStart()
        // bind comes before initialize so the presenter already has a view to call back into once
        // it starts loading.
        presenter.bind(this)
        presenter.initialize()
    }

    override fun onStop() {
        // Unbinding before super.onStop stops presenter callbacks from reaching a stopped
        // fragment.
        presenter.unbind()
        super.onStop()
    }

    private fun initDependencies() {
        // One delegate renders the alert rows with the presenter, the network accent color for
        // white backgrounds, the formatter and the date util.
        AlertAdapterDelegate(
            presenter,
            NetworkColors.getInstance().getAccentColorForWhiteBackground(),
            alertFormatter,
            dateUtil,
        ).also {
            adapter.addDelegate(it)
        }
        // Rows bound by the adapter are reported to onPositionBound, which forwards them to the
        // presenter.
        adapter.setItemBoundListener(this)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        // While the swipe spinner is showing, every request is ignored, including a hide, so the
        // horizontal bar never appears alongside the spinner.
        if (binding.pullToRefreshLayout.isRefreshing) {
            return
        }
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setRefreshingVisible(isVisible: Boolean) {
        binding.pullToRefreshLayout.isRefreshing = isVisible
    }

    override fun showAlerts(alerts: List<AlertResponse>) {
        // Replaces the adapter's items with the new list; finer changes arrive through the onItems
        // callbacks below.
        adapter.setItems(alerts)
    }

    private fun handleError(error: Throwable) {
        // A detached fragment has no activity, so the error is dropped without any message.
        val activity = activity ?: return

        if (error is ApiError) {
            when (error.code) {
                ApiError.Code.DOWN_FOR_SCHEDULED_MAINTENANCE -> {
                    // Scheduled maintenance shows an indefinite snackbar whose retry action calls
                    // presenter.load(true); every other ApiError code goes to ErrorHandler.
                    requireActivity().makeSnackbar(R.string.ERROR_CODE_5000, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.RETRY_BUTTON_TITLE) {
                            presenter.load(true)
                        }
                        .show()
                }
                else -> ErrorHandler.handleError(activity, error)
            }
            return
        }

        // Deserialization failures are only logged as warnings and the user sees no message.
        if (error is SerializationException) {
            Logger.reportWarning(message = "Error while deserializing Alerts", throwable = error)
            return
        }
        ErrorHandler.handleError(activity, error)
    }

    override fun hideEmptyView() {
        binding.alertsListRecyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    override fun showEmptyView() {
        binding.alertsListRecyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    override fun showError(error: Throwable) {
        // Hides only the horizontal bar; the refresh spinner is left as it is.
        progressBar.visibility = View.GONE
        handleError(error)
    }

    override fun onItemsAdded(insertIndex: Int, itemsCount: Int) {
        // The three notify methods pass the given ranges on, so only the affected rows are rebound
        // instead of the whole list.
        adapter.notifyItemRangeInserted(insertIndex, itemsCount)
    }

    override fun onItemRemoved(adapterPosition: Int) {
        adapter.notifyItemRemoved(adapterPosition)
    }

    override fun onItemsUpdated(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun showGroupInviteAccepted(groupEid: String) {
        requireActivity().makeSnackbar(R.string.NOTIFICATION_ALERT_GROUP_INVITATION_ACCEPTED, Snackbar.LENGTH_LONG)
            .setAction(R.string.GROUP_OPEN_BUTTON) {
                // The snackbar action lets the presenter decide how to open the group.
                presenter.onGroupInviteAcceptedMessageClicked(groupEid)
            }
            .show()
    }

    override fun showGroupInviteDeclined(groupEid: String, showButton: Boolean) {
        requireActivity().makeSnackbar(R.string.NOTIFICATION_ALERT_GROUP_INVITATION_DECLINED, Snackbar.LENGTH_LONG).apply {
            // The open action is added only when showButton is true; without it the snackbar only
            // shows the message.
            if (showButton) {
                setAction(R.string.GROUP_OPEN_BUTTON) {
                    presenter.onGroupInviteDeclinedMessageClicked(groupEid)
                }
            }
        }.show()
    }

    override fun navigateToNews(newsEid: String) {
        // Content destinations such as news, drafts, polls, updates, events and comment threads go
        // through the shared ComposeLegacyBridgeViewModel instead of activity intents.
        composeLegacyBridgeViewModel.openNewsDetails(newsEid)
    }

    override fun navigateToDraft(newsEid: String) {
        composeLegacyBridgeViewModel.editNews(newsEid)
    }

    override fun navigateToPoll(pollEid: String) {
        composeLegacyBridgeViewModel.openPollDetails(pollEid)
    }

    override fun navigateToUpdate(updateEid: String) {
        composeLegacyBridgeViewModel.openUpdateDetails(updateEid)
    }

    override fun navigateToEvent(eventEid: String) {
        composeLegacyBridgeViewModel.openEventDetails(eventEid)
    }

    override fun navigateToCommentThread(parentEid: String, parentCommentEid: String) {
        composeLegacyBridgeViewModel.openCommentThread(parentEid, parentCommentEid)
    }

    override fun navigateToGroup(groupEid: String) {
        // Reads the feature toggles synchronously before building the intent; the
        // groupProfileRedesign flag is passed on to GroupActivity.
        val isGroupProfileRedesignEnabled = featureToggleRepository.getCombinedTogglesBlocking().groupProfileRedesign
        startActivity(
            GroupActivity.getStartIntent(
                requireActivity(),
                networkEid,
                groupEid,
                isGroupProfileRedesignEnabled,
            ),
        )
    }

    override fun navigateToUser(userEid: String) {
        // The same blocking toggle read picks the userProfileRedesign flag for UserActivity.
        val isUserProfileRedesignEnabled = featureToggleRepository.getCombinedTogglesBlocking().userProfileRedesign
        startActivity(
            UserActivity.getStartIntent(
                requireActivity(),
                userEid,
                isUserProfileRedesignEnabled,
            ),
        )
    }

    override fun blockNavigateToAnonymizedUser() {
        // Alerts about anonymized users show a short toast instead of opening a profile.
        Toast.makeText(requireContext(), R.string.CONVERSATION_DELETED_USER_BANNER, Toast.LENGTH_SHORT).show()
    }

    override fun navigateToApp(appEntry: AppEntry, appName: String, appData: String?) {
        navigationService.navigateToApp(requireActivity(), networkEid, appEntry, appName, appData)
    }

    override fun navigateToTask(taskId: String) {
        val taskIntent = MoreMenuNavigationActivity.getIntentForTask(requireContext(), taskId)
        requireActivity().startActivity(taskIntent)
    }

    override fun navigateToJourney(journeyEid: String?, isCompleted: Boolean) {
        // The analytics event is logged before any navigation; a null journey id is sent as an
        // empty string.
        Event.SimpleEvent(
            name = "[EJ] Click Journey Alert Link",
            properties = mapOf("Journey ID" to journeyEid.orEmpty()),
        ).let {
            analyticsWrapper.logEvent(it)
        }

        // With no journey id the journey overview URI is opened in MoreMenuNavigationActivity;
        // with an id the detail screen opens directly.
        val tapIntent = if (journeyEid == null) {
            MoreMenuNavigationActivity.getIntentForUri(
                context = requireContext(),
                uri = JourneyOverviewFragment.getNavigationUri(),
                false,
            )
        } else {
            JourneyDetailActivity.getIntent(requireActivity(), journeyEid)
        }

        startActivity(tapIntent)
    }

    override fun onPositionBound(position: Int) {
        // Each bound position is passed on to the presenter.
        presenter.onItemBound(position)
    }

    override fun onRefresh() {
        // A swipe only notifies the presenter; it drives the spinner afterwards through
        // setRefreshingVisible.
        presenter.onRefreshRequested()
    }

    /**
     * Registers the toolbar setup for R.id.alertsScreen: the notifications title, elevation 4, no
     * FAB and no up button.
     */
    fun onUpdateRequired() {
        fragmentBridgeViewModel.updateActivityConfiguration(
            destinationId = R.id.alertsScreen,
            activityConfiguration = ActivityConfiguration(
                toolbarTitle = getString(R.string.MENU_ITEM_NOTIFICATIONS),
                toolbarElevation = 4f,
                fabState = FabState.NONE,
                isUpButtonEnabled = false,
            ),
        )
    }

    companion object {
        /**
         * The fully qualified class name, used in the message of the host check in onAttach.
         */
        val FULL_TAG: String = AlertsFragment::class.java.name
    }
}
