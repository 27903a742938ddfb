/*
 * Registers the chat feature's destinations on a Navigation Compose graph; each destination
 * decodes its typed route arguments and passes a shared navigation callback to its screen. Screens
 * report navigation intents as plain objects, and rememberChatNavigateHandler turns them into
 * calls on the root and bottom bar controllers. User selection destinations return their choice by
 * writing a UserSelected under EXTRA_SELECTED_USERS into the previous back stack entry's saved
 * state before navigating up. Group channel info listens for that key through
 * NavigationHelpers.OnNavResult to receive added members.
 */
package com.vallelix.feature.stream.chat.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.BottomBarNavController
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.feature.stream.chat.ui.details.ChannelInfoRoute
import com.vallelix.feature.stream.chat.ui.details.DirectChannelInfoScreen
import com.vallelix.feature.stream.chat.ui.details.GroupChannelInfoScreen
import com.vallelix.feature.stream.chat.ui.media.ChatAttachmentBrowseRoute
import com.vallelix.feature.stream.chat.ui.media.FilesAttachmentsScreen
import com.vallelix.feature.stream.chat.ui.media.MediaAttachmentsScreen
import com.vallelix.feature.stream.chat.ui.pinned.PinnedMessagesRoute
import com.vallelix.feature.stream.chat.ui.pinned.PinnedMessagesScreen
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadRoute
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadScreen
import com.vallelix.feature.stream.chat.ui.users.ChatUserSelectionScreen
import com.vallelix.feature.stream.chat.ui.users.GroupChatUserSelectionScreen
import com.vallelix.feature.stream.chat.ui.users.UserSelectionRoute
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToConversationsList
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers
import nl.vallelix.libema.R

/**
 * Shared by setResult, which writes the result, and the OnNavResult listener in group channel
 * info, which reads it, so both sides must use the same key.
 */
const val EXTRA_SELECTED_USERS = "selected_users"

fun NavGraphBuilder.streamChatGraph(
    rootNavController: RootNavController,
    bottomBarNavController: BottomBarNavController
) {
    composableHorizontalSlideIn<ChatThreadRoute.ChatThread> { entry ->
        val args = entry.toRoute<ChatThreadRoute.ChatThread>()
        // A remembered handler keeps the same lambda instance across recompositions of this
        // destination until one of its keys changes.
        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        ChatThreadScreen(
            channelId = args.channelId,
            messageId = args.messageId,
            parentMessageId = args.parentMessageId,
            onNavigateTo = handleNavigateTo
        )
    }

    composableHorizontalSlideIn<ChatThreadRoute.ChatThreadByUsers> { entry ->
        val args = entry.toRoute<ChatThreadRoute.ChatThreadByUsers>()
        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        ChatThreadScreen(
            users = args.userEids,
            isGroupChat = args.isGroupChat,
            onNavigateTo = handleNavigateTo
        )
    }

    composableHorizontalSlideIn<ChannelInfoRoute.GroupChannelInfo> { entry ->
        val args = entry.toRoute<ChannelInfoRoute.GroupChannelInfo>()
        // Holds the latest selection until the screen calls onAddNewMembersConsumed, which resets
        // it to null so the same selection is not handed to the screen again on later
        // recompositions.
        val newChannelId = remember { mutableStateOf<UserSelected?>(null) }
        with(NavigationHelpers) {
            // Listens on the root controller because setResult writes into the root back stack.
            rootNavController.controller.OnNavResult<UserSelected>(
                EXTRA_SELECTED_USERS
            ) {
                newChannelId.value = it
            }
        }
        GroupChannelInfoScreen(
            channelId = args.channelId,
            addNewMembers = newChannelId.value,
            onAddNewMembersConsumed = { newChannelId.value = null },
            onNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        )
    }
    composableHorizontalSlideIn<ChannelInfoRoute.DirectChannelInfo> { entry ->
        val args = entry.toRoute<ChannelInfoRoute.DirectChannelInfo>()

        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        DirectChannelInfoScreen(
            channelId = args.channelId,
            onNavigateTo = handleNavigateTo
        )
    }

    composableHorizontalSlideIn<PinnedMessagesRoute.PinnedMessages> { entry ->
        val args = entry.toRoute<PinnedMessagesRoute.PinnedMessages>()
        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        PinnedMessagesScreen(
            channelId = args.channelId,
            onNavigateTo = handleNavigateTo
        )
    }

    // A single pick is returned as a one-element set with isGroupChat false; picking "u1" yields
    // UserSelected(false, {"u1"}).
    composableHorizontalSlideIn<UserSelectionRoute.UserSelection> {
        val onUserSelected: (String) -> Unit = remember(rootNavController) {
            { userEid: String ->
                setResult(rootNavController, setOf(userEid), false)
                // setResult must run before this call, because previousBackStackEntry refers to a
                // different entry once this destination is popped.
                rootNavController.controller.navigateUp()
            }
        }
        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        ChatUserSelectionScreen(
            onUserSelected = onUserSelected,
            onNavigate = handleNavigateTo
        )
    }
    composableHorizontalSlideIn<UserSelectionRoute.GroupSelection> {
        val onDone: (Set<String>) -> Unit = remember(rootNavController) {
            { selectedMembers: Set<String> ->
                // Return to the single user selection so the result reaches the screen that opened it
                rootNavController.controller.popBackStack(
                    route = UserSelectionRoute.UserSelection::class,
                    inclusive = false,
                    saveState = false
                )
                // After the pop, the previous entry is the screen below UserSelection, so the
                // result is written there. Trace: the stack [Opener, UserSelection,
                // GroupSelection] becomes [Opener, UserSelection], the result is written into
                // Opener, and navigateUp then leaves [Opener].
                setResult(rootNavController, selectedMembers, true)
                rootNavController.controller.navigateUp()
            }
        }
        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        GroupChatUserSelectionScreen(
            onGroupUserSelected = onDone,
            onNavigate = handleNavigateTo
        )
    }
    composableHorizontalSlideIn<UserSelectionRoute.AddMembers> { entry ->
        val argument = entry.toRoute<UserSelectionRoute.AddMembers>()
        // These are the members passed in the route; the selection screen receives them as its
        // first positional argument.
        val members: List<String> = argument.members
        // stringResource is composable, so the text is read during composition and passed to the
        // screen as a plain value.
        val addButton = stringResource(R.string.ADD_BUTTON)
        // Unlike GroupSelection, this does not pop back first, so the result goes to whichever
        // entry opened AddMembers, marked as a group chat.
        val onDone: (Set<String>) -> Unit = remember(rootNavController) {
            { userEids: Set<String> ->
                setResult(rootNavController, userEids, true)
                rootNavController.controller.navigateUp()
            }
        }
        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        GroupChatUserSelectionScreen(
            members,
            addButton,
            onGroupUserSelected = onDone,
            onNavigate = handleNavigateTo
        )
    }
    composableHorizontalSlideIn<ChatAttachmentBrowseRoute.MediaAttachments> { entry ->
        val argument = entry.toRoute<ChatAttachmentBrowseRoute.MediaAttachments>()
        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        MediaAttachmentsScreen(
            channelId = argument.channelId,
            onNavigateTo = handleNavigateTo
        )
    }
    composableHorizontalSlideIn<ChatAttachmentBrowseRoute.FilesAttachments> { entry ->
        val argument = entry.toRoute<ChatAttachmentBrowseRoute.FilesAttachments>()
        val handleNavigateTo = rememberChatNavigateHandler(rootNavController, bottomBarNavController)
        FilesAttachmentsScreen(
            channelId = argument.channelId,
            onNavigateTo = handleNavigateTo
        )
    }
}

