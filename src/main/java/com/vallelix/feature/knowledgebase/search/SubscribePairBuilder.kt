/*
 * Pairs a page list with its query, query first, the shape SubscribeMapCollector destructures.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.module.data.model.api.response.CustomPageResponse

internal class SubscribePairBuilder {
    operator fun invoke(
        it: List<CustomPageResponse>,
        query: String
    ): Pair<String, List<CustomPageResponse>> = query to it
}
