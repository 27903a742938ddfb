/*
 * Holds one labelled telephone value with an optional dialling code.
 */
package com.vallelix.module.data.model.domain

data class TelephoneNumberModel(
    val label: ContactLabelModel,
    val iddCode: String?,
    val value: String,
)
