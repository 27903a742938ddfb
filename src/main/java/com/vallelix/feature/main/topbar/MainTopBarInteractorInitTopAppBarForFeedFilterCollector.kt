/*
 * Returns true when the string holds at least one non-whitespace character.
 */
package com.vallelix.feature.main.topbar

internal fun String.isNotBlankValue(): Boolean = !isBlank()
