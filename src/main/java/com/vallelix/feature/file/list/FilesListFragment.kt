/*
 * Shows a paged list of files and folders for one folder, drawing each FilesListState from
 * FilesListViewModel and sending row taps, scroll-triggered page loads and, when search is
 * enabled, debounced search terms back to it. onViewCreated wires the adapter, scroll listener and
 * observers before calling initFiles. handleFilesState copies isLoading and isEndOfList into
 * fields that gate loadMore. It turns one-shot values read with get(uiState) into animations,
 * error handling, permission requests or activity starts. The last debounced query is kept so that
 * later pages continue the same search.
 */
package com.vallelix.feature.file.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.FileDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.emptyToNull
import com.vallelix.extensions.getVisible
import com.vallelix.extensions.setVisible
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.search.SearchViewModel
import com.vallelix.ui.models.FileUiModel
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiExt
import com.vallelix.util.argument
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentFileListBinding

@AndroidEntryPoint
class FilesListFragment : Hilt_FilesListFragment() {

    private val viewModel: FilesListViewModel by viewModels()
    /**
     * Both arguments are set through newInstance; hasSearch decides whether search state is
     * observed, and it is passed along with every file tap.
     */
    private var parentFolderEid by argument<String>()
    private var hasSearch by argument<Boolean>()

    private lateinit var adapter: DelegatableAdapter
    /**
     * isLoading is set to true before loadMore is requested and is overwritten by each incoming
     * state, so the scroll listener cannot ask for the same page twice while a request is pending.
     */
    private var isLoading = false
    private var hasMore = true
    /**
     * Holds the last debounced term as received, so loadMore pages through the same search; only
     * loadFiles maps an empty term to null.
     */
    private var searchQuery: String? = null
    private val horizontalProgressBar: ProgressBar
        get() = binding.horizontalProgressBar

