/*
 * Pairs a numeric read time with its unit.
 */
package com.vallelix.module.data.model.domain

data class ReadTimeModel(
    val value: Int,
    val readTimeUnit: ReadTimeUnitModel
)
