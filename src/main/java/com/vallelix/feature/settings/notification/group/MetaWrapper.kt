package com.vallelix.feature.settings.notification.group

import com.vallelix.usecase.GroupMetaModel

/**
 * Simple wrapper class to determine enum that defines if
 * particular filter is full selected or not
 */
data class MetaWrapper(val meta: GroupMetaModel.Meta, val inProgress: Boolean) {
    /**
     * Checks run in order, so IN_PROGRESS wins. With 5 memberships, 5 disabled gives DISABLED, 0
     * gives ENABLED and 3 gives NEUTRAL.
     */
    fun toResult() = when {
        inProgress -> AllSelectedResult.IN_PROGRESS
        // Zero memberships yields DISABLED, because 0 >= 0 is checked before the ENABLED case.
        meta.disabledNotifications >= meta.totalMemberships -> AllSelectedResult.DISABLED
        meta.disabledNotifications <= 0 -> AllSelectedResult.ENABLED
        else -> AllSelectedResult.NEUTRAL
    }
}
