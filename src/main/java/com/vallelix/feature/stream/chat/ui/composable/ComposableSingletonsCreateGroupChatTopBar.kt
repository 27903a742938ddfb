/*
 * Holds two composable lambdas: one stacks two CreateGroupChatTopBar instances in a Column, the
 * other draws a 24 dp check icon tinted with the brand text colour. The two top bars differ only
 * in selectedUsers, so the empty and the filled state appear one above the other.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.feature.stream.mocked.ChatUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

@Suppress("ClassName")
object `ComposableSingletons$CreateGroupChatTopBarKt` {
    internal val `lambda$628206533`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Empty selection, with the same 99-participant limit and no-op search callback as the
            // next bar.
            CreateGroupChatTopBar(
                selectedUsers = emptyList(),
                maxParticipants = 99,
                onSearchChanged = {},
            )
            // Selected users come from ChatUiMocks to show the populated state.
            CreateGroupChatTopBar(
                selectedUsers = ChatUiMocks.selectedUsers,
                maxParticipants = 99,
                onSearchChanged = {},
            )
        }
    }

    /**
     * The content description is read from the new group chat string resource, which accessibility
     * services announce for the icon.
     */
    internal val `lambda$1761461082`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = stringResource(R.string.STREAM_NEW_GROUP_CHAT),
            modifier = Modifier.size(24.dp),
            tint = VallelixTheme.colorScheme.textBrandPrimary,
        )
    }
}
