/*
 * Converts the main colors of a network theme response into Compose colors for the brand theme.
 * Every parsed value goes through ColorUtil.parseComposeColor, with the matching VallelixColor
 * default as its second argument. The three methods are independent and can be called in any
 * order.
 */
package com.vallelix.ui.models.mappers

import androidx.compose.ui.graphics.Color
import com.vallelix.util.ColorUtil

class ThemeMappers {
    /**
     * If spectrum is null, the whole palette is replaced by defaultBrandPrimaryColors() and the
     * parser is never called. Otherwise each of the twelve shades, from 25 up to 950, is parsed on
     * its own with its own default. One shade's value never affects another shade.
     */
    fun mapBrandPrimaryColors(mainColors: com.vallelix.module.data.model.api.response.NetworkResponse.ThemePropertiesResponse.MainColorsResponse): com.vallelix.ui.compose.theme.BrandPrimaryColors =
        mainColors.spectrum?.let {
            com.vallelix.ui.compose.theme.BrandPrimaryColors(
                colorsBrandPrimary25 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary25,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary25,
                ),
                colorsBrandPrimary50 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary50,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary50,
                ),
                colorsBrandPrimary100 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary100,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary100,
                ),
                colorsBrandPrimary200 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary200,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary200,
                ),
                colorsBrandPrimary300 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary300,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary300,
                ),
                colorsBrandPrimary400 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary400,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary400,
                ),
                colorsBrandPrimary500 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary500,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary500,
                ),
                colorsBrandPrimary600 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary600,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary600,
                ),
                colorsBrandPrimary700 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary700,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary700,
                ),
                colorsBrandPrimary800 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary800,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary800,
                ),
                colorsBrandPrimary900 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary900,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary900,
                ),
                colorsBrandPrimary950 = ColorUtil.parseComposeColor(
                    it.colorBrandPrimary950,
                    com.vallelix.ui.compose.theme.VallelixColor.colorsBrandPrimary950,
                ),
            )
        } ?: com.vallelix.ui.compose.theme.VallelixColor.defaultBrandPrimaryColors()

    /**
     * Unlike tertiary, secondary goes straight to the parser with no null check first. Any
     * fallback therefore comes from the parser, with defaultSecondaryColor() as the default it is
     * given.
     */
    fun mapSecondaryColor(mainColors: com.vallelix.module.data.model.api.response.NetworkResponse.ThemePropertiesResponse.MainColorsResponse): Color =
        ColorUtil.parseComposeColor(
            mainColors.secondary,
            com.vallelix.ui.compose.theme.VallelixColor.defaultSecondaryColor(),
        )

    /**
     * A null tertiary returns defaultTertiaryColor() without parsing. A non-null value is parsed
     * with that same default, so both paths share one fallback color.
     */
    fun mapTertiaryColor(mainColors: com.vallelix.module.data.model.api.response.NetworkResponse.ThemePropertiesResponse.MainColorsResponse): Color =
        mainColors.tertiary?.let {
            ColorUtil.parseComposeColor(it, com.vallelix.ui.compose.theme.VallelixColor.defaultTertiaryColor())
        } ?: com.vallelix.ui.compose.theme.VallelixColor.defaultTertiaryColor()
}
