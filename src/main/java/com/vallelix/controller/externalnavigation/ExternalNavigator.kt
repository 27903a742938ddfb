/*
 * Sealed Parcelable base for navigation requests passed through an Intent extra under
 * EXTRA_NAVIGATION_DATA. getExternalNavigator reads that extra with the class-typed API on Android
 * 13 and later, and with the older untyped call before that. It returns null when the extra is
 * absent.
 */
package com.vallelix.controller.externalnavigation

import android.content.Intent
import android.os.Build
import android.os.Parcelable

sealed class ExternalNavigator : Parcelable {

    companion object {
        const val EXTRA_NAVIGATION_DATA = "NAVIGATION_DATA"

        fun getExternalNavigator(intent: Intent): ExternalNavigator? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_NAVIGATION_DATA, ExternalNavigator::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ExternalNavigator>(EXTRA_NAVIGATION_DATA)
            }
    }
}
