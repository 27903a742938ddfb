/*
 * Closed set of events passed to Analytics.logEvent, so a when over Event can cover every case.
 */
package com.vallelix.usecase.kvi

import android.app.Activity

sealed class Event {
    data object Test : Event()

    data class SimpleEvent(val name: String, val properties: Map<String, String>? = null) : Event()

    data class Screen(val activity: Activity, val screenName: String) : Event()

    data object Login : Event()
}
