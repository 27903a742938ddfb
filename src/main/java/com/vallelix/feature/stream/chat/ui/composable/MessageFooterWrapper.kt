/*
 * Wraps a message item so its content can open a read-by bottom sheet. A handler provided through
 * LocalOnReadByClickHandler sets a local flag. The sheet is shown while that flag is true and
 * there are readers, and dismissing the sheet clears the flag.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.vallelix.feature.stream.chat.utils.compositionlocal.LocalOnReadByClickHandler

import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

@Composable
fun MessageFooterWrapper(
    messageItem: MessageItemState,
    content: @Composable MessageItemState.() -> Unit,
) {
    val message = messageItem.message
    // The flag is keyed on message.id, so it resets to false when this item shows a different
    // message.
    val onReadByClick = remember(message.id) { mutableStateOf(false) }

    CompositionLocalProvider(
        LocalOnReadByClickHandler provides { onReadByClick.value = true },
    ) {
        messageItem.content()
    }

    // With no readers, a click shows nothing, but the flag stays true. The sheet therefore appears
    // once readers arrive.
    if (onReadByClick.value && messageItem.messageReadBy.isNotEmpty()) {
        ReadByUsersBottomSheet(
            readers = messageItem.messageReadBy,
            onDismiss = { onReadByClick.value = false }
        )
    }
}
