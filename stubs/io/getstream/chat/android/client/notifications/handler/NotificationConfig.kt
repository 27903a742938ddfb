// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.notifications.handler

import io.getstream.chat.android.client.token.TokenProvider

/** Push settings of the client. */
data class NotificationConfig(
    val pushNotificationsEnabled: Boolean = true,
    val pushDeviceGenerators: List<PushDeviceGenerator> = emptyList(),
    val requestPermissionOnAppLaunch: () -> Boolean = { true },
    val autoTranslationEnabled: Boolean = false,
    val tokenProvider: TokenProvider? = null,
)
