/*
 * Holds an optional URI string for a header cover image.
 */
package com.vallelix.feature.header

data class CoverImage(val uri: String?)
