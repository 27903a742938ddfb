/*
 * Sends navigation requests either to typed Compose routes or to Android activities started by
 * intent. handleNavigateTo checks which NavigateTo subtype it was given and pushes the matching
 * route onto the NavHostController. Requests with no route here, or with the profile redesign flag
 * off, go to handleNavigateToLegacy, which starts external apps or the request's own intent. The
 * remaining helpers build activity intents from UI models, turn messages or compose options into
 * NavigateTo values, switch main bottom-bar tabs across two controllers, and deliver one-shot
 * results through a back stack entry's savedStateHandle. The object holds no state, so helpers may
 * be called in any order.
 */
package com.vallelix.util.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

import com.vallelix.composable.navigation.BottomBarNavController
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.comment.thread.CommentThreadRoute
import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.compose.message.ComposeMessageActivity
import com.vallelix.feature.event.audience.EventAudienceActivity
import com.vallelix.feature.event.composer.EventComposerRoute
import com.vallelix.feature.event.details.EventDetailsRoute
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.files.FilesScreenRoute
import com.vallelix.feature.main.topbar.MainRootRoute
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.feature.news.composer.NewsComposerRoute
import com.vallelix.feature.news.details.NewsDetailsRoute
import com.vallelix.feature.poll.composer.PollComposerRoute
import com.vallelix.feature.poll.details.PollDetailsRoute
import com.vallelix.feature.profile.group.GroupProfileRootRoute
import com.vallelix.feature.profile.group.GroupProfileRoute
import com.vallelix.feature.profile.user.UserProfileRootRoute
import com.vallelix.feature.profile.user.UserProfileRoute
import com.vallelix.feature.reactions.ReactionsActivity
import com.vallelix.feature.scheduledposts.ScheduledPostsRoute
import com.vallelix.feature.search.SearchActivity
import com.vallelix.feature.settings.preferences.PreferencesSettingsActivity
import com.vallelix.feature.stream.chat.ui.details.ChannelInfoRoute
import com.vallelix.feature.stream.chat.ui.media.ChatAttachmentBrowseRoute
import com.vallelix.feature.stream.chat.ui.pinned.PinnedMessagesRoute
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadRoute
import com.vallelix.feature.stream.chat.ui.users.UserSelectionRoute
import com.vallelix.feature.update.composer.UpdateComposerRoute
import com.vallelix.feature.update.details.UpdateDetailsRoute
import com.vallelix.feature.user.list.UserListActivity
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToAddBio
import com.vallelix.ui.navigation.NavigateToCommentThread
import com.vallelix.ui.navigation.NavigateToEdit
import com.vallelix.ui.navigation.NavigateToEvent
import com.vallelix.ui.navigation.NavigateToEventComposer
import com.vallelix.ui.navigation.NavigateToExternalCalendar
import com.vallelix.ui.navigation.NavigateToExternalEmail
import com.vallelix.ui.navigation.NavigateToExternalPhone
import com.vallelix.ui.navigation.NavigateToExternalUri
import com.vallelix.ui.navigation.NavigateToFilesList
import com.vallelix.ui.navigation.NavigateToGroup
import com.vallelix.ui.navigation.NavigateToGroupProfileDetails
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.NavigateToNewsComposer
import com.vallelix.ui.navigation.NavigateToNewsItem
import com.vallelix.ui.navigation.NavigateToPoll
import com.vallelix.ui.navigation.NavigateToPollComposer
import com.vallelix.ui.navigation.NavigateToPreferencesSettings
import com.vallelix.ui.navigation.NavigateToProfileDetails
import com.vallelix.ui.navigation.NavigateToScheduledPosts
import com.vallelix.ui.navigation.NavigateToStreamChat
import com.vallelix.ui.navigation.NavigateToStreamChatThreadByUsers
import com.vallelix.ui.navigation.NavigateToStreamChatUserSelection
import com.vallelix.ui.navigation.NavigateToStreamDirectChannelInfo
import com.vallelix.ui.navigation.NavigateToStreamFileBrowser
import com.vallelix.ui.navigation.NavigateToStreamGroupChannelInfo
import com.vallelix.ui.navigation.NavigateToStreamGroupChatUserSelection
import com.vallelix.ui.navigation.NavigateToStreamGroupUserSelection
import com.vallelix.ui.navigation.NavigateToStreamMediaBrowser
import com.vallelix.ui.navigation.NavigateToStreamPinnedMessages
import com.vallelix.ui.navigation.NavigateToUpdate
import com.vallelix.ui.navigation.NavigateToUpdateComposer
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.ui.navigation.NavigateToUserProfileOrganizations
import com.vallelix.ui.navigation.toIntent
import com.vallelix.usecase.ComposeOption
import com.vallelix.usecase.kvi.AnalyticsMapper
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.util.NavigationUtils

