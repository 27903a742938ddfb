/*
 * Stores a composable lambda that renders EventScheduleInput from 10:00 to 18:00 on one day, with
 * the flag true and three no-op callbacks.
 */
package com.vallelix.feature.event.composer

import androidx.compose.runtime.Composable
import java.time.LocalDateTime

object `ComposableSingletons$EventScheduleInputKt` {
    internal val `lambda$1233898364`: @Composable () -> Unit = {
        EventScheduleInput(
            LocalDateTime.of(2025, 2, 26, 10, 0),
            LocalDateTime.of(2025, 2, 26, 18, 0),
            true,
            { },
            { },
            { },
        )
    }
}
