/*
 * Holds a single reminder offset, given as a whole number of minutes.
 */
package com.vallelix.module.data.model.domain

data class ReminderModel(
    val minutesBefore: Int,
)
