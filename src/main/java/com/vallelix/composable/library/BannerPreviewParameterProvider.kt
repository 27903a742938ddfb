/*
 * Supplies all five banner preview types, in a fixed order, to a parameterized preview so that one
 * preview renders per banner.
 */
package com.vallelix.composable.library

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class BannerPreviewParameterProvider : PreviewParameterProvider<BannerPreviewType> {
    override val values: Sequence<BannerPreviewType>
        get() = sequenceOf(
            BannerPreviewType.ExpandableBanner,
            BannerPreviewType.DndBanner,
            BannerPreviewType.JourneyBanner,
            BannerPreviewType.FooterBanner,
            BannerPreviewType.ATBanner,
        )
}
