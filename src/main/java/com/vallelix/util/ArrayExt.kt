/*
 * Casts each element to T unchecked, so mismatches fail later, at use.
 */
package com.vallelix.util

@Suppress("UNCHECKED_CAST")
fun <T> Array<Any>.toCastedList(): List<T> {
    return this.map { it as T }
}
