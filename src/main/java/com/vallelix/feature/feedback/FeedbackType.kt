package com.vallelix.feature.feedback

/**
 * The feedback forms the app can ask for; each has its own form token and feature toggle.
 */
enum class FeedbackType {
    EXPERIENCE,
    TIME,
}
