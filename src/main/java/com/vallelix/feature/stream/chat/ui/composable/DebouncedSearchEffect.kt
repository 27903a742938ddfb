package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

// Reports the value once it has stayed unchanged for delayMs and differs from the last reported one.
@Composable
fun DebouncedSearchEffect(
    value: String?,
    delayMs: Long = 400,
    onValueChanged: (String?) -> Unit
) {
    // Survives recomposition, so the comparison below is against the last value actually reported,
    // not the previous input.
    var lastEmittedValue by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(value) {
        // Skips the initial null so nothing is reported before any input arrives; a later null
        // after a real value is still reported.
        if (lastEmittedValue == null && value == null) return@LaunchedEffect
        // A new value cancels this coroutine, so only a value that stays for delayMs gets past
        // here.
        delay(delayMs)
        if (value != lastEmittedValue) {
            onValueChanged(value)
            lastEmittedValue = value
        }
    }
}
