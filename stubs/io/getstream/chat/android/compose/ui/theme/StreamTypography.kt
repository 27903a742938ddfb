// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the chat components. */
@Immutable
data class StreamTypography(
    val title1: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium),
    val title3: TextStyle = TextStyle(fontSize = 18.sp),
    val title3Bold: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    val body: TextStyle = TextStyle(fontSize = 14.sp),
    val bodyItalic: TextStyle = TextStyle(fontSize = 14.sp, fontStyle = FontStyle.Italic),
    val bodyBold: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val footnote: TextStyle = TextStyle(fontSize = 12.sp),
    val footnoteItalic: TextStyle = TextStyle(fontSize = 12.sp, fontStyle = FontStyle.Italic),
    val footnoteBold: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val captionBold: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold),
    val tabBar: TextStyle = TextStyle(fontSize = 10.sp),
    val singleEmoji: TextStyle = TextStyle(fontSize = 50.sp),
    val emojiOnly: TextStyle = TextStyle(fontSize = 39.sp),
) {
    companion object {
        /**
         * This stub's defaultTypography takes no font family. The SDK's defaultTypography accepts
         * an optional font family and applies it to every style.
         */
        fun defaultTypography(): StreamTypography = StreamTypography()
    }
}
