/*
 * Shows a list of conversations, with a top bar except in the archived view, and connects list
 * events and compose actions to a Hilt view model and to conversation-thread activities. The first
 * RESUMED state loads the first page and, outside the archived view, subscribes to the view
 * model's emitter. Each resume after that only resumes the subscription and loads new
 * conversations. The subscription is dropped when the screen leaves composition. Starting a chat
 * opens a user picker, and the selected user eids it returns go to the thread activity.
 */
package com.vallelix.feature.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.vallelix.composable.StatusBarHandler
import com.vallelix.feature.conversations.list.ConversationUiModel
import com.vallelix.feature.conversations.list.ConversationsList
import com.vallelix.feature.conversations.list.ConversationsListViewModel
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.feature.main.MainTopBar
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.ui.activities.SelectUsersActivity
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.compositionlocal.LocalAppConfig
import nl.vallelix.libema.R

@Composable
fun ChatListScreen(
    modifier: Modifier,
    isArchivedChat: Boolean = false,
    onNavigateTo: (NavigateTo) -> Unit = {}
) {
    val context = LocalContext.current
    // The initial value is false, so an avatar tap before the flow emits passes false to the user
    // navigation.
    val isProfileRedesignEnabled = LocalAppConfig.current.isProfileRedesignEnabled().collectAsState(initial = false)
    val conversationsListViewModel = hiltViewModel<ConversationsListViewModel>()
    val conversationsUiState by conversationsListViewModel.observeUiState()

    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    // Held with remember, so it survives recomposition but starts as true again if the screen
    // re-enters composition, which repeats the first load.
    val isFirstCreate = remember { mutableStateOf(true) }

    val selectRecipientLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult

        navigateToConversationThread(result, context)
    }

    StatusBarHandler()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The archived view has no top bar, so it has neither the avatar entry point nor the
        // compose entry point.
        if (!isArchivedChat) {
            MainTopBar(
                route = MainRoute.Chat,
                onAvatarClick = { conversationsUiState.user?.eid?.let { onNavigateTo(NavigateToUser(it, isProfileRedesignEnabled.value)) } },
                onComposeOptionClick = { _: ComposeOption -> launchRecipientPicker(context, selectRecipientLauncher) }
            )
        }
        // A weight of 1f gives the list all the column height left below the top bar.
        ConversationsList(
            modifier = Modifier.weight(1f),
            uiState = conversationsUiState,
            onConversationClick = { conversation ->
                openConversation(context, conversation, isArchivedChat)
            },
            onRefresh = { conversationsListViewModel.refreshConversations() },
            onLoadMore = { lastItemEid -> conversationsListViewModel.loadConversations(lastItemEid) }
        )
    }

    // The effect restarts on every lifecycle change but acts only on RESUMED. For example, resume,
    // pause, resume runs load, subscribe, resume and loadNew the first time, then only resume and
    // loadNew.
    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.RESUMED -> {
                if (isFirstCreate.value) {
                    conversationsListViewModel.loadConversations(lastItemEid = null)
                    if (!isArchivedChat) {
                        conversationsListViewModel.subscribeToEmitter()
                    }
                    isFirstCreate.value = false
                }
                if (!isArchivedChat) {
                    conversationsListViewModel.resumeSubscriptionToEmitter()
                    conversationsListViewModel.loadNewConversations()
                }
            }
            else -> {} // NOP
        }
    }

    // Keyed on Unit, so this cleanup runs only when the screen leaves composition, not on pause.
    DisposableEffect (Unit) {
        onDispose {
            if (!isArchivedChat) {
                conversationsListViewModel.unsubscribeToEmitter()
            }
        }
    }
}

private fun launchRecipientPicker(
    context: Context,
    recipientLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    recipientLauncher.launch(
        SelectUsersActivity.newIntent(
            context = context,
            title = context.getString(R.string.CONVERSATION_SELECT_PARTICIPANTS),
            focusAutoComplete = true
        )
    )
}

private fun navigateToConversationThread(result: ActivityResult, context: Context) {
    // If the result has no data or no list under this key, users is null and nothing starts.
    val users: ArrayList<String>? =
    result.data?.getStringArrayListExtra("SELECTED_USERS_EIDS")
    users?.let {
        context.startActivity(ConversationThreadActivity.getConversationWithUsersIntent(context, it))
    }
}

private fun openConversation(context: Context, conversation: ConversationUiModel, isArchivedChat: Boolean = false) {
    // A new local conversation has no existing thread, so it opens by the other user's eid. If
    // that eid is null, the intent is null and nothing starts.
    val conversationIntent = if (conversation.isNewLocalConversation) {
        conversation.otherUserEid?.let { otherUserId ->
            ConversationThreadActivity.getConversationWithUsersIntent(
                context,
                listOf(otherUserId),
                isArchivedChat
            )
        }
    } else {
        // Existing conversations are opened by their own eid.
        ConversationThreadActivity.getExistingConversationIntent(
            context,
            conversationEid = conversation.eid,
            isArchivedChat
        )
    }

    if (conversationIntent != null) {
        context.startActivity(conversationIntent)
    }
}
