package com.vallelix.ui.models

/**
 * An event with the counts of its audience, as shown.
 */
interface HasAudience : Message {
    val attendingCountText: String?
    val maybeCountText: String?
    val invitedCountText: String
}
