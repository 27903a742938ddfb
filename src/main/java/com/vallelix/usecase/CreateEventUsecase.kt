/*
 * Publishes a drafted event and makes the stored timeline show it. The draft and the current
 * toggles build the request, and the server creates the event. The created event is then fetched
 * again with the event embed and written to the database under every container id that
 * GetMessageContainerIdsUseCase returns for it. The steps run in order and a thrown error stops
 * the rest, so nothing is stored for a failed create.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.EventService
import com.vallelix.api.webservice.MessageService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.event.ComposeEventRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository.MessageEmbedFlag
import kotlinx.coroutines.flow.first

class CreateEventUsecase internal constructor(
    private val eventService: EventService,
    private val composeEventRepository: ComposeEventRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val getMessageContainerIdsUseCase: GetMessageContainerIdsUseCase,
    private val messageService: MessageService,
    private val messageEmbedProvider: MessageDetailEmbedProvider,
    private val dbHandler: IDBHandler,
) {
    /**
     * Posts the draft event, then loads the created event and stores it in every container it
     * belongs to, so the lists show it at once.
     */
    suspend fun execute(networkEid: String, eventEid: String) {
        val draftEvent = composeEventRepository.get(eventEid)
        // first() takes the current toggle set, suspending until one is emitted.
        val featureToggles = featureToggleRepositoryCo.combinedTogglesFlow.first()
        val eventRequest = draftEvent.toEventRequest(networkEid, featureToggles.separateCommentsAndReaction)

        // Only the eid of the returned object is used; the full event comes from the fetch below.
        val created = eventService.createEvent(networkEid, eventRequest)

        val embed = messageEmbedProvider.getEmbed(0, MessageEmbedFlag.EVENT)
        // The !! throws when the provider returns no embed, and by then the event already exists
        // on the server.
        val event = messageService.getMessageCo(networkEid, created.eid, embed!!)
        // The container ids are spread as varargs, so the one message lands in each of those
        // containers.
        dbHandler.addMessage(event, *getMessageContainerIdsUseCase.execute(event, networkEid))
    }
}
