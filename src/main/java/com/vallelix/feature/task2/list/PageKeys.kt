/*
 * Pairs the previous and next page keys in that order, and either key may be null.
 */
package com.vallelix.feature.task2.list

private fun pageKeys(previousPageKey: String?, nextPageKey: String?) =
    previousPageKey to nextPageKey
