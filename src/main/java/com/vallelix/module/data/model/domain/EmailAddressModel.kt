/*
 * Domain value for one email address, with an optional label and status flags.
 */
package com.vallelix.module.data.model.domain

data class EmailAddressModel(
    val label: ContactLabelModel?,
    val value: String,
    val isConfirmed: Boolean,
    val isPrimary: Boolean,
    val isHidden: Boolean
)
