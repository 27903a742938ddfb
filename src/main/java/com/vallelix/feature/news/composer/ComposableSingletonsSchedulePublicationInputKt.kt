/*
 * Holds one stored composable lambda that previews SchedulePublicationInput in a full-size box
 * aligned to the top start, with scheduling allowed and the current time selected.
 */
package com.vallelix.feature.news.composer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDateTime

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$SchedulePublicationInputKt` {
    /**
     * Preview content for SchedulePublicationInput.
     */
    internal val `lambda$_33727023`: @Composable () -> Unit =
        @Composable {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                val enabled = remember { mutableStateOf(false) }
                val schedulingPossible = true
                // LocalDateTime.now() is not remembered, so each recomposition takes a fresh time
                // and the shown value follows the moment of composing.
                val selectedTime = LocalDateTime.now()
                // onTimeClick drops its argument, so choosing a time in the preview leaves
                // selectedTime unchanged.
                SchedulePublicationInput(
                    schedulingPossible = schedulingPossible,
                    selectedTime = selectedTime,
                    onSchedulePublicationClick = { enabled.value = it },
                    onTimeClick = { _ -> },
                )
            }
        }
}
