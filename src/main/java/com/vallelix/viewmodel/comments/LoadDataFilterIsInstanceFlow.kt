/*
 * Presents any flow as a Flow<CommentableModel>; values are filtered through
 * LoadDataFilterIsInstanceCollector lazily, each time it is collected.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.CommentableModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadDataFilterIsInstanceFlow(
    private val upstream: Flow<*>,
) : Flow<CommentableModel> {
    override suspend fun collect(collector: FlowCollector<CommentableModel>) {
        upstream.collect(LoadDataFilterIsInstanceCollector(collector))
    }
}
