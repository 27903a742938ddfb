package com.vallelix

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentManager

/**
 * Entry points of the launcher into environment handling. This build has no environment chooser:
 * the environment is set through [EnvironmentRepository]'s settings, so [launch] only logs.
 */
object EnvironmentBridge {

    private const val TAG = "EnvironmentBridge"

    @Suppress("UNUSED_PARAMETER")
    fun launch(fragmentManager: FragmentManager) {
        Log.d(TAG, "No environment chooser in this build")
    }

    /**
     * Development environments name themselves in the launcher's title, so screenshots and bug
     * reports show which backend was used.
     */
    fun setEnvironmentInfo(activity: Activity, environment: Environment) {
        if (environment.isDevelopmentBuild) {
            activity.title = environment.name
        }
    }
}
