/*
 * Builds the app's Compose theme and hands it to the UI through composition locals. VallelixTheme
 * uses its darkTheme flag to pick the light or dark builder. That builder runs the brand primary
 * shades from ThemeColors through ColorUtil against the scheme's own background, then packs the
 * results, along with fixed VallelixColor tokens, into a positional VallelixColorScheme. The
 * scheme is provided together with freshly built typography, spacing and radius values and a Coil
 * preview handler. MaterialTheme is then applied inside, using one of two fixed Material schemes
 * held in top-level vals. Each local also has a fallback default, so reading it outside the theme
 * returns placeholder values instead of failing.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.ColorImage
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.SuccessResult

import com.vallelix.util.ColorUtil

/**
 * Material light scheme, filled by named arguments from the MaterialColor light tokens. Because
 * every argument is named, the order here does not matter, unlike the positional Vallelix schemes
 * further down. Any Material slot not listed keeps the default that lightColorScheme gives it. As
 * a top-level val it is created once, and the same instance goes to MaterialTheme on every
 * recomposition. It takes no input from ThemeColors. The call here goes to the imported Material
 * function, while the bare name lightColorScheme inside VallelixTheme reads this property.
 */
private val lightColorScheme = lightColorScheme(
    primary = MaterialColor.primaryLight,
    onPrimary = MaterialColor.onPrimaryLight,
    primaryContainer = MaterialColor.primaryContainerLight,
    onPrimaryContainer = MaterialColor.onPrimaryContainerLight,
    inversePrimary = MaterialColor.inversePrimaryLight,
    secondary = MaterialColor.secondaryLight,
    onSecondary = MaterialColor.onSecondaryLight,
    secondaryContainer = MaterialColor.secondaryContainerLight,
    onSecondaryContainer = MaterialColor.onSecondaryContainerLight,
    tertiary = MaterialColor.tertiaryLight,
    onTertiary = MaterialColor.onTertiaryLight,
    tertiaryContainer = MaterialColor.tertiaryContainerLight,
    onTertiaryContainer = MaterialColor.onTertiaryContainerLight,
    background = MaterialColor.backgroundLight,
    onBackground = MaterialColor.onBackgroundLight,
    surface = MaterialColor.surfaceLight,
    onSurface = MaterialColor.onSurfaceLight,
    surfaceVariant = MaterialColor.surfaceVariantLight,
    onSurfaceVariant = MaterialColor.onSurfaceVariantLight,
    inverseSurface = MaterialColor.inverseSurfaceLight,
    inverseOnSurface = MaterialColor.inverseOnSurfaceLight,
    error = MaterialColor.errorLight,
    onError = MaterialColor.onErrorLight,
    errorContainer = MaterialColor.errorContainerLight,
    onErrorContainer = MaterialColor.onErrorContainerLight,
    outline = MaterialColor.outlineLight,
    outlineVariant = MaterialColor.outlineVariantLight,
    scrim = MaterialColor.scrimLight,
    surfaceBright = MaterialColor.surfaceBrightLight,
    surfaceContainer = MaterialColor.surfaceContainerLight,
    surfaceContainerHigh = MaterialColor.surfaceContainerHighLight,
    surfaceContainerHighest = MaterialColor.surfaceContainerHighestLight,
    surfaceContainerLow = MaterialColor.surfaceContainerLowLight,
    surfaceContainerLowest = MaterialColor.surfaceContainerLowestLight,
    surfaceDim = MaterialColor.surfaceDimLight,
)

/**
 * Dark Material counterpart, fed from the MaterialColor dark tokens through the same slot names as
 * the light val. VallelixTheme chooses between the two with the same darkTheme flag it uses for
 * the brand scheme, so the Material and Vallelix schemes follow the one flag together. A slot
 * added to the light val but not here keeps the library default in dark mode only. As with the
 * light val, the bare name darkColorScheme in VallelixTheme reads this property rather than
 * calling the imported function.
 */
