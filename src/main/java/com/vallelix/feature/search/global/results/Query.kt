/*
 * Pairs a query string with whether it asks for results or suggestions.
 */
package com.vallelix.feature.search.global.results

data class Query(val type: Type, val query: String) {

    enum class Type {
        RESULT,
        SUGGESTION,
    }
}
