/*
 * Checks that cancelling the coroutine that runs an upload leaves the upload Failed and keeps the
 * caller from running on. The app's FileService is wrapped by delegation, and only uploadFileCo is
 * overridden, so the transfer stays in flight until it is cancelled. The test saves a new upload
 * and launches execute on IO. It waits until the repository reports InProgress, then cancels the
 * caller and reads the final state.
 */
package com.vallelix.usecase.uploader

import com.vallelix.api.webservice.FileService
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.FileUploadResponse
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExecuteUploadUseCaseCoTest {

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
    fun anUploadWhoseCallerIsCancelledEndsFailedAndTheCallerStops() = runBlocking {
        val uploads = backend.injected<UploadRepository>("uploadRepository")
        // The app's file service, with a transfer that is still running when the caller goes away.
        val files = backend.injected<FileService>("provideFileService")
        // Every other call goes to the app's service; awaitCancellation never returns and throws
        // CancellationException when the coroutine is cancelled.
        val slowNetwork = object : FileService by files {
            override suspend fun uploadFileCo(
                networkEid: String,
                fileName: String,
                filePart: MultipartBody.Part,
                params: Map<String, RequestBody>,
            ): FileUploadResponse = awaitCancellation()
        }
        val useCase = ExecuteUploadUseCaseCo(slowNetwork, FileRequestBodyFactory(backend.application), uploads, Dispatchers.IO)
        // The returned id is what execute and both state lookups use.
        val id = uploads.saveNewUpload("file:///sdcard/report.pdf", "draft", "report.pdf", 3, "application/pdf", null)

        // Set only if execute returns normally; a cancellation thrown out of execute skips the
        // assignment.
        var callerWentOn = false
        val caller = launch(Dispatchers.IO) {
            useCase.execute(backend.networkEid, id)
            callerWentOn = true
        }
        // The caller is cancelled only once the upload is under way; if that state does not appear
        // within 10 s, withTimeout throws and the test fails.
        withTimeout(10_000) { uploads.getUploadByIdFlow(id).filterSome().first { it.state is UploadModel.State.InProgress } }
        // Joining waits for the job to finish, so whatever execute does while it is cancelled has
        // run before the assertions.
        caller.cancelAndJoin()

        assertFalse("the cancelled caller went on after the upload", callerWentOn)
        // first() takes the state stored now, which must be Failed.
        assertEquals(UploadModel.State.Failed, uploads.getUploadByIdFlow(id).filterSome().first().state)
    }
}
