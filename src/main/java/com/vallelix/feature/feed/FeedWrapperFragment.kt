/*
 * Shows a Compose feed list inside a fragment and connects it to the hosting activity's toolbar,
 * FAB and navigation. onCreateView picks theme colors from the active network and a feed type from
 * the userEid or groupEid arguments. It then builds a ComposeView whose LegacyComposeWrapper
 * supplies the injected rendering and chat dependencies to FeedList. The activity-scoped
 * TimelineViewModel is observed from onViewCreated, and each TimelineState it emits can push an
 * ActivityConfiguration and trigger navigation through handleNavigateTo. Configuration reaches the
 * activity only after onUpdateRequired has stored a receiver, and FAB clicks are turned into
 * message types and sent to the view model.
 */
package com.vallelix.feature.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import coil3.ColorImage
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.vallelix.composable.LegacyComposeWrapper
import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl
import com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl
import com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl
import com.vallelix.dagger.ChatBotStreamReactionsFactory
import com.vallelix.dagger.DefaultReactionTypeProvider
import com.vallelix.dagger.DefaultStreamReactionsFactory
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.feature.feed.list.FeedList
import com.vallelix.feature.feed.list.FeedListType
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.MessageModel.Type.EVENT
import com.vallelix.module.data.model.domain.MessageModel.Type.NEWS
import com.vallelix.module.data.model.domain.MessageModel.Type.POLL
import com.vallelix.module.data.model.domain.MessageModel.Type.PRIVATE
import com.vallelix.module.data.model.domain.MessageModel.Type.UPDATE
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider
import com.vallelix.service.NavigationService
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.SimpleFragmentContainerActionListener
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.compose.theme.ThemeColors
import com.vallelix.ui.fragments.TimelineFragment
import com.vallelix.ui.models.mappers.ThemeMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToCompose
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.util.argumentOrNull
import com.vallelix.util.compositionlocal.AppConfig
import com.vallelix.util.compositionlocal.AppConfigImpl
import com.vallelix.util.compositionlocal.HtmlProcessor
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.timeline.TimelineRestriction
import com.vallelix.viewmodel.timeline.TimelineState
import com.vallelix.viewmodel.timeline.TimelineViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory
import io.noties.markwon.Markwon
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * Acts as a container screen: the activity drives it through SimpleFragmentContainerActionListener
 * callbacks, and it is also the Observer passed to the view model for TimelineState updates.
 */
@AndroidEntryPoint
class FeedWrapperFragment : Hilt_FeedWrapperFragment(), SimpleFragmentContainerActionListener, Observer<TimelineState> {

    @Inject lateinit var networkRepository: NetworkRepositoryCo

    @Inject lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    @Inject lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    @Inject lateinit var navigationService: NavigationService

    @Inject lateinit var chatClient: ChatClient

    @Inject lateinit var streamChatComponentFactory: StreamChatComponentFactory

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Built lazily on first access, which happens in onCreateView after Hilt has injected both
     * repositories it reads; touching it before injection would hit uninitialized lateinit fields.
     */
    private val appConfig: AppConfig by lazy {
        AppConfigImpl(sharedPreferenceRepository, featureToggleRepository)
    }

    @Inject
    @ChatBotStreamReactionsFactory
    lateinit var chatBotReactionIconFactory: ReactionIconFactory

    @Inject
    @DefaultStreamReactionsFactory
    lateinit var reactionIconFactory: ReactionIconFactory

    @Inject
    @DefaultReactionTypeProvider
    lateinit var reactionTypeProvider: ReactionTypeProvider

    @Inject lateinit var markwon: Markwon

    @Inject lateinit var htmlMediaDimensionMapper: HtmlMediaDimensionMapperImpl

    @Inject lateinit var htmlFileAttachmentMapper: HtmlFileAttachmentMapperImpl

    @Inject lateinit var outOfSpecMapper: OutOfSpecHTMLMapperImpl

    @Inject lateinit var htmlImageCaptionMapper: HtmlImageCaptionMapperImpl

