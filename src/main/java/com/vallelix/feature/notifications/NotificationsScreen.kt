/*
 * Builds the notifications tab: a top bar whose avatar tap opens the current user's profile, above
 * an AlertsFragment that fills the rest of the height. Navigation requests raised outside Compose
 * arrive through an activity-scoped bridge view model, and HandleOneShots turns each pending
 * one-shot into a navigation object. onNavigateTo is the only way this screen navigates, whether
 * the request starts from the avatar or from the bridge.
 */
package com.vallelix.feature.notifications

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.StatusBarHandler
import com.vallelix.feature.alerts.AlertsFragment
import com.vallelix.feature.main.MainTopBar
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.ui.navigation.NavigateToCommentThread
import com.vallelix.ui.navigation.NavigateToEvent
import com.vallelix.ui.navigation.NavigateToNewsComposer
import com.vallelix.ui.navigation.NavigateToNewsItem
import com.vallelix.ui.navigation.NavigateToPoll
import com.vallelix.ui.navigation.NavigateToUpdate
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel
import com.vallelix.util.compositionlocal.LocalAppConfig

@Composable
fun NotificationsScreen(
    modifier: Modifier,
    onNavigateTo: (Any) -> Unit
) {
    val viewModel = hiltViewModel<NotificationsScreenViewModel>()
    val uiState = viewModel.observeUiState()
    // The flag reads false until the config flow emits, so a tap before that builds NavigateToUser
    // with the redesign off.
    val isProfileRedesignEnabled by LocalAppConfig.current
        .isProfileRedesignEnabled()
        .collectAsState(initial = false)

    HandleOneShots(onNavigateTo)
    StatusBarHandler()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The avatar tap does nothing while the user or its eid is still null.
        MainTopBar(
            route = MainRoute.Notifications,
            onAvatarClick = {
                uiState.value.user?.eid?.let { eid ->
                    onNavigateTo(
                        NavigateToUser(userEid = eid, isProfileRedesignEnabled = isProfileRedesignEnabled)
                    )
                }
            }
        )
        // weight(1f) gives the fragment whatever column height the top bar leaves.
        AndroidFragment<AlertsFragment>(
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun HandleOneShots(onNavigateTo: (Any) -> Unit) {
    // The cast throws if the host activity is not an AppCompatActivity.
    val activity = LocalActivity.current as AppCompatActivity
    // Passing the activity as owner gives one bridge instance per activity instead of one per
    // screen, so requests posted to that activity-level instance reach this screen.
    val bridgeViewModel = hiltViewModel<ComposeLegacyBridgeViewModel>(activity)
    val uiBridgeState = bridgeViewModel.observeUiState()

    // Each one-shot is consumed on behalf of the current bridge state.
    LaunchedEffect(uiBridgeState.value.navigateToNewsDetails) {
        // The effect is keyed on the one-shot field, so it reruns only when a new value replaces
        // it, and it navigates only when get returns a non-null eid.
        uiBridgeState.value.navigateToNewsDetails.get(uiBridgeState.value)?.let {
            onNavigateTo(NavigateToNewsItem(messageEid = it))
        }
    }
    LaunchedEffect(uiBridgeState.value.navigateToEventDetails) {
        uiBridgeState.value.navigateToEventDetails.get(uiBridgeState.value)?.let {
            onNavigateTo(NavigateToEvent(messageEid = it))
        }
    }
    LaunchedEffect(uiBridgeState.value.navigateToUpdateDetails) {
        uiBridgeState.value.navigateToUpdateDetails.get(uiBridgeState.value)?.let {
            onNavigateTo(NavigateToUpdate(messageEid = it))
        }
    }
    // Polls are routed by pollEid, while news, events and updates pass the same value as
    // messageEid.
    LaunchedEffect(uiBridgeState.value.navigateToPollDetails) {
        uiBridgeState.value.navigateToPollDetails.get(uiBridgeState.value)?.let {
            onNavigateTo(NavigateToPoll(pollEid = it))
        }
    }
    LaunchedEffect(uiBridgeState.value.navigateToCommentThread) {
        // The pair holds the parent eid first and the parent comment eid second.
        uiBridgeState.value.navigateToCommentThread.get(uiBridgeState.value)?.let {
            // shouldGoBackToParent is false because the thread is opened straight from a
            // notification.
            onNavigateTo(
                NavigateToCommentThread(
                    commentEid = it.second,
                    parentEid = it.first,
                    shouldGoBackToParent = false
                )
            )
        }
    }
    LaunchedEffect(uiBridgeState.value.navigateToEditNews) {
        uiBridgeState.value.navigateToEditNews.get(uiBridgeState.value)?.let {
            onNavigateTo(NavigateToNewsComposer(newsEid = it))
        }
    }
}
