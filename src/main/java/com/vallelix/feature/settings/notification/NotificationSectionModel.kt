/*
 * Pairs a notification section with an optional localized group type.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.domain.LocalizedGroupType

data class NotificationSectionModel(val notificationSection: NotificationSection, val localizedGroupType: LocalizedGroupType?)
