package com.vallelix.feature.password

/**
 * Scores a password from 0 (weakest) to 4 (strongest) by its length and by how many kinds of
 * characters (lower case, upper case, digits, others) it mixes.
 */
class PasswordScorer {

    fun score(password: String): Int {
        val kinds = listOf(
            password.any { it.isLowerCase() },
            password.any { it.isUpperCase() },
            password.any { it.isDigit() },
            password.any { !it.isLetterOrDigit() }
        ).count { it }
        val lengthBonus = when {
            password.length >= LONG_PASSWORD_LENGTH -> 2
            password.length >= MEDIUM_PASSWORD_LENGTH -> 1
            else -> 0
        }
        return (kinds - 1 + lengthBonus).coerceIn(0, MAX_SCORE)
    }

    companion object {
        const val MAX_SCORE = 4
        private const val MEDIUM_PASSWORD_LENGTH = 10
        private const val LONG_PASSWORD_LENGTH = 14
    }
}
