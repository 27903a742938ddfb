/*
 * Hosts one Compose screen per activity instance, chosen by a ComposeWrapperType carried in the
 * launching intent. onCreate checks that the active network has theme colors and that the type
 * extra is present, finishing early if either is missing. Otherwise it builds LegacyComposeWrapper
 * from the injected dependencies and the derived theme colors, and ComposeWrapperContent picks the
 * screen for the type. Every screen reports navigation through handleNavigateTo, which closes this
 * activity, starts another instance of it with a new type, or hands the event to
 * NavigationHelpers. Screens and the window share one LiveData holding the status bar style;
 * onCreate applies each value posted to it.
 */
package com.vallelix.legacy

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import com.vallelix.composable.LegacyComposeWrapper
import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl
import com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl
import com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl
import com.vallelix.dagger.ChatBotStreamReactionsFactory
import com.vallelix.dagger.DefaultReactionTypeProvider
import com.vallelix.dagger.DefaultStreamReactionsFactory
import com.vallelix.feature.comment.thread.CommentsThreadScreen
import com.vallelix.feature.event.composer.EventComposerScreen
import com.vallelix.feature.event.details.EventDetailsScreen
import com.vallelix.feature.files.FilesScreen
import com.vallelix.feature.news.composer.NewsComposerScreen
import com.vallelix.feature.news.details.NewsDetailsScreen
import com.vallelix.feature.poll.composer.PollComposerScreen
import com.vallelix.feature.poll.details.PollDetailsScreen
import com.vallelix.feature.profile.group.GroupProfileScreen
import com.vallelix.feature.profile.group.details.GroupProfileDetailsScreen
import com.vallelix.feature.profile.user.UserProfileScreen
import com.vallelix.feature.profile.user.addbio.AddBioScreen
import com.vallelix.feature.profile.user.details.UserProfileDetailScreen
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsScreen
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory
import com.vallelix.feature.stream.chat.ui.details.DirectChannelInfoScreen
import com.vallelix.feature.stream.chat.ui.media.FilesAttachmentsScreen
import com.vallelix.feature.stream.chat.ui.media.MediaAttachmentsScreen
import com.vallelix.feature.stream.chat.ui.pinned.PinnedMessagesScreen
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadScreen
import com.vallelix.feature.task2.list.TaskListScreen
import com.vallelix.feature.update.composer.UpdateComposerScreen
import com.vallelix.feature.update.details.UpdateDetailsScreen
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider
import com.vallelix.service.NavigationService
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.compose.theme.ThemeColors
import com.vallelix.ui.models.mappers.ThemeMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToAddBio
import com.vallelix.ui.navigation.NavigateToEventComposer
import com.vallelix.ui.navigation.NavigateToFilesList
import com.vallelix.ui.navigation.NavigateToGroupProfileDetails
import com.vallelix.ui.navigation.NavigateToNewsComposer
import com.vallelix.ui.navigation.NavigateToPollComposer
import com.vallelix.ui.navigation.NavigateToProfileDetails
import com.vallelix.ui.navigation.NavigateToStreamChat
import com.vallelix.ui.navigation.NavigateToStreamDirectChannelInfo
import com.vallelix.ui.navigation.NavigateToStreamFileBrowser
import com.vallelix.ui.navigation.NavigateToStreamMediaBrowser
import com.vallelix.ui.navigation.NavigateToStreamPinnedMessages
import com.vallelix.ui.navigation.NavigateToUpdateComposer
import com.vallelix.ui.navigation.NavigateToUserProfileOrganizations
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.util.compositionlocal.AppConfig
import com.vallelix.util.compositionlocal.AppConfigImpl
import com.vallelix.util.compositionlocal.HtmlProcessor
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.extra
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.util.isSystemInDarkTheme
import com.vallelix.util.setStatusBarStyle
import dagger.hilt.android.AndroidEntryPoint
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory
import io.noties.markwon.Markwon
import javax.inject.Inject

