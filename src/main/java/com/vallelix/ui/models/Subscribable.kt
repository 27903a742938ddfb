package com.vallelix.ui.models

/**
 * A message the user can follow (subscribe to) for notifications.
 */
interface Subscribable : Message {
    val isSubscribed: Boolean
}
