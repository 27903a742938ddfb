package com.vallelix.api.typeadapter.moshi

import com.squareup.moshi.JsonAdapter
import javax.inject.Inject

/**
 * The adapter factories that NetworkModule.provideMoshi adds to its Moshi builder, in this order.
 * Moshi tries added factories before its built-in adapters.
 */
class MoshiAdapterFactories @Inject constructor() {
    val factories: List<JsonAdapter.Factory> = emptyList()
}
