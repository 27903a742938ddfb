/*
 * Pairs a password field's text with its validation error, null when valid.
 */
package com.vallelix.feature.activation

data class PasswordFieldState<T>(val value: T, val error: PasswordValidation? = null)
