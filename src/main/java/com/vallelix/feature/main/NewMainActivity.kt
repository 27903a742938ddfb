package com.vallelix.feature.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar
import com.vallelix.Environment
import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl
import com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl
import com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl
import com.vallelix.controller.externalnavigation.AppLink
import com.vallelix.controller.externalnavigation.ExternalNavigator
import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.controller.externalnavigation.StreamPushMessage
import com.vallelix.dagger.ChatBotStreamReactionsFactory
import com.vallelix.dagger.DefaultReactionTypeProvider
import com.vallelix.dagger.DefaultStreamReactionsFactory
import com.vallelix.feature.activitycontrol.LockoutState
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment
import com.vallelix.feature.main.delegates.BadgeServiceDelegate
import com.vallelix.feature.main.delegates.TemporaryFileCleanup
import com.vallelix.feature.settings.dnd.DndEvents
import com.vallelix.feature.settings.dnd.DndViewModel
import com.vallelix.feature.stream.chat.notification.DefaultStreamNotificationManager
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.ui.navigation.JoinNetwork
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider
import com.vallelix.service.NavigationService
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.models.TrackingConsentUiModel
import com.vallelix.ui.models.mappers.TrackingConsentMapper
import com.vallelix.ui.view.InformationBottomSheetDialog
import com.vallelix.ui.view.InformationBottomSheetDialogInteractions
import com.vallelix.usecase.ConsentPrompt
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.FeatureToggle
import com.vallelix.util.Logger
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.compositionlocal.AppConfig
import com.vallelix.util.compositionlocal.AppConfigImpl
import com.vallelix.util.compositionlocal.HtmlProcessor
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalChatBotStreamReactionIconFactory
import com.vallelix.util.compositionlocal.LocalChatClientProvider
import com.vallelix.util.compositionlocal.LocalHtmlProcessor
import com.vallelix.util.compositionlocal.LocalMarkwon
import com.vallelix.util.compositionlocal.LocalNavigationService
import com.vallelix.util.compositionlocal.LocalReactionTypeProvider
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.LocalStreamComponentFactory
import com.vallelix.util.compositionlocal.LocalStreamReactionIconFactory
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.handlers.AppError
import com.vallelix.util.handlers.ErrorHandler
import com.vallelix.util.isSystemInDarkTheme
import com.vallelix.util.setStatusBarStyle
import com.vallelix.viewmodel.BridgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory
import io.noties.markwon.Markwon
import javax.inject.Inject
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import com.vallelix.composable.navigation.rememberAppNavControllers
import com.vallelix.feature.comment.thread.commentsThreadGraph
import com.vallelix.feature.event.composer.eventComposerGraph
import com.vallelix.feature.event.details.eventDetailsGraph
import com.vallelix.feature.files.filesGraph
import com.vallelix.feature.main.topbar.MainRootRoute
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.feature.news.composer.newsComposerGraph
import com.vallelix.feature.news.details.newsDetailsGraph
import com.vallelix.feature.poll.composer.pollComposerGraph
import com.vallelix.feature.poll.details.pollDetailsGraph
import com.vallelix.feature.profile.group.groupProfileGraph
import com.vallelix.feature.profile.user.userProfileGraph
import com.vallelix.feature.scheduledposts.scheduledPostsGraph
import com.vallelix.feature.stream.chat.ui.streamChatGraph
import com.vallelix.feature.update.composer.updateComposerGraph
import com.vallelix.feature.update.details.updateDetailsGraph
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.helpers.NavigationHelpers

@AndroidEntryPoint
class NewMainActivity : Hilt_NewMainActivity(), BridgeViewModel {