private val darkColorScheme = darkColorScheme(
    primary = MaterialColor.primaryDark,
    onPrimary = MaterialColor.onPrimaryDark,
    primaryContainer = MaterialColor.primaryContainerDark,
    onPrimaryContainer = MaterialColor.onPrimaryContainerDark,
    inversePrimary = MaterialColor.inversePrimaryDark,
    secondary = MaterialColor.secondaryDark,
    onSecondary = MaterialColor.onSecondaryDark,
    secondaryContainer = MaterialColor.secondaryContainerDark,
    onSecondaryContainer = MaterialColor.onSecondaryContainerDark,
    tertiary = MaterialColor.tertiaryDark,
    onTertiary = MaterialColor.onTertiaryDark,
    tertiaryContainer = MaterialColor.tertiaryContainerDark,
    onTertiaryContainer = MaterialColor.onTertiaryContainerDark,
    background = MaterialColor.backgroundDark,
    onBackground = MaterialColor.onBackgroundDark,
    surface = MaterialColor.surfaceDark,
    onSurface = MaterialColor.onSurfaceDark,
    surfaceVariant = MaterialColor.surfaceVariantDark,
    onSurfaceVariant = MaterialColor.onSurfaceVariantDark,
    inverseSurface = MaterialColor.inverseSurfaceDark,
    inverseOnSurface = MaterialColor.inverseOnSurfaceDark,
    error = MaterialColor.errorDark,
    onError = MaterialColor.onErrorDark,
    errorContainer = MaterialColor.errorContainerDark,
    onErrorContainer = MaterialColor.onErrorContainerDark,
    outline = MaterialColor.outlineDark,
    outlineVariant = MaterialColor.outlineVariantDark,
    scrim = MaterialColor.scrimDark,
    surfaceBright = MaterialColor.surfaceBrightDark,
    surfaceContainer = MaterialColor.surfaceContainerDark,
    surfaceContainerHigh = MaterialColor.surfaceContainerHighDark,
    surfaceContainerHighest = MaterialColor.surfaceContainerHighestDark,
    surfaceContainerLow = MaterialColor.surfaceContainerLowDark,
    surfaceContainerLowest = MaterialColor.surfaceContainerLowestDark,
    surfaceDim = MaterialColor.surfaceDimDark,
)

/**
 * The default is a scheme with every colour Color.Unspecified and both lists empty. Reading it
 * outside VallelixTheme does not throw. It quietly yields unspecified colours and empty gradients,
 * which often draw as nothing. compositionLocalOf is used, so a new scheme from a theme switch
 * recomposes only the readers of this local.
 */
val LocalVallelixColorScheme =
    compositionLocalOf<VallelixColorScheme> {
        // The arguments are positional and must follow the VallelixColorScheme constructor order.
        // The two emptyList() values sit where the gradient entries sit in the light and dark
        // schemes, followed by three more colours. If a field is added or moved in the
        // constructor, this list and both scheme builders must change in the same way. Otherwise
        // values shift into the wrong slots, and the compiler only notices when the types differ.
        VallelixColorScheme(
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            emptyList(),
            emptyList(),
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified
        )
    }

/**
 * The default gives every style TextStyle.Default. Text read from it outside VallelixTheme keeps
 * the platform font and size rather than failing.
 */
internal val LocalVallelixTypography =
    compositionLocalOf<VallelixTypography> {
        // There are thirty-nine positional TextStyle.Default values, one per VallelixTypography
        // field. The count and order must match vallelixTypography().
        VallelixTypography(
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
            TextStyle.Default,
        )
    }

/**
 * Spacing defaults to Dp.Unspecified. Layout code that reads it outside VallelixTheme gets an
 * unspecified size, not a number.
 */
