/*
 * Narrows a flow of arbitrary values to its PageModel items only, dropping all others and keeping
 * their order.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.module.data.model.domain.PageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

internal fun Flow<Any>.filterPageModels() = filterIsInstance<PageModel>()
