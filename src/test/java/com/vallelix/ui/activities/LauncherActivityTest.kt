package com.vallelix.ui.activities

import android.content.Intent
import com.vallelix.controller.externalnavigation.ExternalNavigator
import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.testing.SignedInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    @Test
    fun aTappedTrayPushKeepsItsTargetForTheNextScreen() {
        // The tray's tap hands the launcher the push's data as extras, "extra" as the push carries it.
        val intent = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra("title", "Ann Lee posted")
            .putExtra("body", "Quarterly numbers are in")
            .putExtra("extra", """{"type":"update","networkEID":"network-1","messageEID":"msg-7"}""")

        // setup runs the launcher's whole start-up before its intent is read back.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()

        // The cast fails if the intent is read as any other kind of external navigation.
        val message = ExternalNavigator.getExternalNavigator(launcher.intent) as PushMessage
        assertEquals("Ann Lee posted", message.title)
        assertEquals("network-1", message.extra.networkEid)
        assertEquals("msg-7", message.extra.messageEid)
    }
}
