/*
 * Checks that tapping a file attachment in an update's detail screen navigates to
 * FilePreviewActivity with the file's name and URL. The network is set through the app's
 * navigation service before UpdateDetailViewModel is built. After downloadFile, the test pumps the
 * main looper until a navigation target appears or 10 s pass. It then turns the target into an
 * intent and checks its component and extras.
 */
package com.vallelix.viewmodel.update

import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.navigation.toIntent
import com.vallelix.util.file.FileIcon
import dagger.hilt.EntryPoints
import java.util.concurrent.TimeUnit
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UpdateFileAttachmentPreviewTest {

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
    fun aTappedFileAttachmentOpensItsPreview() {
        // Sets the network on the app's navigation service and clears its state before the view
        // model exists.
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService()
            .setNetworkEidAndClearState(backend.networkEid)
        val viewModel = backend.viewModel(UpdateDetailViewModel::class.java)
        // The path is appended straight to apiBaseUrl without adding a separator, and the same URL
        // is expected back as an intent extra.
        val fileUrl = "${backend.application.environment.apiBaseUrl}networks/${backend.networkEid}/files/file-1/content"

        // What the update detail calls when its file attachment is tapped.
        viewModel.downloadFile(
            AttachmentUiModel.File("file-1", R.drawable.ic_file_generic, "notes.txt", "notes.txt", "text/plain", "15 B", fileUrl, FileIcon.Dynamic.Txt),
        )
        // The loop fails with "the tap navigated nowhere" once 10 s pass without a navigation
        // target.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value?.navigateTo?.value == null) {
            check(System.currentTimeMillis() < deadline) { "the tap navigated nowhere" }
            // Main-looper work runs only when the test idles it, so it is pumped in 10 ms steps.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }

        // toIntent may give null; the safe calls then pass null to the assertions, which fails
        // them.
        val intent = viewModel.uiState.value!!.navigateTo.value!!.toIntent(backend.application)
        assertEquals(FilePreviewActivity::class.java.name, intent?.component?.className)
        assertEquals("notes.txt", intent?.getStringExtra("file_name"))
        // The URL must reach the preview unchanged.
        assertEquals(fileUrl, intent?.getStringExtra("file_url"))
    }
}