/**
 * Every helper works only on the context, controllers and models passed in, so nothing carries
 * over from one call to the next.
 */
object NavigationHelpers {
    /**
     * Turns one NavigateTo request into one navigation action. Compose destinations are pushed
     * onto navController as typed route objects built from the request's ids and flags. Any
     * request without a route here is passed, with the same context and analytics, to
     * handleNavigateToLegacy, so a NavigateTo subtype with no branch of its own ends up on the
     * intent path.
     */
    fun handleNavigateTo(
        context: Context,
        navController: NavHostController,
        navigateTo: NavigateTo,
        analytics: AnalyticsWrapper,
    ) {
        // Branches are tried from top to bottom and the first match wins. The final else catches
        // every remaining subtype, including the external calendar, phone, email, URI and image
        // requests handled in handleNavigateToLegacy.
        when (navigateTo) {
            is NavigateToNewsItem ->
                navController.navigate(NewsDetailsRoute.NewsDetails(newsEid = navigateTo.messageEid))

            is NavigateToEvent -> navController.navigate(
                EventDetailsRoute.EventDetails(eventEid = navigateTo.messageEid),
            )

            is NavigateToPoll -> navController.navigate(PollDetailsRoute.PollDetails(pollEid = navigateTo.pollEid))

            is NavigateToUpdate ->
                navController.navigate(UpdateDetailsRoute.UpdateDetails(updateEid = navigateTo.messageEid))

            is NavigateToStreamChat -> navController.navigate(
                ChatThreadRoute.ChatThread(
                    channelId = navigateTo.channelId,
                    messageId = navigateTo.messageId,
                    parentMessageId = navigateTo.parentMessageId,
                ),
            )

            is NavigateToStreamChatThreadByUsers -> navController.navigate(
                ChatThreadRoute.ChatThreadByUsers(
                    userEids = navigateTo.users,
                    isGroupChat = navigateTo.isGroupChat,
                ),
            )

            is NavigateToStreamChatUserSelection ->
                navController.navigate(UserSelectionRoute.UserSelection)

            is NavigateToStreamGroupChatUserSelection ->
                navController.navigate(UserSelectionRoute.GroupSelection)

            is NavigateToStreamGroupUserSelection ->
                navController.navigate(UserSelectionRoute.AddMembers(members = navigateTo.members))

            is NavigateToStreamGroupChannelInfo ->
                navController.navigate(ChannelInfoRoute.GroupChannelInfo(channelId = navigateTo.channelId))

            is NavigateToStreamDirectChannelInfo ->
                navController.navigate(ChannelInfoRoute.DirectChannelInfo(channelId = navigateTo.channelId))

            is NavigateToStreamPinnedMessages ->
                navController.navigate(PinnedMessagesRoute.PinnedMessages(channelId = navigateTo.channelId))

            is NavigateToStreamFileBrowser ->
                navController.navigate(ChatAttachmentBrowseRoute.FilesAttachments(channelId = navigateTo.channelId))

            is NavigateToStreamMediaBrowser ->
                navController.navigate(ChatAttachmentBrowseRoute.MediaAttachments(channelId = navigateTo.channelId))

            is NavigateToEdit -> when (navigateTo.messageType) {
                // Editing reuses the composer routes with only the message eid set. For example,
                // an edit of an UPDATE with eid x opens UpdateComposer(updateEid = x) and passes
                // no recipient arguments.
                MessageModel.Type.UPDATE ->
                    navController.navigate(
                        UpdateComposerRoute.UpdateComposer(updateEid = navigateTo.messageEid),
                    )

                // The same event composer route also serves creation (getComposeOptionNavigateTo
                // passes PUBLIC_EVENT), so an edit must name EDIT_EVENT explicitly.
                MessageModel.Type.EVENT -> navController.navigate(
                    EventComposerRoute.EventComposer(
                        eventEid = navigateTo.messageEid,
                        type = ComposeEventState.ComposerEventType.EDIT_EVENT,
                    ),
                )

                // Any other message type, NEWS for example, has no composer route in this branch
                // and goes to the legacy handler, which falls back to the request's toIntent.
                MessageModel.Type.POLL ->
                    navController.navigate(PollComposerRoute.PollComposer(pollEid = navigateTo.messageEid))

                else -> handleNavigateToLegacy(context, navigateTo, analytics)
            }

            is NavigateToUpdateComposer -> navController.navigate(
                UpdateComposerRoute.UpdateComposer(
                    updateEid = navigateTo.updateEid,
                    recipientEid = navigateTo.recipientEid,
                    isRecipientNonChangeable = navigateTo.isRecipientNonChangeable,
                ),
            )

            is NavigateToNewsComposer -> navController.navigate(
                NewsComposerRoute.NewsComposer(
                    newsEid = navigateTo.newsEid,
                    recipientEid = navigateTo.recipientEid,
                    isRecipientNonChangeable = navigateTo.isRecipientNonChangeable,
                ),
            )

            is NavigateToEventComposer -> navController.navigate(
                EventComposerRoute.EventComposer(
                    type = navigateTo.type,
                    eventEid = navigateTo.eventEid,
                    recipientEid = navigateTo.recipientEid,
                    isRecipientNonChangeable = navigateTo.isRecipientNonChangeable,
                ),
            )

            is NavigateToPollComposer -> navController.navigate(
                PollComposerRoute.PollComposer(
                    pollEid = navigateTo.pollEid,
                    recipientEid = navigateTo.recipientEid,
                    isRecipientNonChangeable = navigateTo.isRecipientNonChangeable,
                ),
            )

            is NavigateToCommentThread ->
                navController.navigate(
                    CommentThreadRoute.CommentThread(
                        parentCommentEid = navigateTo.commentEid,
                        parentEid = navigateTo.parentEid,
                    ),
                )

            is NavigateToUser -> {
                // The redesign flag travels inside the request itself. When it is on, the user
                // profile is a Compose root route. When it is off, the same request is resolved to
                // an activity intent by the legacy handler.
                if (navigateTo.isProfileRedesignEnabled) {
                    navController.navigate(
                        UserProfileRootRoute(userEid = navigateTo.userEid),
                    )
                } else {
                    handleNavigateToLegacy(context, navigateTo, analytics)
                }
            }

            is NavigateToProfileDetails ->
                navController.navigate(UserProfileRoute.UserProfileDetails(userEid = navigateTo.userEid))

            is NavigateToAddBio -> navController.navigate(UserProfileRoute.AddBioScreen)

            is NavigateToUserProfileOrganizations ->
                navController.navigate(
                    UserProfileRoute.UserProfileOrganizations(
                        userEid = navigateTo.userEid,
                        type = navigateTo.type,
                    ),
                )

            is NavigateToGroup ->
                if (navigateTo.isProfileRedesignEnabled) {
                    // Same split as for users: when the flag is on, the group profile opens as a
                    // Compose root route; when it is off, the legacy handler starts it as an
                    // activity.
                    navController.navigate(GroupProfileRootRoute(groupEid = navigateTo.groupEid))
                } else {
                    handleNavigateToLegacy(context, navigateTo, analytics)
                }

            is NavigateToGroupProfileDetails ->
                navController.navigate(GroupProfileRoute.GroupProfileDetails(groupEid = navigateTo.groupEid))

            is NavigateToFilesList -> navController.navigate(
                FilesScreenRoute.FilesScreen(parentFolderEid = navigateTo.parentEid, parentFolderType = navigateTo.parentType),
            )

            // This request is matched by equality rather than by an is check, so it is a single
            // instance with no data, and it opens a route that takes no arguments.
            NavigateToScheduledPosts -> navController.navigate(ScheduledPostsRoute)
            is NavigateToPreferencesSettings -> {
                // Preferences settings open as a separate activity rather than as a route, so this
                // branch uses context and leaves navController untouched.
                context.startActivity(
                    PreferencesSettingsActivity.getStartIntent(context),
                )
            }

            is CloseScreen -> navController.navigateUp()

            else -> handleNavigateToLegacy(context, navigateTo, analytics)
        }
    }

