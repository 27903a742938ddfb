package com.vallelix.feature.settings.notification.group

import com.vallelix.usecase.GroupMetaModel

/**
 * Each operator returns a changed copy of the Meta rather than mutating it, and no bounds are
 * checked.
 */
internal operator fun GroupMetaModel.Meta.inc(): GroupMetaModel.Meta =
    copy(disabledNotifications = disabledNotifications + 1)

internal operator fun GroupMetaModel.Meta.dec(): GroupMetaModel.Meta =
    copy(disabledNotifications = disabledNotifications - 1)

/**
 * Marks all memberships as disabled.
 */
internal fun GroupMetaModel.Meta.max(): GroupMetaModel.Meta =
    copy(disabledNotifications = totalMemberships)

internal fun GroupMetaModel.Meta.min(): GroupMetaModel.Meta =
    copy(disabledNotifications = 0)
