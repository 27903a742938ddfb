package com.vallelix.storage.repository

/**
 * Kotlin only declares destructuring component1 to component5 for arrays, so these extend it up to
 * ten elements.
 */
private operator fun <T> Array<T>.component6(): T = this[5]

private operator fun <T> Array<T>.component7(): T = this[6]

private operator fun <T> Array<T>.component8(): T = this[7]

private operator fun <T> Array<T>.component9(): T = this[8]

private operator fun <T> Array<T>.component10(): T = this[9]
