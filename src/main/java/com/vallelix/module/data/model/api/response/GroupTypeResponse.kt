/*
 * Group type entry with an id and a name; type defaults to null when omitted.
 */
package com.vallelix.module.data.model.api.response

data class GroupTypeResponse(
    val id: String,
    val name: String,
    val type: String? = null
)
