package com.vallelix.module.data.model.domain

interface HasAnnouncementTypeModel : MessageModel {
    enum class Type(val type: String) {
        ICON_CHANGED("icon_changed"),
        PARTICIPANT_JOINED("participant_joined"),
        PARTICIPANT_LEFT("participant_left"),
        TITLE_CHANGED("title_changed"),
        USER_DELETED("user_deleted");

        companion object {
            /**
             * Matches the raw string exactly and case-sensitively against each constant's type. It
             * returns null for an unknown or empty string, so callers must handle unrecognised
             * announcements.
             */
            fun fromLegacy(type: String): Type? {
                return Type.values().find { it.type == type }
            }
        }
    }

    /**
     * Null when the message is no announcement or its type is unknown.
     */
    val announcementType: Type?
}
