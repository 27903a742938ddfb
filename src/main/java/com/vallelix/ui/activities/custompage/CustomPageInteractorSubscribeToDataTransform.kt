/*
 * Re-emits each item of a nullable PageLoaded flow unchanged, cast to PageResult, so callers get a
 * general PageResult flow.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

internal fun Flow<PageResult.PageLoaded?>.transformPageLoaded(): Flow<PageResult> = transform { pageResult ->
    emit(pageResult as PageResult)
}
