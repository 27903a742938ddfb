/*
 * Three chip variants; SelectableChip derives shape, padding and border from each.
 */
package com.vallelix.composable.chip

sealed class SelectableChipType {
    object Tag : SelectableChipType()
    object User : SelectableChipType()
    object Recipient : SelectableChipType()
}
