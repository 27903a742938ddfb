package com.vallelix.module.data.model.api.other

/**
 * The category of alerts the alert endpoints are asked for; value is sent as the "category" query.
 */
enum class AlertCategoryType(val value: String) {
    USER("user"),
}
