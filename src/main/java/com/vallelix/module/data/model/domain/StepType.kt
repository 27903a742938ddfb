package com.vallelix.module.data.model.domain

/**
 * The kind of a journey step. A page group holds pages and is not shown as a page of its own.
 */
enum class StepType {
    PAGE,
    PAGE_GROUP,
    QUESTION,
}
