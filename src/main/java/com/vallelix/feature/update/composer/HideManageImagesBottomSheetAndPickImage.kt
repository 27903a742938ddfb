/*
 * Closes the manage-images sheet, then sends a dismissal action and an image bar-item click, in
 * that order, once the hide animation finishes.
 */
package com.vallelix.feature.update.composer

import androidx.compose.material3.SheetState
import com.vallelix.feature.compose.composerbar.ComposerBarItemType
import com.vallelix.util.uiactions.OnBarItemClick
import com.vallelix.util.uiactions.OnDismissManageImagesBottomSheet
import com.vallelix.util.uiactions.UiAction

internal suspend fun hideManageImagesBottomSheetAndPickImage(
    sheetState: SheetState,
    onUiAction: (UiAction) -> Unit
) {
    sheetState.hide()
    onUiAction(OnDismissManageImagesBottomSheet)
    // Dispatched only after the dismissal action, so the callback receives dismiss first, then the
    // click.
    onUiAction(OnBarItemClick(ComposerBarItemType.IMAGE))
}
