/*
 * Follows the app's own navigation by reading the intent each screen starts and opening it as the
 * next activity. One VallelixStubServer serves all tests in the class, and its address reaches the
 * app through a system property set before any activity is built. Replies arrive on other threads,
 * so the helpers poll: they run the main looper in bounded steps, advance the simulated clock and
 * sleep in real time until a condition holds or a round limit runs out. Screen content is read
 * from both View texts and Compose semantics nodes.
 */
package com.vallelix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.stubserver.VallelixStubServer
import com.vallelix.ui.activities.LauncherActivity
import com.vallelix.ui.activities.LoginActivity
import com.vallelix.ui.activities.SamlLoginActivity
import nl.vallelix.libema.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The app's start as its users take it, under Robolectric (the host, see [TestVallelixApplication]) against the
 * server stand-in: the launcher, the sign-in screens as the stand-in's test user, network selection and the main
 * screen; a wrong password, and signing out from the More menu. Each screen reached prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private val server = VallelixStubServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Set before the first test builds an activity, so every activity in this class finds
            // the started server's address under that property.
            System.setProperty(EnvironmentRepository.PROPERTY_BASE_URL, server.start())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared after stopping, so the stopped server's address does not leak into test
            // classes that run later in the same JVM.
            System.clearProperty(EnvironmentRepository.PROPERTY_BASE_URL)
        }
    }

    @Test
    fun startsFromTheLauncherThroughSignInToTheMainScreen() {
        val main = signIn(VallelixStubServer.TEST_USERNAME, VallelixStubServer.TEST_PASSWORD)

        assertTrue(main is NewMainActivity)
        assertTrue(shows(main).contains("More"))
    }

    @Test
    fun wrongPasswordShowsTheCredentialError() {
        val login = open(toLogin(VallelixStubServer.TEST_USERNAME))
        login.findViewById<EditText>(R.id.login_password).setText("not-the-password")
        login.findViewById<View>(R.id.login_button).performClick()
        // The error appears only after the server's reply is handled. If it never does, waitFor
        // simply returns and the assertion below fails, because a null error's toString() gives
        // "null".
        waitFor { login.findViewById<TextInputLayout>(R.id.login_password_textinputlayout).error != null }

        assertEquals(login.getString(R.string.LOGIN_VALIDATION_EMAIL),
            login.findViewById<TextInputLayout>(R.id.login_password_textinputlayout).error.toString())
    }

    @Test
    fun signingOutFromTheMoreMenuReturnsToTheLauncher() {
        val main = signIn(VallelixStubServer.TEST_USERNAME, VallelixStubServer.TEST_PASSWORD)
        assertTrue(clickText(main, "More"))
        waitFor { views(main.window.decorView).any { it is NavigationView } }
        // Takes the first NavigationView whose menu has the logout item; first throws
        // NoSuchElementException if none has it.
        val menu = views(main.window.decorView).filterIsInstance<NavigationView>().first { it.menu.findItem(R.id.drawer_logout) != null }

        menu.menu.performIdentifierAction(R.id.drawer_logout, 0)

        // If next returns null, the safe calls leave className null, so a missing restart fails as
        // an unequal assertion rather than a NullPointerException.
        assertEquals(LauncherActivity::class.java.name, next(main)?.component?.className)
    }

    private fun toLogin(username: String): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        println("Start: ${shows(launcher)}")
        launcher.findViewById<View>(R.id.launcher_login_button).performClick()
        val saml = open(next(launcher)!!)
        assertTrue(saml is SamlLoginActivity)
        saml.findViewById<EditText>(R.id.saml_login_username).setText(username)
        saml.findViewById<View>(R.id.saml_next_button).performClick()
        return next(saml)!!.also { assertEquals(LoginActivity::class.java.name, it.component?.className) }
    }

    private fun signIn(username: String, password: String): Activity {
        val login = open(toLogin(username))
        login.findViewById<EditText>(R.id.login_password).setText(password)
        login.findViewById<View>(R.id.login_button).performClick()
        // Example: login, then network selection, then main takes two loop passes and returns at
        // the second. If login starts nothing, next returns null and login itself is returned.
        var screen: Activity = login
        // Network selection picks the only network by itself and opens the main screen.
        repeat(3) {
            val intent = next(screen) ?: return screen
            screen = open(intent)
            if (screen is NewMainActivity) return screen
        }
        return screen
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also {
            idle()
            println("${type.simpleName}: ${shows(it)}")
        }
    }

    /** Runs the main looper until [a] starts another screen; its intent, or null after ten seconds. */
    private fun next(a: Activity): Intent? {
        // Each call pops the next started intent from the shadow, so an intent returned here is
        // not seen again by a later call.
        repeat(100) {
            idle(1)
            shadowOf(a).nextStartedActivity?.let { return it }
            // A real sleep as well as simulated time, so replies on background threads can arrive
            // and post to the main looper.
            Thread.sleep(100)
        }
        return null
    }

    /**
     * Gives no sign of a timeout: after 100 rounds it returns anyway, and the caller's own
     * assertion must catch it.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            idle(1)
            if (condition()) return
            Thread.sleep(100)
        }
    }

    /** The main looper in bounded steps: a loading spinner's endless animation would keep idle() from returning. */
    private fun idle(rounds: Int = 10) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(rounds) {
            var n = 0
            // At most 400 tasks run per round, then the clock moves 150 ms so delayed posts fall
            // due. The default ten rounds advance 1.5 s of simulated time and sleep at least 200
            // ms.
            while (!looper.isIdle && n++ < 400) looper.runOneTask()
            ShadowSystemClock.advanceBy(Duration.ofMillis(150))
            Thread.sleep(20)
        }
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * Every Compose host in the window implements RootForTest. Its unmerged tree keeps each node's
     * own text rather than merging it into clickable parents.
     */
    private fun nodes(a: Activity): List<SemanticsNode> =
        views(a.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun text(n: SemanticsNode): String =
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    /** What a screen shows: its visible texts, of views and of Compose nodes. */
    private fun shows(a: Activity): String =
        (views(a.window.decorView).filter { it.isShown && it is TextView && it.text.isNotEmpty() }.map { (it as TextView).text } +
            nodes(a).map { text(it) }.filter { it.isNotBlank() }).joinToString(" | ")

    private fun clickText(a: Activity, s: String): Boolean {
        var n: SemanticsNode? = nodes(a).firstOrNull { text(it) == s } ?: return false
        // The node whose text matched may not carry the click action, so the walk climbs to the
        // nearest ancestor that does.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        assertNotNull(n)
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        return true
    }
}
