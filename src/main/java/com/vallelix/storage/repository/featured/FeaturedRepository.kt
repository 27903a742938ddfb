package com.vallelix.storage.repository.featured

import com.vallelix.module.data.model.domain.LinkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * In-memory featured links per network, or per group of a network when a group eid is given.
 */
class FeaturedRepository {

    private val linksByScope = MutableStateFlow<Map<Pair<String, String?>, List<LinkModel>>>(emptyMap())

    /**
     * Replaces the links stored for the scope.
     */
    fun save(networkEid: String, groupEid: String?, links: List<LinkModel>) {
        linksByScope.update { it + ((networkEid to groupEid) to links) }
    }

    /**
     * Emits an empty list until links of the scope are stored.
     */
    fun getFlow(networkEid: String, groupEid: String?): Flow<List<LinkModel>> =
        linksByScope.map { it[networkEid to groupEid].orEmpty() }.distinctUntilChanged()
}
