/*
 * Featured interactor outcomes: loading start and finish, failures, loaded links, link opening and
 * file preview.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.module.data.model.domain.LinkModel
import com.vallelix.viewmodel.rx.Result

/**
 * Results of FeaturedInteractorCo, reduced into FeaturedState.
 */
sealed class FeaturedResult : Result {
    data object LoadingStarted : FeaturedResult()
    data object LoadingFinished : FeaturedResult()
    /**
     * Carries the caught Throwable itself rather than a message.
     */
    data class LoadingFailed(val error: Throwable) : FeaturedResult()
    data class LoadingSucceed(val links: List<LinkModel>) : FeaturedResult()
    data class OpenUrl(val uri: String) : FeaturedResult()
    data class NotValidUrl(val uri: String) : FeaturedResult()
    /**
     * Unlike the url of PreviewFile, fileUrl here is non-null.
     */
    data class OpenFilePreview(val fileUrl: String, val fileName: String, val mimeType: String, val networkEid: String) :
        FeaturedResult()

    /**
     * A separate failure case from LoadingFailed, also carrying its Throwable.
     */
    data class FileDownloadFailed(val error: Throwable) : FeaturedResult()
}
