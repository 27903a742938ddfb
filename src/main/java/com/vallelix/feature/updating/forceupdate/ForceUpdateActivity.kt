/*
 * Shows the blocking update screen and connects its buttons to the in-app update flow, store and
 * browser links, and a test-only way out. Each time the activity resumes, it asks AppUpdateHelper
 * for the update state and restarts the immediate update only if one is already in progress. The
 * update button runs the same check but also starts an available update, and it opens the Play
 * Store when there is no update or the check fails. The icon callback exists only when a network
 * base URL is known, and the continue callback only when the testForceUpdate toggle is on.
 */
package com.vallelix.feature.updating.forceupdate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.updating.AppUpdateHelper
import com.vallelix.feature.updating.UpdateCheckResult
import com.vallelix.service.NavigationService
import com.vallelix.service.NavigationService.Companion.addNewTaskFlags
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.activities.LauncherActivity
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.SharedStorageUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {
    @Inject
    lateinit var networkRepositoryCo: NetworkRepositoryCo
    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils
    @Inject
    lateinit var forceUpdateManager: ForceUpdateManager
    @Inject
    lateinit var localFeatureToggleRepository: LocalFeatureToggleRepositoryCo
    @Inject
    lateinit var appUpdateHelper: AppUpdateHelper

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; both update paths pass this launcher to
     * requestImmediateUpdate, and its result is read but not acted on.
     */
    private val updateActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        // No special handling needed.
        result.resultCode
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ForceUpdateActivity::class.java).apply {
                addNewTaskFlags()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up edge to edge before any content is
        // attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Both values are read once per creation, so a later change of network or toggle does not
        // reach the screen callbacks until the activity is recreated.
        val networkBaseUrl = getNetworkBaseUrl()
        val testForceUpdate = localFeatureToggleRepository.getValue().testForceUpdate

        setContent {
            VallelixTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    ForceUpdateScreen(
                        onUpdateClick = { startUpdateFlow() },
                        onIconClick = networkBaseUrl?.let { url -> { openWebsiteFallback(url) } },
                        onLinkClick = { openLink(it) },
                        onContinueClick = if (testForceUpdate) { { clearBlockadeForTesting() } } else null,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so an update the user left mid-flow is picked up
        // again, while a merely available update waits for the button.
        checkForUpdateAndResumeOnly()
    }

    private fun checkForUpdateAndResumeOnly() {
        lifecycleScope.launch {
            // A failed check is ignored here; only startUpdateFlow falls back on failure.
            appUpdateHelper.checkForUpdate().onSuccess { result ->
                when (result) {
                    is UpdateCheckResult.UpdateInProgress -> {
                        appUpdateHelper.requestImmediateUpdate(result.appUpdateInfo, updateActivityResultLauncher)
                    }
                    else -> {
                        // Do nothing.
                    }
                }
            }
        }
    }

    private fun startUpdateFlow() {
        lifecycleScope.launch {
            appUpdateHelper.checkForUpdate().onSuccess { result ->
                when (result) {
                    is UpdateCheckResult.UpdateAvailable -> {
                        // An available update and one already in progress are both handed to the
                        // same immediate update request.
                        appUpdateHelper.requestImmediateUpdate(result.appUpdateInfo, updateActivityResultLauncher)
                    }
                    is UpdateCheckResult.UpdateInProgress -> {
                        appUpdateHelper.requestImmediateUpdate(result.appUpdateInfo, updateActivityResultLauncher)
                    }
                    is UpdateCheckResult.NoUpdate -> {
                        // With no update reported while the app is still locked, the user is sent
                        // to the store listing instead.
                        openPlayStoreFallback()
                    }
                }
            }.onFailure {
                openPlayStoreFallback()
            }
        }
    }

    private fun openPlayStoreFallback() {
        // The market scheme is tried first; if nothing handles it, the ActivityNotFoundException
        // switches to the web listing built from the same package name.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$packageName".toUri(),
                ),
            )
        } catch (_: ActivityNotFoundException) {
            val playStoreUrl = "https://play.google.com/store/apps/details?id=$packageName"
            startActivityOrInform(Intent(Intent.ACTION_VIEW, playStoreUrl.toUri()))
        }
    }

    private fun openWebsiteFallback(url: String) {
        startActivityOrInform(Intent(Intent.ACTION_VIEW, url.toUri()))
    }

    private fun openLink(linkText: String) {
        startActivityOrInform(Intent(Intent.ACTION_VIEW, "https://$linkText".toUri()))
    }

    private fun getNetworkBaseUrl(): String? {
        // The active network's base URL wins; the last stored base URL is used only when there is
        // no active network.
        return networkRepositoryCo.getActiveNetwork()?.baseUrl ?: sharedStorageUtils.getLastNetworkBaseUrl()
    }

    private fun clearBlockadeForTesting() {
        // Clearing the flag also resets the locked version code and the simulation timer in
        // ForceUpdateManager.
        forceUpdateManager.setUpdateRequired(false)
        Toast.makeText(
            this@ForceUpdateActivity,
            "Force update blockade cleared (dev)",
            Toast.LENGTH_SHORT,
        ).show()
        val intent = Intent(this, LauncherActivity::class.java).apply {
            addNewTaskFlags()
        }
        startActivity(intent)
        // Finishing removes this screen so going back from the launcher does not return to the
        // blockade.
        finish()
    }
}