internal val LocalVallelixSpacing =
    compositionLocalOf<VallelixSpacing> {
        // Unlike the colour and typography defaults, this one uses named arguments, so field order
        // cannot shift values here. If a constructor parameter without a default value is added to
        // VallelixSpacing, this call stops compiling until the new field is listed. One added with
        // a default value still compiles and takes that constructor default instead of
        // Dp.Unspecified. Dp.Unspecified is backed by NaN, so sums such as spacingMd + spacingXs
        // read from this fallback also come out unspecified.
        VallelixSpacing(
            spacingNone = Dp.Unspecified,
            spacingXxs = Dp.Unspecified,
            spacingXs = Dp.Unspecified,
            spacingSm = Dp.Unspecified,
            spacingMd = Dp.Unspecified,
            spacingLg = Dp.Unspecified,
            spacingXl = Dp.Unspecified,
            spacing2Xl = Dp.Unspecified,
            spacing3Xl = Dp.Unspecified,
            spacing4Xl = Dp.Unspecified,
            spacing5Xl = Dp.Unspecified,
            spacing6Xl = Dp.Unspecified,
        )
    }

/**
 * Radius defaults to Dp.Unspecified outside VallelixTheme, just as spacing does.
 */
internal val LocalVallelixRadius =
    compositionLocalOf<VallelixRadius> {
        // Eleven radius slots are set by name, matching the eleven in vallelixRadius. The same
        // rule as for spacing applies: a new parameter without a default breaks this call until it
        // is listed, while one with a default silently takes its constructor value. radiusFull is
        // included too, so a pill shape read outside VallelixTheme gets Dp.Unspecified here rather
        // than 9999 dp.
        VallelixRadius(
            radiusNone = Dp.Unspecified,
            radiusXxs = Dp.Unspecified,
            radiusXs = Dp.Unspecified,
            radiusSm = Dp.Unspecified,
            radiusMd = Dp.Unspecified,
            radiusLg = Dp.Unspecified,
            radiusXl = Dp.Unspecified,
            radius2Xl = Dp.Unspecified,
            radius3Xl = Dp.Unspecified,
            radius4Xl = Dp.Unspecified,
            radiusFull = Dp.Unspecified,
        )
    }

/**
 * Two colour systems are provided side by side. The Vallelix scheme carries the brand colours from
 * `colors`. MaterialTheme gets the fixed Material schemes, which never see `colors`. A component
 * styled through MaterialTheme will not follow the brand. Outside previews the default for
 * darkTheme is always false, whatever the system setting is. Only in inspection mode does the
 * default follow isSystemInDarkTheme(). A caller that wants dark mode at runtime has to pass
 * darkTheme explicitly.
 */
