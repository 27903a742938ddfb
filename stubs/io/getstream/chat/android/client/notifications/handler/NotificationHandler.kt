// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.notifications.handler

/** Shows and removes the client's chat notifications. */
interface NotificationHandler {
    fun showNotification(notification: ChatNotification)
    fun dismissChannelNotifications(channelType: String, channelId: String)
    fun dismissAllNotifications()
}
