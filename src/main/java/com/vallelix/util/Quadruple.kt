package com.vallelix.util

/**
 * Four values together, like [Triple] for three.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
