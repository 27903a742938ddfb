/*
 * Defines the shared fields of a message and the string codes for its kinds and permissions. Type
 * maps an incoming string to an enum entry, and anything it does not recognise becomes UNKNOWN.
 */
package com.vallelix.module.data.model.domain

interface MessageModel {
    val eid: String
    val permissions: String
    val type: Type

    enum class Type(val type: String) {
        EVENT("event"),
        UPDATE("update"),
        POLL("poll"),
        APP_UPDATE("app_update"),
        NEWS("news"),
        COMMENT("comment"),
        PRIVATE("private"),
        ANNOUNCEMENT("announcement"),
        TASK("task"),
        UNKNOWN("unknown");

        companion object {
            /**
             * The match is exact and case-sensitive, so "poll" gives POLL, while "Poll" or an
             * empty string gives UNKNOWN.
             */
            fun fromLegacy(type: String) =
                entries.firstOrNull { type == it.type } ?: UNKNOWN
        }
    }

    enum class MessagePermission(val permission: String) {
        DELETE(permission = "delete"),
        EDIT(permission = "edit"),
        LIKE(permission = "like"),
        COMMENT(permission = "comment"),
        CANCEL(permission = "cancel"),
        REINSTATE(permission = "reinstate"),
        /**
         * LOCK, END_POLL and REACTIVATE_POLL all carry "delete", the same string as DELETE, so the
         * string alone does not tell these entries apart.
         */
        LOCK(permission = "delete"),
        END_POLL(permission = "delete"),
        REACTIVATE_POLL(permission = "delete"),
        VOTE_POLL(permission = "vote"),
        CANCEL_EVENT(permission = "cancel"),
        REINSATE_EVENT(permission = "reinstate"),
        DUPLICATE(permission = "duplicate")
    }
}
