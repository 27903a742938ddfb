package com.vallelix.feature.conversations.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.feature.conversations.composables.Avatar
import com.vallelix.ui.compose.theme.VallelixTheme

/**
 * The conversations of the user, newest first, with pull to refresh. Reaching the end of the list
 * asks for the next page after the last shown conversation, while more pages exist.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationsList(
    uiState: ConversationsListState,
    onConversationClick: (ConversationUiModel) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    val refreshState = rememberPullToRefreshState()

    // Keyed on the flags and the items so the derived value uses the current ones; scrolling is
    // tracked by derivedStateOf without recomposing on every frame.
    val loadMore by remember(uiState.isLoading, uiState.hasMore, uiState.conversations) {
        derivedStateOf {
            listState.shouldLoadMore(isLoading = uiState.isLoading, hasMore = uiState.hasMore)
        }
    }

    // Restarts only when loadMore flips, so one true value asks for one page.
    LaunchedEffect(loadMore) {
        if (loadMore) {
            onLoadMore(uiState.conversations.lastOrNull()?.eid)
        }
    }

    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = refreshState,
        indicator = {
            PullToRefreshIndicator(
                state = refreshState,
                isRefreshing = uiState.isRefreshing
            )
        }
    ) {
        // The full-screen loader shows only while nothing is loaded yet; later pages keep the list
        // on screen and show the loader below it.
        if (uiState.isLoading && uiState.conversations.isEmpty() && !uiState.isRefreshing) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                items(
                    items = uiState.conversations,
                    key = { conversation -> conversation.eid }
                ) { conversation ->
                    ConversationItem(conversation) {
                        onConversationClick(conversation)
                    }
                }
                if (uiState.isLoading && uiState.conversations.isNotEmpty()) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(VallelixTheme.spacing.spacingMd),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}

/**
 * One conversation: avatar with the other user's status, title with the time of the last update,
 * and the last message prefixed by its author. Unread conversations are drawn in bold.
 */
@Composable
internal fun ConversationItem(
    conversation: ConversationUiModel,
    onClick: () -> Unit,
) {
    val fontWeight = if (conversation.isRead) FontWeight.Normal else FontWeight.Bold
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingMd
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(
            imageModel = conversation.avatarUrl,
            // statusColor is a color resource id, set only for one-on-one conversations.
            statusColor = conversation.statusColor?.let { colorResource(it) },
            dimmed = conversation.isOtherUserDeleted,
        )

        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))

        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = conversation.title,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = VallelixTheme.typography.textSmMedium,
                    fontWeight = fontWeight,
                    color = VallelixTheme.colorScheme.textPrimary,
                )
                Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingMd))
                Text(
                    text = conversation.lastUpdated,
                    maxLines = 1,
                    style = VallelixTheme.typography.textXsRegular,
                    color = VallelixTheme.colorScheme.textQuarterary,
                )
            }
            // The presence text of the other user, for one-on-one conversations.
            val subtitle = conversation.statusText ?: conversation.subtitle
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = VallelixTheme.typography.textXsRegular,
                    color = VallelixTheme.colorScheme.textTertiary,
                )
            }
            Text(
                text = conversation.authorFirstName
                    ?.let { "$it: ${conversation.bodyText}" }
                    ?: conversation.bodyText,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = VallelixTheme.typography.textSmRegular,
                fontWeight = fontWeight,
                color = VallelixTheme.colorScheme.textTertiary,
            )
        }
    }
}
