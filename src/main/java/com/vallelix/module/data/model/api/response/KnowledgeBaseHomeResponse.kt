/*
 * Knowledge base home header data; each property name is its JSON key.
 */
package com.vallelix.module.data.model.api.response

data class KnowledgeBaseHomeResponse(
    val title: String,
    val description: String,
    val coverImageUrl: String,
)