@Composable
fun VallelixTheme(
    colors: ThemeColors = ThemeColors.default(),
    darkTheme: Boolean = LocalInspectionMode.current.let { if (it) isSystemInDarkTheme() else false },
    content: @Composable () -> Unit
) {
    // remember without keys keeps one handler instance for as long as this VallelixTheme stays in
    // the composition. The value given to LocalAsyncImagePreviewHandler is therefore the same
    // object on each recomposition, not a new lambda every time. The handler uses nothing from
    // colors or darkTheme, so it needs no keys. It is provided unconditionally; nothing in this
    // function checks inspection mode before supplying it.
    val previewHandler = remember {
        // In previews, images loaded by Coil are rendered as a plain gray image.
        AsyncImagePreviewHandler { _, request ->
            val color = ColorImage(Color.Gray.toArgb())
            // The first lambda parameter is ignored and the request's data is never read, so every
            // image request resolves straight to Success with the same flat colour. The handler
            // never returns a loading or error state. The painter and the SuccessResult are both
            // built from the one ColorImage, so code that inspects the result sees the same image
            // the painter draws. Color.Gray goes through toArgb() so that ColorImage receives a
            // packed ARGB Int.
            AsyncImagePainter.State.Success(
                painter = color.asPainter(request.context),
                result = SuccessResult(image = color, request = request),
            )
        }
    }
    // The colour scheme is rebuilt on every recomposition of VallelixTheme, because it is not
    // remembered. The ColorUtil adjustments run again each time. A change to `colors` or darkTheme
    // takes effect without any extra keys.
    val colorScheme = if (darkTheme) {
        // Dark branch. ThemeColors.secondaryColor and tertiaryColor are renamed on the way in to
        // colorsBrandSecondary500 and colorsBrandTertiary. Both builders take the same three named
        // arguments, so darkTheme alone decides which builder runs. That choice sets which
        // reference background the brand shades are adapted against and which palette tokens fill
        // the other slots.
        vallelixDarkColorScheme(
            brandPrimaryColors = colors.brandPrimaryColors,
            colorsBrandSecondary500 = colors.secondaryColor,
            colorsBrandTertiary = colors.tertiaryColor
        )
    } else {
        // Light branch, taken by default outside previews unless the caller passes darkTheme =
        // true. The colors parameter defaults to ThemeColors.default(), so a caller that passes
        // nothing still sends those default brand shades through ColorUtil here on each
        // recomposition.
        vallelixLightColorScheme(
            brandPrimaryColors = colors.brandPrimaryColors,
            colorsBrandSecondary500 = colors.secondaryColor,
            colorsBrandTertiary = colors.tertiaryColor
        )
    }
    // All Vallelix locals and the Coil preview handler are provided before MaterialTheme. Content
    // can therefore read both the Vallelix tokens and the Material tokens. Typography, spacing and
    // radius are built anew on each recomposition of the theme.
    CompositionLocalProvider(
        LocalVallelixColorScheme provides colorScheme,
        LocalVallelixTypography provides vallelixTypography(),
        LocalVallelixSpacing provides vallelixSpacing(),
        LocalVallelixRadius provides vallelixRadius(),
        LocalAsyncImagePreviewHandler provides previewHandler,
    ) {
        // `shapes` and `typography` here are the Material values. They are separate from
        // vallelixTypography() and vallelixRadius(), so changing one set does not change the other.
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme else lightColorScheme,
            shapes = shapes,
            typography = typography,
            content = content
        )
    }
}

/**
 * Builds the light brand scheme. Every slot is positional, so the order must match the
 * VallelixColorScheme constructor exactly. The colour values can be changed in place. A slot cannot
 * be added or removed here without the same change in vallelixDarkColorScheme and the default in
 * LocalVallelixColorScheme.
 */