    /**
     * Handles requests that leave the Compose graph. Calendar, phone, email and URI requests go to
     * NavigationUtils, and any other request is turned into an intent by toIntent and started
     * through startActivityOrInform. When toIntent returns null, nothing is launched and nothing
     * is reported.
     */
    fun handleNavigateToLegacy(
        context: Context,
        navigateTo: NavigateTo,
        analytics: AnalyticsWrapper,
    ) {
        when (navigateTo) {
            is NavigateToExternalCalendar -> {
                // The calendar fields are passed by position. Several of them share a type, such
                // as the three booleans, so changing the order here would silently swap their
                // values.
                NavigationUtils.launchExternalNewEvent(
                    context,
                    navigateTo.startDate,
                    navigateTo.endDate,
                    navigateTo.title,
                    navigateTo.description,
                    navigateTo.isAllDay,
                    navigateTo.shouldMarkBusy,
                    navigateTo.isRepeating,
                )
            }

            is NavigateToExternalPhone -> NavigationUtils.launchExternalPhone(context, navigateTo.phoneNumber)
            is NavigateToExternalEmail -> NavigationUtils.launchExternalEmail(context, navigateTo.email)
            is NavigateToExternalUri -> NavigationUtils.launchExternalUri(context, navigateTo.uri)
            is NavigateToImagesScreen -> {
                // The activity start and the analytics event both happen only when an intent could
                // be built. A null intent skips both.
                navigateTo.toIntent(context)?.let { intent ->
                    context.startActivityOrInform(intent)

                    // A request without a messageType still opens the image screen but records no
                    // analytics event.
                    navigateTo.messageType?.let { analytics.sendOpenImageEvent(it) }
                }
            }
            else -> navigateTo.toIntent(context)?.let { context.startActivityOrInform(it) }
        }
    }

