package com.vallelix.util

/**
 * Validation utility functions used for basic email and password validation.
 */
object ValidationUtils {

    /**
     * Verify that the provided email matches minimum email criteria.
     *
     * @param email the email to be validated
     * @return true if the email is valid
     */
    fun isValidEmail(email: String): Boolean {
        val lastAt = email.lastIndexOf('@')
        val lastDot = email.lastIndexOf('.')

        return lastAt > 0 && // @ must be present
                lastDot > lastAt + 1 && // . must be present
                lastDot < email.length - 2 && // at least 2 letters after .
                email.indexOf(' ') == -1 // no whitespace
    }

    /**
     * Verify that the password input is not empty.
     *
     * @param password the password to be validated
     * @return true if the password is not empty
     */
    fun isValidPasswordInput(password: String): Boolean {
        // Whitespace-only input counts as valid.
        return password.isNotEmpty()
    }
}
