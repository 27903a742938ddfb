/*
 * Exercises the poll use cases against a poll created on the server with two answers, Pizza and
 * Soup, addressed to the whole network. The first test votes for Soup, checks the poll that is
 * returned and the stored hasVoted flag, then removes the vote. The second test ends and then
 * reactivates the poll, checking the stored isEnded flag after each step. Every use case is given
 * the backend database and the poll service, and the assertions read the stored message after each
 * call.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PollAnswerRequest
import com.vallelix.api.webservice.PollRecipientRequest
import com.vallelix.api.webservice.PollRequest
import com.vallelix.api.webservice.PollService
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VotePollUseCaseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val pollService = backend.injected<PollService>("providePollService")

    @After
    fun tearDown() = backend.stop()

    @Test
    fun votingReturnsAndStoresThePollWithTheVoteCounted() = runBlocking {
        val network = backend.networkEid
        // Only the eid of the created poll is kept.
        val pollEid = pollService.createPoll(
            network,
            PollRequest(
                title = "Lunch?",
                recipient = PollRecipientRequest(network, "network"),
                answers = listOf(PollAnswerRequest(title = "Pizza"), PollAnswerRequest(title = "Soup")),
            ),
        ).eid
        // The answers' eids are read from the server's copy because the request gave only titles;
        // single throws unless exactly one answer is titled Soup.
        val soup = pollService.getPollCo(network, pollEid).answers!!.single { it.title == "Soup" }.eid

        // No copy was stored beforehand, so the stored message checked below exists only because
        // of the vote.
        val poll = VotePollUseCase(pollService, backend.db).execute(network, pollEid, soup)

        assertTrue(poll.hasUserVoted)
        // One vote in total, the user's own.
        assertEquals(1, poll.numVotes)
        // Answers follow the order the server returns them, Pizza then Soup, and only Soup carries
        // the user's vote.
        assertEquals(listOf(false, true), poll.answers.map { it.hasUserVoted })
        assertEquals(true, backend.db.getMessage(pollEid)!!.endUserMetadata!!.hasVoted)

        // Removing the vote must set the stored flag back to false.
        UnVotePollUseCase(backend.db, pollService).execute(network, pollEid)
        assertEquals(false, backend.db.getMessage(pollEid)!!.endUserMetadata!!.hasVoted)
    }

    @Test
    fun endingAndReactivatingRefreshTheStoredPoll() = runBlocking {
        val network = backend.networkEid
        val pollEid = pollService.createPoll(
            network,
            PollRequest(
                title = "Lunch?",
                recipient = PollRecipientRequest(network, "network"),
                answers = listOf(PollAnswerRequest(title = "Pizza"), PollAnswerRequest(title = "Soup")),
            ),
        ).eid
        // Unlike the vote test, this one stores the poll before the use cases run.
        backend.db.addMessage(pollService.getPollCo(network, pollEid))

        EndPollUseCase(backend.db, pollService).execute(network, pollEid)
        assertTrue(backend.db.getMessage(pollEid)!!.isEnded)

        ReactivatePollUseCase(backend.db, pollService).execute(network, pollEid)
        assertEquals(false, backend.db.getMessage(pollEid)!!.isEnded)
    }
}
