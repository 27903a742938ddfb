/*
 * Holds a link's id, title and value as a data class.
 */
package com.vallelix.module.data.model.domain

data class LinkModel(
    val linkId: Long,
    val title: String,
    val linkValue: LinkValue
)
