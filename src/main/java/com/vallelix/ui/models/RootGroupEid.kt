/*
 * Maps root group strings to constants, each storing its own name as group.
 */
package com.vallelix.ui.models

enum class RootGroupEid(val group: String) {
    ALL_PEOPLE("ALL_PEOPLE"),
    NETWORK("NETWORK"),
    BUSINESS_UNIT("BUSINESS_UNIT"),
    GLOBAL_DEPARTMENT("GLOBAL_DEPARTMENT"),
    BASIC_GROUPS("BASIC_GROUPS");

    companion object {
        /**
         * Returns null for null or unmatched input, and matching is case-sensitive.
         */
        fun parse(group: String?): RootGroupEid? = entries.find { it.group == group }
    }
}
