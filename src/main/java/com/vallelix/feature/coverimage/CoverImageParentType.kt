package com.vallelix.feature.coverimage

/**
 * Represents the type of parent entity that owns a cover image.
 */
enum class CoverImageParentType {
    /**
     * Cover image of a user.
     */
    USER,

    /**
     * Cover image of a group.
     */
    GROUP
}
