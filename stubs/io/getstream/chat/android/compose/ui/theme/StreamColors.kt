// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The colors of the chat components. */
@Immutable
data class StreamColors(
    val textHighEmphasis: Color,
    val textHighEmphasisInverse: Color,
    val textLowEmphasis: Color,
    val disabled: Color,
    val borders: Color,
    val inputBackground: Color,
    val appBackground: Color,
    val barsBackground: Color,
    val linkBackground: Color,
    val overlay: Color,
    val overlayDark: Color,
    val primaryAccent: Color,
    val errorAccent: Color,
    val infoAccent: Color,
    val highlight: Color,
    val ownMessagesBackground: Color,
    val otherMessagesBackground: Color,
    val deletedMessagesBackground: Color,
    val giphyMessageBackground: Color,
    val threadSeparatorGradientStart: Color,
    val threadSeparatorGradientEnd: Color,
    val mediaShimmerBase: Color,
    val mediaShimmerHighlights: Color,
    val imageBackgroundMessageList: Color,
    val imageBackgroundMediaGalleryPicker: Color,
    val videoBackgroundMessageList: Color,
    val videoBackgroundMediaGalleryPicker: Color,
    val showMoreOverlay: Color,
    val showMoreCountText: Color,
) {
    companion object {
        /**
         * This stub returns fixed literal colors. In the SDK, defaultColors is a composable that
         * reads each color from the SDK's color resources.
         */
        fun defaultColors(): StreamColors = StreamColors(
            textHighEmphasis = Color(0xFF000000),
            textHighEmphasisInverse = Color(0xFFFFFFFF),
            textLowEmphasis = Color(0xFF7A7A7A),
            disabled = Color(0xFFB4B7BB),
            borders = Color(0xFFDBDDE1),
            inputBackground = Color(0xFFFFFFFF),
            appBackground = Color(0xFFF7F7F8),
            barsBackground = Color(0xFFFFFFFF),
            linkBackground = Color(0xFFE9F2FF),
            overlay = Color(0x80000000),
            overlayDark = Color(0x99000000),
            primaryAccent = Color(0xFF005FFF),
            errorAccent = Color(0xFFFF3742),
            infoAccent = Color(0xFF20E070),
            highlight = Color(0xFFFBF4DD),
            ownMessagesBackground = Color(0xFFE9EAED),
            otherMessagesBackground = Color(0xFFFFFFFF),
            deletedMessagesBackground = Color(0xFFDBDDE1),
            giphyMessageBackground = Color(0xFFE9EAED),
            threadSeparatorGradientStart = Color(0xFFF7F7F8),
            threadSeparatorGradientEnd = Color(0xFFE9EAED),
            mediaShimmerBase = Color(0xFFE9EAED),
            mediaShimmerHighlights = Color(0xFFF7F7F8),
            imageBackgroundMessageList = Color(0xFFE9EAED),
            imageBackgroundMediaGalleryPicker = Color(0xFFE9EAED),
            videoBackgroundMessageList = Color(0xFF000000),
            videoBackgroundMediaGalleryPicker = Color(0xFF000000),
            showMoreOverlay = Color(0x80000000),
            showMoreCountText = Color(0xFFFFFFFF),
        )

        /**
         * The dark set copies the light set here, so every field not named below keeps its light
         * value. The SDK's defaultDarkColors instead reads its own color resources.
         */
        fun defaultDarkColors(): StreamColors = defaultColors().copy(
            textHighEmphasis = Color(0xFFFFFFFF),
            textHighEmphasisInverse = Color(0xFF000000),
            textLowEmphasis = Color(0xFF72767E),
            disabled = Color(0xFF4C525C),
            borders = Color(0xFF272A30),
            inputBackground = Color(0xFF1C1E22),
            appBackground = Color(0xFF000000),
            barsBackground = Color(0xFF121416),
            linkBackground = Color(0xFF00193D),
            ownMessagesBackground = Color(0xFF272A30),
            otherMessagesBackground = Color(0xFF1C1E22),
            deletedMessagesBackground = Color(0xFF1C1E22),
            giphyMessageBackground = Color(0xFF272A30),
            highlight = Color(0xFF302D22),
        )
    }
}
