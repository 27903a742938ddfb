package com.vallelix.feature.update.details

import com.vallelix.feature.feed.components.PreviewMessageData
import com.vallelix.ui.models.UpdateTileUiModel

/** Sample update for the details screen preview. */
internal object UpdateTileMock {

    fun item(): UpdateTileUiModel = PreviewMessageData.message
}
