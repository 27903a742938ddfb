package com.vallelix.usecase

import com.vallelix.api.webservice.EventService
import com.vallelix.feature.event.usecase.LoadEventUseCase
import com.vallelix.storage.repository.event.ComposeEventRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import kotlinx.coroutines.flow.first

class EditEventUsecase(
    private val eventService: EventService,
    private val composeEventRepository: ComposeEventRepository,
    private val loadEventUseCase: LoadEventUseCase,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo
) {
    /**
     * The edit is sent first, then the event is reloaded so the local copy matches the server's
     * stored version.
     */
    suspend fun execute(networkEid: String, eventEid: String) {
        // Get the draft event from compose repository
        val draftEvent = composeEventRepository.get(eventEid)

        // Convert compose model to API format with the separate comments and reactions toggle
        val featureToggles = featureToggleRepositoryCo.getCombinedTogglesFlow().first()
        // The toggle is read once from the current flow value, so a toggle change during the call
        // does not affect this request.
        val eventRequest = draftEvent.toEventRequest(networkEid, featureToggles.separateCommentsAndReaction)

        // Call API to edit event
        eventService.editEvent(networkEid, eventEid, eventRequest)

        // Reload the edited event
        loadEventUseCase.executeCo(networkEid, eventEid, eventRequest.recipients.size)
    }
}
