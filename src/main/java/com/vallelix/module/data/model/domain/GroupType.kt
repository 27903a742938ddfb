/*
 * Lists group types with their string forms and turns strings back into types, falling back to
 * UNKNOWN.
 */
package com.vallelix.module.data.model.domain

enum class GroupType(val type: String) {
    PRIVATE("private"),
    RESTRICTED("restricted"),
    PUBLIC("public"),
    SECRET("secret"),
    NETWORK("network"),
    BASIC("basic"),
    ORGANIZATION("organization"),
    BUSINESS_UNIT("business_unit"),
    LOCAL_DEPARTMENT("local_department"),
    DEPARTMENT("department"),
    UNKNOWN("");

    companion object {
        /**
         * A null or unmatched string, such as "Public" with a capital letter, returns UNKNOWN.
         */
        fun parse(type: String?): GroupType = values().find { it.type == type } ?: UNKNOWN

        fun isBasicGroup(groupType: GroupType) = isBasicGroup(groupType.type)

        /**
         * The enum overload passes its type string here, so both overloads share one rule.
         */
        @JvmStatic
        fun isBasicGroup(groupType: String) = groupType == "public" || groupType == "private" || groupType == "restricted" || groupType == "secret"
    }
}
