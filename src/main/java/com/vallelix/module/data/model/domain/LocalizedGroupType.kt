/*
 * Maps group kinds to their lowercase string codes and back.
 */
package com.vallelix.module.data.model.domain

enum class LocalizedGroupType(val type: String) {
    BUSINESS_UNIT("business_unit"),
    DEPARTMENT("department"),
    LOCAL_DEPARTMENT("local_department"),
    DIVISION("division"),
    LOCATION("location"),
    STORE("store"),
    TEAM("team"),
    REGION("region");

    companion object {
        /**
         * Matches the code exactly and case-sensitively, so "team" gives TEAM, while "Team", an
         * unknown code or null gives null.
         */
        fun parse(type: String?): LocalizedGroupType? {
            return values().find { it.type == type }
        }
    }
}