    /**
     * Splits image models into two parallel lists of urls and names. Both lists are mapped from
     * the same list in the same order, so index i refers to the same image in each and position
     * indexes into both. A null name becomes an empty string, which keeps the two lists the same
     * length.
     */
    fun navigateToFullScreenImageActivity(
        context: Context,
        position: Int,
        images: List<AttachmentUiModel.Image>,
        messageType: MessageModel.Type,
    ) {
        navigateToFullScreenImageActivity(
            context,
            position,
            images.map { it.url },
            images.map { it.name.orEmpty() },
            messageType,
        )
    }

    /**
     * position and both lists are handed to the activity as given; no range or length check is
     * made here.
     */
    fun navigateToFullScreenImageActivity(
        context: Context,
        position: Int,
        imageUrls: List<String>,
        imageNames: List<String>,
        messageType: MessageModel.Type,
    ) {
        context.startActivity(
            FullscreenImageActivity.getStartIntent(context, position, imageUrls, imageNames, messageType),
        )
    }

    /**
     * The elvis return ends the call when hls is null, so nothing is launched. For example, a
     * video with a url but a null hls opens no player.
     */
    fun navigateToVideoPlayerActivity(context: Context, video: AttachmentUiModel.Video) {
        navigateToVideoPlayerActivity(
            context,
            video.hls ?: return,
            video.url,
            video.name,
        )
    }

    /**
     * Kept private so callers go through the model overload, which guarantees a non-null hls.
     */
    private fun navigateToVideoPlayerActivity(
        context: Context,
        hls: String,
        url: String,
        name: String,
    ) {
        context.startActivity(VideoActivity.getStartIntentForHls(context, hls, url, name))
    }

