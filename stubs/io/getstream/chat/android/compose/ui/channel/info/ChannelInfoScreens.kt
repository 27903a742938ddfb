// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.channel.info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.channel.ChannelInfoViewModel
import io.getstream.chat.android.compose.viewmodel.channel.ChannelInfoViewModelFactory
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.channel.info.ChannelInfoViewState
import io.getstream.chat.android.ui.common.state.channel.info.ChannelInfoViewState.Content.Option

/** The info screen of a one-to-one channel: the other user and the channel's options. */
@Composable
fun DirectChannelInfoScreen(
    viewModelFactory: ChannelInfoViewModelFactory,
    modifier: Modifier = Modifier,
    onNavigationIconClick: () -> Unit = {},
) {
    val viewModel = viewModel<ChannelInfoViewModel>(factory = viewModelFactory)
    val state by viewModel.state.collectAsState()
    // The titles here and in GroupChannelInfoScreen are fixed English strings, where the SDK takes
    // them from its string resources, so they are not translated.
    ChannelInfoScaffold(modifier, "Contact info", onNavigationIconClick, null) {
        // While the state is not Content, the list stays empty in this stub, unlike the SDK's
        // screen, which shows a loading indicator until the channel info arrives.
        val content = state as? ChannelInfoViewState.Content ?: return@ChannelInfoScaffold
        val currentUser = viewModel.currentUser
        val other = content.members.firstOrNull { it.user.id != currentUser?.id }?.user ?: User()
        item {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                ChatTheme.componentFactory.DirectChannelInfoAvatarContainer(other)
            }
        }
        options(content.options, viewModel)
    }
}

/** The info screen of a group channel: its members, a button to add members and the channel's options. */
@Composable
fun GroupChannelInfoScreen(
    viewModelFactory: ChannelInfoViewModelFactory,
    modifier: Modifier = Modifier,
    onNavigationIconClick: () -> Unit = {},
    onAddMembersClick: () -> Unit = {},
) {
    val viewModel = viewModel<ChannelInfoViewModel>(factory = viewModelFactory)
    val state by viewModel.state.collectAsState()
    ChannelInfoScaffold(modifier, "Group info", onNavigationIconClick, onAddMembersClick) {
        val content = state as? ChannelInfoViewState.Content ?: return@ChannelInfoScaffold
        val currentUser = viewModel.currentUser
        item {
            Text(
                text = ChatTheme.channelNameFormatter.formatChannelName(content.channel, currentUser),
                style = ChatTheme.typography.title3Bold,
                color = ChatTheme.colors.textHighEmphasis,
                modifier = Modifier.padding(16.dp),
            )
        }
        items(content.members, key = { it.user.id }) { member: Member ->
            with(ChatTheme.componentFactory) {
                GroupChannelInfoMemberItem(currentUser, member, member.user.id == content.channel.createdBy.id, null)
            }
        }
        item { ChatTheme.componentFactory.ChannelInfoSeparatorItem(this) }
        options(content.options, viewModel)
    }
}

@Composable
private fun ChannelInfoScaffold(
    modifier: Modifier,
    title: String,
    onNavigationIconClick: () -> Unit,
    onAddMembersClick: (() -> Unit)?,
    content: LazyListScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxSize().background(ChatTheme.colors.appBackground)) {
        Row(
            modifier = Modifier.fillMaxWidth().background(ChatTheme.colors.barsBackground).padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onNavigationIconClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = ChatTheme.colors.textHighEmphasis)
            }
            Text(text = title, modifier = Modifier.weight(1f), style = ChatTheme.typography.title3Bold, color = ChatTheme.colors.textHighEmphasis)
            if (onAddMembersClick != null) {
                IconButton(onClick = onAddMembersClick) {
                    Icon(Icons.Filled.Add, contentDescription = "Add members", tint = ChatTheme.colors.textHighEmphasis)
                }
            }
        }
        LazyColumn(modifier = Modifier.weight(1f), content = content)
    }
}

/**
 * The option labels are fixed English strings in this stub, unlike the SDK, which takes them from
 * its string resources.
 */
private fun LazyListScope.options(options: List<Option>, viewModel: ChannelInfoViewModel) {
    items(options, key = { it.toString() }) { option ->
        Text(
            text = when (option) {
                is Option.MuteChannel -> if (option.isMuted) "Unmute" else "Mute"
                is Option.HideChannel -> if (option.isHidden) "Unhide" else "Hide"
                Option.PinnedMessages -> "Pinned messages"
                Option.MediaAttachments -> "Photos & videos"
                Option.FilesAttachments -> "Files"
                Option.LeaveChannel -> "Leave"
                Option.DeleteChannel -> "Delete"
            },
            style = ChatTheme.typography.bodyBold,
            color = if (option == Option.DeleteChannel) ChatTheme.colors.errorAccent else ChatTheme.colors.textHighEmphasis,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { viewModel.onOptionClick(option) }
                .padding(16.dp),
        )
    }
}

/** Preview pieces of the group info screen. */
@Composable
internal fun GroupChannelInfoLoading() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ChatTheme.colors.primaryAccent)
    }
}

@Composable
internal fun GroupChannelInfoCollapsedMembers() {
    GroupChannelInfoMembersPreview(PREVIEW_MEMBERS.take(2))
}

@Composable
internal fun GroupChannelInfoExpandedMembers() {
    GroupChannelInfoMembersPreview(PREVIEW_MEMBERS)
}

@Composable
private fun GroupChannelInfoMembersPreview(members: List<Member>) {
    LazyColumn {
        items(members, key = { it.user.id }) { member ->
            with(ChatTheme.componentFactory) { GroupChannelInfoMemberItem(null, member, member == members.first(), null) }
        }
    }
}

private val PREVIEW_MEMBERS = listOf("Amy", "Ben", "Cleo", "Dan").map { Member(user = User(id = it.lowercase(), name = it)) }
