/*
 * Opens outside apps and in-app screens: web links, email, the dialer, the share sheet, other apps
 * by URL, new calendar events, and the login, network selection, main and web-app activities.
 * launchExternalUri first asks the package manager whether a URI would open in this app. HTTP(S)
 * links that would loop back are sent to a browser through a selector intent; everything else is
 * viewed normally. Most external launches go through startActivityOrInform, which turns a missing
 * handler into a logged warning and a toast. launchAndroidApp tries a primary URL and then a
 * fallback, and reports whether either one started.
 */
package com.vallelix.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.util.Log
import android.widget.Toast
import androidx.core.net.toUri
import com.vallelix.controller.externalnavigation.AppLink
import com.vallelix.controller.externalnavigation.ExternalNavigator
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.feature.activation.ActivateAccountActivity
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.ui.activities.ExternalWebAppActivity
import com.vallelix.ui.activities.LoginActivity
import com.vallelix.ui.activities.SamlLoginActivity
import com.vallelix.ui.activities.SelectNetworkActivity
import dagger.hilt.EntryPoints
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import nl.vallelix.libema.R

object NavigationUtils {

    private const val TAG = "NavigationUtils"

    fun launchExternalUri(context: Context, url: String, isNewTask: Boolean = true) {
        val uri = Uri.parse(url)

        Logger.logBreadcrumbs(message = "launchExternalUri - redacted uri: ${redactUriForLogs(uri)}")

        val isNetworkUrl = uri.isHttpOrHttps()
        val isInternalUrl = context.isInternalLink(uri)
        if (isNetworkUrl && isInternalUrl) {
            launchInternalUrlInExternalBrowser(context, url, isNewTask)
        } else {
            if (!isNetworkUrl && isInternalUrl) {
                Logger.reportWarning(message = "Called launchExternalUri() with internal link that is not HTTP(S) URL")
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)

            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so callers should pass false only with an Activity context.
            if (isNewTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            context.startActivityOrInform(intent)
        }
    }

    /**
     * Returns true once a browser activity starts. It returns false without starting anything when
     * the scheme is null or not HTTP(S). It returns false after a toast when no browser exists.
     */
    private fun launchInternalUrlInExternalBrowser(context: Context, url: String, isNewTask: Boolean = true): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        if (scheme == null || !uri.isHttpOrHttps()) return false

        // The selector keeps this app from handling its own link, so a browser opens it
        val urlOpenerIntent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            // The selector is matched on this bare "http:" URI with no host. Only activities that
            // accept any http link qualify, and the real URI then arrives as the main intent's
            // data.
            data = Uri.fromParts("http", "", null)
        }
        val mainIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            if (isNewTask) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            selector = urlOpenerIntent
        }

        return try {
            context.startActivity(mainIntent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger.reportWarning(TAG, "External browser failed to open URL", e)
            Toast.makeText(context, R.string.EXTERNAL_APP_ERROR_NOT_FOUND, Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * True only when the default handler for viewing the URI is in this package. When several apps
     * match with no default, the system resolver is returned instead, so this gives false.
     */
    private fun Context.isInternalLink(uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return resolveInfo?.activityInfo?.packageName == packageName
    }

    /**
     * Case-insensitive, so "HTTPS" matches. A null scheme gives false.
     */
    private fun Uri.isHttpOrHttps() = scheme.equals("http", true) || scheme.equals("https", true)

    private fun redactUriForLogs(uri: Uri): String {
        val scheme = uri.scheme ?: return "unknown"
        val host = uri.host
        return if (host.isNullOrEmpty()) scheme else "$scheme://$host"
    }

    /**
     * SENDTO with a mailto URI narrows the choice to email apps; the address is inserted as given.
     */
    fun launchExternalEmail(context: Context, emailAddress: String) {
        context.startActivityOrInform(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress")))
    }

    /**
     * ACTION_DIAL only pre-fills the dialer, so no call permission is needed.
     */
    fun launchExternalPhone(context: Context, phoneNumber: String) {
        context.startActivityOrInform(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    /**
     * Same result as launchAndroidApp, plus a toast whenever it returns false, including for a
     * blank url.
     */
    fun launchAndroidAppOrInform(
        context: Context,
        url: String,
        fallbackUrl: String?,
        appData: String?
    ): Boolean {
        return launchAndroidApp(context, url, fallbackUrl, appData).also {
            if (!it) {
                Toast.makeText(context, R.string.EXTERNAL_APP_ERROR_NOT_FOUND, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns false for a blank url. Otherwise it tries the url with a "data" query parameter,
     * then the fallback with the same parameter. It returns false only when neither finds a
     * handler.
     */
    fun launchAndroidApp(
        context: Context,
        url: String,
        fallbackUrl: String?,
        appData: String?
    ): Boolean {
        if (url.isBlank()) {
            return false
        }

        val urlWithData = UrlUtils.addQueryParam(url, "data", appData)
        // A blank fallback becomes null, so only the primary URL is tried.
        val fallbackUrlWithData = fallbackUrl?.takeIf { it.isNotBlank() }?.let { UrlUtils.addQueryParam(it, "data", appData) }

        val intentToStart = Intent(Intent.ACTION_VIEW, urlWithData!!.toUri())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intentToStart)
            return true
        } catch (anf: ActivityNotFoundException) {
            if (!fallbackUrlWithData.isNullOrBlank()) {
                val intentToStartFallback = Intent(Intent.ACTION_VIEW, fallbackUrlWithData.toUri())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intentToStartFallback)
                    return true
                } catch (anf2: ActivityNotFoundException) {
                    // do nothing
                }
            }
            // Reached when the primary has no handler and the fallback is missing, blank or also
            // unhandled.
            return false
        }
    }

    fun launchShareIntent(context: Context, text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // The chooser makes the user pick a target each time, with no title.
        context.startActivityOrInform(Intent.createChooser(sendIntent, null))
    }

    /**
     * Only ActivityNotFoundException is caught; other exceptions from startActivity reach the
     * caller, which gets no success result either way.
     */
    private fun Context.startActivityOrInform(intent: Intent) {
        try {
            startActivity(intent)
        } catch (anf: ActivityNotFoundException) {
            Logger.reportWarning(TAG, "Could not start external Activity", anf)
            Toast.makeText(this, R.string.EXTERNAL_APP_ERROR_NOT_FOUND, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Always starts SamlLoginActivity with no transition animation; the calling activity stays
     * open.
     */
    fun openDefaultOrSamlLoginActivity(activity: Activity) = with(Intent(activity, SamlLoginActivity::class.java)) {
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        activity.startActivity(this)
    }

    @JvmStatic
    @JvmOverloads
    fun openSelectNetworkOrMainActivity(activity: Activity, externalNavigator: ExternalNavigator? = null) {
        val sharedStorageUtils = EntryPoints.get(
            activity.applicationContext,
            SingletonComponentEntryPoint::class.java
        ).sharedStorageUtils()
        // A stored network eid counts as an existing session.
        val hasExistingSession = sharedStorageUtils.getNetworkEid() != null
        // Join-network and confirm-email app links do not count as link data. For example, with no
        // session, a join link goes to network selection, while any other non-null navigator goes
        // to the main screen.
        val hasExternalLinkData = if (externalNavigator is AppLink) {
            !(externalNavigator.isJoinNetworkLink || externalNavigator.isConfirmEmailLink)
        } else {
            externalNavigator != null
        }
        // Only these two callers ask network selection to check the primary-email flow.
        val isDeepLinkRouteFromActivation = activity is LoginActivity || activity is ActivateAccountActivity
        // Network selection is shown only with neither a session nor link data. This branch does
        // not finish the caller.
        if (!hasExistingSession && !hasExternalLinkData) {
            activity.startActivity(
                SelectNetworkActivity.getStartIntent(
                    context = activity,
                    enableAutoRedirect = true,
                    openAsNewTask = true,
                    shouldCheckPrimaryEmailFlow = isDeepLinkRouteFromActivation
                )
            )
        } else {
            val intent = NewMainActivity.getStartIntent(activity)
            if (externalNavigator != null) {
                // The navigator rides along as an extra so the main screen can continue the
                // external navigation.
                intent.putExtra("NAVIGATION_DATA", externalNavigator)
            }
            activity.startActivity(intent)
            // Finishing keeps Back from returning to the launching screen.
            activity.finish()
        }
    }

    fun loadExternalWebApp(context: Context, appId: String, appName: String, url: String, networkEid: String) {
        Log.d(TAG, "loadExternalWebApp(): $appName, $url")
        // The four values travel as string extras under fixed keys, which the receiving activity
        // must read with the same names.
        val intent = Intent(context, ExternalWebAppActivity::class.java)
        intent.putExtra("APP_ID", appId)
        intent.putExtra("APP_NAME", appName)
        intent.putExtra("APP_URL", url)
        intent.putExtra("NETWORK_EID", networkEid)
        context.startActivity(intent)
    }

    @JvmStatic
    fun launchExternalNewEvent(
        context: Context,
        startDate: ZonedDateTime,
        endDateTime: ZonedDateTime?,
        title: String,
        description: String,
        allDay: Boolean,
        busy: Boolean,
        repeatsYearly: Boolean
    ) {
        // Times become epoch milliseconds of the instant, so the zone only affects which instant
        // is meant.
        val startMillis = startDate.toInstant().toEpochMilli()
        // With no end time the event has zero length, for example a start of 10:00 also ends at
        // 10:00.
        val endMillis = endDateTime?.toInstant()?.toEpochMilli() ?: startMillis
        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = Events.CONTENT_URI
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay)
            putExtra(Events.TITLE, title)
            putExtra(Events.DESCRIPTION, description)
            putExtra(Events.AVAILABILITY, if (busy) Events.AVAILABILITY_BUSY else Events.AVAILABILITY_FREE)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A yearly recurrence rule is added only on request; otherwise the event happens once.
            if (repeatsYearly) putExtra(Events.RRULE, "FREQ=YEARLY")
        }
        try {
            context.startActivityOrInform(intent)
        } catch (e: DateTimeParseException) {
            Log.e(TAG, "Could not start external Activity. Non-parsable date string: startDate=$startDate endDate=$endDateTime")
        }
    }
}
