package com.vallelix.feature.password

/**
 * Turns a password into a strength level: empty, too short, or a level from the scorer's score.
 */
class PasswordAnalyzer(private val scorer: PasswordScorer) {

    enum class PasswordStrengthLevel {
        EMPTY,
        TOO_SHORT,
        VERY_WEAK,
        WEAK,
        STRONG
    }

    fun analyze(password: String): PasswordStrengthLevel = when {
        password.isEmpty() -> PasswordStrengthLevel.EMPTY
        password.length < MIN_PASSWORD_LENGTH -> PasswordStrengthLevel.TOO_SHORT
        else -> when (scorer.score(password)) {
            0, 1 -> PasswordStrengthLevel.VERY_WEAK
            2 -> PasswordStrengthLevel.WEAK
            else -> PasswordStrengthLevel.STRONG
        }
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }
}
