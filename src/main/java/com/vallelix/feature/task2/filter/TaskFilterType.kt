/*
 * Names five filter kinds, one for each filtering field of TaskFilterState; sorting has no entry.
 */
package com.vallelix.feature.task2.filter

enum class TaskFilterType {
    DUE_DATE,
    CREATED_BY,
    ASSIGNED_TO,
    STATUS,
    TAGS
}
