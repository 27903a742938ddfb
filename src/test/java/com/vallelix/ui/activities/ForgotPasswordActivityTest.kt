/*
 * Checks that the answer to a password reset reaches the activity instance that exists after a
 * rotation, not the one that sent the request. The screen is started with a username extra, and
 * the reset button is clicked. The activity is recreated while the request is pending. The test
 * then waits for the success toast and expects the recreated instance to be finishing.
 */
package com.vallelix.ui.activities

import android.content.Intent
import android.view.View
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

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
    fun aResetAnsweredAfterARotationClosesTheScreenThatIsShown() {
        val controller = Robolectric.buildActivity(
            ForgotPasswordActivity::class.java,
            Intent(backend.application, ForgotPasswordActivity::class.java).putExtra("USERNAME", "ann@example.com"),
        ).setup()
        controller.get().findViewById<View>(R.id.resetPasswordButton)!!.performClick()

        // The device is rotated while the request is pending.
        controller.recreate()
        // Keeps the new instance. Reading controller.get() before recreate would give the
        // destroyed one.
        val shown = controller.get()

        // waitFor idles the main looper until a toast exists or ten seconds pass.
        assertTrue("the reset was answered", backend.waitFor { ShadowToast.getLatestToast() != null })
        assertEquals(shown.getString(R.string.FORGOT_PASSWORD_ALERT_SUCCESS_DESCRIPTION), ShadowToast.getTextOfLatestToast())
        assertTrue("the screen shown after the rotation closes", shown.isFinishing)
    }
}
