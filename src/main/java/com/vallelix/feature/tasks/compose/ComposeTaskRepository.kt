package com.vallelix.feature.tasks.compose

// The standard library only declares component1..component5 for arrays.
private operator fun <T> Array<T>.component6() = this[5]

/**
 * These allow destructuring up to nine elements; a shorter array throws
 * ArrayIndexOutOfBoundsException.
 */
private operator fun <T> Array<T>.component7() = this[6]

private operator fun <T> Array<T>.component8() = this[7]

private operator fun <T> Array<T>.component9() = this[8]
