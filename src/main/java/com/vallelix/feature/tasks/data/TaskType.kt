/*
 * Maps the domain task type onto a local enum where each value carries its own lowercase string.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.module.data.model.domain.HasTaskModel

enum class TaskType(
    val type: String
) {
    INDIVIDUAL("individual"),
    SHARED("shared"),
    SPLIT("split");

    companion object {
        fun fromDomain(type: HasTaskModel.Type) = when (type) {
            HasTaskModel.Type.INDIVIDUAL -> INDIVIDUAL
            HasTaskModel.Type.SHARED -> SHARED
            HasTaskModel.Type.SPLIT -> SPLIT
            // Domain UNKNOWN falls back to INDIVIDUAL, so every domain value maps to a task type.
            HasTaskModel.Type.UNKNOWN -> INDIVIDUAL
        }
    }
}
