/*
 * A time unit that is either seconds or minutes, nothing finer or coarser.
 */
package com.vallelix.module.data.model.domain

enum class ReadTimeUnitModel {
    SECOND,
    MINUTE,
}
