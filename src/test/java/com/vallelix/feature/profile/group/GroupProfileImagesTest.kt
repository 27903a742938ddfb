/*
 * Drives the redesigned group page through its Compose semantics to change the group's avatar and
 * cover. The test waits until the local group shows the user as admin. For each image it then
 * clicks its label and Library, answers the picker and the ImageCropperActivity with a generated
 * PNG, and waits for the group, read again from GroupRepository, to name a new address whose
 * download has the file's size. The looper is stepped by hand because the options sheet keeps it
 * busy.
 */
package com.vallelix.feature.profile.group

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.stubserver.addGroup
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.activities.ImageCropperActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock

/** The redesigned group page: its admin changes the group's picture and cover from the library. */
@RunWith(RobolectricTestRunner::class)
class GroupProfileImagesTest {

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
     * The root first, then every descendant, depth first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

    /** The Compose nodes of every window, the options sheet's included. */
    private fun nodes() = WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.tree() }

    /**
     * Matches a content description list that contains the label, or a text equal to it.
     */
    private fun SemanticsNode.says(label: String) = config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true

    /**
     * Runs the main looper in bounded steps until [condition] holds or ten seconds pass: the options sheet's frames
     * keep coming while it shows, so the looper is never idle.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // At most 400 tasks per round, so the endless frames cannot keep the loop from
            // checking the condition.
            repeat(400) { if (!looper.isIdle) looper.runOneTask() }
            // Moving the clock 50 ms makes delayed tasks due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return condition()
    }

    private fun click(label: String) {
        assertTrue(waitFor { nodes().any { it.says(label) } })
        var node: SemanticsNode? = nodes().first { it.says(label) }
        // Climbs to the nearest ancestor with a click action, as the label's own node may have
        // none; the !! throws if the walk passes the root.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theAdminsNewPictureAndCoverBecomeTheGroups() {
        val groupEid = backend.server.addGroup("Lee Garden", members = listOf(backend.userEid))
        backend.selectNetwork()
        val page = Robolectric.buildActivity(
            ComposeWrapperActivity::class.java,
            GroupActivity.getStartIntent(backend.application, backend.networkEid, groupEid, true),
        ).setup().get()
        // A 240 by 240 PNG in the page's cache directory, used both as the picked and the cropped
        // image.
        val picked = File(page.cacheDir, "picked.png").apply {
            ImageIO.write(BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        val groups = backend.injected<GroupRepository>("groupRepository")
        fun group(): GroupModel? = runBlocking { groups.getGroupFlow(groupEid).first().toNullable() }
        // Waits until the group is stored locally with the user as admin, before the image options
        // are used.
        assertTrue(waitFor { group()?.endUserMetadata?.role == "admin" })
        // Kept so the avatar check below can tell a new address from the default one.
        val defaultEmblem = group()!!.emblemUrlSmall

        // Each pair is a label and a way to read that image's address from the group, giving null
        // while it is unchanged: the avatar while it equals the default, the cover while it is
        // empty.
        for ((image, address) in listOf<Pair<String, (GroupModel) -> String?>>(
            "avatar" to { it.emblemUrlSmall.takeIf { url -> url != defaultEmblem } },
            "cover image" to { it.headerBackgroundUrl.ifEmpty { null } },
        )) {
            click(image)
            click("Library")
            // The library picker started for a result; its reply is then fed back with the file's
            // URI.
            val pick = shadowOf(page).nextStartedActivityForResult
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            // The cropper answers with the cropped file.
            var crop: ShadowActivity.IntentForResult? = null
            // crop keeps the first intent found, because nextStartedActivityForResult removes an
            // intent once it returns it.
            assertTrue(waitFor { crop = crop ?: shadowOf(page).nextStartedActivityForResult; crop != null })
            assertEquals(ImageCropperActivity::class.java.name, crop!!.intent.component?.className)
            shadowOf(page).receiveResult(crop!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            // The group, read again, names the uploaded file's address, which the image loaders fetch without a token.
            assertTrue(waitFor { group()?.let(address) != null })
            // The downloaded bytes must number exactly the file's bytes.
            assertEquals(picked.length().toInt(), URL(address(group()!!)).readBytes().size)
        }
    }
}
