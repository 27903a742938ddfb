/*
 * Animates the manage-images sheet closed, then reports its dismissal through the given action
 * callback.
 */
package com.vallelix.feature.update.composer

import androidx.compose.material3.SheetState
import com.vallelix.util.uiactions.OnDismissManageImagesBottomSheet
import com.vallelix.util.uiactions.UiAction

internal suspend fun hideManageImagesBottomSheet(
    sheetState: SheetState,
    onUiAction: (UiAction) -> Unit
) {
    // Suspends until the hide animation finishes, so the dismissal is sent only afterwards.
    sheetState.hide()
    onUiAction(OnDismissManageImagesBottomSheet)
}
