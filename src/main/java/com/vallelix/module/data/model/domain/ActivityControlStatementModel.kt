package com.vallelix.module.data.model.domain

/**
 * The activity control statement of a network: its name and the address it is read at.
 */
data class ActivityControlStatementModel(
    val name: String,
    val url: String,
)
