/*
 * Drops every upstream value that is not a CommentableModel, null included, and passes the others
 * on unchanged.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.CommentableModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoadDataFilterIsInstanceCollector(
    private val downstream: FlowCollector<CommentableModel>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CommentableModel) downstream.emit(value)
    }
}
