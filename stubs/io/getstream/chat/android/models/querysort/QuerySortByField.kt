// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models.querysort

/** A sort order over named fields; the first field decides first. */
class QuerySortByField private constructor(
    val fields: List<Pair<String, Boolean>>,
) {
    fun asc(fieldName: String): QuerySortByField = QuerySortByField(fields + (fieldName to true))
    fun desc(fieldName: String): QuerySortByField = QuerySortByField(fields + (fieldName to false))

    /** Orders items by the fields, reading each field's value with [value]; missing values go last. */
    fun <T> comparator(value: (T, String) -> Comparable<*>?): Comparator<T> = Comparator { a, b ->
        for ((name, ascending) in fields) {
            val va = value(a, name)
            val vb = value(b, name)
            val c = when {
                va == null && vb == null -> 0
                va == null -> return@Comparator 1
                vb == null -> return@Comparator -1
                else -> @Suppress("UNCHECKED_CAST") (va as Comparable<Any>).compareTo(vb)
            }
            if (c != 0) return@Comparator if (ascending) c else -c
        }
        0
    }

    companion object {
        fun ascByName(fieldName: String): QuerySortByField = QuerySortByField(listOf(fieldName to true))
        fun descByName(fieldName: String): QuerySortByField = QuerySortByField(listOf(fieldName to false))
    }
}
