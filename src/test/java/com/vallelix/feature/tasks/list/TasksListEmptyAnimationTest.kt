package com.vallelix.feature.tasks.list

import android.view.ViewRootImpl
import com.airbnb.lottie.LottieAnimationView
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.testing.SignedInBackend
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TasksListEmptyAnimationTest {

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
    fun aUserWithNoTasksSeesTheEmptyAnimationPlay() {
        backend.selectNetwork()
        val activity = Robolectric.buildActivity(
            MoreMenuNavigationActivity::class.java,
            MoreMenuNavigationActivity.getIntentForTasks(backend.application),
        ).setup().get()
        // The host's window manager never shows the window, as a device's does; a drawable plays only in a shown one.
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        val animation = { activity.findViewById<LottieAnimationView>(R.id.emptyTasksAnimationView) }
        val played = { animation()?.let { it.isAnimating || it.progress > 0f } == true }
        backend.waitFor { animation()?.isShown == true && played() }

        assertTrue(animation()!!.isShown)
        // The empty view names its animation, which the list plays (the host runs a loop once) while no task is shown.
        assertNotNull(animation()!!.composition)
        assertTrue(played())
    }
}
