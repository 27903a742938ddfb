package com.vallelix.feature.tasks.data

/**
 * Convenience data class for avatar urls
 */
data class TaskAvatarUrls(
    val first: String? = null,
    val second: String? = null,
    val third: String? = null
)
