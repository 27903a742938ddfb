/*
 * Returns the paging guid and timestamp as a pair, in that order, with nulls passed through
 * unchanged.
 */
package com.vallelix.feature.task2.list

internal suspend fun loadMoreTasksPair(pagingGuid: String?, pagingTimestamp: String?): Pair<String?, String?> =
    pagingGuid to pagingTimestamp
