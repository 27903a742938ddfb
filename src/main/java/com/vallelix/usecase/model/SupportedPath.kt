/*
 * Maps known path segments to enum constants, and parse does the reverse lookup.
 */
package com.vallelix.usecase.model

enum class SupportedPath(val path: String) {
    USER("user"),
    GROUP("group"),
    UPDATE("update"),
    EVENTS("events"),
    NEWS("news"),
    INBOX("inbox"),
    CHAT("chat"),
    ORGANIZATION("organization"),
    PEOPLE("people"),
    DRIVE("drive"),
    FILES("files"),
    GROUPS("groups"),
    TASKS("tasks"),
    PAGES("pages"),
    PAGE("page"),
    KNOWLEDGE_BASE("knowledge-base"),
    POLL("poll"),
    JOURNEYS("journeys"),
    JOURNEY("journey"),
    JOIN("join"),
    /**
     * The constant's name differs from its segment: parsing "useradmin" yields CONFIRM_EMAIL.
     */
    CONFIRM_EMAIL("useradmin"),
    ;

    companion object {
        /**
         * Case-sensitive linear scan over entries; an unmatched segment such as "Users" returns
         * null.
         */
        fun parse(path: String) = entries.find { it.path == path }
    }
}
