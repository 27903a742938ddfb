/*
 * Immutable value holding a country's code and name, plus an optional idd.
 */
package com.vallelix.ui.models

data class CountryUiModel @JvmOverloads constructor(
    val code: String,
    val name: String,
    val idd: String? = null
)
