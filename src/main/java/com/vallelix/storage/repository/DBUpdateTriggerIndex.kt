/*
 * Names the area of stored data that a database update concerns.
 */
package com.vallelix.storage.repository

sealed class DBUpdateTriggerIndex {

    data object Network : DBUpdateTriggerIndex()

    data object PlatformAnnouncement : DBUpdateTriggerIndex()

    data object Groups : DBUpdateTriggerIndex()

    data object Tags : DBUpdateTriggerIndex()

    data object Menu : DBUpdateTriggerIndex()

    data object Journeys : DBUpdateTriggerIndex()

    data object Global : DBUpdateTriggerIndex()

    data object Tasks : DBUpdateTriggerIndex()

    data object Pronouns : DBUpdateTriggerIndex()

    data object TasksSortAndFilter : DBUpdateTriggerIndex()

    data object User : DBUpdateTriggerIndex()

    /**
     * Carries the message eid, so two Message triggers are equal only for the same message.
     */
    data class Message(val messageEid: String) : DBUpdateTriggerIndex()
}
