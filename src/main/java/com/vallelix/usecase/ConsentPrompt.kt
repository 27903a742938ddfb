package com.vallelix.usecase

/**
 * Whether the user is to be asked for consent to tracking.
 */
enum class ConsentPrompt {
    ASK_CONSENT,
    DONT_ASK_CONSENT,
}
