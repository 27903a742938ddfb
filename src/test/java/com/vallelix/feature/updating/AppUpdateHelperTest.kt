/*
 * Runs AppUpdateHelper against Play Core's FakeAppUpdateManager, without SignedInBackend. With no
 * update made available, requestImmediateUpdate must report that no flow started.
 */
package com.vallelix.feature.updating

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityOptionsCompat
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.vallelix.util.Logger
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUpdateHelperTest {

    @Test
    fun anUpdateFlowTheManagerDeclinesIsReportedAsNotStarted() {
        val appUpdateManager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        // The checker always reports Play services as available.
        val helper = AppUpdateHelper(appUpdateManager, object : PlayServicesAvailabilityChecker {
            override fun isAvailable() = true
        }, Logger())
        // No update is available, so the manager starts no flow for this info.
        val info = appUpdateManager.appUpdateInfo.result
        // The launcher does nothing when launched, and reading its contract throws.
        val launcher = object : ActivityResultLauncher<IntentSenderRequest>() {
            override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) = Unit
            override fun unregister() = Unit
            override val contract get() = throw UnsupportedOperationException()
        }

        // false means the immediate update flow was not started for this info.
        assertFalse(helper.requestImmediateUpdate(info, launcher))
    }
}
