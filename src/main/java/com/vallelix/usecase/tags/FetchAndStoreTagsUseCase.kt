/*
 * Downloads one page of tags for a network on the IO dispatcher, stores the page in the local
 * database and reports whether another page may follow.
 */
package com.vallelix.usecase.tags

import com.vallelix.api.webservice.TagService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.storage.IDBHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchAndStoreTagsUseCase(
    private val tagService: TagService,
    private val dbHandler: IDBHandler,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun execute(
        networkEid: String,
        limit: Int = DEFAULT_PAGE_SIZE,
        offset: Int = 0,
    ): Boolean = withContext(ioDispatcher) {
        val tagsResponse = tagService.getTags(
            networkEid = networkEid,
            limit = limit,
            offset = offset,
        )

        val tags = tagsResponse.embedded.tags
        // The last argument is true only for the first page, where offset is 0.
        dbHandler.saveTags(networkEid, tags, offset == 0)

        // A full page means more tags may exist. With limit 1000, receiving 1000 tags returns true
        // and receiving 400 returns false. A total that is an exact multiple of the limit needs
        // one extra, empty request before this returns false.
        tags.size == limit
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 1_000

        /**
         * This equals DEFAULT_PAGE_SIZE, so both are 1000.
         */
        const val LEGACY_PAGE_SIZE = DEFAULT_PAGE_SIZE
    }
}
