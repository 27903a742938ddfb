/*
 * Holds the app's fixed color palette as one singleton of read-only Compose Color values, grouped
 * into base, background, gray, alpha, reaction, status, gradient, brand and file-icon sets. Most
 * entries are 32-bit ARGB literals. Some are derived from an earlier entry with copy(alpha = …),
 * which keeps the RGB and replaces only the opacity. The gradients are two-stop lists built from
 * those entries. The three default* functions expose the brand shades for theming: the primary
 * shades are wrapped into one BrandPrimaryColors value, and single colors are returned for
 * secondary and tertiary.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.ui.graphics.Color

object VallelixColor {
    /**
     * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF is full opacity. For example,
     * 0xFF000000 is opaque black.
     */
    val colorsBaseWhite = Color(0xFFFFFFFF)
    val colorsBaseBlack = Color(0xFF000000)

    /**
     * This has the same RGB as colorsGrayDark900, and the dark gradients below are derived from
     * it.
     */
    val colorsBackgroundBgSecondary = Color(0xFF252525)
    val colorsBackgroundBgPrimary = Color(0xFF0D0D0D)

    /**
     * Within each numbered scale, a larger suffix is a darker shade; here 50 is 0xF9FAFB and 950
     * is 0x0C111D.
     */
    val colorsGrayLight50 = Color(0xFFF9FAFB)
    val colorsGrayLight100 = Color(0xFFF2F4F7)
    val colorsGrayLight200 = Color(0xFFEAECF0)
    val colorsGrayLight300 = Color(0xFFD0D5DD)
    val colorsGrayLight400 = Color(0xFF98A2B3)
    val colorsGrayLight500 = Color(0xFF667085)
    val colorsGrayLight600 = Color(0xFF475467)
    val colorsGrayLight700 = Color(0xFF344054)
    val colorsGrayLight900 = Color(0xFF101828)
    val colorsGrayLight950 = Color(0xFF0C111D)

    val colorsGrayDark50 = Color(0xFFE1E1E1)
    val colorsGrayDark100 = Color(0xFFCECECE)
    val colorsGrayDark300 = Color(0xFFAAAAAA)
    val colorsGrayDark400 = Color(0xFF979797)
    val colorsGrayDark500 = Color(0xFF858585)
    val colorsGrayDark600 = Color(0xFF6D6D6D)
    val colorsGrayDark700 = Color(0xFF555555)
    val colorsGrayDark800 = Color(0xFF3D3D3D)
    val colorsGrayDark900 = Color(0xFF252525)
    val colorsGrayDark950 = Color(0xFF0D0D0D)

    val colorsGrayNeutral50 = Color(0xFFF9FAFB)
    val colorsGrayNeutral100 = Color(0xFFF3F4F6)
    val colorsGrayNeutral200 = Color(0xFFE5E7EB)
    val colorsGrayNeutral300 = Color(0xFFD2D6DB)
    val colorsGrayNeutral400 = Color(0xFF9DA4AE)
    val colorsGrayNeutral500 = Color(0xFF6C737F)
    val colorsGrayNeutral600 = Color(0xFF4D5761)
    val colorsGrayNeutral700 = Color(0xFF384250)

    /**
     * This must stay below colorsBaseWhite, because object properties initialize in textual order.
     * Referencing a later property would read it before it is set. Alpha 0.2f is about 51 of 255,
     * or 0x33.
     */
    val colorsAlphaWhiteLight20 = colorsBaseWhite.copy(alpha = 0.2f)
    val colorsAlphaWhiteLight40 = colorsBaseWhite.copy(alpha = 0.4f)
    val colorsAlphaWhiteLight80 = colorsBaseWhite.copy(alpha = 0.8f)
    /**
     * Here the alpha byte is written directly: 0x1A is 26 of 255, about 10% opacity on white.
     */
    val colorsAlphaWhiteDark20 = Color(0x1AFFFFFF)
    /**
     * 0x66 is 102 of 255 (40%) and 0xCC is 204 of 255 (80%), both over 0x0C111D, the same RGB as
     * colorsGrayLight950.
     */
    val colorsAlphaWhiteDark40 = Color(0x660C111D)
    val colorsAlphaWhiteDark80 = Color(0xCC0C111D)

    val colorsAlphaBlackLight10 = colorsBaseBlack.copy(alpha = 0.1f)
    val colorsAlphaBlackLight40 = colorsBaseBlack.copy(alpha = 0.4f)
    val colorsAlphaBlackLight60 = colorsBaseBlack.copy(alpha = 0.6f)
    /**
     * The dark variants of the black alpha tokens are white with reduced opacity; this literal
     * equals colorsAlphaWhiteDark20.
     */
    val colorsAlphaBlackDark10 = Color(0x1AFFFFFF)
    val colorsAlphaBlackDark40 = colorsBaseWhite.copy(alpha = 0.4f)
    val colorsAlphaBlackDark60 = colorsBaseWhite.copy(alpha = 0.6f)

    val colorsReactionsLike = Color(0xFF1099E6)
    val colorsReactionsLove = Color(0xFFFF5C5C)
    val colorsReactionsCelebration = Color(0xFFBE47E6)
    val colorsReactionsLaugh = Color(0xFFF7BC0C)
    val colorsReactionsWoow = Color(0xFFFCA729)
    val colorsReactionsSad = Color(0xFF1CB2EF)
    val colorsReactionsDislike = Color(0xFF4A4A4A)

    val colorsIconCategoryIce = Color(0xFFE5F1FA)
    val colorsIconCategoryPeach = Color(0xFFFBEFF1)

    val colorsSuccess50 = Color(0xFFECFDF3)
    val colorsSuccess200 = Color(0xFFABEFC6)
    val colorsSuccess300 = Color(0xFF75E0A7)
    val colorsSuccess400 = Color(0xFF47CD89)
    val colorsSuccess500 = Color(0xFF17B26A)
    val colorsSuccess600 = Color(0xFF079455)
    val colorsSuccess700 = Color(0xFF067647)
    val colorsSuccess800 = Color(0xFF085D3A)
    val colorsSuccess950 = Color(0xFF053321)

    val colorsWarning50 = Color(0xFFFFFAEB)
    val colorsWarning300 = Color(0xFFFEC84B)
    val colorsWarning400 = Color(0xFFFDB022)
    val colorsWarning500 = Color(0xFFF79009)
    val colorsWarning600 = Color(0xFFDC6803)
    val colorsWarning700 = Color(0xFFB54708)
    val colorsWarning950 = Color(0xFF4E1D09)

    val colorsError50 = Color(0xFFFEF3F2)
    val colorsError200 = Color(0xFFFECDCA)
    val colorsError300 = Color(0xFFFDA29B)
    val colorsError400 = Color(0xFFF97066)
    val colorsError500 = Color(0xFFF04438)
    val colorsError600 = Color(0xFFD92D20)
    val colorsError700 = Color(0xFFB42318)
    val colorsError800 = Color(0xFF912018)
    val colorsError950 = Color(0xFF55160C)

    /**
     * Each gradient is a two-element list that starts with a fully transparent copy of the same
     * RGB. Only the opacity changes along the gradient; in this one it rises from 0 to 0.7.
     */
    val colorsGradient0To70Light = listOf(
        colorsBaseWhite.copy(alpha = 0f),
        colorsBaseWhite.copy(alpha = 0.7f),
    )
    val colorsGradient0To70Dark = listOf(
        colorsBackgroundBgSecondary.copy(alpha = 0f),
        colorsBackgroundBgSecondary.copy(alpha = 0.7f),
    )
    /**
     * The last stop is the opaque base color itself rather than a copy, so it matches
     * colorsBaseWhite exactly.
     */
    val colorsGradient0To100Light = listOf(
        colorsBaseWhite.copy(alpha = 0f),
        colorsBaseWhite,
    )
    val colorsGradient0To100Dark = listOf(
        colorsBackgroundBgSecondary.copy(alpha = 0f),
        colorsBackgroundBgSecondary,
    )

    // primary
    val colorsBrandPrimary25 = Color(0xFFECF1FF)
    /**
     * The primary scale runs from 25, the lightest at 0xECF1FF, to 950, the darkest at 0x060C1A.
     */
    val colorsBrandPrimary50 = Color(0xFFCFDDFF)
    val colorsBrandPrimary100 = Color(0xFFB2C8FF)
    val colorsBrandPrimary200 = Color(0xFF95B3FF)
    val colorsBrandPrimary300 = Color(0xFF799EFF)
    val colorsBrandPrimary400 = Color(0xFF5C8AFF)
    val colorsBrandPrimary500 = Color(0xFF3F68FF)
    val colorsBrandPrimary600 = Color(0xFF3460D1)
    val colorsBrandPrimary700 = Color(0xFF284BA3)
    val colorsBrandPrimary800 = Color(0xFF1D3675)
    val colorsBrandPrimary900 = Color(0xFF122147)
    val colorsBrandPrimary950 = Color(0xFF060C1A)

    // secondary
    val colorsBrandSecondary500 = Color(0xFF2A2520)

    // file icon types
    val colorsFileIconXls = Color(0xFF217346)
    /**
     * Several extensions share a value (Doc and DocX, Svg and Wav, Eps and Avi, Tiff and Mkv).
     * Each is still its own literal, so editing one leaves the others unchanged.
     */
    val colorsFileIconPpt = Color(0xFFD24726)
    val colorsFileIconDoc = Color(0xFF2B579A)
    val colorsFileIconDocX = Color(0xFF2B579A)
    val colorsFileIconPdf = Color(0xFFFF0000)
    val colorsFileIconKey = Color(0xFF3683DC)
    val colorsFileIconNum = Color(0xFF27AE60)
    val colorsFileIconPages = Color(0xFFFF9500)
    val colorsFileIconXlt = Color(0xFF28A745)
    val colorsFileIconPotX = Color(0xFFFF7043)
    val colorsFileIconDotX = Color(0xFF6CA0DC)
    val colorsFileIconGz = Color(0xFF808080)
    val colorsFileIconZip = Color(0xFF787777)
    val colorsFileIconRar = Color(0xFF4A4A4A)
    val colorsFileIconImg = Color(0xFFEDAC07)
    val colorsFileIconPng = Color(0xFF21AC5C)
    val colorsFileIconWebp = Color(0xFF0BBB8F)
    val colorsFileIconTiff = Color(0xFF8E44AD)
    val colorsFileIconGif = Color(0xFFE74C3C)
    val colorsFileIconSvg = Color(0xFF3498DB)
    val colorsFileIconEps = Color(0xFF9B59B6)
    val colorsFileIconTxt = Color(0xFF7F8C8D)
    val colorsFileIconCsv = Color(0xFFF38612)
    val colorsFileIconFig = Color(0xFFA259FF)
    val colorsFileIconAi = Color(0xFFFF9A00)
    val colorsFileIconPsd = Color(0xFF31A8FF)
    val colorsFileIconIndd = Color(0xFFFF3366)
    val colorsFileIconAep = Color(0xFF9999FF)
    val colorsFileIconMp3 = Color(0xFFF39C12)
    val colorsFileIconWav = Color(0xFF3498DB)
    val colorsFileIconMp4 = Color(0xFF1ABC9C)
    val colorsFileIconMpeg = Color(0xFFD35400)
    val colorsFileIconAvi = Color(0xFF9B59B6)
    val colorsFileIconMkv = Color(0xFF8E44AD)
    val colorsFileIconHtml = Color(0xFFE44D26)
    val colorsFileIconCss = Color(0xFF264DE4)
    val colorsFileIconRss = Color(0xFFFF6600)
    val colorsFileIconSql = Color(0xFFF29111)
    val colorsFileIconJs = Color(0xFFC7B30F)
    val colorsFileIconJson = Color(0xFF8B5CF6)
    val colorsFileIconJava = Color(0xFF5382A1)
    val colorsFileIconXml = Color(0xFFE67E22)
    val colorsFileIconExe = Color(0xFF2C3E50)
    val colorsFileIconDmg = Color(0xFF8A9399)

    /**
     * Every primary shade is passed by parameter name, so the argument order does not have to
     * match BrandPrimaryColors' declaration.
     */
    fun defaultBrandPrimaryColors() = BrandPrimaryColors(
        colorsBrandPrimary25 = colorsBrandPrimary25,
        colorsBrandPrimary50 = colorsBrandPrimary50,
        colorsBrandPrimary100 = colorsBrandPrimary100,
        colorsBrandPrimary200 = colorsBrandPrimary200,
        colorsBrandPrimary300 = colorsBrandPrimary300,
        colorsBrandPrimary400 = colorsBrandPrimary400,
        colorsBrandPrimary500 = colorsBrandPrimary500,
        colorsBrandPrimary600 = colorsBrandPrimary600,
        colorsBrandPrimary700 = colorsBrandPrimary700,
        colorsBrandPrimary800 = colorsBrandPrimary800,
        colorsBrandPrimary900 = colorsBrandPrimary900,
        colorsBrandPrimary950 = colorsBrandPrimary950,
    )

    /**
     * Returns the single secondary brand shade; no scale exists for it in this palette.
     */
    fun defaultSecondaryColor() = colorsBrandSecondary500

    /**
     * Tertiary reuses the primary 700 shade instead of a separate constant, so changing
     * colorsBrandPrimary700 also changes the tertiary color.
     */
    @Suppress("MagicNumber")
    fun defaultTertiaryColor() = colorsBrandPrimary700
}
