/*
 * Display model for a selectable tag, built from a domain tag plus a checked flag the caller
 * supplies.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.TagModel

data class TagUiModel(
    val eid: String,
    val text: String,
    val isChecked: Boolean,
) {
    companion object {
        /**
         * Copies eid directly and takes the display text from the recommended name.
         */
        fun fromDomain(tagModel: TagModel, isChecked: Boolean): TagUiModel {
            return TagUiModel(
                eid = tagModel.eid,
                text = tagModel.recommended.name,
                isChecked = isChecked
            )
        }
    }
}
