/*
 * Handles logout, push notification targets, network switching and app launching. Logout paths
 * clear the session through LogOutUseCase and restart at the launcher or login screen. Network
 * switching unsubscribes the custom menu from the old network eid, drops the socket and stream
 * connections, stores the new eid and then clears network data. Push and login intents carry their
 * payload under the "NAVIGATION_DATA" extra and get a timestamp action, so each PendingIntent is
 * distinct.
 */
package com.vallelix.service

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.vallelix.controller.externalnavigation.AppLink
import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.feature.activitycontrol.LockoutRepository
import com.vallelix.feature.activitycontrol.LockoutState
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.feature.stream.chat.usecase.StreamDisconnectUserUseCase
import com.vallelix.module.data.model.domain.AppEntry
import com.vallelix.module.data.model.domain.AppEntry.AppType
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.storage.IDBHandler
import com.vallelix.ui.activities.LauncherActivity
import com.vallelix.ui.activities.LoginActivity
import com.vallelix.ui.activities.SamlLoginActivity
import com.vallelix.ui.activities.SelectNetworkActivity
import com.vallelix.ui.activities.WebAppActivity
import com.vallelix.ui.navigation.JoinNetwork
import com.vallelix.usecase.LogOutUseCase
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.util.Logger
import com.vallelix.util.NavigationUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UrlUtils