private fun vallelixLightColorScheme(
    brandPrimaryColors: BrandPrimaryColors,
    colorsBrandSecondary500: Color,
    colorsBrandTertiary: Color,
): VallelixColorScheme {
    // The light reference background is plain white. It is passed to all three getAdaptiveColor
    // calls below and is also the twenty-sixth constructor argument, so changing it moves both the
    // adaptation reference and that slot at once. The first, eleventh and twenty-third slots name
    // colorsBaseWhite directly and do not follow a change made here.
    val background = VallelixColor.colorsBaseWhite
    // Adapted main brand colour, computed from the 500 shade, the white background and false for
    // the light scheme. This adapted value fills slots 3, 28, 55, 61 and 65. Slots 19 and 29 take
    // the raw colorsBrandPrimary500 untouched. The scheme therefore carries both forms, and anyone
    // reading a slot has to know which of the two it holds.
    val brandPrimary = ColorUtil.getAdaptiveColor(brandPrimaryColors.colorsBrandPrimary500, background, false)
    // Derived from the adapted brandPrimary rather than the raw 500 shade, so this line has to
    // stay after the one that computes brandPrimary. It becomes the fifty-sixth argument, directly
    // after brandPrimary in slot 55. If the shade feeding brandPrimary is changed, this foreground
    // follows it automatically.
    val onBrandPrimary = ColorUtil.getForegroundForColor(brandPrimary)
    // The 400 shade is adapted the same way and fills only the eighteenth slot. The 50, 200 and
    // 700 brand shades used further down skip ColorUtil and go in as given: 700 in slot 5, 200 in
    // slots 12 and 64, and 50 in slots 27 and 63.
    val brandPrimaryLight = ColorUtil.getAdaptiveColor(brandPrimaryColors.colorsBrandPrimary400, background, false)
    // The 600 shade is adapted against white and fills only the forty-first slot. Only the 400,
    // 500 and 600 shades pass through getAdaptiveColor in this builder.
    val brandPrimaryDark = ColorUtil.getAdaptiveColor(brandPrimaryColors.colorsBrandPrimary600, background, false)
    // Position map for the 107 arguments: brand tertiary is eighth, brand secondary is thirtieth,
    // the two gradient values are 103 and 104, and the last three are Warning50, IconCategoryIce
    // and IconCategoryPeach. Slot 100 holds colorsBaseBlack here and colorsBaseWhite in the dark
    // builder. Slot 102 is white at half alpha in both, made by copy(alpha = 0.5f) on each call.
    // Positions must line up across the three constructions, but the token in a given position may
    // legitimately differ between light and dark.
    return VallelixColorScheme(
        VallelixColor.colorsBaseWhite,
        VallelixColor.colorsGrayLight500,
        brandPrimary,
        VallelixColor.colorsGrayLight900,
        brandPrimaryColors.colorsBrandPrimary700,
        VallelixColor.colorsGrayLight700,
        VallelixColor.colorsGrayLight600,
        colorsBrandTertiary,
        VallelixColor.colorsWarning600,
        VallelixColor.colorsError600,
        VallelixColor.colorsBaseWhite,
        brandPrimaryColors.colorsBrandPrimary200,
        VallelixColor.colorsGrayLight500,
        VallelixColor.colorsGrayLight500,
        VallelixColor.colorsGrayLight300,
        VallelixColor.colorsGrayLight200,
        VallelixColor.colorsGrayLight300,
        brandPrimaryLight,
        brandPrimaryColors.colorsBrandPrimary500,
        VallelixColor.colorsGrayLight300,
        VallelixColor.colorsGrayLight100,
        VallelixColor.colorsGrayLight200,
        VallelixColor.colorsBaseWhite,
        VallelixColor.colorsGrayLight100,
        VallelixColor.colorsGrayLight200,
        background,
        brandPrimaryColors.colorsBrandPrimary50,
        brandPrimary,
        brandPrimaryColors.colorsBrandPrimary500,
        colorsBrandSecondary500,
        VallelixColor.colorsGrayLight50,
        VallelixColor.colorsGrayLight50,
        VallelixColor.colorsGrayLight950,
        VallelixColor.colorsGrayLight950,
        VallelixColor.colorsGrayLight100,
        VallelixColor.colorsGrayLight50,
        VallelixColor.colorsGrayLight100,
        VallelixColor.colorsGrayLight50,
        VallelixColor.colorsGrayLight100,
        VallelixColor.colorsGrayLight200,
        brandPrimaryDark,
        VallelixColor.colorsBaseWhite,
        VallelixColor.colorsGrayLight900,
        VallelixColor.colorsGrayLight700,
        VallelixColor.colorsGrayLight600,
        VallelixColor.colorsGrayLight500,
        VallelixColor.colorsGrayLight400,
        VallelixColor.colorsSuccess600,
        VallelixColor.colorsSuccess500,
        VallelixColor.colorsWarning600,
        VallelixColor.colorsWarning500,
        VallelixColor.colorsError600,
        VallelixColor.colorsError500,
        VallelixColor.colorsGrayLight400,
        brandPrimary,
        onBrandPrimary,
        VallelixColor.colorsBaseWhite,
        VallelixColor.colorsGrayLight700,
        VallelixColor.colorsGrayLight300,
        VallelixColor.colorsBaseWhite,
        brandPrimary,
        VallelixColor.colorsGrayLight600,
        brandPrimaryColors.colorsBrandPrimary50,
        brandPrimaryColors.colorsBrandPrimary200,
        brandPrimary,
        VallelixColor.colorsGrayLight200,
        VallelixColor.colorsGrayLight400,
        VallelixColor.colorsGrayLight500,
        VallelixColor.colorsGrayLight600,
        VallelixColor.colorsGrayNeutral50,
        VallelixColor.colorsGrayNeutral100,
        VallelixColor.colorsGrayNeutral200,
        VallelixColor.colorsGrayNeutral300,
        VallelixColor.colorsGrayNeutral400,
        VallelixColor.colorsGrayNeutral500,
        VallelixColor.colorsGrayNeutral600,
        VallelixColor.colorsGrayNeutral700,
        VallelixColor.colorsReactionsLike,
        VallelixColor.colorsReactionsLove,
        VallelixColor.colorsReactionsCelebration,
        VallelixColor.colorsReactionsLaugh,
        VallelixColor.colorsReactionsWoow,
        VallelixColor.colorsReactionsSad,
        VallelixColor.colorsReactionsDislike,
        VallelixColor.colorsSuccess50,
        VallelixColor.colorsSuccess200,
        VallelixColor.colorsSuccess700,
        VallelixColor.colorsWarning50,
        VallelixColor.colorsWarning700,
        VallelixColor.colorsError50,
        VallelixColor.colorsError200,
        VallelixColor.colorsError500,
        VallelixColor.colorsError700,
        VallelixColor.colorsAlphaWhiteLight20,
        VallelixColor.colorsAlphaWhiteLight40,
        VallelixColor.colorsAlphaWhiteLight80,
        VallelixColor.colorsAlphaBlackLight10,
        VallelixColor.colorsAlphaBlackLight40,
        VallelixColor.colorsAlphaBlackLight60,
        VallelixColor.colorsBaseBlack,
        VallelixColor.colorsGrayLight100,
        VallelixColor.colorsBaseWhite.copy(alpha = 0.5f),
        VallelixColor.colorsGradient0To70Light,
        VallelixColor.colorsGradient0To100Light,
        VallelixColor.colorsWarning50,
        VallelixColor.colorsIconCategoryIce,
        VallelixColor.colorsIconCategoryPeach
    )
}

