package com.vallelix.util

import java.time.ZoneId
import javax.inject.Inject

/**
 * Gives the device's time settings, so that users of them can be given fixed ones instead.
 */
class DateTimeProvider @Inject constructor() {
    fun getDefaultZoneId(): ZoneId = ZoneId.systemDefault()
}
