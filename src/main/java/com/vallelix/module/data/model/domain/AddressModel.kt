/*
 * Holds a postal address in which every part, the line list included, may be null.
 */
package com.vallelix.module.data.model.domain

data class AddressModel(
    val city: String?,
    val country: String?,
    val lines: List<String>?,
    val postalCode: String?,
)