/**
 * Dark counterpart of vallelixLightColorScheme. It has the same slot order, and the same rule
 * applies: keep the three constructions aligned argument for argument. The brand shades are taken
 * from the dark end of the palette, 950 and 800, where the light scheme uses 50 and 200. Some
 * slots, such as the reaction colours and the neutral grays, are identical in both schemes.
 */
private fun vallelixDarkColorScheme(
    brandPrimaryColors: BrandPrimaryColors,
    colorsBrandSecondary500: Color,
    colorsBrandTertiary: Color,
): VallelixColorScheme {
    // The dark reference background is colorsBackgroundBgSecondary rather than a GrayDark token.
    // It feeds the three getAdaptiveColor calls and slot 26. Slots 27 and 34 name the same token
    // directly, and slots 32 and 37 use colorsBackgroundBgPrimary, so changing this line alone
    // leaves those four as they are.
    val background = VallelixColor.colorsBackgroundBgSecondary
    // Uses the same 500 shade as the light builder, but adapts it against the dark background with
    // true. As in the light scheme, the adapted value fills slots 3, 28, 55 and 65, and the raw
    // shade fills 19 and 29. Slot 61, which holds brandPrimary in the light scheme, is
    // colorsGrayDark300 here.
    val brandPrimary = ColorUtil.getAdaptiveColor(brandPrimaryColors.colorsBrandPrimary500, background, true)
    // Computed from the dark-adapted brandPrimary, so light and dark each get a foreground derived
    // from their own adapted colour rather than one shared value. It must stay after the
    // brandPrimary line.
    val onBrandPrimary = ColorUtil.getForegroundForColor(brandPrimary)
    // The 400 shade is adapted for dark and fills slot 18, as in the light builder.
    val brandPrimaryLight = ColorUtil.getAdaptiveColor(brandPrimaryColors.colorsBrandPrimary400, background, true)
    // The 600 shade is adapted for dark and fills slot 41. Here the only raw brand palette shades
    // are 500 in slots 19 and 29, and 950 and 800 in slots 63 and 64. The light scheme's raw 700
    // in slot 5 and 200 in slot 12 are gray dark tokens in this builder.
    val brandPrimaryDark = ColorUtil.getAdaptiveColor(brandPrimaryColors.colorsBrandPrimary600, background, true)
    // Also 107 arguments in the same order. Slots 42 and 43 are both colorsBaseWhite here, where
    // the light scheme has white and colorsGrayLight900. The final slot is colorsGrayDark700,
    // where the light scheme uses colorsIconCategoryPeach. Slot 101 uses colorsGrayDark800 in
    // place of colorsGrayLight100. The gradient pair and the six alpha white and black tokens
    // switch to their Dark variants, while the neutral grays, reactions, Warning50 and
    // IconCategoryIce stay the same.
    return VallelixColorScheme(
        VallelixColor.colorsBaseWhite,
        VallelixColor.colorsGrayDark500,
        brandPrimary,
        VallelixColor.colorsGrayDark50,
        VallelixColor.colorsGrayDark300,
        VallelixColor.colorsGrayDark100,
        VallelixColor.colorsGrayDark300,
        colorsBrandTertiary,
        VallelixColor.colorsWarning400,
        VallelixColor.colorsError400,
        VallelixColor.colorsGrayDark50,
        VallelixColor.colorsGrayDark400,
        VallelixColor.colorsGrayDark400,
        VallelixColor.colorsGrayDark500,
        VallelixColor.colorsGrayDark700,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsGrayDark700,
        brandPrimaryLight,
        brandPrimaryColors.colorsBrandPrimary500,
        VallelixColor.colorsGrayDark700,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsGrayDark950,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsGrayDark700,
        background,
        VallelixColor.colorsBackgroundBgSecondary,
        brandPrimary,
        brandPrimaryColors.colorsBrandPrimary500,
        colorsBrandSecondary500,
        VallelixColor.colorsGrayDark900,
        VallelixColor.colorsBackgroundBgPrimary,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsBackgroundBgSecondary,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsBackgroundBgPrimary,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsGrayDark700,
        brandPrimaryDark,
        VallelixColor.colorsBaseWhite,
        VallelixColor.colorsBaseWhite,
        VallelixColor.colorsGrayDark300,
        VallelixColor.colorsGrayDark400,
        VallelixColor.colorsGrayDark400,
        VallelixColor.colorsGrayDark500,
        VallelixColor.colorsSuccess500,
        VallelixColor.colorsSuccess400,
        VallelixColor.colorsWarning500,
        VallelixColor.colorsWarning400,
        VallelixColor.colorsError500,
        VallelixColor.colorsError400,
        VallelixColor.colorsGrayDark500,
        brandPrimary,
        onBrandPrimary,
        VallelixColor.colorsGrayDark900,
        VallelixColor.colorsGrayDark300,
        VallelixColor.colorsGrayDark700,
        VallelixColor.colorsGrayDark900,
        VallelixColor.colorsGrayDark300,
        VallelixColor.colorsGrayDark400,
        brandPrimaryColors.colorsBrandPrimary950,
        brandPrimaryColors.colorsBrandPrimary800,
        brandPrimary,
        VallelixColor.colorsGrayDark700,
        VallelixColor.colorsGrayDark600,
        VallelixColor.colorsGrayDark500,
        VallelixColor.colorsGrayDark400,
        VallelixColor.colorsGrayNeutral50,
        VallelixColor.colorsGrayNeutral100,
        VallelixColor.colorsGrayNeutral200,
        VallelixColor.colorsGrayNeutral300,
        VallelixColor.colorsGrayNeutral400,
        VallelixColor.colorsGrayNeutral500,
        VallelixColor.colorsGrayNeutral600,
        VallelixColor.colorsGrayNeutral700,
        VallelixColor.colorsReactionsLike,
        VallelixColor.colorsReactionsLove,
        VallelixColor.colorsReactionsCelebration,
        VallelixColor.colorsReactionsLaugh,
        VallelixColor.colorsReactionsWoow,
        VallelixColor.colorsReactionsSad,
        VallelixColor.colorsReactionsDislike,
        VallelixColor.colorsSuccess950,
        VallelixColor.colorsSuccess800,
        VallelixColor.colorsSuccess300,
        VallelixColor.colorsWarning950,
        VallelixColor.colorsWarning300,
        VallelixColor.colorsError950,
        VallelixColor.colorsError800,
        VallelixColor.colorsError500,
        VallelixColor.colorsError300,
        VallelixColor.colorsAlphaWhiteDark20,
        VallelixColor.colorsAlphaWhiteDark40,
        VallelixColor.colorsAlphaWhiteDark80,
        VallelixColor.colorsAlphaBlackDark10,
        VallelixColor.colorsAlphaBlackDark40,
        VallelixColor.colorsAlphaBlackDark60,
        VallelixColor.colorsBaseWhite,
        VallelixColor.colorsGrayDark800,
        VallelixColor.colorsBaseWhite.copy(alpha = 0.5f),
        VallelixColor.colorsGradient0To70Dark,
        VallelixColor.colorsGradient0To100Dark,
        VallelixColor.colorsWarning50,
        VallelixColor.colorsIconCategoryIce,
        VallelixColor.colorsGrayDark700
    )
}

