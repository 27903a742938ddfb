package com.vallelix.storage.repository.news

// Array destructuring beyond the five components the standard library provides.
private operator fun <T> Array<T>.component6() = get(5)

/**
 * Indexes are zero-based, so component7 reads index 6; destructuring an array shorter than the
 * pattern throws IndexOutOfBoundsException.
 */
private operator fun <T> Array<T>.component7() = get(6)

private operator fun <T> Array<T>.component8() = get(7)

private operator fun <T> Array<T>.component9() = get(8)

private operator fun <T> Array<T>.component10() = get(9)

private operator fun <T> Array<T>.component11() = get(10)

private operator fun <T> Array<T>.component12() = get(11)

private operator fun <T> Array<T>.component13() = get(12)
