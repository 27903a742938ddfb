package com.vallelix.feature.task2.filter

import com.vallelix.feature.task2.navigation.TaskGrouping
import java.util.concurrent.ConcurrentHashMap

/**
 * Stores per-tab filter state.
 *
 * JOB TO BE DONE:
 * - Keep filter selections across tab navigation
 * - Return defaults for tabs without stored filters
 * - Thread-safe for concurrent access
 *
 * DATA SOURCE:
 * - In-memory cache (not persisted across app restarts)
 *
 * Filters are keyed per tab (grouping.name), not global.
 */
class TaskFilterRepository {
    /**
     * Each tab is keyed by its grouping name, so every grouping keeps its own state, and each read
     * or write is atomic without extra locking.
     */
    private val filterCache = ConcurrentHashMap<String, TaskFilterState>()

    /**
     * Save filter state for specific grouping.
     */
    fun saveFilters(grouping: TaskGrouping, state: TaskFilterState) {
        // Saving DEFAULT still stores an entry, so getFilterCount counts it even though
        // hasNonDefaultFilters returns false.
        filterCache[grouping.name] = state
    }

    /**
     * Get filter state for specific grouping.
     * Returns DEFAULT if no saved state exists.
     */
    fun getFilters(grouping: TaskGrouping): TaskFilterState {
        return filterCache[grouping.name] ?: TaskFilterState.DEFAULT
    }

    /**
     * Clear filters for specific grouping.
     */
    fun clearFilters(grouping: TaskGrouping) {
        filterCache.remove(grouping.name)
    }

    /**
     * Clear all cached filters.
     */
    fun clearAllFilters() {
        filterCache.clear()
    }

    /**
     * Check if any filters are applied (not DEFAULT) for given grouping.
     */
    fun hasNonDefaultFilters(grouping: TaskGrouping): Boolean {
        val filters = filterCache[grouping.name]
        // A grouping with no entry counts as default, the same as a stored DEFAULT, because both
        // need the comparison that relies on TaskFilterState equality.
        return filters != null && filters != TaskFilterState.DEFAULT
    }

    /**
     * Get count of cached filter states.
     */
    fun getFilterCount(): Int = filterCache.size

    /**
     * Get count of non-default filter states.
     */
    fun getNonDefaultFilterCount(): Int {
        return filterCache.values.count { it != TaskFilterState.DEFAULT }
    }
}
