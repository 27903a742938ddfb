/*
 * Plain value holder for a knowledge base home's title, description and cover image URL.
 */
package com.vallelix.module.data.model.domain.knowledgebase

data class KnowledgeBaseHomeModel(
    val title: String,
    val description: String,
    val coverImageUrl: String
)
