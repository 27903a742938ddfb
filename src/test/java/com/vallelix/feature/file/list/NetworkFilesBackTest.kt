/*
 * Checks back navigation inside the older Files screen reached from the More menu. Three nested
 * items are stored on the stub server, the screen is opened with the redesign feature off, and the
 * test clicks down two folder levels, then presses back three times: the first two each go up one
 * folder, and only the third, at the top folder, finishes the activity. Rows are found in the
 * pager's resumed page after a forced layout.
 */
package com.vallelix.feature.file.list

import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.moremenu.navigation.Navigation
import com.vallelix.stubserver.add
import com.vallelix.stubserver.setFeature
import com.vallelix.testing.SignedInBackend
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkFilesBackTest {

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
     * Defaults to a folder; returns what the stub server gives back for the item, used as a
     * child's parentFolder.
     */
    private fun addFile(name: String, parentFolder: String? = null, mimeType: String = "inode/directory") =
        backend.server.add("files", JsonObject().apply {
            addProperty("filename", name)
            addProperty("mimeType", mimeType)
            parentFolder?.let { addProperty("parentFolder", it) }
        })

    @Test
    fun backInsideAnOlderFilesFolderShowsTheParentFolderAndLeavesAtTheRoot() {
        backend.server.setFeature("group_profile_redesign", false)
        // The innermost call runs first: Projects at the top, Drafts inside it, plan.txt inside
        // Drafts.
        addFile("plan.txt", addFile("Drafts", addFile("Projects")), "text/plain")
        backend.selectNetwork()
        // As the More menu's Files item starts the older Files screen, on its All files tab.
        val rootFolderEid = backend.server.store.network(backend.networkEid).get("rootFolderEid").asString
        val activity = Robolectric.buildActivity(
            MoreMenuNavigationActivity::class.java,
            MoreMenuNavigationActivity.getIntentForItem(backend.application, Navigation.Files(rootFolderEid)),
        ).setup().get()
        // Index 1 is zero-based, so this is the pager's second page.
        activity.findViewById<ViewPager>(R.id.network_file_list_pager).currentItem = 1
        // A row of the list that the pager shows (its one resumed page), after a layout pass.
        val row = { name: String ->
            activity.window.decorView.apply {
                measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            val list = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }
                .first { it.lifecycle.currentState == Lifecycle.State.RESUMED }.requireView()
                .findViewById<ViewGroup>(R.id.recyclerView)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.message_file_name_text_view)?.text?.toString() == name }
        }
        assertTrue(backend.waitFor { row("Projects") != null })
        // Each click opens that folder; the wait after it confirms the folder's contents are
        // listed.
        row("Projects")!!.performClick()
        assertTrue(backend.waitFor { row("Drafts") != null })
        row("Drafts")!!.performClick()
        assertTrue(backend.waitFor { row("plan.txt") != null })

        @Suppress("DEPRECATION")
        activity.onBackPressed()

        // The folder above, still in Files.
        assertTrue(backend.waitFor { row("Drafts") != null })
        // One level up, the activity stays open.
        assertFalse(activity.isFinishing)

        // Back at the top folder leaves Files.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(backend.waitFor { row("Projects") != null })
        // Now at the top folder, where back finishes the activity instead of going up.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
