/*
 * Renders the news list screen as a column: a top bar for the news route with the optional filter,
 * then a legacy fragment filling the rest of the height. All navigation leaves through
 * onNavigateTo, both from top bar clicks and from one-shot events that the fragment side posts
 * into an activity-scoped bridge view model. The screen view model supplies the user for the
 * avatar action, and the app config flow sets which profile variant that action opens.
 */
package com.vallelix.feature.news.list

import android.os.Bundle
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
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.StatusBarHandler
import com.vallelix.feature.main.MainTopBar
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.ui.navigation.NavigateToNewsComposer
import com.vallelix.ui.navigation.NavigateToNewsItem
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel
import com.vallelix.util.compositionlocal.LocalAppConfig

@Composable
fun NewsListScreen(
    modifier: Modifier,
    onNavigateTo: (Any) -> Unit,
    filterType: String? = null,
) {
    val newsListScreenState by hiltViewModel<NewsListScreenViewModel>().observeUiState()
    // Starts as false until the config flow emits, so an early avatar click opens the profile with
    // the redesign flag off.
    val isProfileRedesignEnabled by LocalAppConfig.current.isProfileRedesignEnabled()
        .collectAsState(initial = false)

    HandleOneShots(
        onNavigateTo = onNavigateTo
    )

    StatusBarHandler()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The avatar click reads the user only when clicked; while the user or its eid is null,
        // the click does nothing.
        MainTopBar(
            route = MainRoute.News(filterType),
            onAvatarClick = {
                newsListScreenState.user?.eid?.let { eid ->
                    onNavigateTo(
                        NavigateToUser(
                            userEid = eid,
                            isProfileRedesignEnabled = isProfileRedesignEnabled
                        )
                    )
                }
            },
            onComposeOptionClick = {
                onNavigateTo(NavigateToNewsComposer())
            }
        )

        // weight(1f) hands the fragment all height left under the top bar, and with no filter it
        // gets Bundle.EMPTY, so no filterType key exists.
        AndroidFragment<NewsListFragment>(
            modifier = Modifier
                .weight(1f),
            arguments = filterType?.let {
                bundleOf("filterType" to it)
            } ?: Bundle.EMPTY,
            onUpdate = {}
        )
    }
}

@Composable
private fun HandleOneShots(
    onNavigateTo: (Any) -> Unit,
) {
    // The bridge view model is shared with the hosting activity
    val activity = LocalActivity.current as AppCompatActivity
    val sharedViewModel = hiltViewModel<ComposeLegacyBridgeViewModel>(activity)
    val sharedUiState by sharedViewModel.observeUiState()
    // Keyed on the event holder, so this reruns only when that holder changes; a null from get
    // sends no navigation.
    LaunchedEffect(sharedUiState.navigateToNewsDetails) {
        sharedUiState.navigateToNewsDetails.get(sharedUiState)?.let { postId ->
            onNavigateTo(NavigateToNewsItem(postId))
        }
    }
    // Same pattern for edit requests, which reopen the composer with the post id instead of the
    // empty composer the top bar opens.
    LaunchedEffect(sharedUiState.navigateToEditNews) {
        sharedUiState.navigateToEditNews.get(sharedUiState)?.let { postId ->
            onNavigateTo(NavigateToNewsComposer(postId))
        }
    }
}
