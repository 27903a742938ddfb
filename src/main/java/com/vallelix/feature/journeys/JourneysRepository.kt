/*
 * Keeps a local database of journeys and quiz questions for the current network in step with the
 * remote journey service, and exposes reactive reads over that database. Each read is a flow that
 * re-queries the database whenever the Journeys update trigger emits, skips results equal to the
 * previous one, and does its work on the IO dispatcher. Each write calls the service, converts the
 * response with asModel and saves it, so the database stays the only source the flows read from.
 * Every call is scoped to one network EID read from shared storage.
 */
package com.vallelix.feature.journeys

import com.vallelix.api.webservice.JourneyService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.journeys.quiz.asModel
import com.vallelix.module.data.model.api.request.QuestionRequest
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class JourneysRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val journeyService: JourneyService,
    private val sharedStorageUtils: SharedStorageUtils,
    private val logger: Logger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The string is what the service receives as the sort parameter.
     */
    enum class Order(val string: String) {
        ASCENDING("asc"),
        DESCENDING("desc"),
    }

    fun getJourneysFlow(filter: JourneyStatus?, order: Order) =
        dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Journeys)
            .map { dbHandler.getJourneys(networkEid, filter, order) }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)

    /**
     * Returns true when the page came back full, telling the caller to request the next offset:
     * with limit 10, ten results give true and seven give false. Filtered pages and pages after
     * the first only add or update rows.
     */
    suspend fun fetchJourneys(offset: Int, filter: JourneyStatus?, order: Order, limit: Int = PAGE_LIMIT) = withContext(ioDispatcher) {
        val response = journeyService.getJourneys(
            networkEid = networkEid,
            limit = limit,
            offset = offset,
            progress = filter?.toApiFilterString(),
            sort = order.string,
            properties = JOURNEY_EMBED_PROPERTIES,
        )
        // An unfiltered first page replaces the whole local list, and this runs only after the request
        // succeeds, so a failed refresh keeps the old rows instead of leaving an empty cache.
        if (offset == 0 && filter == null) {
            dbHandler.deleteJourneys()
        }
        val networkJourneys = response.embedded.journeys.map { it.asModel() }
        dbHandler.saveJourneys(networkEid, networkJourneys)
        // A full page means more journeys may be available
        networkJourneys.size >= limit
    }

    /**
     * Requests the same embedded properties as the list, so the saved row has the same shape as
     * rows saved by fetchJourneys.
     */
    suspend fun fetchJourneyDetails(journeyEid: String) = withContext(ioDispatcher) {
        val response = journeyService.getJourneyDetails(
            networkEid = networkEid,
            journeyEid = journeyEid,
            properties = JOURNEY_EMBED_PROPERTIES,
        )
        dbHandler.saveJourney(networkEid, response.asModel())
    }

    /**
     * filterNotNull makes collectors wait until the journey exists locally instead of receiving
     * null.
     */
    fun getJourneyFlow(journeyEid: String) = dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Journeys)
        .map { dbHandler.getJourney(networkEid, journeyEid) }
        .distinctUntilChanged()
        .filterNotNull()
        .flowOn(ioDispatcher)

    /**
     * The result comes from the journey returned by the server after the update, so it is true
     * only if this step completed the whole journey.
     */
    suspend fun markStepDone(journeyEid: String, stepEid: String) = withContext(ioDispatcher) {
        val networkJourney = journeyService.markStepAsDone(networkEid, journeyEid, stepEid).asModel()
        dbHandler.saveJourney(networkEid, networkJourney)
        networkJourney.status == JourneyStatus.COMPLETED
    }

    /**
     * Like markStepDone: the server's updated journey is saved, and the result tells whether this
     * answer completed it.
     */
    suspend fun submitQuizAnswer(journeyEid: String, stepEid: String, choiceEid: String) = withContext(ioDispatcher) {
        val request = QuestionRequest(choiceEid)
        val networkJourney = journeyService.submitAnswer(networkEid, journeyEid, stepEid, request).asModel()
        dbHandler.saveJourney(networkEid, networkJourney)
        networkJourney.status == JourneyStatus.COMPLETED
    }

    /**
     * Emits only once the question is stored locally, and again only when the stored value
     * changes.
     */
    fun getQuestionFlow(questionEid: String) =
        dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Journeys)
            .map { dbHandler.getQuestion(networkEid, questionEid) }
            .filterNotNull()
            .distinctUntilChanged()
            .flowOn(ioDispatcher)

    /**
     * The local isNew flag is cleared only after the server accepts the call. An unsuccessful
     * response changes nothing and logs nothing, while a missing local row is reported through the
     * logger.
     */
    suspend fun markJourneyAsViewed(journeyEid: String) = withContext(ioDispatcher) {
        val response = journeyService.markJourneyAsViewed(networkEid, journeyEid)

        if (response.isSuccessful) {
            dbHandler.getJourney(networkEid, journeyEid)?.let {
                dbHandler.saveJourney(networkEid, it.copy(isNew = false))
            } ?: logger.reportWithParams(
                "Failed to mark journey as viewed locally: journey not found",
                null,
                mapOf(
                    "networkEid" to networkEid,
                    "journeyEid" to journeyEid,
                ),
            )
        }
    }

    /**
     * Passes the service result straight back without saving it, and runs on the caller's
     * dispatcher.
     */
    suspend fun getJourneyPage(journeyEid: String, stepEid: String) =
        journeyService.getJourneyPage(
            networkEid = networkEid,
            journeyEid = journeyEid,
            stepEid = stepEid,
        )

    /**
     * Saving the question is what lets getQuestionFlow emit it.
     */
    suspend fun fetchQuestion(journeyEid: String, stepEid: String) =
        withContext(ioDispatcher) {
            val response = journeyService.getQuestion(networkEid, journeyEid, stepEid)
            dbHandler.saveQuestion(networkEid, response.asModel())
        }

    /**
     * Read once on first use and then fixed for this instance. checkNotNull throws
     * IllegalStateException if no network EID is stored at that moment.
     */
    private val networkEid by lazy { checkNotNull(sharedStorageUtils.getNetworkEid()) }

    private fun JourneyStatus.toApiFilterString() = when (this) {
        // One local status covers two server progress values, sent as a comma-separated list.
        JourneyStatus.TO_COMPLETE -> "new,started"
        JourneyStatus.COMPLETED -> "completed"
    }

    companion object {
        /**
         * Default page size, and also the threshold for the "more available" result of
         * fetchJourneys.
         */
        private const val PAGE_LIMIT = 10
        /**
         * Comma-separated field list sent as the properties parameter with list and detail
         * requests.
         */
        private const val JOURNEY_EMBED_PROPERTIES =
            "EID,type,networkEID,title,status,backgroundColor,createdAt,backgroundImageUrl,steps,_meta,translations,language"
    }
}