/**
 * Thirty-nine positional styles ordered by size from 30 sp down to 12 sp. At 30, 24 and 12 sp
 * there are the four weights W400 to W700. At 20 sp there are those four plus a W700 italic and a
 * W400 underline. At 18, 16 and 14 sp there are the four weights plus underlined W400, W500 and
 * W600. The count is 4 + 4 + 6 + 7 + 7 + 7 + 4 = 39. All styles share letterSpacing 0 and the same
 * LineHeightStyle, so spare leading is split evenly: 16 sp in a 24 sp line gets 4 sp above and
 * below.
 */
private fun vallelixTypography(): VallelixTypography =
    VallelixTypography(
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 30.sp,
            lineHeight = 38.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 30.sp,
            lineHeight = 38.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 30.sp,
            lineHeight = 38.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W700,
            fontSize = 30.sp,
            lineHeight = 38.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 24.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 24.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 24.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W700,
            fontSize = 24.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 20.sp,
            lineHeight = 30.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 20.sp,
            lineHeight = 30.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 20.sp,
            lineHeight = 30.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W700,
            fontSize = 20.sp,
            lineHeight = 30.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W700,
            fontSize = 20.sp,
            lineHeight = 30.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            fontStyle = FontStyle.Italic,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 20.sp,
            lineHeight = 30.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W700,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W700,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W700,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
            textDecoration = TextDecoration.Underline,
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W400,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W600,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
        TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.W700,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            letterSpacing = 0.sp,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        ),
    )