    private val binding: FragmentFileListBinding by ViewBindingDelegate(FragmentFileListBinding::inflate)
    /**
     * onActivated stores the term and asks the view model to reload from the start; a null value,
     * sent by ClearedSearch, clears the query.
     */
    private val searchDebouncer = object : Debouncer<String>(400) {
        override fun onActivated(value: String?) {
            searchQuery = value
            viewModel.loadFiles(value?.emptyToNull())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager

        // Row taps go to the view model together with hasSearch, and option taps go to
        // handleFileOptionClicked.
        adapter = DelegatableAdapter().apply {
            addDelegate(
                FileDelegate(
                    onClickListener = { viewModel.onFileClicked(it, hasSearch) },
                    onOptionClickListener = { handleFileOptionClicked(it) }
                )
            )
        }

        binding.recyclerView.adapter = adapter
        // The bottom padding follows the window insets, and with clipToPadding off the rows can
        // scroll into that padding instead of being clipped at its edge.
        binding.recyclerView.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        binding.recyclerView.clipToPadding = false
        setupLoadMoreListener(linearLayoutManager)

        NetworkColorUtils.setDefaultProgressBarColor(horizontalProgressBar)
        binding.rootFolderContainer.setOnClickListener { viewModel.parentFolderClicked() }

        viewModel.observeUiState(viewLifecycleOwner, ::handleFilesState)
        // The first load always starts with no query; setRootFolder reuses this call to switch
        // folders.
        viewModel.initFiles(parentFolderEid, null)

        // Search is wired only when requested; the SearchViewModel is scoped to the activity, so
        // terms entered there reach this fragment, and the empty view switches to search wording.
        if (hasSearch) {
            val searchViewModel =
                ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
            searchViewModel.observeUiState(
                viewLifecycleOwner,
                ::handleSearchState
            )
            binding.emptyContentTitleTextView.setText(R.string.NO_DATA_SEARCH_TITLE)
            binding.emptyContentDescriptionTextView.setText(R.string.GENERIC_SEARCH_NOTHING_FOUND)
            binding.emptyContentImageView.setImageResource(R.drawable.empty_search)
        }

        viewLifecycleOwner.lifecycle.addObserver(searchDebouncer)
    }

    private fun handleFileOptionClicked(file: FileUiModel) {
        // The options sheet opens only for files that have a non-empty url; for other files the
        // tap does nothing.
        if (file.url.isNullOrEmpty().not()) {
            AttachmentFileOptionsFragment
                .newInstance(fileName = file.title, url = file.url, mimeType = file.mimeType)
                .show(parentFragmentManager, AttachmentFileOptionsFragment.TAG)
        }
    }

    /**
     * Any other search state is ignored.
     */
    private fun handleSearchState(uiState: UiState) = when (uiState) {
        is SearchUiState.Search -> {
            searchDebouncer.debounce(uiState.searchTerm)
        }

        SearchUiState.ClearedSearch -> {
            searchDebouncer.debounce(null)
        }

        else -> {}
    }

    /**
     * With no items the list is hidden, and the empty view appears only once loading has stopped,
     * so a first load shows just the progress bar. The folder header appears only when folderName
     * is non-null, which onBackPressed also relies on.
     */
    private fun handleFilesState(uiState: FilesListState) {
        isLoading = uiState.isLoading
        hasMore = !uiState.isEndOfList

        horizontalProgressBar.setVisible(uiState.isLoading)
        adapter.setItems(uiState.fileItems)
        binding.recyclerView.setVisible(uiState.fileItems.isNotEmpty())
        binding.emptyViewLayout.setVisible(uiState.fileItems.isEmpty() && !uiState.isLoading)
        binding.rootFolderNameTextView.text = uiState.folderName
        binding.rootFolderContainer.setVisible(uiState.folderName != null)

        // Each get(uiState) yields null when there is nothing to act on, so only pending events
        // lead to navigation or error handling.
        uiState.navigation.get(uiState)?.let { playAnimation(it) }
        uiState.error.get(uiState)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
        uiState.openImages.get(uiState)?.let(::onPreviewImageClicked)
        uiState.openFolderFromSearch.get(uiState)?.let { folderNavInfo ->
            startActivity(
                FilesActivity.getIntent(
                    context = requireContext(),
                    parentFolderEid = folderNavInfo.folderEid,
                    parentFolderName = folderNavInfo.folderName
                )
            )
        }
        // A preview starts only when the file has a url; otherwise the event is dropped.
        uiState.openFilePreview.get(uiState)?.let { (file, networkEid) ->
            file.url?.let {
                startActivity(
                    FilePreviewActivity.getStartIntent(
                        context = requireContext(),
                        fileUrl = it,
                        fileName = file.title,
                        mimeType = file.mimeType,
                        networkEid = networkEid
                    )
                )
            }
        }
        uiState.requestStoragePermission.get(uiState)?.let {
            PermissionUtil.ensureStoragePermission(requireActivity())
        }
    }

    private fun setupLoadMoreListener(layoutManager: LinearLayoutManager) {
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    // With 20 items and a threshold of 5, a page is requested once the last
                    // visible position reaches 15, using offset 20, the current item count.
                    if (!isLoading && hasMore) {
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        if (lastVisibleItem >= adapter.items.size - VISIBLE_THRESHOLD) {
                            isLoading = true
                            viewModel.loadMore(adapter.items.size, searchQuery)
                        }
                    }
                }
            }
        )
    }

    /**
     * IN slides in from the right and OUT from the left; the animation plays only on whichever of
     * the content and empty views is visible.
     */
    private fun playAnimation(navigationAction: FilesListState.NavigationAction) {
        val animation = AnimationUtils.loadAnimation(
            context,
            when (navigationAction) {
                FilesListState.NavigationAction.IN -> R.anim.quick_slide_in_from_right
                FilesListState.NavigationAction.OUT -> R.anim.quick_slide_in_from_left
            }
        )
        if (binding.fileListContentView.isVisible) {
            binding.fileListContentView.startAnimation(animation)
        }
        if (binding.emptyViewLayout.isVisible) {
            binding.emptyViewLayout.startAnimation(animation)
        }
    }

    private fun onPreviewImageClicked(openImages: FilesListState.OpenImages) {
        startActivity(
            FullscreenImageActivity.getStartIntent(
                requireContext(),
                openImages.selectedPosition,
                openImages.imageUrls,
                openImages.imageNames,
                null
            )
        )
    }

    /**
     * While the folder header is shown, this asks the view model for the parent folder and returns
     * false; otherwise it returns true without acting.
     */
    fun onBackPressed(): Boolean {
        return if (binding.rootFolderContainer.getVisible()) {
            viewModel.parentFolderClicked()
            false
        } else {
            true
        }
    }

    fun setRootFolder(rootFolderEid: String) {
        viewModel.initFiles(rootFolderEid, null)
    }

    companion object {

        @JvmStatic
        fun newInstance(parentFolderEid: String, hasSearch: Boolean = false): FilesListFragment {
            return FilesListFragment().apply {
                this.parentFolderEid = parentFolderEid
                this.hasSearch = hasSearch
            }
        }

    }
}

/**
 * Number of rows before the end of the list at which the next page is requested.
 */
private const val VISIBLE_THRESHOLD = 5
