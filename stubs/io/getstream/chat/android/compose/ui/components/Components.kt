// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/** Three dots shown while someone types. */
@Composable
fun TypingIndicator(modifier: Modifier = Modifier) {
    // The dots are static text here. The SDK's typing indicator animates them.
    Text(text = "•••", modifier = modifier, style = ChatTheme.typography.footnoteBold, color = ChatTheme.colors.textLowEmphasis)
}

/** A confirm/cancel dialog. */
@Composable
fun SimpleDialog(
    title: String,
    message: String,
    onPositiveAction: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        title = { Text(text = title, style = ChatTheme.typography.title3Bold) },
        text = { Text(text = message, style = ChatTheme.typography.body) },
        confirmButton = { TextButton(onClick = onPositiveAction) { Text("OK") } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text("Cancel") } },
    )
}

/** A spinner with "Waiting for network" beside it. */
@Composable
fun NetworkLoadingIndicator(
    modifier: Modifier = Modifier,
    spinnerSize: Dp = 18.dp,
    textStyle: TextStyle = ChatTheme.typography.title3Bold,
    textColor: Color = ChatTheme.colors.textHighEmphasis,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(modifier = Modifier.size(spinnerSize), strokeWidth = 2.dp, color = ChatTheme.colors.primaryAccent)
        Text(text = "Waiting for network", style = textStyle, color = textColor)
    }
}
