/*
 * Turns featured-screen calls into interactor actions and folds returned results into
 * FeaturedState through the reducer. Each public method posts one action tagged with the network
 * id read at construction. A successful load splits one link list into file rows and URL rows,
 * formatting dates and sizes for display. Navigation and failure events are stored on the state as
 * OneShot values.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.module.data.model.domain.LinkValue
import com.vallelix.ui.models.FileUiModel
import com.vallelix.usecase.FilesStringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.file.FileIconUtils
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import java.text.DateFormat

class FeaturedViewModelCo(
    featuredInteractor: FeaturedInteractorCo,
    sharedStorageUtils: SharedStorageUtils,
    private val filesStringProvider: FilesStringProvider,
    private val dateUtil: DateUtil
) : CoViewModel<FeaturedAction, FeaturedResult, FeaturedState>(
    featuredInteractor
) {

    companion object {
        /**
         * Long date with short time in the default locale; one instance shared by every view
         * model.
         */
        val formatter: DateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT)
    }

    /**
     * Read once at construction; the !! throws NullPointerException when no id is stored, so one
     * must exist first.
     */
    private var networkEid: String = sharedStorageUtils.getNetworkEid()!!

    /**
     * Starts with isLoading true so the screen shows progress until the first loading result
     * arrives.
     */
    override fun getDefaultState(): FeaturedState = FeaturedState(
        isLoading = true,
        links = emptyList(),
        files = emptyList(),
        isError = false,
        navigateToUrl = OneShot.empty(),
        navigateToFilePreview = OneShot.empty(),
        fileDownloadFailed = OneShot.empty(),
        nonValidUrl = OneShot.empty()
    )

    /**
     * LoadingSucceed only replaces the lists; isLoading is cleared by a separate LoadingFinished.
     * OpenFilePreview rebuilds a partial FileUiModel with only title, MIME type, URL and icon set,
     * the rest empty. Any other result returns the state unchanged.
     */
    override fun stateReducer() = { state: FeaturedState, result: FeaturedResult ->
        when (result) {
            is FeaturedResult.LoadingStarted -> state.copy(isLoading = true, isError = false)
            is FeaturedResult.LoadingFinished -> state.copy(isLoading = false)
            is FeaturedResult.LoadingFailed -> state.copy(isLoading = false, isError = true)
            is FeaturedResult.LoadingSucceed -> state.copy(
                links = collectLinks(result),
                files = collectFiles(result)
            )
            is FeaturedResult.OpenUrl -> state.copy(navigateToUrl = OneShot(result.uri))
            is FeaturedResult.OpenFilePreview -> state.copy(
                navigateToFilePreview = OneShot(
                    Pair(
                        FileUiModel(
                            title = result.fileName,
                            fileEid = "",
                            mimeType = result.mimeType,
                            dateModified = "",
                            url = result.fileUrl,
                            fileIcon = FileIconUtils.getFileIcon(result.mimeType),
                            fileSize = "",
                            description = ""
                        ),
                        result.networkEid
                    )
                )
            )

            is FeaturedResult.FileDownloadFailed -> state.copy(
                fileDownloadFailed = OneShot(Unit)
            )

            is FeaturedResult.NotValidUrl -> state.copy(
                nonValidUrl = OneShot(result.uri)
            )

            else -> state
        }
    }

    /**
     * Posts a subscription action; loadData below posts a separate fetch with the same ids.
     */
    fun initialize(groupEid: String?) {
        postAction(FeaturedAction.SubscribeToData(networkEid, groupEid))
    }

    fun loadData(groupEid: String?) {
        postAction(FeaturedAction.LoadData(networkEid, groupEid))
    }

    /**
     * Only url, title and MIME type travel with the action, which is why the preview model is
     * partial.
     */
    fun previewFile(file: FileUiModel) {
        postAction(FeaturedAction.PreviewFile(file.url, file.title, file.mimeType, networkEid))
    }

    fun openLink(link: LinkUiModel) {
        postAction(FeaturedAction.OpenLink(link.url))
    }

    /**
     * Keeps FileModel entries in their original order; dateModified feeds both the absolute date
     * and the relative description.
     */
    private fun collectFiles(successResult: FeaturedResult.LoadingSucceed) =
        successResult.links
            .filter { it.linkValue is LinkValue.FileModel }
            .map {
                FileUiModel(
                    title = it.title,
                    fileEid = (it.linkValue as LinkValue.FileModel).fileEid,
                    mimeType = (it.linkValue as LinkValue.FileModel).mimeType,
                    dateModified = formatter.format((it.linkValue as LinkValue.FileModel).dateModified),
                    url = (it.linkValue as LinkValue.FileModel).url,
                    fileIcon = FileIconUtils.getFileIcon(
                        (it.linkValue as LinkValue.FileModel).mimeType
                    ),
                    fileSize = filesStringProvider.getFileSize((it.linkValue as LinkValue.FileModel).size),
                    description = dateUtil.timeSince((it.linkValue as LinkValue.FileModel).dateModified)
                )
            }

    /**
     * Keeps only UrlModel entries; e.g. File, Url, File gives one link and two files, and other
     * LinkValue kinds appear in neither list.
     */
    private fun collectLinks(successResult: FeaturedResult.LoadingSucceed) =
        successResult.links
            .filter { it.linkValue is LinkValue.UrlModel }
            .map {
                LinkUiModel(
                    linkId = it.linkId,
                    title = it.title,
                    url = (it.linkValue as LinkValue.UrlModel).url
                )
            }
}
