/*
 * Turns announcement results into a banner UI state through the action, result and reducer
 * pipeline that CoViewModel runs with the given interactor. The public methods only post actions,
 * and the state changes only when stateReducer folds each result into the previous state. The
 * reducer casts the previous state to PlatformAnnouncementUiState. That cast holds because the
 * default state and every branch's copy keep that subtype.
 */
package com.vallelix.viewmodel.platformannouncement

import com.vallelix.module.data.model.domain.PlatformAnnouncementModel
import com.vallelix.ui.models.PlatformAnnouncementUiModel
import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import java.time.ZoneId
import java.time.ZonedDateTime

class PlatformAnnouncementViewModel(
    interactor: PlatformAnnouncementInteractor
) : CoViewModel<PlatformAnnouncementsAction, PlatformAnnouncementsResult, BannerUiState>(
    interactor
) {

    /**
     * The starting state has no banner and an empty error, and it is already the subtype that the
     * reducer casts to.
     */
    override fun getDefaultState() = BannerUiState.PlatformAnnouncementUiState(
        error = OneShot.empty(),
        platformAnnouncementUiModel = null
    )

    fun subscribe() = postAction(PlatformAnnouncementsAction.Subscribe)

    fun dismissAnnouncement() = postAction(PlatformAnnouncementsAction.DismissAnnouncement)

    /**
     * Each branch copies prevState, so any field it does not name carries over. For example, an
     * Error result sets only the error and leaves the current banner showing.
     */
    override fun stateReducer(): (BannerUiState, PlatformAnnouncementsResult) -> BannerUiState =
        { prevState, result ->
            prevState as BannerUiState.PlatformAnnouncementUiState
            when (result) {
                is PlatformAnnouncementsResult.NoAnnouncement ->
                    prevState.copy(platformAnnouncementUiModel = null)

                is PlatformAnnouncementsResult.DataLoaded -> {
                    prevState.copy(
                        platformAnnouncementUiModel = when (result.platformAnnouncementModel.type) {
                            // An UNKNOWN type clears the banner instead of keeping the one shown
                            // before.
                            PlatformAnnouncementModel.Type.UNKNOWN -> null
                            PlatformAnnouncementModel.Type.OUTAGE ->
                                PlatformAnnouncementUiModel.Outage(
                                    linkUrl = result.platformAnnouncementModel.linkUrl
                                )

                            // A maintenance announcement with a null maintenanceScheduledOn gives
                            // null, so no banner is shown. Otherwise the instant becomes a
                            // ZonedDateTime in the device's default time zone.
                            PlatformAnnouncementModel.Type.MAINTENANCE ->
                                result.platformAnnouncementModel.maintenanceScheduledOn?.let {
                                    PlatformAnnouncementUiModel.Maintenance(
                                        linkUrl = result.platformAnnouncementModel.linkUrl,
                                        announcementDate = ZonedDateTime.ofInstant(
                                            it,
                                            ZoneId.systemDefault()
                                        )
                                    )
                                }

                            PlatformAnnouncementModel.Type.MAINTENANCE_IN_PROGRESS ->
                                PlatformAnnouncementUiModel.OngoingMaintenance(
                                    linkUrl = result.platformAnnouncementModel.linkUrl
                                )
                        }
                    )
                }

                is PlatformAnnouncementsResult.Error -> {
                    // The error is wrapped in a new OneShot, and the banner model stays as it was.
                    prevState.copy(
                        error = OneShot(result.error)
                    )
                }
            }
        }
}
