/*
 * Holds one journey page's translated title, body and label, keyed by eid.
 */
package com.vallelix.module.data.model.domain

data class JourneyPageTranslationModel(
    val eid: String,
    val title: String,
    val body: String,
    val label: String
)
