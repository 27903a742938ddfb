/*
 * Display values for one announcement row, with the icon given as text.
 */
package com.vallelix.feature.featureannouncements.newfeatures

data class NewFeatureUiModel(
    val eid: String,
    val icon: CharSequence,
    val title: String,
    val releaseDate: String
)
