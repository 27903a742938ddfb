/*
 * Closed set of password errors: empty, too short, very weak, weak, and a confirm field that
 * doesn't match.
 */
package com.vallelix.feature.activation

sealed class PasswordValidation {
    data object PasswordEmpty : PasswordValidation()
    data object PasswordTooShort : PasswordValidation()
    data object PasswordVeryWeak : PasswordValidation()
    data object PasswordWeak : PasswordValidation()
    data object ConfirmPasswordMismatch : PasswordValidation()
}