    companion object {

        /**
         * The fully qualified class name, used as the logger tag and as the tag for breadcrumbs
         * and warnings.
         */
        val TAG: String = NewMainActivity::class.java.name
        /**
         * Any result for this request code sets the user status to Online in onActivityResult,
         * whatever the result code.
         */
        const val SELECT_NETWORK_ACTIVITY_REQUEST_CODE = 3

        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, NewMainActivity::class.java)
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NO_ANIMATION)
            return intent
        }

        /**
         * CLEAR_TOP with SINGLE_TOP makes a running instance receive this intent in onNewIntent,
         * where handleDeepLink matches the host "inbox".
         */
        fun getIntentForInbox(context: Context): Intent = Intent(ACTION_VIEW, Uri.parse("navigate://inbox/")).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
            setClass(context, NewMainActivity::class.java)
        }

        fun getIntentForNews(context: Context, filterType: String): Intent =
            Intent(ACTION_VIEW, Uri.parse("navigate://news/$filterType")).apply {
                addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
                setClass(context, NewMainActivity::class.java)
            }
    }

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var badgeServiceDelegate: BadgeServiceDelegate

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var trackingConsentMapper: TrackingConsentMapper

    @Inject
    lateinit var temporaryFileCleanupDelegate: TemporaryFileCleanup.TemporaryFileCleanupDelegate

    @Inject
    lateinit var htmlMediaDimensionMapper: HtmlMediaDimensionMapperImpl

    @Inject
    lateinit var htmlFileAttachmentMapper: HtmlFileAttachmentMapperImpl

    @Inject
    lateinit var outOfSpecMapper: OutOfSpecHTMLMapperImpl

    @Inject
    lateinit var htmlImageCaptionMapper: HtmlImageCaptionMapperImpl

    @Inject
    lateinit var chatClient: ChatClient

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    @Inject
    lateinit var streamChatComponentFactory: StreamChatComponentFactory

    @Inject
    @DefaultStreamReactionsFactory
    lateinit var reactionIconFactory: ReactionIconFactory

    @Inject
    @ChatBotStreamReactionsFactory
    lateinit var chatBotReactionIconFactory: ReactionIconFactory

    @Inject
    @DefaultReactionTypeProvider
    lateinit var reactionTypeProvider: ReactionTypeProvider

    /**
     * Lazy, so the processor is built on first read inside setContent, after Hilt has filled the
     * injected mappers.
     */
    private val htmlProcessor: HtmlProcessor by lazy {
        HtmlProcessor(
            mediaDimensionMapper = htmlMediaDimensionMapper,
            fileAttachmentMapper = htmlFileAttachmentMapper,
            outOfSpecMapper = outOfSpecMapper,
            imageCaptionMapper = htmlImageCaptionMapper,
        )
    }

    /**
     * Also lazy, for the same reason: both repositories are injected fields that are not set at
     * construction time.
     */
    private val appConfig: AppConfig by lazy {
        AppConfigImpl(
            sharedPreferenceRepository = sharedPreferenceRepository,
            featureToggleRepository = featureToggleRepository,
        )
    }

    /**
     * Starts as DARK; composables reach it through LocalStatusBarStyle and post new styles, which
     * observeStatusBarStyle applies to the window.
     */
    private val statusBarConfigLiveData = MutableLiveData(StatusBarStyle.DARK)

    internal val mainViewModel: MainViewModel by viewModels()
    private val dndViewModel: DndViewModel by viewModels()

    /**
     * Becomes true once the launch intent has been read for push data; it is saved in
     * onSaveInstanceState so a recreated activity does not handle the same push twice.
     */
    private var consumedIntent = false
    /**
     * Makes onStart skip fetchGroups on its first call only; later starts refetch the groups that
     * onStop reset.
     */
    private var isFirstStart = true
    /**
     * Forwards every DnD event to onDndEventChanged.
     */
    private val dndEventObserver = EventObserver<DndEvents> { onDndEventChanged(it) }
    /**
     * Written during composition and true once the profile avatar URL is known; onStart uses it to
     * gate the DnD refresh.
     */
    private var isUserProfileLoaded = false
    /**
     * Assigned in init; when no network id is stored, init finishes the activity and returns
     * before assigning it.
     */
    private lateinit var networkEid: String
    /**
     * Kept so the outcome of acceptTrackingConsentStatus can dismiss the consent dialog or
     * re-enable its buttons.
     */
    internal var consentDialogInteractions: InformationBottomSheetDialogInteractions? = null

    /**
     * Pending outside navigation targets, set by getPushMessageIfAny and set back to null by
     * initDeepLink when it consumes them.
     */
    internal var pushMessage: PushMessage? = null
    internal var streamPushMessage: StreamPushMessage? = null

    /**
     * Lazy, so it is created only on the first error and after navigationService has been
     * injected.
     */
    private val errorHandler: ErrorHandler by lazy {
        ErrorHandler(this, navigationService)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge has to be enabled before super.onCreate so the window is configured before
        // any content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The early returns in init leave only init; the rest of onCreate still runs after
        // finish() is called.
        init()
        observeStatusBarStyle()
        setContent {
            CompositionLocalProvider(
                LocalAnalyticsWrapper provides analyticsWrapper,
                LocalMarkwon provides markwon,
                LocalStatusBarStyle provides statusBarConfigLiveData,
                LocalAppConfig provides appConfig,
                LocalHtmlProcessor provides htmlProcessor,
                LocalChatClientProvider provides chatClient,
                LocalStreamComponentFactory provides streamChatComponentFactory,
                LocalStreamReactionIconFactory provides reactionIconFactory,
                LocalChatBotStreamReactionIconFactory provides chatBotReactionIconFactory,
                LocalNavigationService provides navigationService,
                LocalReactionTypeProvider provides reactionTypeProvider,
            ) {
                // Reading state.value below makes this block recompose whenever the view model
                // publishes a new UI state.
                val state = mainViewModel.observeUiState()
                // A side effect in composition: it is refreshed on every recomposition, so onStart
                // sees the latest value.
                isUserProfileLoaded = state.value.profileAvatarUrl != null
                VallelixApp(
                    state = state.value,
                    onLogout = { navigateTo -> navigationService.logOut(navigateTo) },
                    onHideNewMainScreenCallback = this@NewMainActivity::checkPreconditions,
                )

                // Called during composition, so it runs again on each recomposition; it does
                // nothing below API 33 or once the permission is granted.
                ensureNotificationPermission()

                // Keyed on the event object, so the block reruns only when a new event instance
                // arrives; it acts only when get returns a value.
                LaunchedEffect(state.value.networkLoaded) {
                    state.value.networkLoaded.get(state.value)?.let {
                        if (pushMessage != null || streamPushMessage != null) {
                            // A pending push after the network loads marks the lockout push state
                            // as ACTIVE, the counterpart of the INACTIVE set in onResume.
                            mainViewModel.setPushState(LockoutState.PushState.ACTIVE)
                        }
                    }
                }
                // Deep links from stored push messages wait here until the lockout state is known
                // to be false.
                LaunchedEffect(state.value.isLockedOut) {
                    state.value.isLockedOut.get(state.value)?.let { isLockedOut ->
                        if (!isLockedOut) {
                            initDeepLink()
                        }
                    }
                }
                LaunchedEffect(state.value.onTrackingConsentChecked) {
                    state.value.onTrackingConsentChecked.get(state.value)?.let { trackingToggle ->
                        checkToggleAndShowConsentDialog(trackingToggle)
                    }
                }
                // Failures of the consent check are only reported as a warning; no dialog is shown
                // in that case.
                LaunchedEffect(state.value.onTrackingConsentCheckedError) {
                    state.value.onTrackingConsentCheckedError.get(state.value)?.let { error ->
                        Logger.reportWarning(TAG, "", error)
                    }
                }
                // On acceptance the dialog is closed; on failure its buttons, disabled on submit,
                // are enabled again so the user can retry.
                LaunchedEffect(state.value.acceptTrackingConsentStatus) {
                    state.value.acceptTrackingConsentStatus.get(state.value)?.let { acceptConsentTrackingStatus ->
                        if (acceptConsentTrackingStatus.isAccept) {
                            consentDialogInteractions?.dismissDialog()
                        } else {
                            consentDialogInteractions?.enableButtons()
                            // Fully qualified because the imported ErrorHandler is a different
                            // class, the one used by errorHandler.
                            com.vallelix.error.ErrorHandler.handleError(
                                this@NewMainActivity,
                                acceptConsentTrackingStatus.throwable,
                            )
                        }
                    }
                }
            }
        }
        // Restores the flag saved in onSaveInstanceState; with no saved state it stays false, so a
        // fresh launch reads the intent.
        savedInstanceState?.let { consumedIntent = it.getBoolean("CONSUMED_INTENT", false) }
        // After this block the flag is true in every path, whether restored or freshly set.
        if (!consumedIntent) {
            getPushMessageIfAny()
            consumedIntent = true
        }

        // The network id comes from the stream push if there is one, otherwise from the push
        // extra; with neither, init runs without an id.
        if (streamPushMessage != null) {
            mainViewModel.init(streamPushMessage?.networkEid)
        } else {
            pushMessage?.let {
                mainViewModel.init(it.extra.networkEid)
            } ?: run {
                mainViewModel.init()
            }
        }

        analyticsWrapper.logEvent(Event.Screen(this, "Main Screen"))

        // The result arrives as onTrackingConsentChecked or onTrackingConsentCheckedError in the
        // UI state, handled by the effects above.
        mainViewModel.checkTrackingConsent()
    }

    private fun ensureNotificationPermission() {
        // Notification runtime permission exists only on TIRAMISU and later, so older devices
        // never prompt.
        val needsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !PermissionUtil.hasNotificationPermission(this)

        if (needsPermission) {
            PermissionUtil.ensureNotificationPermission(
                this,
                PermissionUtil.REQUEST_CODE_ASK_NOTIFICATION_PERMISSION,
            )
        }
    }

    private fun observeStatusBarStyle() {

        // Fetched once and reused for every style change posted to the LiveData.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        statusBarConfigLiveData.observe(this) { statusBarStyle ->
            isSystemInDarkTheme()

            // isSystemInDarkTheme is passed as false, so the applied style depends only on the
            // posted StatusBarStyle.
            setStatusBarStyle(
                windowInsetsController = insetsController,
                statusBarStyle = statusBarStyle,
                isSystemInDarkTheme = false,
            )
        }
    }

    /**
     * A null response is ignored; the dialog is shown only when the server reports a pending
     * privacy precondition and local storage has no acceptance for that statement version.
     */
    private fun checkPreconditions(response: NetworkResponse?) {
        response?.apply {
            val hasPendingPrivacyStatement = endUserMetaData.pendingPrivacyStatementPrecondition != null
            val isAcceptedLocally = sharedStorageUtils.isPrivacyStatementAcceptedLocally(privacyStatement?.version)

            if (hasPendingPrivacyStatement && !isAcceptedLocally) {
                displayPrivacyDialog(this)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun displayPrivacyDialog(response: NetworkResponse) {
        // Nothing is shown when the response carries no privacy statement.
        response.privacyStatement?.run {
            val privacyStatementDialogFragment = PrivacyStatementDialogFragment.getInstance(
                networkEid = response.eid,
                privacyStatement = this,
            )
            // commitAllowingStateLoss lets the dialog be added even after state was saved, and
            // addToBackStack lets back pop it.
            supportFragmentManager.beginTransaction().add(
                privacyStatementDialogFragment,
                PrivacyStatementDialogFragment.TAG,
            ).addToBackStack(PrivacyStatementDialogFragment.TAG).commitAllowingStateLoss()
        }
    }

    /**
     * Only an Enabled toggle whose value is ASK_CONSENT shows the dialog; disabled toggles and
     * other prompt values do nothing.
     */
    internal fun checkToggleAndShowConsentDialog(trackingToggle: FeatureToggle<ConsentPrompt>) {
        if (trackingToggle is FeatureToggle.Enabled && trackingToggle.value == ConsentPrompt.ASK_CONSENT) {
            showTrackingConsentDialog(trackingConsentMapper.mapTrackingConsent())
        }
    }

    private fun showTrackingConsentDialog(trackingConsentUiModel: TrackingConsentUiModel) {
        val dialog = InformationBottomSheetDialog.newInstance(
            imageId = trackingConsentUiModel.iconId,
            title = trackingConsentUiModel.title,
            description = trackingConsentUiModel.description,
            positiveButtonText = trackingConsentUiModel.positiveButtonText,
            negativeButtonText = trackingConsentUiModel.negativeButtonText,
        )
        // Not cancelable, so the user must pick one of the two buttons.
        dialog.isCancelable = false
        // Both buttons go through executeAcceptConsentTrackingUseCase, which only differs in the
        // isAccept flag.
        dialog.positiveButtonListener = { executeAcceptConsentTrackingUseCase(it, true) }
        dialog.negativeButtonListener = { executeAcceptConsentTrackingUseCase(it, false) }
        consentDialogInteractions = dialog
        dialog.show(supportFragmentManager, InformationBottomSheetDialog.TAG)
    }

    /**
     * Buttons are disabled before the request so a second tap cannot submit twice; the
     * acceptTrackingConsentStatus effect re-enables them on failure.
     */
    private fun executeAcceptConsentTrackingUseCase(
        dialogInteractions: InformationBottomSheetDialogInteractions,
        isAccept: Boolean,
    ) {
        dialogInteractions.disableButtons()
        mainViewModel.acceptTrackingConsent(isAccept)
    }

    private fun init() {
        logger.setTag(TAG)

        badgeServiceDelegate.register(this)

        // The run block's return leaves init, so DnD setup and cleanup wiring are skipped.
        networkEid = sharedStorageUtils.getNetworkEid() ?: run {
            finish()
            return
        }

        // Without a valid refresh token an auth error is raised and the rest of init, including
        // DnD and file cleanup setup, is skipped.
        if (sharedStorageUtils.getValidRefreshToken() == null) {
            Logger.logBreadcrumbs(TAG, "$TAG onCreate() refresh token is null!")
            errorHandler.handleError(AppError.AuthError(Throwable("Refresh token is null!")))

            return
        }

        temporaryFileCleanupDelegate.setup(this, mainViewModel)

        dndViewModel.init(networkEid)
        dndViewModel.observeEvents(this, dndEventObserver)
        // Registered as a lifecycle observer here and removed again in onDestroy.
        lifecycle.addObserver(dndViewModel)
    }

    /**
     * Time picker events need no action in this activity and are ignored.
     */
    private fun onDndEventChanged(dndEvents: DndEvents) {
        when (dndEvents) {
            is DndEvents.Info -> showSnackBar(dndEvents.text)
            is DndEvents.Error -> errorHandler.handleError(dndEvents.error)
            is DndEvents.TimePickerStartTime -> Unit
            is DndEvents.TimePickerEndTime -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_NETWORK_ACTIVITY_REQUEST_CODE) {
            mainViewModel.setUserStatus(SubmitStatusUseCase.UserStatus.Online())
        }
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // With RESULT_OK for request code 701, stored push messages are consumed now
                    // rather than waiting for the lockout effect.
                    701 -> {
                        if (pushMessage != null || streamPushMessage != null) {
                            initDeepLink()
                        }
                    }

                    else -> {
                        Unit
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // With no pending push, the lockout push state goes back to INACTIVE whenever the activity
        // resumes.
        if (pushMessage == null && streamPushMessage == null) {
            mainViewModel.setPushState(LockoutState.PushState.INACTIVE)
        }
    }

    override fun onStart() {
        super.onStart()
        // The DnD time zone and local DnD state are refreshed only after the profile has been
        // loaded in composition.
        if (isUserProfileLoaded) {
            // do this only when the user profile is loaded
            dndViewModel.updateTimeZone()
            dndViewModel.requestLocalDnd()
        }

        if (!isFirstStart) {
            mainViewModel.fetchGroups()
        }
        isFirstStart = false
    }

    override fun onStop() {
        super.onStop()
        // Paired with fetchGroups in onStart, so group data is reloaded on each return to the
        // foreground.
        mainViewModel.resetGroups()
    }

    override fun onDestroy() {
        badgeServiceDelegate.unregister()
        lifecycle.removeObserver(dndViewModel)
        // Queued analytics events are flushed before the activity is torn down.
        analyticsWrapper.sendEvents()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getPushMessageIfAny reads the activity's intent property, so the new intent must be set
        // first.
        setIntent(intent)
        if (!consumedIntent) {
            getPushMessageIfAny()
        }
        handleDeepLink(intent)
    }

    /**
     * The stream push takes precedence; each field is cleared before dispatch, so a second call
     * does not handle the same message again.
     */
    internal fun initDeepLink() {
        when {
            streamPushMessage != null -> {
                // A local copy is needed because a mutable property cannot be smart-cast after the
                // null check.
                val message = streamPushMessage ?: return

                streamPushMessage = null
                // DefaultStreamNotificationManager supplies the toChatNavigation extension that
                // converts the push into a chat navigation target.
                mainViewModel.handleStreamChatNavigation(with(DefaultStreamNotificationManager) { message.toChatNavigation() })
            }

            pushMessage?.extra != null -> {
                val message = pushMessage?.extra ?: return

                pushMessage = null
                mainViewModel.handlePushNotification(message)
            }
        }
    }

    /**
     * Reads the external navigation target from the current intent, unless it was launched from history.
     * App links are handled right away; push messages are stored until they can be acted on.
     */
    private fun getPushMessageIfAny() {
        intent?.let {
            // Intents relaunched from the recents screen carry their old extras, so these are
            // skipped to avoid replaying a stale link or push.
            if (it.flags.and(FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                when (val externalNavigator = ExternalNavigator.getExternalNavigator(it)) {
                    is AppLink -> {
                        Logger.debug("AppLink_received", externalNavigator.url)
                        // App links are handled at once; only push messages are stored for later.
                        mainViewModel.handleNavigationFromUrl(externalNavigator.url)
                    }

                    is PushMessage -> pushMessage = externalNavigator

                    is StreamPushMessage -> {
                        Logger.debug("StreamPushMessage_received", "")
                        streamPushMessage = externalNavigator
                    }

                    null -> Unit
                }
            }
        }
    }

    private fun handleDeepLink(intent: Intent) {
        val data = intent.data
        if (data != null && data.scheme == "navigate") {
            when (data.host) {
                "inbox" -> mainViewModel.deepLinkToChatListScreen()
                "news" -> {
                    val postEid = data.path?.trimStart('/')
                    mainViewModel.deepLinkToNewsListScreen(postEid)
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        savedInstanceState?.putBoolean("CONSUMED_INTENT", consumedIntent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to keep the launch intent from being processed twice.
        outState.putBoolean("CONSUMED_INTENT", consumedIntent)
    }

    private fun showSnackBar(text: String) {
        // Anchored to the content root view, so it appears above the Compose UI.
        Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show()
    }
}

/**
 * Builds the navigation host: the root controller owns the main route graph and the full-screen
 * routes, and the bottom-bar controller is passed to the graphs that switch tabs.
 */
@Composable
private fun VallelixApp(
    state: MainState,
    onLogout: (JoinNetwork) -> Unit,
    onHideNewMainScreenCallback: (NetworkResponse?) -> Unit,
) {
    val (rootNavController, bottomBarNavController) = rememberAppNavControllers()

    // Feed id events from deep links switch to the news tab through both controllers.
    LaunchedEffect(state.navigateToNewsListScreen) {
        state.navigateToNewsListScreen.get(state)?.let { feedId ->
            NavigationHelpers.navigateMainRoute(MainRoute.News(feedId), rootNavController, bottomBarNavController)
        }
    }

    LaunchedEffect(state.navigateToChatListScreen) {
        // Only the event's presence matters here; its value is not used.
        if (state.navigateToChatListScreen.get(state) != null) {
            NavigationHelpers.navigateMainRoute(MainRoute.Chat, rootNavController, bottomBarNavController)
        }
    }

    // Theme colors come from the UI state, so a state change recolors the whole tree.
    VallelixTheme(colors = state.themeColors) {
        NavHost(
            navController = rootNavController.controller,
            startDestination = MainRootRoute,
        ) {
            // Receives both controllers; the logout and precondition callbacks from the activity
            // are passed through unchanged.
            mainRouteGraph(
                rootNavController = rootNavController,
                bottomBarNavController = bottomBarNavController,
                onJoinNewNetwork = onLogout,
                onCheckPreCondition = onHideNewMainScreenCallback,
            )

            // FULL SCREEN ROUTES
            updateDetailsGraph(rootNavController)
            commentsThreadGraph(rootNavController)
            newsDetailsGraph(rootNavController)
            eventDetailsGraph(rootNavController)
            pollDetailsGraph(rootNavController)
            // Unlike the other full-screen graphs, stream chat also receives the bottom-bar
            // controller.
            streamChatGraph(
                rootNavController = rootNavController,
                bottomBarNavController = bottomBarNavController,
            )
            updateComposerGraph(rootNavController)
            newsComposerGraph(rootNavController)
            eventComposerGraph(rootNavController)
            pollComposerGraph(rootNavController)
            userProfileGraph(rootNavController)
            groupProfileGraph(rootNavController)
            filesGraph(rootNavController)
            scheduledPostsGraph(rootNavController)
        }
    }
}
