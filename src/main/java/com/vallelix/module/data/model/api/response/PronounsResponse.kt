/*
 * Pronoun choices for one locale, each pairing a code with its display value.
 */
package com.vallelix.module.data.model.api.response

data class PronounsResponse(
    val locale: String,
    val options: List<Options>
) {

    data class Options(
        val code: String,
        val value: String
    )
}
