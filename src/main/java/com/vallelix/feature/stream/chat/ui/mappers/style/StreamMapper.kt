/*
 * Adapts the app's Vallelix theme to Stream's Compose chat theme. One function builds StreamColors
 * by overriding Stream's default light or dark palette with Vallelix colors. The other builds
 * StreamTypography from Vallelix text styles. Each result is cached with remember.
 */
package com.vallelix.feature.stream.chat.ui.mappers.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontStyle

import com.vallelix.ui.compose.theme.VallelixColorScheme
import com.vallelix.ui.compose.theme.VallelixTypography

import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamTypography

@Composable
fun rememberStreamColorsMapping(vallelixColors: VallelixColorScheme, useDarkColors: Boolean = false): StreamColors {
    // This is evaluated on every recomposition but only read when remember recomputes, and any
    // StreamColors field not overridden below keeps this default palette's value.
    val streamColors = if (useDarkColors) StreamColors.defaultDarkColors() else StreamColors.defaultColors()
    // Keyed on both inputs because the default palette depends on useDarkColors; with
    // useDarkColors true, overlayDark becomes alphaBlack40 instead of alphaBlack60.
    return remember(vallelixColors, useDarkColors) {
        // threadSeparatorGradientStart and threadSeparatorGradientEnd take the first and last
        // entries of gradient0To70, so first() throws if it is empty, and a single entry gives
        // both ends the same color.
        streamColors.copy(
            textHighEmphasis = vallelixColors.textPrimary,
            textHighEmphasisInverse = vallelixColors.textPrimaryOnBrand,
            textLowEmphasis = vallelixColors.textSecondary,
            disabled = vallelixColors.textDisabled,
            borders = vallelixColors.borderPrimary,
            inputBackground = vallelixColors.bgSecondary,
            appBackground = vallelixColors.bgPrimary,
            barsBackground = vallelixColors.bgPrimary,
            overlay = vallelixColors.alphaBlack60,
            overlayDark = if (useDarkColors) vallelixColors.alphaBlack40 else vallelixColors.alphaBlack60,
            primaryAccent = vallelixColors.textBrandLink,
            errorAccent = vallelixColors.fgErrorPrimary,
            infoAccent = vallelixColors.textBrandPrimary,
            highlight = vallelixColors.utilityWarning50,
            giphyMessageBackground = vallelixColors.bgSecondary,
            threadSeparatorGradientStart = vallelixColors.gradient0To70.first(),
            threadSeparatorGradientEnd = vallelixColors.gradient0To70.last(),
            mediaShimmerBase = vallelixColors.bgSecondary,
            mediaShimmerHighlights = vallelixColors.bgPrimary,
            imageBackgroundMessageList = vallelixColors.bgSecondary,
            imageBackgroundMediaGalleryPicker = vallelixColors.bgSecondaryAlt,
            videoBackgroundMessageList = vallelixColors.bgTertiary,
            videoBackgroundMediaGalleryPicker = vallelixColors.bgTertiaryAlt,
            showMoreOverlay = vallelixColors.alphaBlack60,
            showMoreCountText = vallelixColors.textWhite,
        )
    }
}

@Composable
fun rememberStreamTypographyMapping(vallelixTypography: VallelixTypography): StreamTypography {
    // Rebuilt only when a vallelixTypography that is not equal to the previous one is passed.
    return remember(vallelixTypography) {
        // The italic variants copy the regular styles with FontStyle.Italic, the Bold slots are
        // filled with Medium weights, and footnoteBold and captionBold share textXsMedium.
        StreamTypography(
            title1 = vallelixTypography.displayXsMedium,
            title3 = vallelixTypography.textLgRegular,
            title3Bold = vallelixTypography.textLgMedium,
            body = vallelixTypography.textSmRegular,
            bodyItalic = vallelixTypography.textSmRegular.copy(fontStyle = FontStyle.Italic),
            bodyBold = vallelixTypography.textSmMedium,
            footnote = vallelixTypography.textXsRegular,
            footnoteItalic = vallelixTypography.textXsRegular.copy(fontStyle = FontStyle.Italic),
            footnoteBold = vallelixTypography.textXsMedium,
            captionBold = vallelixTypography.textXsMedium,
            tabBar = vallelixTypography.textSmMedium,
            singleEmoji = vallelixTypography.displayXsMedium,
            emojiOnly = vallelixTypography.displaySmMedium,
        )
    }
}
