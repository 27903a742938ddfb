/*
 * Declares the two screen inputs, loading data and subscribing to data, as Action values.
 */
package com.vallelix.feature.knowledgebase.home

import com.vallelix.viewmodel.rx.Action

internal sealed class KnowledgeBaseHomeAction : Action {
    data object LoadData : KnowledgeBaseHomeAction()
    data object SubscribeToData : KnowledgeBaseHomeAction()
}
