/*
 * Serializable icon description whose three fields are all optional and default to null when
 * absent.
 */
package com.vallelix.module.data.model.domain

import kotlinx.serialization.Serializable

@Serializable
data class IconModel(
    val name: String? = null,
    val unicode: String? = null,
    val url: String? = null
)
