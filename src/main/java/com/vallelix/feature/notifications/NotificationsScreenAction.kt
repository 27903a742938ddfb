/*
 * Notifications screen actions; the only one asks to initialize the main top bar.
 */
package com.vallelix.feature.notifications

sealed class NotificationsScreenAction {
    data object InitMainTopBar : NotificationsScreenAction()
}
