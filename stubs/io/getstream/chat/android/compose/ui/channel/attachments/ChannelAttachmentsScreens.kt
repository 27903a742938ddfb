// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.channel.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.channel.ChannelAttachmentsViewModel
import io.getstream.chat.android.compose.viewmodel.channel.ChannelAttachmentsViewModelFactory

/** The photos and videos of a channel in a grid of [columnCount] (3 when null) columns. */
@Composable
fun ChannelMediaAttachmentsScreen(
    factory: ChannelAttachmentsViewModelFactory,
    modifier: Modifier = Modifier,
    columnCount: Int? = null,
    onBackPressed: () -> Unit = {},
    onFileMissing: () -> Unit = {},
) {
    val viewModel = viewModel<ChannelAttachmentsViewModel>(factory = factory)
    val items by viewModel.items.collectAsState()
    val gridState = rememberLazyGridState()
    val componentFactory = ChatTheme.componentFactory
    Column(modifier = modifier.fillMaxSize().background(ChatTheme.colors.appBackground)) {
        componentFactory.ChannelMediaAttachmentsTopBar(gridState, onBackPressed)
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            if (items.isEmpty()) {
                componentFactory.ChannelMediaAttachmentsEmptyContent(Modifier.fillMaxSize())
            } else {
                LazyVerticalGrid(columns = GridCells.Fixed(columnCount ?: 3), state = gridState) {
                    itemsIndexed(items) { _, item ->
                        val url = item.attachment.imageUrl ?: item.attachment.thumbUrl ?: item.attachment.assetUrl
                        // A tile that has an image URL does nothing when tapped in this stub,
                        // while the SDK's screen opens the media in a gallery; only a tile with
                        // none of the three URLs reacts, by calling onFileMissing.
                        Box(
                            modifier = Modifier
                                .padding(1.dp)
                                .aspectRatio(1f)
                                .background(ChatTheme.colors.imageBackgroundMessageList)
                                .clickable { if (url == null) onFileMissing() },
                        ) {
                            if (url != null) {
                                AsyncImage(model = url, contentDescription = item.attachment.title, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The files of a channel in a list. */
@Composable
fun ChannelFilesAttachmentsScreen(
    factory: ChannelAttachmentsViewModelFactory,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit = {},
) {
    val viewModel = viewModel<ChannelAttachmentsViewModel>(factory = factory)
    val items by viewModel.items.collectAsState()
    val listState = rememberLazyListState()
    val componentFactory = ChatTheme.componentFactory
    Column(modifier = modifier.fillMaxSize().background(ChatTheme.colors.appBackground)) {
        componentFactory.ChannelFilesAttachmentsTopBar(listState, onBackPressed)
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            if (items.isEmpty()) {
                componentFactory.ChannelFilesAttachmentsEmptyContent(Modifier.fillMaxSize())
            } else {
                LazyColumn(state = listState) {
                    itemsIndexed(items) { index, item ->
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            Text(
                                text = item.attachment.title ?: item.attachment.name ?: item.attachment.assetUrl.orEmpty(),
                                style = ChatTheme.typography.bodyBold,
                                color = ChatTheme.colors.textHighEmphasis,
                            )
                            Text(
                                text = item.message.user.name.ifBlank { item.message.user.id },
                                style = ChatTheme.typography.footnote,
                                color = ChatTheme.colors.textLowEmphasis,
                            )
                        }
                        with(componentFactory) { ChannelFilesAttachmentsItemDivider(Modifier, index) }
                    }
                }
            }
        }
    }
}
