/*
 * Draws a category avatar as a sized, shaped box filled with a background color, with an icon-font
 * glyph centred inside it. One optional color string drives both colors. When it is given, the box
 * uses the parsed color and the glyph is white. When it is null, both fall back to the network
 * toolbar background and foreground colors.
 */
package com.vallelix.feature.knowledgebase.components.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.FontIconCode
import com.vallelix.util.ColorUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NetworkColorsComposableUtils
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Default avatar size and glyph size, used when callers pass none.
 */
private val DEFAULT_SIZE = 40.dp
private val DEFAULT_FONT_SIZE = 16.sp

@Composable
fun CategoryAvatar(
    color: String? = null,
    icon: FontIconCode,
    fontSize: TextUnit = DEFAULT_FONT_SIZE,
    size: Dp = DEFAULT_SIZE,
    shape: Shape = RoundedCornerShape(VallelixTheme.radius.radiusMd),
) {
    // The glyph is drawn as text in a font family built from the icon's font resource. The icon's
    // unicode string only shows as an icon when that font contains it.
    val iconFont = FontFamily(Font(icon.iconFontRes))

    Box(
        modifier = Modifier
            .size(size)
            .background(getBackgroundColor(color), shape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = icon.unicode,
            style = TextStyle(
                color = getIconColor(color),
                fontSize = fontSize,
                fontFamily = iconFont,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * For example, "#ff0000" is turned into a color int by ColorUtil and wrapped in Color, while null
 * falls through to the toolbar background.
 */
@Composable
private fun getBackgroundColor(color: String?): Color {
    return color?.let { toolbarBg ->
        Color(ColorUtil.parseColor(toolbarBg))
    } ?: NetworkColorsComposableUtils.toolbarBgColor
}

/**
 * The string's value is ignored here: any non-null color gives a white glyph, and only null picks
 * the toolbar foreground. This matches getBackgroundColor, so the glyph stays paired with its
 * matching background.
 */
@Composable
private fun getIconColor(color: String?): Color {
    return color?.let {
        Color.White
    } ?: NetworkColorsComposableUtils.toolbarFgColor
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The preview uses a solid red background, which exercises the custom-color path with a
        // white question-circle glyph.
        CategoryAvatar(
            color = "#ff0000",
            icon = FontIconCode(stringResource(R.string.fa_question_circle)),
        )
    }
}
