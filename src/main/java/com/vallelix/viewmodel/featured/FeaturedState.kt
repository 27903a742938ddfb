/*
 * Immutable featured-screen state holding loading flags, two content lists and one-shot navigation
 * events.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.ui.models.FileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class FeaturedState(
    val isLoading: Boolean,
    val links: List<LinkUiModel>,
    val files: List<FileUiModel>,
    val isError: Boolean,
    val navigateToUrl: OneShot<String>,
    val navigateToFilePreview: OneShot<Pair<FileUiModel, String>>,
    val fileDownloadFailed: OneShot<Unit>,
    val nonValidUrl: OneShot<String>
) : UiStateWithId by UiStateWithIdDelegate() {
    /**
     * Body property: left out of equals, recomputed on each copy; true only when both lists are
     * empty.
     */
    val isEmpty = files.isEmpty() && links.isEmpty()
}
