package com.vallelix.module.data.model.domain

/**
 * The feature a menu entry leads to, where the app treats it specially.
 */
enum class MenuItemEntryType {
    TASKS,
    JOURNEYS,
    KNOWLEDGE_BASE,
    UNKNOWN,
}
