/*
 * Formats a count in short form with a K, M or B suffix, cutting the value to at most one decimal
 * place instead of rounding it.
 */
package com.vallelix.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

fun Int.abbreviate(): String {
    if (this <= 999) {
        return this.toString()
    }
    val suffix = if (this <= 999999) "K" else if (this <= 999999999) "M" else "B"

    // Divides by the largest power of 1000 not above the value: 1550 gives 1.55, shown as 1.5K,
    // and 2000000 gives exactly 2, shown as 2M.
    val divisor = 10.0.pow((floor(log10(this.toDouble())).toInt() / 3 * 3).toDouble())
    val truncated = this / divisor

    val hasDecimal = truncated % 1 != 0.0

    return if (!hasDecimal) {
        truncated.toInt().toString() + suffix
    } else {
        DecimalFormat("#0.0").apply { roundingMode = RoundingMode.DOWN }.format(truncated) + suffix
    }
}
