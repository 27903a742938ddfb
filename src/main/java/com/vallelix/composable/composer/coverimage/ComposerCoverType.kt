/*
 * Selects which default placeholder drawable the cover area shows.
 */
package com.vallelix.composable.composer.coverimage

enum class ComposerCoverType {
    NEWS,
    EVENT
}
