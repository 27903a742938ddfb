/*
 * Joins at most limit strings with a comma and space, then appends how many were left out: a to e
 * with limit 2 gives "a, b, +3".
 */
package com.vallelix.extensions

fun List<String>.joinToStringWithLimitPostfix(limit: Int): String {
    return joinToString(limit = limit, truncated = "", postfix = if (size > limit) "+" + (size - limit) else "")
}
