package com.vallelix.api

import android.net.Uri
import com.vallelix.module.data.model.api.response.ApplicationResponse
import com.vallelix.module.data.model.domain.AppEntry
import com.vallelix.module.data.model.domain.MainMenuAppEntry
import com.vallelix.util.UiUtils

/**
 * Reads the parts of API responses whose meaning depends on their values rather than on their
 * shape, such as which entry of an app this device opens and how.
 */
object ApiJsonResponseParsers {

    private val DEVICE_PRIORITY = listOf("android", "mobile", "all")

    /**
     * The entry meant for this device: one listing "android" wins over one for "mobile", which
     * wins over one for "all" devices or with no device list. With [menuItemOnly] only entries
     * that have a menu item count. Null when no entry fits.
     */
    @JvmStatic
    fun getBestAppEntry(entries: List<ApplicationResponse.Entry>, menuItemOnly: Boolean): ApplicationResponse.Entry? =
        entries
            .filter { !menuItemOnly || it.hasMenuItem }
            .mapNotNull { entry -> devicePriority(entry)?.let { it to entry } }
            .minByOrNull { it.first }
            ?.second

    /**
     * An entry with an http(s) URL opens in the browser, one with another scheme is another
     * Android app (its fallback URL leads to the store), and one without a full URL is a web app
     * hosted by the platform, opened in the app's web view.
     */
    @JvmStatic
    fun getAppEntry(entry: ApplicationResponse.Entry, appId: String): AppEntry {
        val scheme = Uri.parse(entry.url.trim()).scheme?.lowercase()
        val appType = when {
            scheme == null -> AppEntry.AppType.INTERNAL_WEB
            scheme == "http" || scheme == "https" -> AppEntry.AppType.EXTERNAL_WEB
            else -> AppEntry.AppType.EXTERNAL_ANDROID
        }
        return AppEntry(
            appId = appId,
            appType = appType,
            externalUrl = entry.url.takeIf { appType != AppEntry.AppType.INTERNAL_WEB },
            fallbackUrl = entry.fallbackUrl,
        )
    }

    /**
     * The apps of a network that show in the main menu, keyed by app eid in the order of their
     * entries' positions, each with the menu entry meant for this device, its glyph and a new view
     * id. Apps without such an entry are left out.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun makeMainMenuAppEntries(applications: List<ApplicationResponse>?): Map<String, MainMenuAppEntry>? =
        applications
            ?.mapNotNull { app ->
                getBestAppEntry(app.entries.orEmpty(), menuItemOnly = true)?.let { app to it }
            }
            ?.sortedBy { (_, entry) -> entry.position.toIntOrNull() ?: Int.MAX_VALUE }
            ?.associate { (app, entry) ->
                app.eid to MainMenuAppEntry(
                    name = app.localName ?: entry.label?.values?.firstOrNull().orEmpty(),
                    icon = entry.icon,
                    uiId = UiUtils.generateViewId(),
                    appEntry = getAppEntry(entry, app.eid),
                )
            }

    private fun devicePriority(entry: ApplicationResponse.Entry): Int? {
        val devices = entry.devices.split(",").map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        if (devices.isEmpty()) return DEVICE_PRIORITY.lastIndex
        return devices.mapNotNull { device -> DEVICE_PRIORITY.indexOf(device).takeIf { it >= 0 } }.minOrNull()
    }
}
