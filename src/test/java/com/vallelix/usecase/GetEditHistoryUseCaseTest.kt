/*
 * Runs GetEditHistoryUseCase on the IO dispatcher against the stub backend. The first test creates
 * a markdown-only update and edits it once, then expects both versions newest first with
 * plain-text bodies. The second test creates a poll whose body mentions the signed-in user and
 * maps its single history entry through EditHistoryUiMappers. It then checks that the mention's
 * range in the mapped text covers exactly the mention.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.api.request.EditedMessageRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.UpdateModel
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.models.mappers.EditHistoryUiMappers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetEditHistoryUseCaseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val messageService = backend.injected<MessageService>("provideMessageService")

    @After
    fun tearDown() = backend.stop()

    @Test
    fun eachVersionOfAMarkdownUpdateIsListedNewestFirstWithItsText() = runBlocking {
        val network = backend.networkEid
        // As the update composer sends it: markdown only.
        val eid = messageService.createMessage(network, NewMessageRequest(messageType = "update", body = null, markdownBody = "First **draft**")).eid
        // The edit also carries only markdown, which leaves two versions on the server.
        messageService.updateMessage(network, eid, EditedMessageRequest(markdownBody = "Second draft"))

        val history = GetEditHistoryUseCase(messageService, Dispatchers.IO).execute(network, eid)

        // The first version comes back as "First draft" without the bold markers, so the history
        // body is plain text, not markdown source.
        assertEquals(listOf("Second draft", "First draft"), history.map { (it as UpdateModel).body })
    }

    @Test
    fun aPollsMentionMarksTheMentionedNameBelowTheTitle() = runBlocking {
        val network = backend.networkEid
        // Start 4 and length 4 mark the last four characters of "Ask @Ann": the @ and the name at
        // indices 4 to 7.
        val mention = MessageResponse.Mention(start = 4, length = 4, eid = backend.userEid, type = "user")
        val request = NewMessageRequest(messageType = "poll", body = "Ask @Ann", markdownBody = null, title = "Lunch?", mentions = listOf(mention))
        val eid = messageService.createMessage(network, request).eid

        val poll = GetEditHistoryUseCase(messageService, Dispatchers.IO).execute(network, eid).single()
        // The assertion reads the mention's range out of fullText, so it passes only if the
        // offsets point at wherever the body text sits within the mapped text.
        val body = EditHistoryUiMappers(backend.application, backend.injected("commonMappers")).mapToUiModel(poll, 0, 1, null, null)!!.body

        assertEquals(listOf("@Ann"), body.userMentions.map { body.fullText.substring(it.start, it.start + it.length) })
    }
}
