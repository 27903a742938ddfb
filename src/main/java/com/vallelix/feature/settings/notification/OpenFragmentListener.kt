/*
 * Callbacks for opening a settings screen, do-not-disturb, or notification diagnostics.
 */
package com.vallelix.feature.settings.notification

interface OpenFragmentListener {
    fun openFragment(screen: SettingsScreen, settingsType: SettingsType?)

    fun openDnd()

    fun openNotificationDiagnostics()
}
