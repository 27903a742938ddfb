/*
 * Holds a hasMore flag plus optional membership counts; meta defaults to null.
 */
package com.vallelix.usecase

data class GroupMetaModel(val hasMore: Boolean, val meta: Meta? = null) {
    data class Meta(val totalMemberships: Int, val disabledNotifications: Int)
}