    @Inject lateinit var themeMappers: ThemeMappers

    /**
     * Lazy for the same reason as appConfig: it combines four injected mappers into the processor
     * handed to the Compose tree.
     */
    private val htmlProcessor: HtmlProcessor by lazy {
        HtmlProcessor(
            htmlMediaDimensionMapper,
            htmlFileAttachmentMapper,
            outOfSpecMapper,
            htmlImageCaptionMapper,
        )
    }

    /**
     * Starts as DARK and is handed to LegacyComposeWrapper as its status bar configuration.
     */
    private val statusBarConfigLiveData = MutableLiveData(StatusBarStyle.DARK)

    /**
     * Set only in onUpdateRequired; until then the safe calls skip every configuration update.
     */
    private var receiver: ActivityConfigurationReceiver? = null
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    /**
     * Set by the companion factories, read when choosing the feed type and passed as the group and
     * user ids to loadComposeOptions and openComposeScreen.
     */
    private var userEid by argumentOrNull<String>()
    private var groupEid by argumentOrNull<String>()

    /**
     * Scoped to the activity, so the same TimelineViewModel instance is shared with the activity
     * and its other fragments and outlives this fragment's view.
     */
    private val viewModel: TimelineViewModel by activityViewModels()

    /**
     * These four overrides pass the calls to the listener interface's default bodies; the
     * qualified super picks the interface implementation explicitly.
     */
    override fun onBackPressed(): Boolean = super<SimpleFragmentContainerActionListener>.onBackPressed()

    override fun onKeyUp(keyCode: Int): Boolean = super<SimpleFragmentContainerActionListener>.onKeyUp(keyCode)

    override fun onReshown() = super<SimpleFragmentContainerActionListener>.onReshown()

    override fun onShown() = super<SimpleFragmentContainerActionListener>.onShown()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any null step in the chain, from no active network to missing main colors, falls through
        // to the default palette and logs a warning instead of failing.
        val colors = networkRepository.getActiveNetwork()?.theme?.properties?.mainColors?.let {
            ThemeColors(
                brandPrimaryColors = themeMappers.mapBrandPrimaryColors(it),
                secondaryColor = themeMappers.mapSecondaryColor(it),
                tertiaryColor = themeMappers.mapTertiaryColor(it)
            )
        } ?: run {
            Logger.reportWarning(message = "Network is null inside FeedWrapperFragment")
            ThemeColors.default()
        }

