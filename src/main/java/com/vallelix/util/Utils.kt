package com.vallelix.util

import android.app.Activity

/**
 * General helpers that Java code reaches as static methods.
 */
object Utils {

    /**
     * True while the activity is neither finishing nor destroyed, so late callbacks can skip UI work.
     */
    @JvmStatic
    fun isActivityRunning(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
