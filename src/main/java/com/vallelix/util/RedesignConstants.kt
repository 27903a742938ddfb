/*
 * Compile-time switches: the redesign is on and dark mode is off.
 */
package com.vallelix.util

const val IS_REDESIGN = true
const val IS_DARK_MODE_ENABLED = false
