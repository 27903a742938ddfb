/*
 * A closed set of banner kinds that the banner preview can switch over exhaustively.
 */
package com.vallelix.composable.library

internal sealed class BannerPreviewType {
    data object ExpandableBanner : BannerPreviewType()
    data object DndBanner : BannerPreviewType()
    data object JourneyBanner : BannerPreviewType()
    data object FooterBanner : BannerPreviewType()
    data object ATBanner : BannerPreviewType()
}
