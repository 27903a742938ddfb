/*
 * Drops blank strings, including whitespace-only ones, before they reach downstream operators.
 */
package com.vallelix.feature.main.topbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<String>.filterNotBlank(): Flow<String> {
    return filter { it.isNotBlankValue() }
}
