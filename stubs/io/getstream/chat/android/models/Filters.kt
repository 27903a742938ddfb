// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

/** A condition on channels, built with [Filters]. */
sealed class FilterObject {
    /** Whether [values] (field name to value) meet this condition. */
    abstract fun matches(values: (String) -> Any?): Boolean
}

data class AndFilterObject(val filterObjects: Set<FilterObject>) : FilterObject() {
    override fun matches(values: (String) -> Any?) = filterObjects.all { it.matches(values) }
}

data class OrFilterObject(val filterObjects: Set<FilterObject>) : FilterObject() {
    override fun matches(values: (String) -> Any?) = filterObjects.any { it.matches(values) }
}

data class EqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(values: (String) -> Any?) = when (val v = values(fieldName)) {
        is Collection<*> -> value in v
        else -> v == value
    }
}

data class InFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject() {
    override fun matches(values: (String) -> Any?) = when (val v = values(fieldName)) {
        is Collection<*> -> v.any { it in this.values }
        else -> v in this.values
    }
}

data object NeutralFilterObject : FilterObject() {
    override fun matches(values: (String) -> Any?) = true
}

/**
 * This stub offers only neutral, and, or, eq and in. The SDK's Filters also has operators such as
 * ne, greaterThan, exists and autocomplete.
 */
object Filters {
    fun neutral(): FilterObject = NeutralFilterObject
    fun and(vararg filters: FilterObject): FilterObject = AndFilterObject(filters.toSet())
    fun or(vararg filters: FilterObject): FilterObject = OrFilterObject(filters.toSet())
    fun eq(fieldName: String, value: Any): FilterObject = EqualsFilterObject(fieldName, value)
    fun `in`(fieldName: String, values: List<Any>): FilterObject = InFilterObject(fieldName, values.toSet())
}
