/*
 * Duplicates a news message in a network by delegating straight to the news service.
 */
package com.vallelix.feature.news.usecase

import com.vallelix.api.webservice.NewsService

class DuplicateNewsUseCase(private val newsService: NewsService) {

    suspend fun execute(networkEid: String, messageEid: String) {
        newsService.duplicateNews(networkEid, messageEid)
    }
}
