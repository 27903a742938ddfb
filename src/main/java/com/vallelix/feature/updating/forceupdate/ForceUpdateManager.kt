/*
 * Keeps the force-update lock in shared storage together with the version code that was running
 * when the lock was set, so installing a newer build releases the lock. triggerForceUpdate sets
 * the lock and opens LauncherActivity, and isUpdateRequired reads it back. With the
 * testForceUpdate toggle on, shouldSimulateForceUpdate turns true once more than 7 seconds have
 * passed since construction or the last unlock.
 */
package com.vallelix.feature.updating.forceupdate

import android.content.Context
import android.content.Intent
import com.vallelix.service.NavigationService.Companion.addNewTaskFlags
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo
import com.vallelix.ui.activities.LauncherActivity
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import java.time.Clock
import nl.vallelix.vallelix.BuildConfig

class ForceUpdateManager(
    private val context: Context,
    private val sharedStorageUtils: SharedStorageUtils,
    private val localFeatureToggleRepository: LocalFeatureToggleRepositoryCo,
    private val logger: Logger,
    private val clock: Clock,
) {
    /**
     * Start of the simulation window; it moves forward only when the lock is cleared.
     */
    private var testStartTimeMs = clock.millis()

    fun isUpdateRequired(): Boolean {
        val required = sharedStorageUtils.isForceUpdateRequired()
        // Fail-safe: reset flag if the app has been updated since it was locked.
        if (required) {
            val lockedAppVersionCode = sharedStorageUtils.getLockedAppVersionCode()
            // Example: a lock set at version 41 and read at version 42 is cleared and returns
            // false, while reading at 41 keeps it.
            if (BuildConfig.VERSION_CODE > lockedAppVersionCode) {
                logger.info("App updated from $lockedAppVersionCode to ${BuildConfig.VERSION_CODE}. Resetting force update flag.")
                setUpdateRequired(false)
                return false
            }
        }
        return required
    }

    fun setUpdateRequired(required: Boolean) {
        if (required) {
            sharedStorageUtils.setLockedAppVersionCode(BuildConfig.VERSION_CODE)
        } else {
            // -1 is stored while unlocked; isUpdateRequired compares the version only while the
            // flag is set.
            sharedStorageUtils.setLockedAppVersionCode(-1)
            resetTestStartTime()
        }
        sharedStorageUtils.setForceUpdateRequired(required)
    }

    private fun resetTestStartTime() {
        testStartTimeMs = clock.millis()
    }

    fun triggerForceUpdate() {
        logger.report("Force Update triggered")
        setUpdateRequired(true)
        openLauncherActivity()
    }

    private fun openLauncherActivity() {
        val launcherIntent = Intent(context, LauncherActivity::class.java).apply {
            addNewTaskFlags()
        }
        context.startActivity(launcherIntent)
    }

    @Suppress("MagicNumber")
    fun shouldSimulateForceUpdate(): Boolean {
        // Example: with a start of 1000 ms, a clock of 8001 gives 7001 > 7000 and returns true,
        // while exactly 8000 returns false.
        return localFeatureToggleRepository.getValue().testForceUpdate && clock.millis() - testStartTimeMs > 7000L
    }
}
