/*
 * Checks Up navigation on the network picker when it is started for a result. The calling activity
 * is set on the shadow before setup, and the home menu item is clicked. NavUtils then derives the
 * parent intent from the manifest, and that intent is expected to point at the main screen.
 */
package com.vallelix.ui.activities

import android.content.ComponentName
import androidx.core.app.NavUtils
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.testing.SignedInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectNetworkActivityUpTest {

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
    fun upFromSelectANetworkReturnsToTheMainScreen() {
        // More starts it for a result, so it has a calling activity and shows Up.
        val controller = Robolectric.buildActivity(
            SelectNetworkActivity::class.java,
            SelectNetworkActivity.getStartIntent(backend.application, enableAutoRedirect = false, openAsNewTask = false),
        )
        // Set before setup runs the activity's creation, so a caller is known from the start.
        shadowOf(controller.get()).setCallingActivity(ComponentName(backend.application, NewMainActivity::class.java))
        val activity = controller.setup().get()

        // Up goes through NavUtils to the manifest's parent (Robolectric's navigateUpTo then does nothing more).
        assertEquals(true, shadowOf(activity).clickMenuItem(android.R.id.home))
        // The parent comes from the manifest's parent-activity entry, so this assertion follows
        // that entry rather than the click.
        assertEquals(NewMainActivity::class.java.name, NavUtils.getParentActivityIntent(activity)?.component?.className)
    }
}