/**
 * Each spacing step is a multiple of 2 dp. For example, spacingLg is 12 dp and spacing6Xl is 48
 * dp. The steps skip values, such as 10, 14, 18 and 22 dp, so not every multiple exists.
 */
private fun vallelixSpacing(): VallelixSpacing =
    VallelixSpacing(
        spacingNone = 0.dp,
        spacingXxs = 2.dp,
        spacingXs = 4.dp,
        spacingSm = 6.dp,
        spacingMd = 8.dp,
        spacingLg = 12.dp,
        spacingXl = 16.dp,
        spacing2Xl = 20.dp,
        spacing3Xl = 24.dp,
        spacing4Xl = 32.dp,
        spacing5Xl = 40.dp,
        spacing6Xl = 48.dp,
    )

/**
 * Each radius is a multiple of 2 dp. For example, radiusLg is 10 dp and radius4Xl is 24 dp. The
 * exception is radiusFull, which is 9999 dp. Compose rounded shapes clamp a corner radius to half
 * the smaller side, so in practice this value gives a fully rounded, pill-shaped end at any
 * realistic size.
 */
private fun vallelixRadius(): VallelixRadius =
    VallelixRadius(
        radiusNone = 0.dp,
        radiusXxs = 2.dp,
        radiusXs = 4.dp,
        radiusSm = 6.dp,
        radiusMd = 8.dp,
        radiusLg = 10.dp,
        radiusXl = 12.dp,
        radius2Xl = 16.dp,
        radius3Xl = 20.dp,
        radius4Xl = 24.dp,
        radiusFull = 9999.dp,
    )
