/*
 * Turns group membership counts into an all-selected status for a collection and provides helpers
 * that shift or pin the disabled count.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.usecase.GroupMetaModel

/**
 * Simple wrapper class to determine enum that defines if
 * particular filter is full selected or not
 */
data class MetaWrapper(val meta: GroupMetaModel.Meta, val inProgress: Boolean) {
    /**
     * The checks apply in order. With a total of 5, a disabled count of 5 gives DISABLED, 0 gives
     * ENABLED and 2 gives NEUTRAL. A total of 0 gives DISABLED.
     */
    fun toResult() = when {
        inProgress -> AllSelectedResult.IN_PROGRESS
        meta.disabledNotifications >= meta.totalMemberships -> AllSelectedResult.DISABLED
        meta.disabledNotifications <= 0 -> AllSelectedResult.ENABLED
        else -> AllSelectedResult.NEUTRAL
    }
}

/**
 * inc and dec change the count by one without limits. max and min set it to the total or to zero.
 */
internal operator fun GroupMetaModel.Meta.inc(): GroupMetaModel.Meta =
    copy(disabledNotifications = disabledNotifications + 1)

internal operator fun GroupMetaModel.Meta.dec(): GroupMetaModel.Meta =
    copy(disabledNotifications = disabledNotifications - 1)

internal fun GroupMetaModel.Meta.max(): GroupMetaModel.Meta =
    copy(disabledNotifications = totalMemberships)

internal fun GroupMetaModel.Meta.min(): GroupMetaModel.Meta =
    copy(disabledNotifications = 0)