class NavigationService(
    private val emitterSocket: EmitterSocket,
    private val sharedStorageUtils: SharedStorageUtils,
    private val submitStatusUseCase: SubmitStatusUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val recipientsHelper: RecipientsHelper,
    private val context: Context,
    private val lockoutRepository: LockoutRepository,
    private val dbHandler: IDBHandler,
    private val customMenuService: CustomMenuService,
    private val logger: Logger,
    private val streamDisconnectUserUsecase: StreamDisconnectUserUseCase
) {
    init {
        logger.setTag(TAG)
    }

    /**
     * JvmOverloads gives Java callers logOut() as well as logOut(Boolean); the eid is read before
     * the use case runs, and the launcher is opened last on a cleared task.
     */
    @JvmOverloads
    fun logOut(isIntentional: Boolean = false) {
        val userEid = getUserEidForLogs()
        Logger.logBreadcrumbs(TAG, "$TAG logOut(), userEid: $userEid, isIntentional: $isIntentional")

        logOutUseCase.logOut(isIntentional = isIntentional)

        openLauncherActivity()
    }

    /**
     * Logs out like the other overload, then opens LoginActivity with the JoinNetwork url wrapped
     * in an AppLink instead of going to the launcher.
     */
    fun logOut(navigateTo: JoinNetwork) {
        val userEid = getUserEidForLogs()
        Logger.logBreadcrumbs(TAG, "$TAG logOut(): navigate to JoinNetwork, userEid: $userEid")
        logOutUseCase.logOut()
        openLoginActivity(navigateTo)
    }

    /**
     * Any exception from reading the active profile is logged and turned into null, so a failed
     * lookup only blanks the eid in the breadcrumb and never stops the logout.
     */
    private fun getUserEidForLogs(): String? {
        return try {
            dbHandler.activeProfileUser?.eid
        } catch (e: Exception) {
            Logger.logBreadcrumbs(TAG, "$TAG logOut(), error retrieving user eid: ${e.message}")
            null
        }
    }

    /**
     * An invalid refresh token sends the push to SAML login before any extra is checked. A blank
     * network eid, a blank type, or a conversation type without a conversation eid yields null. A
     * conversation on the applied network opens its thread. Any other push goes to the main
     * activity; for example, type "conversation" for network "A" while "B" is applied.
     */
    internal fun getNotificationTargetIntent(context: Context, message: PushMessage): PendingIntent? {
        // 0. If refresh token not valid
        if (!sharedStorageUtils.isRefreshTokenValid()) {
            return getLoginIntent(context, message)
        }

        // 1. Validate the push message extras
        val appliedNetworkEid = sharedStorageUtils.getNetworkEid()
        val extra = message.extra

        if (extra.networkEid.isNullOrBlank()) {
            logger.report("networkEid in push notification is empty")
            return null
        }
        if (extra.type.isNullOrBlank()) {
            logger.report("pushMessageType in push notification is empty")
            return null
        }
        if (extra.conversationEid.isNullOrBlank() && extra.type == "conversation") {
            logger.report("conversationEid in push notification of type==conversation is empty")
            return null
        }
        // The explicit null check lets conversationEid be passed on as a non-null String; the
        // blank case was already rejected above.
        if (extra.conversationEid != null && extra.type == "conversation" && extra.networkEid == appliedNetworkEid) {
            // Open conversation
            return getConversationActivityIntent(context, extra.conversationEid)
        }

        return getMainActivityIntent(context, message)
    }

    /**
     * Sets the lockout push state to ACTIVE before building the intent; unlike the other two
     * builders, it adds no task flags and omits FLAG_UPDATE_CURRENT.
     */
    private fun getConversationActivityIntent(context: Context, conversationEid: String): PendingIntent {
        lockoutRepository.setPushState(LockoutState.PushState.ACTIVE)
        logger.info("Opening conversation within same network")
        val intent = ConversationThreadActivity.getExistingConversationIntent(context, conversationEid)
        // A unique action makes each intent differ under Intent.filterEquals, so with request code
        // 0 this PendingIntent does not match one made for an earlier notification.
        intent.action = System.currentTimeMillis().toString()
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    private fun getMainActivityIntent(context: Context, pushMessage: PushMessage): PendingIntent {
        val intent = Intent(context, NewMainActivity::class.java)
        intent.putExtra("NAVIGATION_DATA", pushMessage)
        intent.action = System.currentTimeMillis().toString()
        intent.addNewTaskFlags()
        // FLAG_UPDATE_CURRENT only replaces the extras of a matching PendingIntent, and the
        // timestamp action keeps separate notifications from matching.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Same shape as the main activity intent, but it targets SamlLoginActivity, so the push
     * payload goes with the re-login screen.
     */
    private fun getLoginIntent(context: Context, pushMessage: PushMessage): PendingIntent {
        val intent = Intent(context, SamlLoginActivity::class.java)
        intent.putExtra("NAVIGATION_DATA", pushMessage)
        intent.action = System.currentTimeMillis().toString()
        intent.addNewTaskFlags()
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun resetNetwork(context: Context) {
        openSelectNetworkActivity(context, true)
    }

    /**
     * With resetNetwork false, this only starts SelectNetworkActivity. With true, it first tears
     * down the current network, and the selection screen receives the reset flag.
     */
    fun openSelectNetworkActivity(context: Context, resetNetwork: Boolean) {
        // when the network is reset, unsubscribe from it and mark the user offline
        if (resetNetwork) {
            val currentNetworkEid = sharedStorageUtils.getNetworkEid()

            if (currentNetworkEid != null) {
                // TODO: If we unsubscribe here, next call clearNetworkEid() needs to be below
                customMenuService.unsubscribe(currentNetworkEid)
            }

            // Sent even when no network eid was stored, in which case Offline carries null; the
            // stored eid is cleared only after both calls above have read it.
            submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Offline(currentNetworkEid))
            sharedStorageUtils.clearNetworkEid()
        }

        context.startActivity(SelectNetworkActivity.getStartIntent(context, false, resetNetwork))
    }

    /**
     * The old eid must be read before storeNetworkEid overwrites it, and connections are dropped
     * before the network data is cleared. For example, switching from "A" to "B" unsubscribes the
     * custom menu from "A" and then stores "B".
     */
    fun setNetworkEidAndClearState(networkEid: String) {
        // Unsubscribes the custom menu from the eid stored before, not from the one being
        // passed in.
        sharedStorageUtils.getNetworkEid()?.let { customMenuService.unsubscribe(it) }
        // 1. Disconnect from socket and notification
        with(emitterSocket) {
            disconnect()
        }
        disconnectStreamUser()
        // 2. Set network eid
        sharedStorageUtils.storeNetworkEid(networkEid)
        // 3. Reset state
        dbHandler.clearNetworkData()
        recipientsHelper.clearAll()
    }

    private fun disconnectStreamUser() {
        streamDisconnectUserUsecase.execute()
    }

    /**
     * Internal web apps open WebAppActivity on the "main" page. External web apps load their
     * external url with a "data" query parameter taken from the alert data. External Android apps
     * launch by url with a fallback url. JvmOverloads lets Java callers omit appDataFromAlerts.
     */
    @JvmOverloads
    fun navigateToApp(activity: Activity, networkEid: String, appEntry: AppEntry, appName: String, appDataFromAlerts: String? = null) {
        when (appEntry.appType) {
            AppType.INTERNAL_WEB -> activity.startActivity(
                WebAppActivity.getStartIntent(
                    activity = activity,
                    networkEid = networkEid,
                    appId = appEntry.appId,
                    appName = appName,
                    page = "main",
                    appData = appDataFromAlerts
                )
            )

            AppType.EXTERNAL_WEB ->
                NavigationUtils.loadExternalWebApp(
                    activity, appEntry.appId, appName,
                    UrlUtils.addQueryParam(appEntry.externalUrl, "data", appDataFromAlerts),
                    networkEid
                )

            // A null externalUrl becomes an empty string here; fallbackUrl and appData are passed
            // on as they are.
            AppType.EXTERNAL_ANDROID ->
                NavigationUtils.launchAndroidAppOrInform(
                    context = activity,
                    url = appEntry.externalUrl.orEmpty(),
                    fallbackUrl = appEntry.fallbackUrl,
                    appData = appDataFromAlerts
                )
        }
    }

    /**
     * Starts from the injected context, which need not be an Activity; FLAG_ACTIVITY_NEW_TASK
     * allows that, and CLEAR_TASK drops the existing back stack.
     */
    private fun openLauncherActivity() {
        val intent = Intent(context, LauncherActivity::class.java)
        intent.addNewTaskFlags()
        context.startActivity(intent)
    }

    /**
     * Uses the same "NAVIGATION_DATA" extra key as the push intents, here carrying an AppLink
     * built from the JoinNetwork url.
     */
    private fun openLoginActivity(navigateTo: JoinNetwork) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("NAVIGATION_DATA", AppLink(navigateTo.url))
        intent.addNewTaskFlags()
        context.startActivity(intent)
    }

    companion object {
        private val TAG = NavigationService::class.java.simpleName

        /**
         * Adds the new-task, clear-task and no-animation flags in place and returns the same
         * intent, so calls can be chained.
         */
        fun Intent.addNewTaskFlags(): Intent = this.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }
}
