/*
 * Links a tag's eid to its recommended name in one language.
 */
package com.vallelix.module.data.model.domain

data class TagModel(
    val eid: String,
    val recommended: TagTranslationModel,
)
