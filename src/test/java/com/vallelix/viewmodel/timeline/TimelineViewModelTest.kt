/*
 * Checks that voting on a poll from the Polls list, after the News feed has loaded into the shared
 * items list, still makes the screen play the first-vote animation. The test creates a poll and
 * looks up its Soup answer. It selects the network, gets TimelineViewModel from the backend, and
 * opens Polls and then News, waiting for each to load. It then votes and waits for the animation
 * event. Every wait uses backend.waitFor on the latest ui state.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.api.webservice.PollAnswerRequest
import com.vallelix.api.webservice.PollRecipientRequest
import com.vallelix.api.webservice.PollRequest
import com.vallelix.api.webservice.PollService
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.models.PollTileUiModel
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
class TimelineViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aVoteInThePollsListAfterAnotherFeedLoadedPlaysTheFirstVoteAnimation() {
        val network = backend.networkEid
        val pollService = backend.injected<PollService>("providePollService")
        // Keeps the poll's eid and the eid of its Soup answer, which is read from the server
        // because the request gave only titles.
        val (pollEid, soup) = runBlocking {
            val eid = pollService.createPoll(
                network,
                PollRequest(
                    title = "Lunch?",
                    recipient = PollRecipientRequest(network, "network"),
                    answers = listOf(PollAnswerRequest(title = "Pizza"), PollAnswerRequest(title = "Soup")),
                ),
            ).eid
            eid to pollService.getPollCo(network, eid).answers!!.single { it.title == "Soup" }.eid
        }
        // The network is selected before the view model is created.
        backend.selectNetwork()
        val viewModel = backend.viewModel(TimelineViewModel::class.java)
        // A lambda is used so that each check reads the current state value, not a snapshot.
        val state = { viewModel.uiState.value }

        // The Polls tab is opened, then the News tab: the polls list keeps its page, the shared items list now holds News.
        viewModel.selectFeedFilter(FeedFilter.POLLS, isFirstLoad = true)
        // Polls has loaded once its list holds the new poll.
        assertTrue("the polls list loaded", backend.waitFor { state()?.pollsListState?.items.orEmpty().any { it.eid == pollEid } })
        viewModel.selectFeedFilter(FeedFilter.NEWS, isFirstLoad = true)
        // News has loaded once it is no longer loading and the shared items list no longer holds
        // the poll.
        assertTrue("the news list loaded", backend.waitFor { state()?.let { s -> !s.newsListState.isLoading && s.items.none { it.eid == pollEid } } == true })

        // The user votes on the poll as the Polls list shows it.
        viewModel.vote(pollEid, soup)

        // Waits until the vote has produced an animation event.
        assertTrue("the vote reached the screen", backend.waitFor { state()?.animateVotedPoll?.value != null })
        // The event must be the first-vote animation, even though the shared list now shows News.
        assertEquals(PollTileUiModel.PollAnimation.FirstVote, state()!!.animateVotedPoll.value!!.animateChanges)
    }
}
