/*
 * Shows, in a modal bottom sheet, a horizontal scrolling row of the users in a list of read
 * records, each as an avatar with a one-line name beneath. ReadByUsersBottomSheet builds the sheet
 * and row and passes each record's user to ReadByUserItem, which sizes, colours and shapes
 * everything from ChatTheme.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.components.avatar.Avatar
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.initials

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReadByUsersBottomSheet(
    readers: List<ChannelUserRead>,
    onDismiss: () -> Unit,
) {
    // Dismissing the sheet only calls onDismiss, so the caller must stop composing this function
    // for the sheet to stay closed.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = ChatTheme.colors.barsBackground,
    ) {
        // With Arrangement.Center a few readers sit centred; once they overflow the width the row
        // scrolls instead.
        LazyRow(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Keys are user ids, so each reader keeps its item across list changes; the lazy list
            // requires unique keys, so two records for the same user id would fail.
            items(readers, key = { it.user.id }) { read ->
                ReadByUserItem(user = read.user)
            }
        }
    }
}

@Composable
private fun ReadByUserItem(user: User) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar size also sets the caption width below, so every column is exactly as wide as
        // its avatar.
        val avatarModifier =
            Modifier
                .size(ChatTheme.dimens.userReactionItemAvatarSize)
                .clip(ChatTheme.shapes.avatar)
                .background(ChatTheme.colors.appBackground)
        avatarModifier.fillMaxSize()
        Avatar(
            imageUrl = user.image,
            initials = user.initials,
            modifier = avatarModifier,
            shape = ChatTheme.shapes.avatar,
        )
        // An empty name falls back to the id, so a user with name "" and id "u42" shows "u42";
        // longer text is cut to one ellipsized line.
        Text(
            modifier =
                Modifier
                    .padding(top = 6.dp)
                    .width(ChatTheme.dimens.userReactionItemAvatarSize),
            text = user.name.ifEmpty { user.id },
            color = ChatTheme.colors.textHighEmphasis,
            textAlign = TextAlign.Center,
            style = ChatTheme.typography.footnoteBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )
    }
}
