package com.vallelix.usecase.model

/**
 * One search hit; each kind of result is a subclass, so a `when` over the hits covers them all.
 */
sealed class SearchModelData {
    abstract val eid: String
}
