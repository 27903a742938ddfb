/*
 * Sealed states for the banners a screen can show, each carrying its own data while sharing id
 * handling through the delegate.
 */
package com.vallelix.ui.state.banners

import com.vallelix.module.data.model.api.response.DndResponse
import com.vallelix.ui.models.PlatformAnnouncementUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Each instance gets its own UiStateWithIdDelegate when it is constructed, and that delegate
 * supplies the UiStateWithId members. The data-class equality of the subclasses ignores it because
 * it is not a constructor property.
 */
sealed class BannerUiState : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * The error is wrapped in OneShot, and the announcement model is nullable.
     */
    data class PlatformAnnouncementUiState(
        val error: OneShot<Throwable>,
        val platformAnnouncementUiModel: PlatformAnnouncementUiModel?
    ) : BannerUiState()

    data class DndUiState(
        val dnd: DndResponse?,
        val isLoading: Boolean
    ) : BannerUiState()

    data class JourneyUiState(
        val hasJourneys: Boolean,
        val error: OneShot<Throwable>,
    ) : BannerUiState()

    data class AutomaticTranslationUiState(
        val isVisible: Boolean,
        val languageName: String
    ) : BannerUiState()
}
