/*
 * Drives GetFilesUseCase against the stub backend and reads the results back through
 * FilesRepository's flows. Files are uploaded as multipart parts with small text bodies. The first
 * test pages a folder two files at a time, checking both the stored list and the returned
 * more-pages flag. The second checks that a search of recent files is stored under a compound key
 * rather than the plain recent_files key.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.FileService
import com.vallelix.api.webservice.FilesService
import com.vallelix.storage.repository.FilesRepository
import com.vallelix.testing.SignedInBackend
import com.vallelix.util.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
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
class GetFilesUseCaseTest {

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
    private val repository = backend.injected<FilesRepository>("filesRepository")
    private val useCase = GetFilesUseCase(backend.injected<FilesService>("provideFilesService"), repository, Logger())

    @After
    fun tearDown() = backend.stop()

    /**
     * Uploads one file whose body is "content of " plus its name, and returns the eid the server
     * gives it.
     */
    private fun upload(name: String) = runBlocking {
        backend.injected<FileService>("provideFileService").uploadFileCo(
            network, name, MultipartBody.Part.createFormData("file", name, "content of $name".toByteArray().toRequestBody()), emptyMap(),
        ).eid
    }

    @Test
    fun folderPagesAreStoredUnderTheFolderAndReportWhetherMoreFollow() = runBlocking {
        listOf("a.txt", "b.txt", "c.txt").forEach(::upload)
        val root = "folder-root-1"

        // With three files, offset 0 and count 2 store two of them, and the call reports that more
        // follow.
        assertTrue(useCase.execute(network, root, offset = 0, count = 2))
        assertEquals(2, repository.getFilesFlow(root).first().size)

        // Offset 2 fetches the last file, a short page, so the result is false; the folder then
        // holds all three, with the first page kept.
        assertFalse(useCase.execute(network, root, offset = 2, count = 2))
        assertEquals(listOf("a.txt", "b.txt", "c.txt"), repository.getFilesFlow(root).first().map { it.filename }.sorted())
    }

    @Test
    fun recentFilesSearchIsKeptApartFromTheFolderList() = runBlocking {
        upload("report.pdf")
        upload("photo.jpg")

        useCase.execute(network, "recent_files", search = "report")

        // The search result lives under the key built from recent_files and the query, so the
        // plain recent_files list stays empty.
        assertEquals(listOf("report.pdf"), repository.getFilesFlow(repository.createCompoundKey("recent_files", "report")).first().map { it.filename })
        assertTrue(repository.getFilesFlow("recent_files").first().isEmpty())
    }
}
