/*
 * Exercises JourneysRepository against the stub server and the local database. One test marks a
 * page step done, fetches the question step, submits its correct choice and reads back a completed
 * journey; another stores a page step as a message and reads it back as a PageModel; the last
 * checks that QuizViewModel stops loading with an error when the question cannot be fetched.
 */
package com.vallelix.feature.journeys

import com.google.gson.JsonParser
import com.vallelix.api.webservice.JourneyService
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.feature.journeys.quiz.QuizViewModel
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.stubserver.add
import com.vallelix.testing.SignedInBackend
import com.vallelix.util.Logger
import dagger.hilt.EntryPoints
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JourneyCompletionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val network = backend.networkEid
    /**
     * Built for each test instance, since JUnit creates a new instance per test, on the backend's
     * database and injected services.
     */
    private val repository = JourneysRepository(
        backend.db, backend.injected<DBUpdateTrigger>("dBUpdateTrigger"), backend.injected<JourneyService>("provideJourneyService"),
        backend.storage, Logger(), Dispatchers.IO,
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun completingThePageAndAnsweringTheQuizCompletesTheJourney() = runBlocking {
        // The network selection's step, which stores the network the repository answers for.
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService().setNetworkEidAndClearState(network)
        // The current user is a participant, and add returns the journey's id; correctChoice names
        // a choice by its text.
        val journey = backend.server.add("journeys", JsonParser.parseString(
            """{"title": "First week", "participants": ["${backend.userEid}"], "steps": [{"type": "page", "title": "Handbook"},
               {"type": "question", "title": "Parking", "choices": [{"text": "Zone B"}, {"text": "Zone C"}], "correctChoice": "Zone B"}]}""",
        ).asJsonObject)
        repository.fetchJourneyDetails(journey)
        // Destructuring needs at least two steps, and relies on the stored order: page first, then
        // question.
        val (page, question) = backend.db.getJourney(network, journey)!!.steps

        // False after the page alone; only answering the question makes the call below return
        // true.
        assertFalse(repository.markStepDone(journey, page.eid))
        repository.fetchQuestion(journey, question.eid)
        // single fails if no choice, or more than one, has that text.
        val answer = backend.db.getQuestion(network, question.eid)!!.choices.single { it.text == "Zone B" }

        assertTrue(repository.submitQuizAnswer(journey, question.eid, answer.eid))
        val completed = backend.db.getJourney(network, journey)!!
        assertEquals(JourneyStatus.COMPLETED, completed.status)
        // Both steps, not just the journey, must be completed.
        assertEquals(listOf(JourneyStatus.COMPLETED, JourneyStatus.COMPLETED), completed.steps.map { it.status })
    }

    @Test
    fun aPageStepIsStoredAsThePageItsScreenShows() = runBlocking {
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService().setNetworkEidAndClearState(network)
        val journey = backend.server.add("journeys", JsonParser.parseString(
            """{"title": "First week", "participants": ["${backend.userEid}"], "steps": [{"type": "page", "title": "Handbook", "body": "Read it"}]}""",
        ).asJsonObject)
        repository.fetchJourneyDetails(journey)
        val step = backend.db.getJourney(network, journey)!!.steps.single()
        val messages = backend.injected<MessageRepository>("messageRepository")

        // As the page screen loads a page step: the page is stored as a message, then read back as a page.
        messages.addMessage(repository.getJourneyPage(journey, step.eid).toMessageResponse(Date()))
        // The cast fails if the stored message is read back as any other model type.
        assertEquals("Read it", (messages.getMessageByEidFlow(step.eid).first().toNullable() as PageModel).body)
    }

    @Test
    fun aQuizWhoseQuestionCannotBeFetchedStopsLoadingWithTheError() {
        // Only the network id is stored here, without the navigation service step the other tests
        // use.
        backend.storage.storeNetworkEid(network)
        val viewModel = backend.viewModel(QuizViewModel::class.java)

        // Ids the stub server does not hold, so the question fetch fails.
        viewModel.fetchQuiz("journey-unknown", "step-unknown")

        assertTrue(backend.waitFor { viewModel.uiState.value?.error?.value != null })
        assertFalse(viewModel.uiState.value!!.isLoading)
    }
}
