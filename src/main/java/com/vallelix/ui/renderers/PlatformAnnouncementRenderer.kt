package com.vallelix.ui.renderers

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.vallelix.composable.banner.PlatformAnnouncementBanner
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.PlatformAnnouncementUiModel
import nl.vallelix.vallelix.databinding.LayoutPlatformAnnouncementBannerBinding

/**
 * Shows a platform announcement in the banner card of a View screen, with the same banner as the
 * Compose feed. The caller decides the visibility of the card.
 */
class PlatformAnnouncementRenderer(
    binding: LayoutPlatformAnnouncementBannerBinding,
    private val onDismiss: () -> Unit,
    private val onLinkClicked: (String) -> Unit,
) : Renderer<PlatformAnnouncementUiModel> {

    private val bannerView = ComposeView(binding.root.context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.platformAnnouncementCardView.addView(this)
    }

    override fun render(item: PlatformAnnouncementUiModel) {
        bannerView.setContent {
            VallelixTheme {
                PlatformAnnouncementBanner(
                    modifier = Modifier,
                    announcement = item,
                    onLinkClick = onLinkClicked,
                    onDismiss = onDismiss,
                )
            }
        }
    }
}
