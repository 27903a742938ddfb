/*
 * Holds a MutableLiveData of StatusBarStyle starting at DARK, so composables can observe or change
 * it.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.MutableLiveData

val LocalStatusBarStyle = staticCompositionLocalOf { MutableLiveData(StatusBarStyle.DARK) }
