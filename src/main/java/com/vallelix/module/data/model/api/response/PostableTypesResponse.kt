/*
 * Response model listing the message types accepted for posting.
 */
package com.vallelix.module.data.model.api.response

data class PostableTypesResponse(
    val messageTypes: List<String>
)
