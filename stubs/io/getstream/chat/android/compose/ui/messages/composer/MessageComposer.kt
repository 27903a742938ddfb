// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.messages.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.models.Message

/**
 * A text field with an attachments button and a send button; sending hands the message built from the
 * text to [onSendMessage]. [footerContent] is shown under it.
 */
@Composable
fun MessageComposer(
    viewModel: MessageComposerViewModel,
    modifier: Modifier = Modifier,
    onSendMessage: (Message) -> Unit = { viewModel.sendMessage(it) },
    onAttachmentsClick: () -> Unit = {},
    onCommandsClick: () -> Unit = {},
    onCancelAction: () -> Unit = { viewModel.dismissMessageActions() },
    footerContent: @Composable () -> Unit = {},
) {
    val theme = ChatTheme.messageComposerTheme
    Column(modifier = modifier.background(ChatTheme.colors.barsBackground)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(4.dp)) {
            IconButton(onClick = onAttachmentsClick) {
                Icon(Icons.Filled.Add, contentDescription = "Attach", tint = ChatTheme.colors.textLowEmphasis)
            }
            if (viewModel.isShowingCommands) {
                IconButton(onClick = onCancelAction) {
                    Icon(Icons.Filled.Close, contentDescription = "Cancel", tint = ChatTheme.colors.textLowEmphasis)
                }
            }
            TextField(
                value = viewModel.input,
                onValueChange = viewModel::setMessageInput,
                modifier = Modifier.weight(1f),
                textStyle = theme.inputTextStyle,
                placeholder = { Text("Send a message") },
            )
            // The send button is enabled only for non-blank text and sends only that text, and
            // onCommandsClick is never called in this stub; the SDK's composer can also send
            // selected attachments and calls onCommandsClick from its commands button.
            IconButton(
                enabled = viewModel.input.isNotBlank(),
                onClick = { onSendMessage(viewModel.buildNewMessage(viewModel.input)) },
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send", tint = ChatTheme.colors.primaryAccent)
            }
        }
        footerContent()
    }
}
