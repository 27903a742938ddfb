/*
 * Models a feature as Disabled, or as Enabled carrying a non-null value.
 */
package com.vallelix.util

sealed class FeatureToggle<out T> {
    data object Disabled : FeatureToggle<Nothing>()
    data class Enabled<out T: Any>(val value: T) : FeatureToggle<T>()
}