@AndroidEntryPoint
class ComposeWrapperActivity : Hilt_ComposeWrapperActivity() {

    companion object {
        /**
         * The same key is written by getStartIntent and read by the composeWrapperType delegate,
         * so the two must stay identical or the type arrives as null and the activity finishes at
         * once.
         */
        private const val EXTRA_COMPOSE_WRAPPER_TYPE = "EXTRA_COMPOSE_WRAPPER_TYPE"

        /**
         * Every in-app route in handleNavigateTo builds its intent here, so each destination opens
         * as a new instance of this activity stacked on the current one. putExtra only accepts the
         * type because it is parcelable or serializable; any new ComposeWrapperType variant must
         * keep that property.
         */
        fun getStartIntent(context: Context, type: ComposeWrapperType): Intent {
            return Intent(context, ComposeWrapperActivity::class.java).apply {
                putExtra(EXTRA_COMPOSE_WRAPPER_TYPE, type)
            }
        }
    }

    /**
     * The injected dependencies below are not used by this activity itself; they are passed on to
     * LegacyComposeWrapper, except networkRepository and themeMappers, which onCreate uses only to
     * build the theme colors.
     */
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    @Inject lateinit var markwon: Markwon
    @Inject lateinit var sharedPreferenceRepository: SharedPreferenceRepository
    @Inject lateinit var featureToggleRepository: FeatureToggleRepositoryCo
    @Inject lateinit var htmlMediaDimensionMapper: HtmlMediaDimensionMapperImpl
    @Inject lateinit var htmlFileAttachmentMapper: HtmlFileAttachmentMapperImpl
    @Inject lateinit var outOfSpecMapper: OutOfSpecHTMLMapperImpl
    @Inject lateinit var htmlImageCaptionMapper: HtmlImageCaptionMapperImpl
    @Inject lateinit var chatClient: ChatClient
    @Inject lateinit var streamChatComponentFactory: StreamChatComponentFactory
    /**
     * The qualifier selects which ReactionIconFactory binding is injected; the plain chat and the
     * chat-bot factories share a type, so swapping qualifiers would compile and silently swap the
     * icon sets.
     */
    @Inject @DefaultStreamReactionsFactory lateinit var reactionIconFactory: ReactionIconFactory
    @Inject @ChatBotStreamReactionsFactory lateinit var chatBotReactionIconFactory: ReactionIconFactory
    /**
     * Qualified the same way, so the default ReactionTypeProvider binding is used rather than any
     * other binding of that type.
     */
    @Inject @DefaultReactionTypeProvider lateinit var reactionTypeProvider: ReactionTypeProvider
    /**
     * Read only once, in onCreate, to get the active network's main colors; the activity does not
     * observe later network changes.
     */
    @Inject lateinit var networkRepository: NetworkRepositoryCo
    @Inject lateinit var themeMappers: ThemeMappers
    @Inject lateinit var navigationService: NavigationService

    /**
     * Lazy, so the AppConfigImpl is first created when setContent reads it, after injection has
     * filled both repositories.
     */
    private val appConfig: AppConfig by lazy { AppConfigImpl(sharedPreferenceRepository, featureToggleRepository) }
    /**
     * Created lazily for the same reason: the four mappers it wraps exist only after injection.
     */
    private val htmlProcessor: HtmlProcessor by lazy {
        HtmlProcessor(htmlMediaDimensionMapper, htmlFileAttachmentMapper, outOfSpecMapper, htmlImageCaptionMapper)
    }

    /**
     * Starts as DARK and is handed to LegacyComposeWrapper, so content can post a new style; the
     * observer registered in onCreate applies each posted value to the window.
     */
    private val statusBarConfigLiveData = MutableLiveData(StatusBarStyle.DARK)
    /**
     * Resolved from the intent extras through the extra delegate on each read; onCreate treats a
     * null result as a launch error and finishes.
     */
    private val composeWrapperType: ComposeWrapperType? by extra(EXTRA_COMPOSE_WRAPPER_TYPE)

