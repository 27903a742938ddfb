/*
 * Kind of owner an avatar belongs to, always paired with a parent id.
 */
package com.vallelix.feature.avatar

enum class AvatarParentType {
    USER,
    GROUP
}