    /**
     * The string is parsed as is into an ACTION_VIEW intent and started through
     * startActivityOrInform rather than startActivity, so a failed start is handled by that
     * extension.
     */
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivityOrInform(intent)
    }

    /**
     * Flattens the model's six reaction counts into the explicit overload in the order like, love,
     * celebrate, laugh, surprised, sad.
     */
    fun navigateToReactionsActivity(context: Context, reactable: Reactable) {
        navigateToReactionsActivity(
            context,
            reactable.eid,
            reactable.type,
            reactable.reactions.likeCount,
            reactable.reactions.loveCount,
            reactable.reactions.celebrateCount,
            reactable.reactions.laughCount,
            reactable.reactions.surprisedCount,
            reactable.reactions.sadCount,
        )
    }

    /**
     * The counts go into ReactionsCount by position, so the argument order must match its
     * parameter order. The message type is converted to an analytics content type by
     * AnalyticsMapper before it is placed in the intent.
     */
    fun navigateToReactionsActivity(
        context: Context,
        messageEid: String,
        messageType: MessageModel.Type,
        likeCount: Int,
        loveCount: Int,
        celebrateCount: Int,
        laughCount: Int,
        surprisedCount: Int,
        sadCount: Int,
    ) {
        context.startActivity(
            ReactionsActivity.getReactionsIntent(
                context,
                messageEid,
                ReactionsActivity.ReactionsCount(
                    likeCount,
                    loveCount,
                    celebrateCount,
                    laughCount,
                    surprisedCount,
                    sadCount,
                ),
                AnalyticsMapper.getAnalyticsContentType(messageType),
            ),
        )
    }

    /**
     * Opens the user list in readers mode, passing the news eid and its readersCount.
     */
    fun navigateToNewsReadersScreen(context: Context, news: NewsTileUiModel) {
        context.startActivity(
            UserListActivity.getReadersIntent(
                context,
                news.eid,
                news.readersCount,
            ),
        )
    }

    /**
     * Opens the same user list in acknowledgers mode, passing the count from numAcknowledged
     * instead of readersCount.
     */
    fun navigateToNewsAcknowledgersScreen(context: Context, news: NewsTileUiModel) {
        context.startActivity(
            UserListActivity.getAcknowledgersIntent(
                context,
                news.eid,
                news.numAcknowledged,
            ),
        )
    }

    /**
     * Reads one count per response type from the event's respondersCount map and passes all four
     * to the audience screen, along with whether the event is in the future.
     */
    fun navigateToAudienceScreen(context: Context, event: EventTileUiModel) {
        val eventEid = event.eid
        // A response missing from the map counts as 0. For example, a map holding only ATTEND to 5
        // gives counts 5, 0, 0 and 0.
        val attendCount = event.respondersCount[HasEventModel.EventResponse.ATTEND] ?: 0
        val maybeCount = event.respondersCount[HasEventModel.EventResponse.MAYBE] ?: 0
        val declineCount = event.respondersCount[HasEventModel.EventResponse.DECLINE] ?: 0
        val unspecifiedCount = event.respondersCount[HasEventModel.EventResponse.UNSPECIFIED] ?: 0

        context.startActivity(
            EventAudienceActivity.getIntent(
                context,
                eventEid,
                attendCount,
                maybeCount,
                declineCount,
                unspecifiedCount,
                event.isFutureEvent,
            ),
        )
    }

    /**
     * Starts the user activity and passes the redesign flag on to it, unlike the NavigateToUser
     * branch, which checks the flag itself.
     */
    fun navigateToUserActivity(context: Context, userEid: String, isProfileRedesignEnabled: Boolean) {
        context.startActivity(UserActivity.getStartIntent(context, userEid, isProfileRedesignEnabled))
    }

    /**
     * Opens search limited to files under the given folder eid.
     */
    fun navigateToFilesSearchScreen(context: Context, parentFolderEid: String) {
        context.startActivity(
            SearchActivity.getFilesSearchIntent(
                context,
                parentFolderEid,
            ),
        )
    }

    /**
     * Maps a message to the request for its details screen, based only on its type. UPDATE, EVENT,
     * POLL and NEWS each have a request. Any other type is logged as a warning and returns null,
     * so the caller gets no navigation target.
     */
    fun getDetailsScreenNavigateTo(message: Message): NavigateTo? {
        return when (message.type) {
            MessageModel.Type.UPDATE -> NavigateToUpdate(message.eid)
            MessageModel.Type.EVENT -> NavigateToEvent(message.eid)
            MessageModel.Type.POLL -> NavigateToPoll(message.eid)
            MessageModel.Type.NEWS -> NavigateToNewsItem(message.eid)
            else -> {
                Logger.reportWarning("Unhandled message type for getDetailsScreenNavigateTo: ${message.type}")
                null
            }
        }
    }

    /**
     * Opens the message composer in comment-edit mode for the given comment. The recipient name
     * and mentioning flag are passed through unchanged.
     */
    @Suppress("LongParameterList")
    fun navigateToComposeCommentActivity(
        context: Context,
        commentEid: String,
        recipientName: String,
        isMentioningEnabled: Boolean,
    ) {
        context.startActivity(
            ComposeMessageActivity.editCommentIntent(context, commentEid, recipientName, isMentioningEnabled),
        )
    }

    /**
     * Switches to a main tab in two steps. First, the root controller is made to show
     * MainRootRoute if it is showing something else. Then the bottom bar controller navigates to
     * the requested route. saveState and restoreState default to true, and restoreState may be
     * overridden per route.
     */
    fun navigateMainRoute(
        route: MainRoute,
        rootNavController: RootNavController,
        bottomBarNavController: BottomBarNavController,
        saveState: Boolean = true,
        restoreState: Boolean = true,
    ) {
        val backStackEntry = rootNavController.controller.currentBackStackEntry
        // Comparing with false rather than negating means a null back stack entry skips the root
        // step. Only a current destination that is known not to be MainRootRoute triggers it.
        if (backStackEntry?.destination?.hasRoute<MainRootRoute>() == false) {
            rootNavController.controller.navigate(MainRootRoute) {
                // Pops the root stack back to its start destination while keeping that
                // destination, then pushes MainRootRoute. launchSingleTop stops a second copy from
                // being pushed if MainRootRoute is already on top.
                popUpTo(rootNavController.controller.graph.findStartDestination().id) { inclusive = false }
                launchSingleTop = true
            }
        }

        bottomBarNavController.controller.navigate(route) {
            // Every tab switch clears the bottom bar stack down to its start destination, saving
            // the state of the popped screens when saveState is true, so tabs do not pile up on
            // each other.
            popUpTo(bottomBarNavController.controller.graph.findStartDestination().id) {
                this.saveState = saveState
            }
            launchSingleTop = true
            // this@navigate is needed because the restoreState parameter shadows the builder's
            // property. For example, navigating to MainRoute.News with a filterType set gives
            // restoreState false even when the caller passed true.
            this@navigate.restoreState = route.shouldRestoreState(restoreState)
        }
    }

    // The news route restores its saved state only when no filter is applied.
    @Suppress("FragmentNavigation")
    private fun MainRoute.shouldRestoreState(restoreState: Boolean) =
        if (this is MainRoute.News) filterType == null else restoreState

    /**
     * Reads a result stored under keyResult in the current back stack entry's savedStateHandle and
     * passes it to onResult. The LiveData is observed as Compose state, so a newly set value
     * recomposes this function. LaunchedEffect is keyed on the value, so onResult runs again only
     * when a different value arrives.
     */
    @Composable
    fun <T : Any> NavController.OnNavResult(
        keyResult: String,
        onResult: (T) -> Unit,
    ) {
        val entry = currentBackStackEntry
        // When there is no current entry, the whole chain is null and no result is ever delivered.
        val entryResult = entry?.savedStateHandle?.getLiveData<T>(keyResult)?.observeAsState()
        val value = entryResult?.value
        LaunchedEffect(value) {
            // Remove the result so it is delivered only once.
            entryResult?.value?.let {
                onResult(it)
                currentBackStackEntry?.savedStateHandle?.remove<T>(keyResult)
            }
        }
    }

    /**
     * Maps a compose option to its composer request, passing the recipient and the lock flag
     * through unchanged. With the defaults, the composer opens with no preset recipient and the
     * recipient can still be changed. Options other than update, news, public event and poll are
     * logged as a warning and return null.
     */
    fun getComposeOptionNavigateTo(
        composeOption: ComposeOption,
        recipientEid: String? = null,
        isRecipientNonChangeable: Boolean = false,
    ): NavigateTo? {
        return if (composeOption == ComposeOption.ComposeUpdate) {
            NavigateToUpdateComposer(
                recipientEid = recipientEid,
                isRecipientNonChangeable = isRecipientNonChangeable,
            )
        } else if (composeOption == ComposeOption.ComposeNews) {
            NavigateToNewsComposer(
                recipientEid = recipientEid,
                isRecipientNonChangeable = isRecipientNonChangeable,
            )
        } else if (composeOption == ComposeOption.ComposePublicEvent) {
            // From this path an event composer is only ever opened as a public event, so the type
            // is fixed rather than taken from the option.
            NavigateToEventComposer(
                type = ComposeEventState.ComposerEventType.PUBLIC_EVENT,
                recipientEid = recipientEid,
                isRecipientNonChangeable = isRecipientNonChangeable,
            )
        } else if (composeOption == ComposeOption.ComposePoll) {
            NavigateToPollComposer(
                recipientEid = recipientEid,
                isRecipientNonChangeable = isRecipientNonChangeable,
            )
        } else {
            // Unsupported navigation options
            Logger.reportWarning(message = "Unsupported compose option in Feed Screen: $composeOption")
            null
        }
    }
}
