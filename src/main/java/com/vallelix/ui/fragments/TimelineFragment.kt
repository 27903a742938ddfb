/*
 * Shows a scrollable timeline of messages for the whole network, a single group or a single user,
 * and turns taps on tiles, option sheets, banners and the floating button into view-model calls or
 * screen launches. The activity-scoped TimelineViewModel pushes TimelineState into onChanged,
 * which redraws the list with the pinned container on top, picks one of the content, loading,
 * error, empty or restricted panels, and reacts to navigation, snackbar and error values carried
 * in the state. Host settings such as the title and fab state go out through an
 * ActivityConfigurationReceiver and, when the activity implements BridgeViewModel, a
 * FragmentBridgeViewModel that also feeds fab clicks back in. Setup order matters: a network id
 * must exist, feature toggles are read once before the list is wired, and three banners share the
 * top area by a fixed priority.
 */
package com.vallelix.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.AppUpdateTileDelegate
import com.vallelix.controller.adapter.delegates.EventTileDelegate
import com.vallelix.controller.adapter.delegates.GroupMembershipDelegate
import com.vallelix.controller.adapter.delegates.NewsTileDelegate
import com.vallelix.controller.adapter.delegates.PollTileDelegate
import com.vallelix.controller.adapter.delegates.UpdateTileDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.getVisible
import com.vallelix.extensions.navigateSafe
import com.vallelix.extensions.sendAnalyticsForCheckReactorsEvent
import com.vallelix.extensions.sendAnalyticsForCheckReactorsNews
import com.vallelix.extensions.sendAnalyticsForCheckReactorsPoll
import com.vallelix.extensions.sendAnalyticsForCheckReactorsUpdate
import com.vallelix.extensions.sendAnalyticsForReaction
import com.vallelix.extensions.sendAnalyticsForSeeReactions
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.extensions.sendSwipeImageEvent
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.extensions.toUri
import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.compose.message.ComposeMessageActivity
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.feature.event.detail.EventDetailActivity
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.journeys.JourneyBannerViewModel
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.feature.news.detail.NewsDetailActivity
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.poll.PollDetailActivity
import com.vallelix.feature.reactions.ReactionsActivity
import com.vallelix.feature.settings.dnd.DndViewModel
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsActivity
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsDialogFragment
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.EditHistoryActivity
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.activities.RecipientListActivity
import com.vallelix.ui.activities.SimpleFragmentContainerActionListener
import com.vallelix.ui.activities.UpdateDetailActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.models.Acknowledgeable
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.HasDate
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.navigation.NavigateToCompose
import com.vallelix.ui.navigation.NavigateToEdit
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.ui.navigation.NavigateToRecipients
import com.vallelix.ui.navigation.NavigateToUserFailed
import com.vallelix.ui.navigation.toIntent
import com.vallelix.ui.pinning.PinnedItemsUiModel
import com.vallelix.ui.pinning.PinnedMessagesContainerDelegate
import com.vallelix.ui.renderers.PlatformAnnouncementRenderer
import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.DateUtil
import com.vallelix.util.DialogUtils
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import com.vallelix.viewmodel.delegates.messageactions.ReasonNavigateFailed
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel
import com.vallelix.viewmodel.timeline.TimelineRestriction
import com.vallelix.viewmodel.timeline.TimelineState
import com.vallelix.viewmodel.timeline.TimelineViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTimelineBinding

/**
 * Acts as its own observer of TimelineState and as listener for the message options sheet, the
 * event reminder dialog and the host's fab and configuration callbacks, so those collaborators
 * call back into this instance directly.
 */
