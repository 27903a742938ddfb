/*
 * Dynamic flag defaulting to true, matching LocalAppConfig's fallback for the online status
 * switch.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.compositionLocalOf

val LocalUserOnlineStatusEnabled = compositionLocalOf { true }
