/*
 * Holds one mention: where it starts, its length, its eid and its kind.
 */
package com.vallelix.module.data.model.domain

data class MentionModel(
    val start: Int,
    val length: Int,
    val eid: String,
    val type: Type
) {
    enum class Type(val type: String) {
        USER(type = "user")
    }
}
