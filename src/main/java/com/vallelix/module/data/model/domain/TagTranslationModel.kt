/*
 * Holds one name together with the language identifier it belongs to.
 */
package com.vallelix.module.data.model.domain

data class TagTranslationModel(
    val name: String,
    val language: String,
)
