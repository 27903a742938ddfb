/*
 * Launches the licences activity and checks that its Compose list shows the screen title and a
 * Retrofit row with version and licence. The test reaches the Compose root under the content view
 * and reads every `Text` semantics node, unmerged. It keeps scrolling the list and forcing layout
 * passes until the Retrofit row is composed, or twenty seconds pass.
 */
package com.vallelix.feature.settings.licenses

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.vallelix.testing.SignedInBackend
import nl.vallelix.libema.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutLibrariesActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    @Test
    fun listsTheShippedLibrariesWithTheirLicences() {
        val activity = Robolectric.buildActivity(
            AboutLibrariesActivity::class.java,
            AboutLibrariesActivity.createIntent(RuntimeEnvironment.getApplication()),
        ).setup().get()
        // The content view's first child is expected to be the `ComposeView`, whose first child
        // exposes the semantics owner. Either cast fails if that structure changes.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
        // With merging off, each `Text` node counts on its own. Nodes without text add nothing.
        fun texts() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        // The list is read off the main thread, and only the rows on screen are composed: scroll down to Retrofit's.
        // The host draws no frames, so each step forces the layout pass that composes the rows scrolled to.
        val deadline = System.currentTimeMillis() + 20_000
        while ("Retrofit" !in texts() && System.currentTimeMillis() < deadline) {
            // The first node offering `ScrollBy` is taken to be the list and is scrolled down by
            // 1000 px. If none exists yet, this pass does not scroll.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) }?.action?.invoke(0f, 1000f)
            // Idling the main looper for 100 ms lets posted loading and scroll work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (root as View).requestLayout()
            activity.window.decorView.run {
                // Exact 1080 by 1920 specs give the window a size, so the layout pass has room to
                // compose rows.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
        }

        // Read once more after the loop, so the assertion message shows what was found.
        val texts = texts()
        assertTrue(texts.toString(), activity.getString(R.string.SETTINGS_ABOUT_LICENSES) in texts)
        // `windowed(3)` yields consecutive triples, so name, version and licence must appear
        // adjacent and in this order.
        assertTrue(texts.toString(), listOf("Retrofit", "2.11.0", "The Apache Software License, Version 2.0") in texts.windowed(3))
    }
}
