/*
 * Edits the draft of a stored news item and checks how its attachments come out. The message,
 * which has three videos, is written to the local database. The repository initializes a draft
 * from it, an attachment is removed, and the lose-formatting acknowledgement is saved. The draft's
 * attachments are then read back and split by model type. The test waits for the initialized
 * draft's first value before editing, so the delete and the acknowledgement act on a draft built
 * from the stored message.
 */
package com.vallelix.storage.repository.news

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.VideoModel
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeNewsRepositoryTest {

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

    /**
     * Builds a stored message of type video that carries an mp4 file named after its eid, so
     * video("first") carries first.mp4.
     */
    private fun video(eid: String) = MessageResponse(
        eid = eid, type = "video", messageType = "file",
        file = MessageResponse.File(filename = "$eid.mp4", extension = "mp4", mimeType = "video/mp4", size = 1000),
    )

    @Test
    fun aVideoDeletedFromTheDraftStaysDeletedWhenLosingFormattingIsAcknowledged() = runBlocking {
        // Selects the network first, because the screens read the chosen network and its stored
        // aggregate.
        backend.selectNetwork()
        // A stored news item with three videos, edited again.
        val news = MessageResponse(
            eid = "news-with-videos", type = "news", messageType = "news", title = "Summer party",
            embedded = MessageResponse.Embedded(videos = listOf(video("first"), video("second"), video("third"))),
        )
        backend.db.addMessage(news)
        val repository = backend.injected<ComposeNewsRepository>("composeNewsRepository")
        // Taking one value initializes the draft from the stored message. The edits below act on
        // that draft.
        repository.getInitializedNewsByEidFlow(news.eid).first()

        // The user removes the third video, then accepts that the formatting is lost.
        repository.deleteAttachment(news.eid, "third")
        repository.saveLoseFormattingAcknowledged(news.eid, true)

        // The first video stays a video, the other remaining one becomes a file, the removed one stays removed.
        val attachments = repository.getNewsByEidFlow(news.eid).first().attachments
        // Of the two videos left, only the first keeps its video type. The second is expected as a
        // file, and third must appear in neither list.
        assertEquals(listOf("first"), attachments.filterIsInstance<VideoModel>().map { it.eid })
        assertEquals(listOf("second"), attachments.filterIsInstance<FileModel>().map { it.eid })
    }
}