    /**
     * The order matters: edge-to-edge is enabled before super.onCreate, injection completes inside
     * super.onCreate, and both early exits happen before setContent, so a failed check leaves no
     * content set.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // A single insets controller is obtained for this window and reused by every status bar
        // update.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Bound to this activity's lifecycle, so updates stop when it is destroyed. The current
        // value is delivered once the activity starts, so DARK is applied even if no screen posts
        // a style. Each style goes through setStatusBarStyle with false as its last argument.
        statusBarConfigLiveData.observe(this) { statusBarStyle ->
            isSystemInDarkTheme()
            setStatusBarStyle(insetsController, statusBarStyle, false)
        }

        // Each link is a safe call, so a missing active network, theme, properties or mainColors
        // all give null here and end the activity through the first branch.
        val mainColorsHex = networkRepository.getActiveNetwork()?.theme?.properties?.mainColors
        // Copied to a local because a delegated property cannot be smart-cast; the local becomes
        // non-null after the null check and can be captured by the setContent lambda.
        val type = composeWrapperType
        // The network check runs first, so when both the colors and the type are missing only the
        // network warning is reported.
        if (mainColorsHex == null) {
            Logger.reportWarning(message = "Network is null inside ComposeWrapperActivity")
            // finish() alone does not stop onCreate; the return is what keeps setContent and the
            // color mapping from running with null values.
            finish()
            return
        } else if (type == null) {
            Logger.reportWarning(message = "ComposeWrapperType is null inside ComposeWrapperActivity")
            finish()
            return
        }

        // All three ThemeColors values are derived from the same mainColorsHex string, so the
        // brand, secondary and tertiary colors always come from one network theme.
        setContent {
            LegacyComposeWrapper(
                analyticsWrapper = analyticsWrapper,
                markwon = markwon,
                statusBarConfig = statusBarConfigLiveData,
                asyncImagePreviewHandler = ComposeWrapperPreviewHandler(),
                appConfig = appConfig,
                htmlProcessor = htmlProcessor,
                chatClient = chatClient,
                streamChatComponentFactory = streamChatComponentFactory,
                reactionIconFactory = reactionIconFactory,
                chatBotReactionIconFactory = chatBotReactionIconFactory,
                reactionTypeProvider = reactionTypeProvider,
                themeColors = ThemeColors(
                    brandPrimaryColors = themeMappers.mapBrandPrimaryColors(mainColorsHex),
                    secondaryColor = themeMappers.mapSecondaryColor(mainColorsHex),
                    tertiaryColor = themeMappers.mapTertiaryColor(mainColorsHex)
                ),
                navigationService = navigationService,
            ) {
                // Receives the non-null local type checked above, not the delegate, which is read
                // again on each access.
                ComposeWrapperContent(type)
            }
        }
    }

    /**
     * Maps each ComposeWrapperType variant to its screen, forwarding the variant's fields by name
     * and wiring the screen's navigation callback to handleNavigateTo. Where a screen's callback
     * parameter has a wider type, the lambda casts with as NavigateTo, which throws
     * ClassCastException if such a screen ever emits a value that is not a NavigateTo.
     * ScheduledPosts maps to Unit and sets no screen. StreamChatThreadByUsers and StreamChatThread
     * both open ChatThreadScreen: the first with a user list and a group flag, the second with
     * channel and message ids.
     */
    @Composable
    private fun ComposeWrapperContent(
        type: ComposeWrapperType,
    ) {
        when (type) {
            is ComposeWrapperType.EventComposer -> EventComposerScreen(
                editMessageEid = type.eventEid,
                type = type.composerEventType,
                recipientEid = type.recipientEid,
                isRecipientNonChangeable = type.isRecipientNonChangeable,
                onNavigateTo = ::handleNavigateTo,
            )
            is ComposeWrapperType.UpdateComposer -> UpdateComposerScreen(
                messageEid = type.updateEid,
                recipientEid = type.recipientEid,
                isRecipientNonChangeable = type.isRecipientNonChangeable,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.NewsComposer -> NewsComposerScreen(
                messageEid = type.newsEid,
                recipientEid = type.recipientEid,
                recipientNonChangeable = type.isRecipientNonChangeable,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.PollComposer -> PollComposerScreen(
                pollEid = type.pollEid,
                recipientEid = type.recipientEid,
                isNonChangeableRecipient = type.isRecipientNonChangeable,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.ScheduledPosts -> Unit
            is ComposeWrapperType.UpdateDetail -> UpdateDetailsScreen(
                updateEid = type.updateEid,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.NewsDetail -> NewsDetailsScreen(
                newsEid = type.newsEid,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.EventDetail -> EventDetailsScreen(
                eventEid = type.eventEid,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.PollDetail -> PollDetailsScreen(
                pollEid = type.pollEid,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.CommentsThread -> CommentsThreadScreen(
                parentCommentEid = type.parentCommentEid,
                parentEid = type.parentEid,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.UserProfile -> UserProfileScreen(
                userEid = type.userEid,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.UserProfileDetails -> UserProfileDetailScreen(
                userEid = type.userEid,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.AddBio -> AddBioScreen(
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.UserProfileOrganizations -> UserProfileOrganizationsScreen(
                userEid = type.userEid,
                type = type.type,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.StreamChatThreadByUsers -> ChatThreadScreen(
                users = type.users,
                isGroupChat = type.isGroupChat,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.StreamChatThread -> ChatThreadScreen(
                channelId = type.channelId,
                messageId = type.messageId,
                parentMessageId = type.parentMessageId,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.StreamDirectChannelInfo -> DirectChannelInfoScreen(
                channelId = type.channelId,
                onNavigateTo = { handleNavigateTo(it as NavigateTo) }
            )
            is ComposeWrapperType.StreamPinnedMessages -> PinnedMessagesScreen(
                channelId = type.channelId,
                onNavigateTo = { handleNavigateTo(it as NavigateTo) }
            )
            is ComposeWrapperType.StreamMediaBrowser -> MediaAttachmentsScreen(
                channelId = type.channelId,
                onNavigateTo = { handleNavigateTo(it as NavigateTo) }
            )
            is ComposeWrapperType.StreamFileBrowser -> FilesAttachmentsScreen(
                channelId = type.channelId,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.GroupProfile -> GroupProfileScreen(
                groupEid = type.groupEid,
                onNavigateTo = ::handleNavigateTo
            )
            is ComposeWrapperType.GroupProfileDetails -> GroupProfileDetailsScreen(
                groupEid = type.groupEid,
                onNavigateTo = { handleNavigateTo(it as NavigateTo) }
            )
            is ComposeWrapperType.FilesScreen -> FilesScreen(
                parentEid = type.parentEid,
                parentType = type.parentType,
                onNavigateTo = { handleNavigateTo(it as NavigateTo) }
            )
            is ComposeWrapperType.Tasks -> TaskListScreen(
                navigateTo = ::handleNavigateTo
            )
        }
    }

    /**
     * internal and marked VisibleForTesting so tests can feed navigation events straight in
     * without driving a screen.
     */
    @VisibleForTesting
    internal fun handleNavigateTo(navigateTo: NavigateTo) {
        // Branches are checked top to bottom and the first match wins. Every branch except
        // CloseScreen starts a new activity and leaves this one open, so going back returns here.
        // Any event not listed falls through to NavigationHelpers.
        when {
            // Matched by equality rather than by type, unlike the other branches, so it closes
            // only this activity instance.
            navigateTo == CloseScreen -> {
                finish()
            }
            // This branch and the next three carry only a channel id into the matching variant;
            // each reopens this activity rather than showing the screen in place.
            navigateTo is NavigateToStreamDirectChannelInfo -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.StreamDirectChannelInfo(navigateTo.channelId)
                    )
                )
            }
            navigateTo is NavigateToStreamPinnedMessages -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.StreamPinnedMessages(navigateTo.channelId)
                    )
                )
            }
            navigateTo is NavigateToStreamMediaBrowser -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.StreamMediaBrowser(navigateTo.channelId)
                    )
                )
            }
            navigateTo is NavigateToStreamFileBrowser -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.StreamFileBrowser(navigateTo.channelId)
                    )
                )
            }
            // The three ids are passed by position, so their order must match the StreamChatThread
            // constructor. If they share a type, swapping two would still compile and open the
            // wrong message or thread.
            navigateTo is NavigateToStreamChat -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.StreamChatThread(
                            navigateTo.channelId,
                            navigateTo.messageId,
                            navigateTo.parentMessageId
                        )
                    )
                )
            }
            // Routes to the details screen, not UserProfile; no branch here opens UserProfile, so
            // such an event would go to the legacy handler.
            navigateTo is NavigateToProfileDetails -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.UserProfileDetails(navigateTo.userEid)
                    )
                )
            }
            // AddBio takes no arguments and is passed as the variant itself.
            navigateTo is NavigateToAddBio -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.AddBio
                    )
                )
            }
            // Forwards both the user id and the organizations type, which
            // UserProfileOrganizationsScreen receives as userEid and type.
            navigateTo is NavigateToUserProfileOrganizations -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.UserProfileOrganizations(navigateTo.userEid, navigateTo.type)
                    )
                )
            }
            // The update, news and poll composer branches share one positional layout: the item id
            // (which the composer screens receive as the message id to edit, or as pollEid), then
            // the recipient, then the lock flag.
            navigateTo is NavigateToUpdateComposer -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.UpdateComposer(
                            navigateTo.updateEid,
                            navigateTo.recipientEid,
                            navigateTo.isRecipientNonChangeable
                        )
                    )
                )
            }
            navigateTo is NavigateToNewsComposer -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.NewsComposer(
                            navigateTo.newsEid,
                            navigateTo.recipientEid,
                            navigateTo.isRecipientNonChangeable
                        )
                    )
                )
            }
            navigateTo is NavigateToPollComposer -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.PollComposer(
                            navigateTo.pollEid,
                            navigateTo.recipientEid,
                            navigateTo.isRecipientNonChangeable
                        )
                    )
                )
            }
            // navigateTo.type is passed fourth, as the last constructor argument, and
            // ComposeWrapperContent later reads it back as composerEventType; the positional order
            // must match EventComposer's constructor.
            navigateTo is NavigateToEventComposer -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.EventComposer(
                            navigateTo.eventEid,
                            navigateTo.recipientEid,
                            navigateTo.isRecipientNonChangeable,
                            navigateTo.type
                        )
                    )
                )
            }
            // Opens the group details screen; this block has no branch for GroupProfile, so events
            // for it fall through to the legacy handler.
            navigateTo is NavigateToGroupProfileDetails -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.GroupProfileDetails(navigateTo.groupEid)
                    )
                )
            }
            // Both the parent id and parent type are carried over, so FilesScreen lists the files
            // for that specific parent.
            navigateTo is NavigateToFilesList -> {
                startActivity(
                    getStartIntent(
                        this,
                        ComposeWrapperType.FilesScreen(navigateTo.parentEid, navigateTo.parentType)
                    )
                )
            }
            else -> {
                // Receives this activity as context and analyticsWrapper for events that have no
                // ComposeWrapperType route. What happens to them from here is decided by
                // NavigationHelpers, not by this activity.
                NavigationHelpers.handleNavigateToLegacy(this, navigateTo, analyticsWrapper)
            }
        }
    }
}
