/*
 * Adapts a collector of news list results so it accepts recipient-group and flag pairs, wrapping
 * each pair in a DefaultRecipientLoaded result.
 */
package com.vallelix.feature.news.list

import com.vallelix.module.data.model.domain.RecipientGroupModel
import kotlinx.coroutines.flow.FlowCollector

class NewsListInteractorDefaultRecipientLoadedCollector<T>(private val `collector`: FlowCollector<NewsListResult>) : FlowCollector<Pair<RecipientGroupModel, Boolean>> {
    override suspend fun emit(value: Pair<RecipientGroupModel, Boolean>) {
        // The group comes from the pair's first part and the flag from its second.
        return collector.emit(NewsListResult.DefaultRecipientLoaded(value.first, value.second))
    }
}
