/*
 * Checks that a file found by the files search shows, as its second line, the folders above it.
 * The stub server holds a folder and a text file inside it; SearchActivity is opened on the
 * network's root folder, a query is submitted through the toolbar's SearchView, the looper is run
 * past the field's and the list's delays, and the result row is read after an explicit measure and
 * layout.
 */
package com.vallelix.feature.file.list

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.gson.JsonObject
import com.vallelix.feature.search.SearchActivity
import com.vallelix.stubserver.add
import com.vallelix.testing.SignedInBackend
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FilesSearchPathTest {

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
     * Returns what the stub server's add returns, which the test passes on as a child's
     * parentFolder; without a parent the item is added with no parentFolder property.
     */
    private fun addFile(name: String, mimeType: String, parentFolder: String? = null) =
        backend.server.add("files", JsonObject().apply {
            addProperty("filename", name)
            addProperty("mimeType", mimeType)
            parentFolder?.let { addProperty("parentFolder", it) }
        })

    @Test
    fun aFilesSearchResultShowsTheFoldersThatHoldIt() {
        addFile("Plan 2027.txt", "text/plain", addFile("Projects", "inode/directory"))
        backend.selectNetwork()
        // Read from the stub store, as the search intent takes the root folder's eid.
        val rootFolderEid = backend.server.store.network(backend.networkEid).get("rootFolderEid").asString
        val activity = Robolectric.buildActivity(
            SearchActivity::class.java,
            SearchActivity.getFilesSearchIntent(backend.application, backend.networkEid, rootFolderEid),
        ).setup().get()

        // The search field that the toolbar's menu holds, submitted.
        fun View.searchView(): SearchView? = this as? SearchView
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).searchView() } }
        // true submits the query instead of only setting the text.
        activity.window.decorView.searchView()!!.setQuery("Plan", true)
        // The search runs once the field's wait (300 ms) and then the list's (400 ms) have passed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The result row's second line, after a layout pass.
        val description = {
            activity.window.decorView.apply {
                // The RecyclerView creates its row views during a layout pass, so without this it
                // may hold no children to read.
                measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            val list = activity.findViewById<ViewGroup>(R.id.recyclerView)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.message_file_name_text_view).text.toString() == "Plan 2027.txt" }
                ?.findViewById<TextView>(R.id.message_file_size_text_view)?.text?.toString()
        }
        // Each check calls description again, so the layout is redone until the row appears.
        assertTrue(backend.waitFor { description() != null })
        // The top folder reads as the network's files, then the folder that holds the file.
        assertEquals("All files     Projects", description())
    }
}