@AndroidEntryPoint
class TimelineFragment :
    Hilt_TimelineFragment(),
    Observer<TimelineState>,
    SimpleFragmentContainerActionListener,
    MessageOptionsFragment.ActionsListener,
    EventReminderSettingsDialogFragment.Listener {

    /**
     * Factories and tags. An instance built with neither factory has no group or user id and
     * therefore renders the network timeline.
     */
    companion object {
        private val TAG: String = TimelineFragment::class.java.simpleName

        /**
         * Request code passed by the compose screens started for a result; onActivityResult
         * scrolls to the top only when a result with this code comes back as RESULT_OK.
         */
        const val COMPOSE_MESSAGE_REQUEST_CODE = 1

        /**
         * Fully qualified class name, unlike TAG, which holds only the simple name used for log
         * warnings.
         */
        val FULL_TAG: String = TimelineFragment::class.java.name

        /**
         * Sets only groupEid, so isNetworkTimeline is false and every view-model call made by the
         * instance carries this group id.
         */
        @JvmStatic
        fun getGroupTimelineInstance(groupEid: String) = TimelineFragment().apply {
            this.groupEid = groupEid
        }

        /**
         * Sets only userEid; the group id stays null, so view-model calls carry the user id alone.
         */
        @JvmStatic
        fun getUserTimelineInstance(userEid: String) = TimelineFragment().apply {
            this.userEid = userEid
        }
    }

    /**
     * Receives the analytics events logged from tile callbacks, pinned-item clicks and swipes,
     * deletes and the journey banner.
     */
    @Inject
    lateinit var analytics: AnalyticsWrapper

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    /**
     * Backed by argumentOrNull; null on both this and userEid is what marks the network timeline.
     */
    private var groupEid: String? by argumentOrNull()

    private var userEid: String? by argumentOrNull()

    /**
     * Shared with the host activity and any other fragment in it, which is why groupEid and
     * userEid are passed on every call instead of being held by the view model.
     */
    private val viewModel: TimelineViewModel by activityViewModels()

    /**
     * Feeds the do-not-disturb banner; it is observed on every timeline kind, while the
     * announcement and journey view models are observed only on the network timeline.
     */
    private val dndViewModel: DndViewModel by activityViewModels()

    private val platformAnnouncementViewModel: PlatformAnnouncementViewModel by activityViewModels()

    private val journeyBannerViewModel: JourneyBannerViewModel by activityViewModels()

    /**
     * Inflated through ViewBindingDelegate; onCreateView returns its root, so every binding access
     * below refers to that view hierarchy.
     */
    private val binding by ViewBindingDelegate(FragmentTimelineBinding::inflate)

    /**
     * Comes from setupAdapter through ViewLifecycleAwareDelegate. setupTimeline is the first code
     * here that reads it, and that runs only after the toggle fields are assigned, so the tile
     * delegates see the loaded timelineFormattingEnabled value rather than the false default.
     */
    private val adapter: DelegatableAdapter by ViewLifecycleAwareDelegate {
        setupAdapter(requireContext())
    }

    /**
     * Comes from setupLoadMoreListener through ViewLifecycleAwareDelegate and reads the adapter;
     * onChanged sets its isLoading flag on each state.
     */
    private val loadMoreListener: LoadMoreListener by ViewLifecycleAwareDelegate {
        setupLoadMoreListener()
    }

    /**
     * Assigned at the start of onViewCreated; if storage has no network id the method returns
     * before anything else is set up, and the navigation helpers that read this field are only
     * wired after that point.
     */
    private lateinit var networkEid: String
    /**
     * These four flags stay false until the first emission of the combined toggles flow is read in
     * onViewCreated; later emissions are not observed.
     */
    private var isUserProfileRedesignEnabled = false
    private var isGroupProfileRedesignEnabled = false
    private var timelineFormattingEnabled = false
    private var timelineFormattingMobileEditorEnabled = false

    /**
     * Non-null only when the host activity implements BridgeViewModel; every use goes through a
     * safe call, so without it configuration updates and fab forwarding through the bridge are
     * skipped.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null
    /**
     * Set by the host through onUpdateRequired(receiver); until then configuration updates reach
     * only the bridge view model, if any.
     */
    private var receiver: ActivityConfigurationReceiver? = null

    /**
     * Panels that showView switches between; RESTRICTED reuses the empty layout with different
     * texts and CONTENT shows the pull-to-refresh container holding the list.
     */
    enum class ViewState {
        EMPTY,
        ERROR,
        LOADING,
        CONTENT,
        RESTRICTED
    }

    /**
     * Detects if the current timeline is showing network or group/user feeds.
     *
     * @return true if this instance is of Network timeline, false otherwise.
     */
    private val isNetworkTimeline get() = groupEid == null && userEid == null

    /**
     * The binding is created by its delegate, so inflater and container are not used here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning early leaves the list, refresh, retry, bridge and banners unwired, which also
        // keeps the lateinit networkEid from being read while unset.
        networkEid = sharedStorageUtils.getNetworkEid() ?: return

        // Scoped to the view lifecycle, so the toggle read and the timeline setup are dropped if
        // the view is destroyed before the first toggle value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            featureToggleRepositoryCo.combinedTogglesFlow.first().let {
                timelineFormattingEnabled = it.timelineFormatting
                timelineFormattingMobileEditorEnabled = it.timelineFormattingMobileEditor
                isUserProfileRedesignEnabled = it.userProfileRedesign
                isGroupProfileRedesignEnabled = it.groupProfileRedesign

                // Runs inside the coroutine so the adapter is first built after the toggle fields
                // hold their loaded values.
                setupTimeline()
            }
        }

        // A pull refreshes both the compose options and the data; the spinner is cleared in
        // onChanged once a state arrives with isLoading false.
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.loadComposeOptions(groupEid, userEid)
            viewModel.loadData(groupEid, userEid)
        }

        // The retry button on the error panel triggers the same reload as pull-to-refresh.
        binding.errorLayout.retryButton.setOnClickListener {
            viewModel.loadComposeOptions(groupEid, userEid)
            viewModel.loadData(groupEid, userEid)
        }

        // Must run before onUpdateRequired and the observeActivityCalls line below, because both
        // go through fragmentBridgeViewModel, which stays null until this call.
        initViewModel()

        // trigger initial configuration
        onUpdateRequired()

        // Fab clicks made on the host activity arrive here; the block runs only when
        // fabAction.get(it) returns a value, which is then routed to onFabClicked.
        fragmentBridgeViewModel?.observeActivityCalls(viewLifecycleOwner) {
            it.fabAction.get(it)?.let(::onFabClicked)
        }

        // Banner observers attach after the timeline listeners; the network-only banners are
        // chosen inside by isNetworkTimeline.
        setupBanners()
    }

    /**
     * Wires the list and then starts observation and the initial load; the observer is registered
     * before initTimeline so states produced by that call reach onChanged.
     */
    private fun setupTimeline() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The scroll listener asks for older items through setupLoadMoreListener's callback when
        // LoadMoreListener decides the end is near.
        binding.recyclerView.addOnScrollListener(loadMoreListener)

        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.initTimeline(groupEid, userEid)
    }

    /**
     * Pages backwards in time: the cursor is the sortedDate of the last adapter entry that
     * implements HasDate, skipping entries such as the pinned container that do not. With no dated
     * entry the cursor is null.
     */
    private fun setupLoadMoreListener() = LoadMoreListener(adapter) {
        // Find the item that's loaded last and use it as a starting point for loading more data
        val lastDate = adapter.items.findLast { it is HasDate }?.let { it as HasDate }?.sortedDate
        // Passes the same group and user ids as the initial load, so paging stays on the same
        // timeline kind.
        viewModel.loadMore(groupEid = groupEid, userEid = userEid, loadBeforeDate = lastDate)
    }

    /**
     * Only a successful compose result scrolls the list to its top; results for the detail screens
     * opened with codes 2, 5, 6 and 7 pass through without effect here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == COMPOSE_MESSAGE_REQUEST_CODE) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Fetches the activity-scoped FragmentBridgeViewModel only when the activity implements
     * BridgeViewModel; otherwise the field stays null.
     */
    private fun initViewModel() {
        if (requireActivity() is BridgeViewModel) {
            fragmentBridgeViewModel = ViewModelProvider(requireActivity()).get(
                FragmentBridgeViewModel::class.java
            )
        }
    }

    @Suppress("LongMethod")
    override fun onChanged(state: TimelineState) {
        // Mirrors the loading flag into the paging listener before rendering, so scrolling during
        // a load reads the current flag.
        loadMoreListener.isLoading = state.isLoading
        // The list is redrawn on every state, including loading and error states, before the panel
        // choice below.
        renderItems(state.items, state.pinnedItemsUiModel)

        // Never turns the spinner on; it keeps it only while a user-started refresh is running and
        // the state is still loading. For example, true and true stays true, and the next state
        // with isLoading false clears it.
        binding.pullToRefresh.isRefreshing = binding.pullToRefresh.isRefreshing && state.isLoading

        // When the state carries a fab state, a full configuration is sent to both the bridge and
        // the receiver; the restricted flag is true for any restriction other than Unrestricted.
        state.fabState.get(state)?.let {
            val config = ActivityConfiguration(
                getString(R.string.MENU_ITEM_TIMELINE),
                4f,
                it,
                false,
                isNetworkTimeline,
                state.timelineRestriction != TimelineRestriction.Unrestricted
            )

            fragmentBridgeViewModel?.updateActivityConfiguration(R.id.timelineScreen, config)
            receiver?.update(config)
        }

        // Panel priority when the list is empty: pinned messages show content, then loading, then
        // a restriction, then error, then the plain empty text. For example, with no items,
        // isLoading true and isError true, the loading panel wins.
        if (state.items.isEmpty()) {
            // Pinned messages alone count as content, since renderItems still places the pinned
            // container into the adapter.
            if (state.pinnedItemsUiModel?.pinnedMessages?.isNotEmpty() == true) {
                showView(ViewState.CONTENT)
            } else if (state.isLoading) {
                showView(ViewState.LOADING)
            } else if (state.timelineRestriction != TimelineRestriction.Unrestricted) {
                renderEmptyView(ViewState.RESTRICTED, state.timelineRestriction)
            } else if (state.isError) {
                showView(ViewState.ERROR)
            } else {
                renderEmptyView(ViewState.EMPTY)
            }
        } else {
            showView(ViewState.CONTENT)
        }

        // Navigation values are read with get(state); the branches below run only when it returns
        // one. Types without their own branch go through toIntent, and a null intent means nothing
        // is started.
        state.navigateTo.get(state)?.let { navigateTo ->
            when (navigateTo) {
                is NavigateToRecipients -> {
                    navigateToRecipientsScreen(navigateTo.messageEid)
                }

                is NavigateToEdit -> {
                    navigateToEditActivity(navigateTo.messageType, navigateTo.messageEid)
                }

                is NavigateToUserFailed ->
                    when (navigateTo.reasonNavigateFailed) {
                        is ReasonNavigateFailed.UserAnonymized -> {
                            // The only failed-navigation reason handled is an anonymized user,
                            // shown as a long toast.
                            Toast.makeText(context, R.string.CONVERSATION_DELETED_USER_BANNER, Toast.LENGTH_LONG).show()
                        }
                    }

                is NavigateToCompose -> {
                    navigateToComposeActivity(
                        navigateTo.messageType,
                        navigateTo.recipientEid,
                        navigateTo.isSingleRecipient
                    )
                }

                is NavigateToFilePreview -> {
                    startActivity(
                        FilePreviewActivity.getStartIntent(
                            context = requireContext(),
                            fileUrl = navigateTo.fileUrl,
                            fileName = navigateTo.fileName,
                            mimeType = navigateTo.mimeType,
                            networkEid = navigateTo.networkEid
                        )
                    )
                }

                else -> {
                    // startActivityOrInform is used here instead of startActivity, covering
                    // intents whose target may not be available.
                    val intent = navigateTo.toIntent(requireContext())
                    intent?.let { requireContext().startActivityOrInform(it) }
                }
            }
        }
        // Pin feedback and the generic snackbar both need an attached view; with no view the
        // message is dropped.
        state.pinMessage.get(state)?.let {
            view?.let { view ->
                Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Errors go to ErrorHandler with the activity, so they are handled at activity level
        // rather than by this fragment's panels.
        state.error.get(state)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }

        // Replaces the voted poll tile in place; the index is found by matching eid against
        // adapter entries that are Message, skipping others such as the pinned container.
        state.animateVotedPoll.get(state)?.let { pollTileUiModel ->
            val index = adapter.items.indexOfFirst {
                pollTileUiModel.eid == (it as? Message)?.eid
            }
            // If no entry matches, indexOfFirst yields -1 and that index is passed on to
            // updateItem unchanged.
            adapter.updateItem(pollTileUiModel, index, true)
        }

        state.showSnackbar.get(state)?.let {
            view?.let { view ->
                Snackbar.make(view, it.message, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Offers a dialog whose action opens the news screen on the drafts; the string passed is
        // read by NewMainActivity.
        state.showDuplicationInProgress.get(state)?.let {
            DialogUtils.showNewsDuplicationInProgressDialog(requireActivity()) {
                startActivity(NewMainActivity.getIntentForNews(requireContext(), "DRAFT"))
            }
        }
    }

    /**
     * Fills the title and description of the shared empty layout for EMPTY and RESTRICTED, then
     * shows the panel. Other view states just switch panels.
     */
    private fun renderEmptyView(
        viewState: ViewState,
        restriction: TimelineRestriction? = null
    ) {
        when (viewState) {
            ViewState.RESTRICTED -> {
                // Only two restrictions have texts; for any other restriction the labels keep
                // whatever text they last held while the restricted panel is shown.
                if (restriction == TimelineRestriction.BlockedForExternalUser) {
                    binding.emptyLayout.emptyTitleTextView.text =
                        getString(R.string.PROFILE_NO_ACCESS_TITLE)
                    binding.emptyLayout.emptyDescriptionTextView.text =
                        getString(R.string.PROFILE_NO_ACCESS_TEXT)
                } else if (restriction == TimelineRestriction.AnonymizedProfile) {
                    binding.emptyLayout.emptyTitleTextView.text =
                        getString(R.string.PROFILE_NO_ACCESS_ANONYMIZED_USER_TITLE)
                    binding.emptyLayout.emptyDescriptionTextView.text =
                        getString(R.string.PROFILE_NO_ACCESS_ANONYMIZED_USER_TEXT)
                }
            }
            ViewState.EMPTY -> {
                binding.emptyLayout.emptyTitleTextView.text = getString(R.string.NO_DATA_TITLE)
                binding.emptyLayout.emptyDescriptionTextView.text =
                    getString(R.string.TIMELINE_EMPTY_TEXT)
            }
            ViewState.CONTENT -> Unit
            ViewState.ERROR -> Unit
            ViewState.LOADING -> Unit
        }

        // Called after the texts are set, so the panel never appears with stale labels for the two
        // handled restrictions.
        showView(viewState)
    }

    /**
     * Prepends the pinned container, diffs the result into the adapter and keeps the view pinned
     * to the top when new items arrive while the user is at the top.
     */
    private fun renderItems(
        items: List<Message>,
        pinnedItemsUiModel: PinnedItemsUiModel?
    ) {
        // Read before the update: firstItem is the adapter's current first entry, which may be the
        // pinned container, while firstItemNew comes from the timeline list without it.
        val firstItem = adapter.items.firstOrNull() as? Message
        val firstItemNew = items.firstOrNull()

        // listOfNotNull drops a null pinned model, so without pins the list holds only the
        // timeline items.
        val newItems = listOfNotNull(pinnedItemsUiModel) + items

        // The diff callback compares the adapter's previous entries with the new list, so only
        // changed rows are rebound.
        adapter.setItemsWithDiffs(
            newItems,
            CommonDiffUtilCallback(adapter.items, newItems)
        )

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

        layoutManager.run {
            // Equality here uses the == of the two values; a differing first item is what triggers
            // the jump below.
            val sameItems = firstItem == firstItemNew

            val isScrolledToTop = findFirstVisibleItemPosition() == 0

            // Checks that at least half of the first row is on screen. For a row 200 pixels tall,
            // a top of -50 gives 50 < 100 and counts; a top of -120 gives 120 < 100 and does not;
            // any top above 0 fails the top <= 0 test.
            val firstView = findViewByPosition(0)
            val topPartOnScreen = if (firstView != null) {
                val top = firstView.top
                top <= 0 && -top < firstView.height / 2
            } else {
                false
            }

            // Scrolls only when the first item changed and the user was already at the top, so
            // someone reading further down is not moved.
            if (!sameItems && isScrolledToTop && topPartOnScreen) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * The host hands over its receiver here; it is stored before the shared overload runs so the
     * first update already reaches it.
     */
    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        this.receiver = receiver
        onUpdateRequired()
    }

    /**
     * Sends a default configuration with FabState.NONE; onChanged later replaces it with the fab
     * state from the timeline state. Compose options are reloaded so that replacement can follow.
     */
    private fun onUpdateRequired() {
        val configuration = ActivityConfiguration(
            getString(R.string.MENU_ITEM_TIMELINE),
            4f,
            FabState.NONE,
            false
        )

        receiver?.update(configuration)
        fragmentBridgeViewModel?.updateActivityConfiguration(R.id.timelineScreen, configuration)

        viewModel.loadComposeOptions(groupEid = groupEid, userEid = userEid)
    }

    /**
     * Maps the fab action to a message type; any action without a mapping returns without calling
     * the view model.
     */
    override fun onFabClicked(fabAction: FabAction) {
        val messageType = when (fabAction) {
            FabAction.NEWS -> MessageModel.Type.NEWS
            FabAction.UPDATE -> MessageModel.Type.UPDATE
            FabAction.POLL -> MessageModel.Type.POLL
            FabAction.PUBLIC_EVENT -> MessageModel.Type.EVENT
            FabAction.START_CHAT -> MessageModel.Type.PRIVATE
            else -> return
        }

        // The view model decides the compose target and answers with a NavigateToCompose value,
        // which onChanged turns into a screen launch.
        viewModel.openComposeScreen(messageType = messageType, groupEid = groupEid, userEid = userEid)
    }

    /**
     * Dispatches a choice from the message options sheet. Most options become view-model calls;
     * some open screens directly.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        val messageEid = actionData.messageEid
        // The sheet reports the type in its legacy form, so it is converted before use.
        val messageType = MessageModel.Type.fromLegacy(actionData.messageType)

        when (actionData.optionType) {
            OptionType.EDIT -> viewModel.openEditMessage(messageEid, messageType)

            OptionType.DUPLICATE -> viewModel.duplicate(messageEid, messageType)

            // Translating opens the detail screen with shouldTranslate true and no comment mode,
            // instead of translating in the list.
            OptionType.TRANSLATE -> handleMessageClicked(messageEid, messageType, false, true)

            OptionType.REMOVE_TRANSLATION -> viewModel.removeTranslation(actionData.messageEid)

            // The analytics event is logged before the delete request, and only for news.
            OptionType.DELETE -> {
                logDeleteEvent(messageType)
                viewModel.delete(messageEid, messageType)
            }

            OptionType.EDIT_HISTORY -> startActivity(
                EditHistoryActivity.getIntent(
                    context = requireContext(),
                    networkEid = networkEid,
                    messageEid = messageEid
                )
            )

            OptionType.REPORT_MESSAGE -> viewModel.reportMessage(messageEid)

            // Report and block of a user need an author id; without one the option does nothing.
            OptionType.REPORT_USER -> actionData.authorEid?.let {
                viewModel.reportUser(it)
            }

            OptionType.BLOCK_MESSAGE -> viewModel.blockMessage(messageEid)

            OptionType.BLOCK_USER -> actionData.authorEid?.let {
                viewModel.blockUser(it)
            }

            // The combined commentable-reactable options change only the commentable flag, the
            // same as their plain counterparts.
            OptionType.COMMENTABLE_REACTABLE,
            OptionType.COMMENTABLE -> viewModel.changeCommentable(messageEid, true)

            OptionType.NOT_COMMENTABLE_REACTABLE,
            OptionType.NOT_COMMENTABLE -> viewModel.changeCommentable(messageEid, false)

            // Reactivating a poll and configuring a pin have no effect from this screen.
            OptionType.REACTIVATE_POLL -> Unit

            OptionType.REACTABLE -> viewModel.changeReactable(messageEid, true)

            OptionType.NOT_REACTABLE -> viewModel.changeReactable(messageEid, false)

            OptionType.LOCK -> viewModel.changeLocked(messageEid, messageType, true)

            OptionType.UNLOCK -> viewModel.changeLocked(messageEid, messageType, false)

            OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(messageEid, true)

            OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(messageEid, false)

            // Passes the date chosen in the sheet with the pin request.
            OptionType.PIN -> {
                viewModel.pin(messageEid, actionData.chosenDate, messageType)
            }

            OptionType.UNPIN -> viewModel.unpin(messageEid)

            OptionType.CONFIGURE_PIN -> Unit

            OptionType.UN_VOTE -> viewModel.retractVote(messageEid)

            OptionType.END_POLL -> viewModel.endPoll(messageEid)

            OptionType.CANCEL_EVENT -> viewModel.cancelEvent(messageEid)

            OptionType.REINSTATE_EVENT -> viewModel.reinstateEvent(messageEid)
        }
    }

    /**
     * Called by the reminder dialog after a reminder is saved; the snackbar's action opens the
     * default reminder settings for the current network.
     */
    override fun onEventReminderSetSuccess(message: String) {
        // requireNotNull throws if the view is already gone when the dialog reports success.
        requireNotNull(view).let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                .setAction(R.string.EVENT_REMINDER_DEFAULT_SETTINGS) {
                    startActivity(
                        DefaultEventReminderSettingsActivity.newIntent(requireContext(), networkEid)
                    )
                }.setActionTextColor(
                    requireContext().getColorCompat(R.color.event_reminder_snackbar_action_color)
                )
                .show()
        }
    }

    /**
     * Exactly one panel is visible for each state; the pull-to-refresh container holds the list,
     * so it is visible only for CONTENT.
     */
    private fun showView(state: ViewState) {
        binding.pullToRefresh.setVisible(state == ViewState.CONTENT)
        binding.errorLayout.root.setVisible(state == ViewState.ERROR)
        binding.loadingLayout.root.setVisible(state == ViewState.LOADING)
        // EMPTY and RESTRICTED share the empty layout, whose texts renderEmptyView sets.
        binding.emptyLayout.root.setVisible(state == ViewState.EMPTY || state === ViewState.RESTRICTED)
    }

    /**
     * Builds the adapter with one delegate per tile kind: pinned container, event, news, update,
     * app update, poll and group membership. Each delegate gets callbacks that route clicks to the
     * helpers below and to the view model, plus analytics events tagged with the tile's content
     * type.
     */
    @Suppress("LongMethod")
    private fun setupAdapter(context: Context) = DelegatableAdapter().apply {
        // Pinned items log their click or swipe with a one-based position and open the options
        // sheet with fromPinContainer set, which changes the option list passed to it.
        addDelegate(
            PinnedMessagesContainerDelegate(
                dateUtil,
                stringProvider,
                onPinnedMessageClicked = { pinnedMessage, position, totalPins ->
                    logClickEventForPinnedMessage(
                        pinnedMessage.type,
                        position,
                        totalPins
                    )
                    handleMessageClicked(pinnedMessage.eid, pinnedMessage.type, false)
                },
                onMessageSwiped = { position, itemsCount ->
                    logSwipeEventForPinnedMessage(position, itemsCount)
                },
                onMessageOptionsClicked = { pinnedMessage ->
                    handleMessageOptions(pinnedMessage, true)
                },
                markwon = markwon
            )
        )

        // Event tiles add status changes and the reminder dialog; reactions update through the
        // view model and log with content type Event.
        addDelegate(
            EventTileDelegate(
                context,
                stringProvider,
                messageClickListener = {
                    handleMessageClicked(it.eid, it.type, false)
                },
                messageOptionsClickListener = {
                    handleMessageOptions(it)
                },
                commentClickListener = {
                    handleMessageClicked(it.eid, it.type, true)
                },
                eventStatusClickListener = { event, status ->
                    viewModel.changeEventStatus(event, status)
                },
                recipientsClickListener = {
                    viewModel.openRecipients(it.eid)
                },
                reactionClickListener = { message, reactionType, isReaction ->
                    viewModel.changeReaction(message.eid, isReaction, reactionType)
                    analytics.sendAnalyticsForReaction(
                        message,
                        isReaction,
                        reactionType,
                        "Event"
                    )
                },
                reactionsPopUpListener = {
                    analytics.sendAnalyticsForSeeReactions("Event")
                },
                likersClickListener = {
                    navigateToLikersScreen(it, "Event")
                    analytics.sendAnalyticsForCheckReactorsEvent()
                },
                eventReminderClickListener = {
                    navigateToReminderSettingsDialog(it)
                },
                seeTranslationClickListener = {
                    handleMessageClicked(it.eid, it.type, false, true)
                    analytics.sendEventWithContentType(
                        eventName = "Translate content",
                        contentType = "Event"
                    )
                }
            )
        )
        // News tiles log the opening with whether acknowledgement is needed, true only when the
        // message implements Acknowledgeable and reports it.
        addDelegate(NewsTileDelegate(
            context,
            stringProvider,
            dateUtil,
            onMessageClick = {
                logNewsOpenedFromTimeline((it as? Acknowledgeable)?.isAcknowledgeable == true)
                handleMessageClicked(it.eid, it.type, false)
            },
            onMessageOptionsClick = {
                handleMessageOptions(it)
            },
            onAuthorClick = {
                navigateToUserScreen(it)
            },
            onCommentsClick = {
                handleMessageClicked(it.eid, it.type, true)
            },
            onRecipientsClick = {
                viewModel.openRecipients(it.eid)
            },
            onReactionClicked = { message, reactionType, isReaction ->
                viewModel.changeReaction(message.eid, isReaction, reactionType)
                analytics.sendAnalyticsForReaction(
                    message,
                    isReaction,
                    reactionType,
                    "News"
                )
            },
            onReactionsClick = {
                analytics.sendAnalyticsForSeeReactions("News")
            },
            onReactorsClick = {
                navigateToLikersScreen(it, "News")
                analytics.sendAnalyticsForCheckReactorsNews()
            },
            onUrlClicked = { viewModel.handleUrlClick(it) },
            markwon = markwon,
            onTranslateClick = {
                handleMessageClicked(it.eid, it.type, false, true)
                analytics.sendEventWithContentType(
                    eventName = "Translate content",
                    contentType = "News"
                )
            }
        ))

        // Update tiles add attachments, sliders and long presses on files; formatting and low data
        // mode are read once here when the adapter is built.
        addDelegate(UpdateTileDelegate(
            context,
            stringProvider,
            dateUtil,
            onMessageClick = {
                handleMessageClicked(it.eid, it.type, false)
            },
            onMessageOptionsClick = {
                handleMessageOptions(it)
            },
            onAuthorClick = {
                navigateToUserScreen(it)
            },
            onCommentsClick = {
                handleMessageClicked(it.eid, it.type, true)
            },
            onRecipientsClick = {
                viewModel.openRecipients(it.eid)
            },
            onReactionClicked = { message, reactionType, isReaction ->
                viewModel.changeReaction(message.eid, isReaction, reactionType)
                analytics.sendAnalyticsForReaction(
                    message,
                    isReaction,
                    reactionType,
                    "Update"
                )
            },
            onReactionsClick = {
                analytics.sendAnalyticsForSeeReactions("Update")
            },
            onReactorsClick = {
                navigateToLikersScreen(it, "Update")
                analytics.sendAnalyticsForCheckReactorsUpdate()
            },
            onAttachmentClicked = {
                handleAttachmentClick(it, MessageModel.Type.UPDATE)
            },
            onSliderClicked = { slider, position ->
                navigateToSliderScreen(slider, position, MessageModel.Type.UPDATE)
                analytics.sendOpenImageEvent(MessageModel.Type.UPDATE)
            },
            onUrlClicked = {
                viewModel.handleUrlClick(it)
            },
            onLongAttachmentClicked = ::handleAttachmentOptionClick,
            onSliderImageSwipe = {
                analytics.sendSwipeImageEvent(MessageModel.Type.UPDATE)
            },
            timelineFormattingEnabled = timelineFormattingEnabled,
            markwon = markwon,
            onTranslateClick = {
                handleMessageClicked(it.eid, it.type, false, true)
                analytics.sendEventWithContentType(
                    eventName = "Translate content",
                    contentType = "Update"
                )
            },
            lowDataMode = sharedStorageUtils.isLowDataModeEnabled()
        ))

        // App update tiles reuse the update handlers and log with the Update content type.
        addDelegate(AppUpdateTileDelegate(
            context,
            stringProvider,
            dateUtil,
            onMessageClick = {
                handleMessageClicked(it.eid, it.type, false)
            },
            onMessageOptionsClick = {
                handleMessageOptions(it)
            },
            onAuthorClick = {
                navigateToUserScreen(it)
            },
            onAppClick = {
                navigateToAppScreen(it)
            },
            onCommentsClick = {
                handleMessageClicked(it.eid, it.type, true)
            },
            onRecipientsClick = {
                viewModel.openRecipients(it.eid)
            },
            onReactionClicked = { message, reactionType, isReaction ->
                viewModel.changeReaction(message.eid, isReaction, reactionType)
                analytics.sendAnalyticsForReaction(
                    message,
                    isReaction,
                    reactionType,
                    "Update"
                )
            },
            onReactionsClick = {
                analytics.sendAnalyticsForSeeReactions("Update")
            },
            onReactorsClick = {
                navigateToLikersScreen(it, "Update")
                analytics.sendAnalyticsForCheckReactorsUpdate()
            },
            onAttachmentClicked = {
                handleAttachmentClick(it, MessageModel.Type.UPDATE)
            },
            onSliderClicked = { slider, position ->
                navigateToSliderScreen(slider, position, MessageModel.Type.UPDATE)
                analytics.sendOpenImageEvent(MessageModel.Type.UPDATE)
            },
            onUrlClicked = {
                viewModel.handleUrlClick(it)
            },
            onLongAttachmentClicked = ::handleAttachmentOptionClick,
            onSliderImageSwipe = {
                analytics.sendSwipeImageEvent(MessageModel.Type.UPDATE)
            },
            markwon = markwon,
            lowDataMode = sharedStorageUtils.isLowDataModeEnabled()
        ))

        // Poll tiles route option taps to handleAnswerClick, which votes or asks before
        // retracting.
        addDelegate(PollTileDelegate(
            context,
            stringProvider,
            dateUtil,
            onOptionClicked = { messageEid, optionEid, hasUserVotedFor ->
                handleAnswerClick(hasUserVotedFor, messageEid, optionEid)
            },
            onMessageClick = {
                handleMessageClicked(it.eid, it.type, false)
            },
            onMessageOptionsClick = {
                handleMessageOptions(it)
            },
            onAuthorClick = {
                navigateToUserScreen(it)
            },
            onCommentsClick = {
                handleMessageClicked(it.eid, it.type, true)
            },
            onRecipientsClick = {
                viewModel.openRecipients(it.eid)
            },
            onReactionClicked = { message, reactionType, isReaction ->
                viewModel.changeReaction(message.eid, isReaction, reactionType)
                analytics.sendAnalyticsForReaction(
                    message,
                    isReaction,
                    reactionType,
                    "Poll"
                )
            },
            onReactionsClick = {
                analytics.sendAnalyticsForSeeReactions("Poll")
            },
            onReactorsClick = {
                navigateToLikersScreen(it, "Poll")
                analytics.sendAnalyticsForCheckReactorsPoll()
            },
            onUrlClicked = {
                viewModel.handleUrlClick(it)
            },
            markwon = markwon
        ))

        // Group membership tiles forward the click to the host activity only when it implements
        // PinnedMessageListener; otherwise the click is ignored.
        addDelegate(GroupMembershipDelegate(context) {
            (activity as? PinnedMessageListener)?.onPinnedMessageClicked(it)
        })
    }

    /**
     * Opens the options sheet for the five supported tile types and logs a warning for any other
     * type.
     */
    private fun handleMessageOptions(message: Message, fromPinContainer: Boolean = false) {
        when (message.type) {
            MessageModel.Type.NEWS,
            MessageModel.Type.UPDATE,
            MessageModel.Type.EVENT,
            MessageModel.Type.APP_UPDATE,
            MessageModel.Type.POLL -> {
                val optionFragment = MessageOptionsFragment.newInstance(
                    message.eid,
                    message.type.type,
                    if (fromPinContainer) {
                        // From the pin container the sheet gets every option type except UNPIN;
                        // from a normal tile it gets TRANSLATE and REMOVE_TRANSLATION.
                        OptionType.entries.filter { it != OptionType.UNPIN }
                    } else {
                        listOf(OptionType.TRANSLATE, OptionType.REMOVE_TRANSLATION)
                    }
                )
                optionFragment.setListener(this)
                // parentFragmentManager throws when the fragment is not added, so the sheet is
                // shown only while attached.
                if (isAdded) {
                    optionFragment.show(parentFragmentManager, MessageOptionsFragment.TAG)
                }
            }
            else -> Logger.reportWarning(TAG, "not implemented: ${message.type}")
        }
    }

    /**
     * Position arrives zero-based and is logged one-based; the second pin of five is logged as
     * location 2 with total pins 5.
     */
    private fun logSwipeEventForPinnedMessage(
        position: Int,
        totalPins: Int
    ) {
        analytics.logEvent(
            Event.SimpleEvent(
                name = "Swipe on pinned items",
                properties = mapOf(
                    "Total pins" to totalPins.toString(),
                    "Location of the pin" to (position + 1).toString()
                )
            )
        )
    }

    /**
     * Logs whether the opened article needed acknowledgement, as the string true or false.
     */
    private fun logNewsOpenedFromTimeline(isAcknowledgeable: Boolean) {
        analytics.logEvent(
            Event.SimpleEvent(
                name = "Open news article from timeline",
                properties = mapOf("Acknowledgement needed" to isAcknowledgeable.toString())
            )
        )
    }

    /**
     * Only news deletes are logged, always with the published status as state.
     */
    private fun logDeleteEvent(messageType: MessageModel.Type) {
        if (messageType == MessageModel.Type.NEWS) {
            analytics.logEvent(
                Event.SimpleEvent(
                    name = "Delete a news article",
                    properties = mapOf("State" to MessageResponse.Status.PUBLISHED.toString())
                )
            )
        }
    }

    /**
     * Same one-based position as the swipe event, plus the message type.
     */
    private fun logClickEventForPinnedMessage(
        type: MessageModel.Type,
        position: Int,
        totalPins: Int
    ) {
        analytics.logEvent(
            Event.SimpleEvent(
                name = "Click on pinned item",
                properties = mapOf(
                    "Total pins" to totalPins.toString(),
                    "Location of the pin" to (position + 1).toString(),
                    "Item type" to type.toString()
                )
            )
        )
    }

    /**
     * A first tap on an option votes; a tap on an option the user already voted for asks for
     * confirmation before retracting the whole vote.
     */
    private fun handleAnswerClick(
        hasUserVotedFor: Boolean,
        messageEid: String,
        answerEid: String
    ) {
        if (!hasUserVotedFor) {
            viewModel.vote(messageEid, answerEid)
        } else {
            AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(getString(R.string.CONFIRM_RETRACT_VOTE))
                .setMessage(getString(R.string.CONFIRM_RETRACT_VOTE_DESCRIPTION))
                .setPositiveButton(getString(R.string.RETRACT)) { _, _ ->
                    viewModel.retractVote(messageEid)
                }
                .setNegativeButton(getString(R.string.ACTION_CANCEL), null)
                .create()
                .show()
        }
    }

    /**
     * One renderer and one observer serve all banners. DND state is observed everywhere;
     * announcement and journey states are observed and loaded only on the network timeline.
     */
    private fun setupBanners() {
        val platformAnnouncementRenderer = PlatformAnnouncementRenderer(
            binding = binding.layoutPlatformAnnouncementBanner,
            onDismiss = {
                platformAnnouncementViewModel.dismissAnnouncement()
            },
            onLinkClicked = { linkUrl ->
                setupBannersOpenLink(linkUrl)
            }
        )

        val bannerObserver = Observer<BannerUiState> { uiState ->
            setupBannersRender(platformAnnouncementRenderer, uiState)
        }

        dndViewModel.observeUiState(viewLifecycleOwner, bannerObserver)

        // subscribe and load are called after observation starts, so their first states reach the
        // observer.
        if (isNetworkTimeline) {
            platformAnnouncementViewModel.apply {
                observeUiState(viewLifecycleOwner, bannerObserver)
                subscribe()
            }

            journeyBannerViewModel.apply {
                observeUiState(viewLifecycleOwner, bannerObserver)
                load()
            }
        }
    }

    /**
     * Opens the announcement link with a view intent; startActivityOrInform covers the case where
     * no app can open it.
     */
    private fun setupBannersOpenLink(linkUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, linkUrl.toUri())
        requireActivity().startActivityOrInform(intent)
    }

    /**
     * Applies the visibility priority first, then binds the content and click handling for the
     * banner that produced the state.
     */
    private fun setupBannersRender(
        platformAnnouncementRenderer: PlatformAnnouncementRenderer,
        uiState: BannerUiState
    ) {
        // Visibility runs before binding so each banner's show or hide decision is made before its
        // views are filled.
        applyBannerVisibilityPriority(uiState)

        when (uiState) {
            is BannerUiState.DndUiState -> {
                // The turn-off button uses the network's button color and switches DND off,
                // passing whether the device uses 24-hour time.
                binding.layoutDndBanner.dndTurnOffButton.setTextColor(
                    NetworkColors.getInstance().networkButtonColor
                )
                binding.layoutDndBanner.dndTurnOffButton.setOnClickListener {
                    dndViewModel.setDndStatus(false, DateFormat.is24HourFormat(requireContext()))
                }
            }

            is BannerUiState.PlatformAnnouncementUiState -> {
                // The renderer runs only when an announcement model is present; errors from
                // loading it go to ErrorHandler.
                uiState.platformAnnouncementUiModel?.let { announcementModel ->
                    platformAnnouncementRenderer.render(announcementModel)
                }
                uiState.error.get(uiState)?.let { error ->
                    ErrorHandler.handleError(requireActivity(), error)
                }
            }

            is BannerUiState.JourneyUiState -> {
                uiState.error.get(uiState)?.let { error ->
                    ErrorHandler.handleError(requireActivity(), error)
                }
                // The banner tap logs an event and navigates to the journey center through
                // navigateSafe.
                binding.layoutJourneysBanner.root.setOnClickListener {
                    analytics.logEvent(
                        Event.SimpleEvent(
                            name = "[EJ] Click on journey banner"
                        )
                    )
                    findNavController().navigateSafe(
                        TimelineFragmentDirections.actionToJourneyCenterScreen()
                    )
                }
            }

            is BannerUiState.AutomaticTranslationUiState -> Unit
        }
    }

    /**
     * Priority is announcement, then DND, then journeys. A banner is shown only if no higher one
     * is visible at the moment its state arrives.
     */
    private fun applyBannerVisibilityPriority(uiState: BannerUiState) {
        when (uiState) {
            is BannerUiState.PlatformAnnouncementUiState -> {
                if (uiState.platformAnnouncementUiModel != null) {
                    binding.layoutDndBanner.dndContainer.setVisible(false)
                } else {
                    // With no announcement, the DND view model re-posts its state so the DND
                    // banner can be re-evaluated now that the announcement slot is empty.
                    dndViewModel.rePostDndUiState()
                }
                binding.layoutPlatformAnnouncementBanner.platformAnnouncementCardView.setVisible(
                    uiState.platformAnnouncementUiModel != null
                )
            }

            is BannerUiState.DndUiState -> {
                // DND banner shows only if it's enabled and there's no announcement already displayed
                binding.layoutDndBanner.dndContainer.setVisible(
                    uiState.dnd?.dndEnabled == true &&
                        !binding.layoutPlatformAnnouncementBanner.platformAnnouncementCardView.getVisible()
                )
            }

            is BannerUiState.JourneyUiState -> {
                // Reads the other two banners' visibility as it is when the journey state arrives,
                // so journeys appear only when both are hidden.
                binding.layoutJourneysBanner.root.setVisible(
                    uiState.hasJourneys &&
                        !binding.layoutDndBanner.dndContainer.getVisible() &&
                        !binding.layoutPlatformAnnouncementBanner.platformAnnouncementCardView.getVisible()
                )
            }

            is BannerUiState.AutomaticTranslationUiState -> Unit
        }
    }

    /**
     * Opens the detail screen for a message type, optionally with the comment composer open and
     * translation on. Each type uses its own request code; onActivityResult does not act on any of
     * them.
     */
    @Suppress("LongParameterList")
    private fun handleMessageClicked(
        messageEid: String,
        messageType: MessageModel.Type,
        inComposeCommentMode: Boolean,
        shouldTranslate: Boolean? = false
    ) {
        when (messageType) {
            // News and events get the translation flag; the poll screen below receives no
            // translation flag.
            MessageModel.Type.NEWS -> startActivityForResult(
                NewsDetailActivity.getIntent(requireContext(), networkEid, messageEid, inComposeCommentMode, shouldTranslate),
                6
            )
            // Updates and app updates both open the update detail screen.
            MessageModel.Type.UPDATE -> {
                navigateToUpdate(messageEid, inComposeCommentMode, shouldTranslate)
            }
            MessageModel.Type.APP_UPDATE -> {
                navigateToUpdate(messageEid, inComposeCommentMode, shouldTranslate)
            }
            MessageModel.Type.EVENT -> startActivityForResult(
                EventDetailActivity.getIntent(requireContext(), networkEid, messageEid, inComposeCommentMode, shouldTranslate),
                5
            )
            MessageModel.Type.POLL -> startActivityForResult(
                PollDetailActivity.getStartIntent(requireContext(), networkEid, messageEid, inComposeCommentMode),
                7
            )
            else -> Logger.reportWarning(TAG, "not implemented: $messageType")
        }
    }

    /**
     * Starts the update detail screen for a result with request code 2, passing the current
     * network id.
     */
    private fun navigateToUpdate(
        messageEid: String,
        inComposeCommentMode: Boolean = false,
        shouldTranslate: Boolean? = false
    ) {
        startActivityForResult(
            UpdateDetailActivity.getStartIntent(
                context = requireContext(),
                networkEid = networkEid,
                updateEid = messageEid,
                inComposeCommentMode = inComposeCommentMode,
                shouldTranslate = shouldTranslate
            ),
            2
        )
    }

    /**
     * Long press on a file opens the file options sheet; a null or empty URL does nothing.
     */
    private fun handleAttachmentOptionClick(attachmentFile: AttachmentUiModel.File) {
        val url = attachmentFile.fileUrl
        if (!url.isNullOrEmpty()) {
            AttachmentFileOptionsFragment
                .newInstance(attachmentFile.fileName, url, attachmentFile.mimeType)
                .show(parentFragmentManager, AttachmentFileOptionsFragment.TAG)
        }
    }

    /**
     * Handles a tap on an attachment according to its kind; the multi-image and slider kinds are
     * not handled here.
     */
    private fun handleAttachmentClick(
        attachment: AttachmentUiModel,
        messageType: MessageModel.Type?
    ) {
        when (attachment) {
            is AttachmentUiModel.Image -> {
                startActivity(
                    FullscreenImageActivity.getStartIntent(
                        requireContext(),
                        attachment.url,
                        attachment.name,
                        messageType
                    )
                )

                // The open-image event is logged only when a message type is known.
                messageType?.let {
                    analytics.sendOpenImageEvent(messageType)
                }
            }

            is AttachmentUiModel.File -> {
                // The download starts only when the permission check returns true.
                if (PermissionUtil.ensureStoragePermission(requireActivity())) {
                    viewModel.downloadFile(attachment)
                }
            }

            is AttachmentUiModel.Video -> {
                // Videos open only when an HLS source is present; otherwise the tap does nothing.
                attachment.hls?.let { hlsVideo ->
                    startActivity(
                        VideoActivity.getStartIntentForHls(
                            requireContext(),
                            hlsVideo,
                            attachment.url,
                            attachment.name
                        )
                    )
                }
            }

            is AttachmentUiModel.Url -> this.startActivityOrInform(
                Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url))
            )

            is AttachmentUiModel.Images -> Unit
            is AttachmentUiModel.Slider -> Unit
        }
    }

    /**
     * URLs and names are mapped from the same list in the same order, so index position in both
     * refers to the tapped image.
     */
    private fun navigateToSliderScreen(
        slider: AttachmentUiModel.Slider,
        position: Int,
        messageType: MessageModel.Type
    ) {
        startActivity(
            FullscreenImageActivity.getStartIntent(
                requireContext(),
                position,
                slider.attachments.map { it.url },
                slider.attachments.map { it.name },
                messageType
            )
        )
    }

    /**
     * Shows who received the message, within the current network.
     */
    private fun navigateToRecipientsScreen(messageEid: String) {
        startActivity(
            RecipientListActivity.getStartIntent(
                requireContext(),
                networkEid,
                messageEid
            )
        )
    }

    /**
     * The profile redesign toggle is passed on to the user screen.
     */
    private fun navigateToUserScreen(userEid: String) {
        startActivity(UserActivity.getStartIntent(requireContext(), userEid, isUserProfileRedesignEnabled))
    }

    private fun navigateToGroupScreen(groupEid: String) {
        startActivity(GroupActivity.getStartIntent(requireContext(), networkEid, groupEid, isGroupProfileRedesignEnabled))
    }

    private fun navigateToAppScreen(appEid: String) {
    }

    /**
     * Passes the counts of the six reaction kinds in a fixed order, together with the content type
     * used for analytics on that screen.
     */
    private fun navigateToLikersScreen(item: Reactable, analyticsMessageType: String) {
        val reactionsIntent = ReactionsActivity.getReactionsIntent(
            context = requireContext(),
            parentEid = item.eid,
            reactionsCount = item.reactions.let {
                ReactionsActivity.ReactionsCount(
                    it.likeCount,
                    it.loveCount,
                    it.celebrateCount,
                    it.laughCount,
                    it.surprisedCount,
                    it.sadCount)
            },
            analyticsMessageType = analyticsMessageType
        )
        requireContext().startActivity(reactionsIntent)
    }

    /**
     * Sets this fragment as listener so a saved reminder ends in onEventReminderSetSuccess.
     */
    private fun navigateToReminderSettingsDialog(messageEid: String) {
        val eventReminderSettingsDialogFragment =
            EventReminderSettingsDialogFragment.newInstance(networkEid, messageEid)
        eventReminderSettingsDialogFragment.setListener(this)
        eventReminderSettingsDialogFragment.show(
            requireFragmentManager(),
            EventReminderSettingsDialogFragment.TAG
        )
    }

    /**
     * Editing is supported for updates, events and polls; other types, including news, do nothing
     * here.
     */
    private fun navigateToEditActivity(messageType: MessageModel.Type, messageEid: String) {
        when (messageType) {
            MessageModel.Type.UPDATE -> navigateToEditMessage(messageEid)
            MessageModel.Type.EVENT -> navigateToEditEvent(messageEid)
            MessageModel.Type.POLL -> navigateToEditPoll(messageEid)
            else -> Unit
        }
    }

    /**
     * Chooses the composer for the message type chosen by the view model; private messages open a
     * conversation with the single recipient, and other types log a warning.
     */
    private fun navigateToComposeActivity(
        messageType: MessageModel.Type,
        recipientEid: String,
        isSingleRecipient: Boolean
    ) {
        when (messageType) {
            MessageModel.Type.NEWS -> {
                navigateToComposeNewsActivity(recipientEid, isSingleRecipient)
            }

            MessageModel.Type.UPDATE -> {
                navigateToComposeUpdateActivity(recipientEid, isSingleRecipient)
            }

            MessageModel.Type.POLL -> {
                navigateToComposePollActivity(recipientEid, isSingleRecipient)
            }

            MessageModel.Type.EVENT -> {
                navigateToComposeEventActivity(recipientEid, isSingleRecipient)
            }

            MessageModel.Type.PRIVATE -> {
                navigateToConversationActivity(recipientEid)
            }

            else -> Logger.reportWarning(TAG, "not implemented: $messageType")
        }
    }

    /**
     * Opens a conversation thread whose user list holds only the recipient.
     */
    private fun navigateToConversationActivity(recipientUserEid: String) {
        startActivity(
            ConversationThreadActivity.getConversationWithUsersIntent(
                context = requireContext(),
                userEids = listOf(recipientUserEid)
            )
        )
    }

    /**
     * A recipient equal to the network id becomes null, meaning no preset recipient. This screen
     * is started without a result, so a published event does not trigger the scroll to top.
     */
    private fun navigateToComposeEventActivity(recipientEid: String, isSingleRecipient: Boolean) {
        startActivity(
            ComposeWrapperActivity.getStartIntent(
                requireContext(),
                ComposeWrapperType.EventComposer(
                    recipientEid = if (networkEid != recipientEid) recipientEid else null,
                    isRecipientNonChangeable = isSingleRecipient,
                    composerEventType = ComposeEventState.ComposerEventType.PUBLIC_EVENT
                )
            )
        )
    }

    /**
     * Same network-to-null rule as events; started for a result so a successful post scrolls the
     * timeline to the top.
     */
    private fun navigateToComposePollActivity(recipientEid: String, isSingleRecipient: Boolean) {
        startActivityForResult(
            ComposeWrapperActivity.getStartIntent(
                requireContext(),
                ComposeWrapperType.PollComposer(
                    recipientEid = if (networkEid == recipientEid) null else recipientEid,
                    isRecipientNonChangeable = isSingleRecipient
                )
            ),
            COMPOSE_MESSAGE_REQUEST_CODE
        )
    }

    /**
     * Same recipient rule and result handling as the poll composer.
     */
    private fun navigateToComposeNewsActivity(recipientEid: String, isSingleRecipient: Boolean) {
        startActivityForResult(
            ComposeWrapperActivity.getStartIntent(
                requireContext(),
                ComposeWrapperType.NewsComposer(
                    recipientEid = if (networkEid == recipientEid) null else recipientEid,
                    isRecipientNonChangeable = isSingleRecipient
                )
            ),
            COMPOSE_MESSAGE_REQUEST_CODE
        )
    }

    /**
     * Unlike the wrapper composers, the recipient id is passed as is, and recipient changes are
     * allowed only when the recipient is not fixed.
     */
    private fun navigateToComposeUpdateActivity(recipientEid: String, isSingleRecipient: Boolean) {
        startActivityForResult(
            ComposeMessageActivity.newUpdateIntent(
                context = requireContext(),
                networkEid = networkEid,
                recipientEid = recipientEid,
                recipientUpdatingAllowed = !isSingleRecipient,
                isMobileMarkdownEditorEnabled = timelineFormattingMobileEditorEnabled
            ),
            COMPOSE_MESSAGE_REQUEST_CODE
        )
    }

    /**
     * Edits an update in the message composer, with the mobile markdown editor toggle passed
     * through.
     */
    private fun navigateToEditMessage(messageEid: String) {
        startActivity(
            ComposeMessageActivity.editUpdateIntent(
                context = requireContext(),
                networkEid = networkEid,
                messageEid = messageEid,
                isMobileMarkdownEditorEnabled = timelineFormattingMobileEditorEnabled
            )
        )
    }

    /**
     * Opens the event composer in edit mode for the given message.
     */
    private fun navigateToEditEvent(messageEid: String) {
        startActivity(
            ComposeWrapperActivity.getStartIntent(
                requireContext(),
                ComposeWrapperType.EventComposer(
                    messageEid,
                    composerEventType = ComposeEventState.ComposerEventType.EDIT_EVENT
                )
            )
        )
    }

    /**
     * Opens the poll composer for the given message id.
     */
    private fun navigateToEditPoll(messageEid: String) {
        startActivity(
            ComposeWrapperActivity.getStartIntent(requireContext(), ComposeWrapperType.PollComposer(messageEid))
        )
    }

    /**
     * Implemented by a host activity that wants group membership tile clicks; the fragment casts
     * its activity to it and skips the call when the cast fails.
     */
    interface PinnedMessageListener {
        fun onPinnedMessageClicked(message: GroupMembershipTileUiModel)
    }
}
