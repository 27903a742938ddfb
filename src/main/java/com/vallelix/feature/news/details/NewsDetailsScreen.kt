package com.vallelix.feature.news.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.topbar.BasicCenterAlignedTopBar
import com.vallelix.feature.news.detail.NewsDetailViewModel
import com.vallelix.feature.news.details.components.NewsAcknowledger
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle

/**
 * A news item with its details layout; acknowledgeable news ends with the acknowledge slider.
 */
@Composable
fun NewsDetailsScreen(
    newsEid: String,
    onNavigateTo: (NavigateTo) -> Unit,
) {
    val statusBarStyle = LocalStatusBarStyle.current
    // False until the config flow emits, so an early author tap opens the old profile.
    val isProfileRedesignEnabled by LocalAppConfig.current.isProfileRedesignEnabled().collectAsState(false)
    val viewModel: NewsDetailViewModel = hiltViewModel()
    val state by viewModel.observeUiState()

    // Runs once per entry into composition, so the item is not reloaded on recomposition.
    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
        viewModel.init(newsEid)
    }

    NewsDetailsScreenContent(
        news = state.newsItem,
        onBack = { onNavigateTo(CloseScreen) },
        onUserClick = { userEid -> onNavigateTo(NavigateToUser(userEid, isProfileRedesignEnabled)) },
        onLinkClick = { viewModel.handleUrlClick(it) },
        onAcknowledge = { viewModel.acknowledgeRead(newsEid) },
    )

    val navigateTo = state.navigateTo
    LaunchedEffect(navigateTo) {
        state.navigateTo.get(state)?.let(onNavigateTo)
    }
}

@Composable
private fun NewsDetailsScreenContent(
    news: NewsTileUiModel?,
    onBack: () -> Unit = {},
    onUserClick: (String) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onAcknowledge: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            BasicCenterAlignedTopBar(onBackClick = onBack)
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
    ) { paddingValues ->
        if (news == null) {
            return@Scaffold
        }

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        ) {
            NewsContentForDetails(
                news = news,
                onUserClicked = { news.authorEid?.let(onUserClick) },
                onLinkClick = onLinkClick,
            )
            if (news.isAcknowledgeable) {
                NewsAcknowledger(
                    acknowledged = news.isAcknowledgedByUser,
                    onAcknowledge = onAcknowledge
                )
            }
        }
    }
}
