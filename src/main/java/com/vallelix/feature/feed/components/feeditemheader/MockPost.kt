package com.vallelix.feature.feed.components.feeditemheader

import com.vallelix.feature.feed.components.PreviewMessageData
import com.vallelix.ui.models.UpdateTileUiModel

/** Sample post for the feed item header preview. */
internal object MockPost {
    val post_1: UpdateTileUiModel = PreviewMessageData.message
}
