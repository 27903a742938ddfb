/*
 * Builds a shareable web URL by joining the active network's base URL with a path that depends on
 * the link target.
 */
package com.vallelix.usecase.share

import com.vallelix.module.data.model.domain.UrlType
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.model.SupportedPath
import kotlinx.coroutines.flow.firstOrNull

class GetShareUrlUseCase(
    private val networkRepositoryCo: NetworkRepositoryCo,
) {
    /**
     * Only knowledge base pages are supported. Any other UrlType throws IllegalArgumentException.
     */
    suspend fun execute(urlType: UrlType): String =
        when (urlType) {
            is UrlType.KnowledgebasePage -> buildUrl("${SupportedPath.KNOWLEDGE_BASE.path}/page/${urlType.eid}")
            else -> throw IllegalArgumentException("Unsupported UrlType: $urlType")
        }

    /**
     * Takes the first value of the active network flow. requireNotNull throws if the flow ends
     * without emitting or emits null.
     */
    private suspend fun buildUrl(path: String): String {
        val baseUrl =
            requireNotNull(
                networkRepositoryCo
                    .getActiveNetworkFlow()
                    .firstOrNull()
            ).baseUrl

        // For eid abc the result is the base URL, a slash, the knowledge base path, then
        // /page/abc.
        return "$baseUrl/$path"
    }
}
