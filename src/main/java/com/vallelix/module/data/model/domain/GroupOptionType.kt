package com.vallelix.module.data.model.domain

/**
 * The actions a user can take on a group; the options are listed in this order.
 */
enum class GroupOptionType {
    JOIN,
    REQUEST_MEMBERSHIP,
    LEAVE,
    TURN_ON_NOTIFICATIONS,
    TURN_OFF_NOTIFICATIONS,
}
