package com.vallelix.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

// Runs the action once per key; the flag is kept in saved state so it survives recreation.
@Composable
fun ExecuteOnFirstLoad(key: Any? = Unit, action: suspend () -> Unit) {
    // Keyed on key, so a new key resets the flag and the action runs again.
    val isFirstLoad = rememberSaveable(key) { mutableStateOf(true) }

    LaunchedEffect(key) {
        if (!isFirstLoad.value) return@LaunchedEffect

        action()
        // The flag clears only after the action completes. If the effect is cancelled mid-action,
        // the action runs again on the next composition.
        isFirstLoad.value = false
    }
}
