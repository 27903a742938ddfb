/*
 * Runs ReactMessageUseCase over the coroutine service and the database against the stub backend.
 * Each test stores a message as loaded from the server, reacts through the use case, then reads
 * the stored copy, and after a success also the server's copy. A rejection is produced by storing
 * a copy under an eid the server does not know, which yields NOT_FOUND; the stored copy must then
 * be back to its state before the call. The last test checks that reacting to a comment changes
 * the stored comment list of its parent.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactMessageUseCaseTest {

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
    private val messageService = backend.injected<MessageService>("provideMessageService")
    private val useCase = ReactMessageUseCase(backend.injected<VallelixServiceCo>("provideVallelixServiceCo"), backend.db)

    @After
    fun tearDown() = backend.stop()

    /** Posts an update and stores it as the app would after loading it. */
    private fun storedMessage(): String = runBlocking {
        val eid = messageService.createMessage(network, NewMessageRequest(messageType = "update", body = "hi", markdownBody = null)).eid
        backend.db.addMessage(messageService.getMessageCo(network, eid, emptyMap()))
        // Returns the eid of the message, which now exists both on the server and in the database.
        eid
    }

    @Test
    fun reactingReachesTheServerAndUpdatesTheStoredCounts() = runBlocking {
        val eid = storedMessage()

        useCase.execute(network, eid, true, ReactableModel.ReactionType.LIKE)

        val server = messageService.getMessageCo(network, eid, emptyMap())
        assertEquals(MessageResponse.ReactionType.LIKE, server.endUserMetadata!!.reactionType)
        val local = backend.db.getMessage(eid)!!
        // One like on a fresh update gives numReactions 1, hasReacted true and a LIKE stat of 1.
        assertEquals(1, local.numReactions)
        assertTrue(local.endUserMetadata!!.hasReacted)
        assertEquals(1, local.reactionStats!!.single { it.type == MessageResponse.ReactionType.LIKE }.total)
    }

    @Test
    fun aRejectedReactionIsUndoneLocallyAndRethrown() = runBlocking {
        val eid = storedMessage()
        // Copies the stored message under an eid the server lacks, so the use case's request fails
        // with NOT_FOUND.
        val missing = backend.db.getMessage(eid)!!.copy(eid = "msg-gone")
        backend.db.addMessage(missing)

        val error = runCatching { useCase.execute(network, "msg-gone", true, ReactableModel.ReactionType.LIKE) }.exceptionOrNull()

        assertEquals(ApiError.Code.NOT_FOUND, (error as ApiError).code)
        val local = backend.db.getMessage("msg-gone")!!
        // Nothing of the reaction remains: the count is 0, hasReacted is false, and no stat is
        // above zero.
        assertEquals(0, local.numReactions)
        assertFalse(local.endUserMetadata!!.hasReacted)
        assertTrue(local.reactionStats.orEmpty().none { it.total > 0 })
    }

    @Test
    fun changingTheReactionTypeKeepsTheTotalAndMovesTheCount() = runBlocking {
        val eid = storedMessage()
        useCase.execute(network, eid, true, ReactableModel.ReactionType.LIKE)
        val liked = backend.db.getMessage(eid)!!

        // Switching from LIKE to LOVE keeps the total at 1 and leaves LOVE with 1 as the only
        // stat, with the LIKE entry gone.
        useCase.execute(network, eid, true, ReactableModel.ReactionType.LOVE)

        val local = backend.db.getMessage(eid)!!
        assertEquals(1, local.numReactions)
        assertEquals(listOf(MessageResponse.ReactionStat(1, MessageResponse.ReactionType.LOVE)), local.reactionStats)
        // The lists already emitted hold the liked message, which must differ from the changed one.
        assertNotEquals(liked, local)
    }

    @Test
    fun aRejectedChangeOfTypeRestoresTheEarlierReaction() = runBlocking {
        val eid = storedMessage()
        useCase.execute(network, eid, true, ReactableModel.ReactionType.LIKE)
        // This copy is taken from the server after the like, so it already carries the LIKE
        // reaction.
        backend.db.addMessage(messageService.getMessageCo(network, eid, emptyMap()).copy(eid = "msg-gone"))

        runCatching { useCase.execute(network, "msg-gone", true, ReactableModel.ReactionType.LOVE) }

        val local = backend.db.getMessage("msg-gone")!!
        // After the failed switch to LOVE, the count of 1, the LIKE reaction type and the single
        // LIKE stat of 1 are all back.
        assertEquals(1, local.numReactions)
        assertEquals(MessageResponse.ReactionType.LIKE, local.endUserMetadata!!.reactionType)
        assertEquals(listOf(MessageResponse.ReactionStat(1, MessageResponse.ReactionType.LIKE)), local.reactionStats)
    }

    @Test
    fun reactingToACommentGivesItsDetailListAChangedComment() = runBlocking {
        val update = storedMessage()
        val parent = MessageRecipientRequest(update, "message")
        val comment = messageService.createMessage(network, NewMessageRequest("comment", "a comment", null, parent = parent)).eid
        // Loads the update's comments into the database so the new comment is stored under its
        // parent.
        GetCommentsUseCase(messageService, backend.db, backend.injected("saveMessageAutoTranslationUseCase")).execute(network, update, 0)
        // The detail's comments flow emits a list only when it differs from the one it emitted before.
        val before = backend.db.getCommentsByParent(update)

        useCase.execute(network, comment, true, ReactableModel.ReactionType.LIKE)

        val after = backend.db.getCommentsByParent(update)
        assertNotEquals(before, after)
        // The single stored comment now shows one reaction.
        assertEquals(1, after.single().numReactions)
    }
}
