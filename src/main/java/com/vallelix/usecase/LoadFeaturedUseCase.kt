/*
 * Fetches featured links for a network, or for one group within it when a group id is given,
 * converts them to domain link models, and saves them through the repository. execute builds a
 * cold flow that runs the request and the save on the injected IO dispatcher when it is collected.
 * The flow emits no values and simply completes. Each response link passes through toModel, which
 * keeps only the two known type strings and maps them to a URL value or a file value. Links of any
 * other type are reported to the logger and dropped.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.FeaturedService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.FeaturedResponse
import com.vallelix.module.data.model.domain.LinkModel
import com.vallelix.module.data.model.domain.LinkValue
import com.vallelix.storage.repository.featured.FeaturedRepository
import com.vallelix.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadFeaturedUseCase @Inject constructor(
    private val featuredRepository: FeaturedRepository,
    private val featuredService: FeaturedService,
    private val logger: Logger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        const val TYPE_LINK = "link"
        const val TYPE_FILE = "fileLink"
    }

    init {
        logger.setTag(LoadFeaturedUseCase::class.java.simpleName)
    }

    /**
     * Nothing runs until the flow is collected. If the body is null or its links list is null, an
     * empty list is saved, so save is still called for this network and group pair.
     */
    fun execute(networkEid: String, groupEid: String? = null): Flow<Unit> = flow<Unit> {
        val response = if (groupEid != null) {
            featuredService.getForGroup(networkEid, groupEid)
        } else {
            featuredService.getForNetwork(networkEid)
        }.body()

        featuredRepository.save(
            networkEid,
            groupEid,
            response?.links?.mapNotNull { featured -> toModel(featured) } ?: listOf()
        )
    }.flowOn(ioDispatcher)

    private fun toModel(link: FeaturedResponse.Link): LinkModel? {
        // For example, a link whose type is "image" is reported and returns null, so mapNotNull
        // skips it and the remaining links are still saved.
        if (link.linkType != TYPE_LINK && link.linkType != TYPE_FILE) {
            logger.report(
                "Unexpected response",
                IllegalArgumentException("Unknown link type: ${link.linkType}")
            )
            return null
        }

        return LinkModel(
            linkId = link.linkId,
            title = link.title,
            linkValue = when (link.linkType) {
                // checkNotNull throws if a URL link has no value. The exception leaves the flow
                // before save runs, so none of that response's links are stored.
                TYPE_LINK -> LinkValue.UrlModel(
                    linkId = link.linkId,
                    url = checkNotNull(link.value)
                )

                // File links need both fileInfo and dateModified. After the check, the following
                // fileInfo reads use the value as non-null.
                TYPE_FILE -> LinkValue.FileModel(
                    linkId = link.linkId,
                    fileEid = checkNotNull(link.fileInfo).EID,
                    originalName = link.fileInfo.originalName,
                    mimeType = link.fileInfo.mimeType,
                    url = link.fileInfo.url,
                    dateModified = checkNotNull(link.dateModified).time,
                    size = link.fileInfo.size,
                )

                else -> error("Checked earlier. Not possible.")
            }
        )
    }
}
