/*
 * Defines the one action that requests loading a category by eid.
 */
package com.vallelix.feature.knowledgebase.category.content

import com.vallelix.viewmodel.rx.Action

sealed class CategoryContentAction : Action {
    data class FetchCategory(val categoryEid: String) : CategoryContentAction()
}