        // userEid takes precedence: with userEid "u1" and groupEid "g1" the result is User("u1").
        // The !! re-reads the delegated property, which a smart cast cannot narrow. With neither
        // set, the whole-network feed is shown.
        val feedListType = when {
            userEid != null -> FeedListType.User(userEid!!)
            groupEid != null -> FeedListType.Group(groupEid!!)
            else -> {
                Logger.reportWarning(message = "FeedWrapperFragment: userEid and groupEid are null, showing network feed")
                FeedListType.Network
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Ties disposal of the composition to the destruction of the view tree's lifecycle
                // owner rather than to detachment from the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Lets the list's Compose scrolling take part in nested scrolling with enclosing
                // View-based parents such as a collapsing toolbar.
                val nestedScrollConnection = rememberNestedScrollInteropConnection()
                LegacyComposeWrapper(
                    analyticsWrapper = analyticsWrapper,
                    markwon = markwon,
                    statusBarConfig = statusBarConfigLiveData,
                    // Image previews render as a plain gray placeholder
                    asyncImagePreviewHandler = AsyncImagePreviewHandler { _, request ->
                        val color = Color.Gray.toArgb()
                        val image = ColorImage(color)
                        // Returns an already successful state with a matching SuccessResult, so
                        // previews render a finished image without loading anything.
                        AsyncImagePainter.State.Success(
                            painter = image.asPainter(request.context),
                            result = SuccessResult(
                                image = image,
                                request = request,
                            ),
                        )
                    },
                    appConfig = appConfig,
                    htmlProcessor = htmlProcessor,
                    chatClient = chatClient,
                    streamChatComponentFactory = streamChatComponentFactory,
                    reactionIconFactory = reactionIconFactory,
                    chatBotReactionIconFactory = chatBotReactionIconFactory,
                    reactionTypeProvider = reactionTypeProvider,
                    themeColors = colors,
                    navigationService = navigationService,
                ) {
                    // Filter and sorting are fixed to all posts by activity. Links from the list
                    // use the same handleNavigateTo as view model events. Membership clicks reach
                    // the activity only if it implements PinnedMessageListener and are dropped
                    // otherwise; errors go to ErrorHandler with the host activity.
                    FeedList(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(VallelixTheme.colorScheme.bgTertiaryAlt)
                            .nestedScroll(nestedScrollConnection),
                        feedListType = feedListType,
                        feedFilter = FeedFilter.ALL_POSTS,
                        feedSorting = FeedSorting.ACTIVITY,
                        onNavigateTo = ::handleNavigateTo,
                        onGroupMembershipClick = { groupMembership ->
                            val listener = activity as? TimelineFragment.PinnedMessageListener
                            listener?.onPinnedMessageClicked(groupMembership)
                        },
                        onError = { throwable ->
                            ErrorHandler.handleError(requireActivity(), throwable)
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and
        // registers again when a new view is created.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    override fun onChanged(value: TimelineState) {
        // The FAB state is looked up using the state itself as the key; a configuration is built
        // only when that lookup is non-null. Any restriction other than Unrestricted marks the
        // content as restricted, and the configuration goes to both the bridge view model and the
        // receiver.
        value.fabState[value]?.let {
            val configuration = ActivityConfiguration(
                toolbarTitle = getString(R.string.MENU_ITEM_TIMELINE),
                toolbarElevation = 4f,
                fabState = it,
                isUpButtonEnabled = false,
                isSearchButtonEnabled = false,
                isRestrictedContent = value.timelineRestriction != TimelineRestriction.Unrestricted
            )
            fragmentBridgeViewModel?.updateActivityConfiguration(R.id.timelineScreen, configuration)
            receiver?.update(configuration)
        }

        // A navigation target found the same way is handed to handleNavigateTo, the route also
        // used by the feed list.
        value.navigateTo[value]?.let(::handleNavigateTo)
    }

    private fun handleNavigateTo(navigateTo: NavigateTo) {
        // CloseScreen is ignored here. Compose targets open a composer or conversation by message
        // type; all others go to the legacy navigation helper along with the analytics wrapper.
        if (navigateTo == CloseScreen) return
        if (navigateTo is NavigateToCompose) {
            navigateToComposeActivity(navigateTo.messageType, navigateTo.recipientEid, navigateTo.isSingleRecipient)
        } else {
            NavigationHelpers.handleNavigateToLegacy(requireContext(), navigateTo, analyticsWrapper)
        }
    }

    /**
     * NEWS, POLL, UPDATE, PRIVATE and EVENT each open a screen; any other type only logs a warning
     * tagged with this class's simple name, so nothing opens.
     */
    private fun navigateToComposeActivity(newsType: MessageModel.Type, recipientEid: String, isSingleRecipient: Boolean) {
        when (newsType) {
            NEWS -> navigateToComposeNewsActivity(recipientEid, isSingleRecipient)
            POLL -> navigateToComposePollActivity(recipientEid, isSingleRecipient)
            UPDATE -> navigateToComposeUpdateActivity(recipientEid, isSingleRecipient)
            PRIVATE -> navigateToConversationActivity(recipientEid)
            EVENT -> navigateToComposeEventActivity(recipientEid, isSingleRecipient)
            else -> Logger.reportWarning(
                FeedWrapperFragment::class.simpleName,
                "not implemented: $newsType"
            )
        }
    }

    private fun navigateToConversationActivity(recipientUserEid: String) {
        // The Stream chat toggle picks between a Stream thread and the legacy conversation thread;
        // both are opened with a one-element list holding the recipient.
        if (featureToggleRepository.combinedTogglesBlocking.isStreamChatEnabled) {
            startActivity(
                ComposeWrapperActivity.getStartIntent(
                    requireContext(),
                    ComposeWrapperType.StreamChatThreadByUsers(listOf(recipientUserEid))
                )
            )
        } else {
            val intent = ConversationThreadActivity.getConversationWithUsersIntent(requireContext(), listOf(recipientUserEid))
            startActivity(intent)
        }
    }

    /**
     * Opens the event composer as a public event, with null as its first argument; a single
     * recipient locks the recipient field.
     */
    private fun navigateToComposeEventActivity(recipientEid: String, isSingleRecipient: Boolean) {
        startActivity(
            ComposeWrapperActivity.getStartIntent(
                requireContext(),
                type = ComposeWrapperType.EventComposer(
                    null,
                    recipientEid = recipientEid,
                    isRecipientNonChangeable = isSingleRecipient,
                    composerEventType = ComposeEventState.ComposerEventType.PUBLIC_EVENT
                )
            ),
        )
    }

    /**
     * isSingleRecipient becomes isRecipientNonChangeable, so a composer opened from a user or
     * group feed can be limited to that recipient; the update and poll launchers below follow the
     * same pattern.
     */
    private fun navigateToComposeNewsActivity(recipientEid: String, isSingleRecipient: Boolean) {
        val intent = ComposeWrapperActivity.getStartIntent(
            context = requireContext(),
            type = ComposeWrapperType.NewsComposer(recipientEid = recipientEid, isRecipientNonChangeable = isSingleRecipient),
        )
        startActivity(intent)
    }

    private fun navigateToComposeUpdateActivity(recipientEid: String, isSingleRecipient: Boolean) {
        val intent = ComposeWrapperActivity.getStartIntent(
            context = requireContext(),
            type = ComposeWrapperType.UpdateComposer(recipientEid = recipientEid, isRecipientNonChangeable = isSingleRecipient),
        )
        startActivity(intent)
    }

    private fun navigateToComposePollActivity(recipientEid: String, isSingleRecipient: Boolean) {
        val intent = ComposeWrapperActivity.getStartIntent(
            context = requireContext(),
            type = ComposeWrapperType.PollComposer(recipientEid = recipientEid, isRecipientNonChangeable = isSingleRecipient),
        )
        startActivity(intent)
    }

    /**
     * The receiver is kept so that later states from onChanged can update it, and the base
     * configuration is pushed at once.
     */
    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        this.receiver = receiver
        onUpdateRequired()
    }

    private fun onUpdateRequired() {
        // The base configuration hides the FAB with NONE; any FAB state that later arrives through
        // onChanged replaces it. loadComposeOptions is asked with the same group and user ids used
        // for composing.
        val configuration = ActivityConfiguration(
            toolbarTitle = getString(R.string.MENU_ITEM_TIMELINE),
            toolbarElevation = 4f,
            fabState = FabState.NONE,
            isUpButtonEnabled = false,
        )
        receiver?.update(configuration)
        fragmentBridgeViewModel?.updateActivityConfiguration(R.id.timelineScreen, configuration)
        viewModel.loadComposeOptions(groupEid, userEid)
    }

    override fun onFabClicked(fabAction: FabAction) {
        // Each listed action maps to a message type, for example POLL gives POLL, sent as
        // openComposeScreen(POLL, groupEid, userEid); any other action returns before the view
        // model is called.
        val type = when (fabAction) {
            FabAction.UPDATE -> UPDATE
            FabAction.NEWS -> NEWS
            FabAction.POLL -> POLL
            FabAction.PUBLIC_EVENT -> EVENT
            FabAction.START_CHAT -> PRIVATE
            else -> return
        }
        viewModel.openComposeScreen(type, groupEid, userEid)
    }

    /**
     * Each factory sets exactly one of the two ids, which then decides the feed type in
     * onCreateView.
     */
    companion object {
        fun newUserInstance(userEid: String) = FeedWrapperFragment().apply {
            this.userEid = userEid
        }

        fun newGroupInstance(groupEid: String) = FeedWrapperFragment().apply {
            this.groupEid = groupEid
        }
    }
}
