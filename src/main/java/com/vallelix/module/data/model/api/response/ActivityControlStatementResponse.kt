/*
 * Holds an activity control statement's name, body and url, all nullable.
 */
package com.vallelix.module.data.model.api.response

data class ActivityControlStatementResponse(
    val name: String?,
    val body: String?,
    val url: String?
)
