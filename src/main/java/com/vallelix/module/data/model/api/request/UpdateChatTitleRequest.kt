/*
 * Request body that pairs an eid with the new title to set.
 */
package com.vallelix.module.data.model.api.request

data class UpdateChatTitleRequest(
    val eid: String,
    val title: String,
)