/**
 * Builds the callback that every destination here passes to its screen. It maps closing a screen,
 * opening the conversation list and general NavigateTo events onto the navigation controllers, and
 * ignores any other event.
 */
@Composable
private fun rememberChatNavigateHandler(
    rootNavController: RootNavController,
    bottomBarNavController: BottomBarNavController
): (Any) -> Unit {
    // The context and analytics are read from composition locals here, because the returned lambda
    // runs outside composition and cannot read them itself.
    val ctx: Context = LocalContext.current
    val analytics: AnalyticsWrapper = LocalAnalyticsWrapper.current
    // Keyed on all four inputs, so a new lambda is built only when one of them changes.
    return remember(ctx, analytics, rootNavController, bottomBarNavController) {
        { navigateTo: Any ->
            when (navigateTo) {
                // Closing a screen pops one level off the root stack.
                CloseScreen -> rootNavController.controller.navigateUp()
                // Opening the conversation list switches to the Chat main route using both
                // controllers, not only the root controller.
                NavigateToConversationsList -> {
                    NavigationHelpers.navigateMainRoute(
                        route = MainRoute.Chat,
                        rootNavController = rootNavController,
                        bottomBarNavController = bottomBarNavController
                    )
                }
                is NavigateTo -> NavigationHelpers.handleNavigateTo(
                    context = ctx,
                    navController = rootNavController.controller,
                    navigateTo = navigateTo,
                    analytics = analytics
                )
                else -> Unit
            }
        }
    }
}

// Hands the selected users back to the previous back stack entry
private fun setResult(rootNavController: RootNavController, users: Set<String>, isGroupChat: Boolean) {
    // If there is no previous entry, for example when the picker is the root destination, the call
    // chain stops at null and no result is stored.
    rootNavController.controller.previousBackStackEntry?.savedStateHandle?.set(
        EXTRA_SELECTED_USERS,
        UserSelected(
            isGroupChat, users
        )
    )
}
