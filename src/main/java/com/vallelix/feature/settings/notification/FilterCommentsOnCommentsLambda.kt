/*
 * Hides reply notifications when the comments-on-comments toggle is off, and otherwise returns the
 * list unchanged.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.module.data.model.domain.NotificationModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

internal class FilterCommentsOnCommentsLambda {

    suspend operator fun invoke(model: FeatureToggleModel, notifications: List<NotificationModel>): List<NotificationModel> {
        return if (!model.commentsOnComments) {
            // Filters a mutable copy, so the caller's list stays untouched. With the toggle off,
            // an empty list or one holding only reply items gives an empty list.
            notifications.toMutableList().apply {
                removeAll {
                    it.item == NotificationItem.NEW_REPLY_IN_UPDATE ||
                            it.item == NotificationItem.NEW_REPLY_IN_THREAD
                }
            }
        } else {
            notifications
        }
    }

}
