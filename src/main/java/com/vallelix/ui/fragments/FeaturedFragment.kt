/*
 * Shows a group's featured links and files in one list, driven by a view model shared across the
 * activity. On view creation it registers one list delegate per item type, subscribes to state
 * updates, then initializes and loads data for the group id. Each state update first handles its
 * event fields (snackbars, opening a URL, starting file preview), then shows exactly one of the
 * content, loading, error or empty views. Taps on list items go to the view model, and their
 * results arrive through later state updates. When the host activity implements BridgeViewModel,
 * the screen's title and toolbar settings are also pushed to it.
 */
package com.vallelix.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.DividerDelegate
import com.vallelix.controller.adapter.delegates.FileDelegate
import com.vallelix.controller.adapter.delegates.LinkDelegate
import com.vallelix.controller.adapter.delegates.Title
import com.vallelix.controller.adapter.delegates.TitleDelegate
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.extensions.toUri
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.SimpleFragmentContainerActionListener
import com.vallelix.ui.models.FileUiModel
import com.vallelix.ui.view.FabState
import com.vallelix.util.argumentOrNull
import com.vallelix.util.PermissionUtil
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.featured.FeaturedState
import com.vallelix.viewmodel.featured.FeaturedViewModelCo
import com.vallelix.viewmodel.featured.LinkUiModel
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentFeaturedBinding

@AndroidEntryPoint
class FeaturedFragment : Hilt_FeaturedFragment(), Observer<FeaturedState>, SimpleFragmentContainerActionListener {

    /**
     * Stays null unless the host activity is a BridgeViewModel, and the safe calls on it are then
     * skipped.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    /**
     * Set by groupFeatured; it can be null when the fragment is created another way, and null is
     * passed to the view model unchanged.
     */
    private var groupEid: String? by argumentOrNull()

    /**
     * Activity-scoped, so every fragment of the same activity that asks for this type gets the
     * same instance.
     */
    private val viewModel: FeaturedViewModelCo by activityViewModels()
    private val adapter = DelegatableAdapter()
    private val binding by ViewBindingDelegate(FragmentFeaturedBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter
        // showContent emits Divider, Title, LinkUiModel and FileUiModel items, so each of these
        // types needs its delegate registered here first.
        adapter.addDelegate(DividerDelegate(requireActivity()))
        adapter.addDelegate(
            FileDelegate(
                { openFile(it) },
                { handleFileOptionClicked(it) }
            )
        )
        adapter.addDelegate(
            LinkDelegate(requireActivity()) {
                openLink(it)
            }
        )
        adapter.addDelegate(TitleDelegate(requireActivity()))
        // Must run before the updateActivityConfiguration call below, which otherwise finds the
        // bridge still null.
        initViewModel()

        binding.errorLayout.retryButton.setOnClickListener { viewModel.loadData(groupEid) }

        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.initialize(groupEid)
        viewModel.loadData(groupEid)

        fragmentBridgeViewModel?.updateActivityConfiguration(R.id.featuredScreen, activityConfiguration)
    }

    /**
     * Content wins whenever the state is not empty, even while loading or in error. For example,
     * isEmpty false and isLoading true still shows the list, and loading is checked before error.
     */
    override fun onChanged(value: FeaturedState) {
        value.fileDownloadFailed.get(value)?.let {
            Snackbar.make(requireNotNull(view), R.string.ERROR_DOWNLOAD_FAILED, Snackbar.LENGTH_SHORT).show()
        }
        value.navigateToUrl.get(value)?.let {
            requireActivity().startActivityOrInform(Intent(Intent.ACTION_VIEW, it.toUri()))
        }
        // Destructures the file and attachment link. A null file URL is passed on as an empty
        // string.
        value.navigateToFilePreview.get(value)?.let { (file, attachmentLink) ->
            requireActivity().startActivity(
                FilePreviewActivity.getStartIntent(
                    requireContext(),
                    file.url.orEmpty(),
                    file.title,
                    file.mimeType,
                    attachmentLink
                )
            )
        }
        value.nonValidUrl.get(value)?.let {
            Snackbar.make(requireNotNull(view), R.string.GENERAL_ERROR_DESCRIPTION, Snackbar.LENGTH_SHORT).show()
        }

        when {
            !value.isEmpty -> showContent(value.files, value.links)
            value.isLoading -> showLoadingView()
            value.isError -> showErrorView()
            else -> showEmptyView()
        }
    }

    private fun initViewModel() {
        requireActivity().let {
            if (it is BridgeViewModel) {
                fragmentBridgeViewModel = ViewModelProvider(it).get(FragmentBridgeViewModel::class.java)
            }
        }
    }

    /**
     * With 2 links and 3 files this builds Title, 2 links, Divider, Title, 3 files, giving 8
     * items. With links only there is no divider and no file title. Both lists empty gives an
     * empty adapter.
     */
    private fun showContent(files: List<FileUiModel>, links: List<LinkUiModel>) {
        val uiModel = mutableListOf<Any>()

        if (links.isNotEmpty()) {
            uiModel.add(Title(getString(R.string.FEATURED_LINKS_TITLE)))
        }

        uiModel.addAll(links)

        if (links.isNotEmpty() && files.isNotEmpty()) {
            uiModel.add(DividerDelegate.Divider)
        }

        if (files.isNotEmpty()) {
            uiModel.add(Title(getString(R.string.FEATURED_FILES_TITLE)))
        }

        uiModel.addAll(files)

        adapter.setItems(uiModel.toList())
        binding.recyclerView.setVisible(true)
        binding.errorLayout.root.setVisible(false)
        binding.loadingLayout.setVisible(false)
        binding.emptyLayout.setVisible(false)
    }

    /**
     * This and the two methods below each show one layout and hide the other three, the same
     * pattern as showContent.
     */
    private fun showErrorView() {
        binding.errorLayout.root.setVisible(true)
        binding.loadingLayout.setVisible(false)
        binding.recyclerView.setVisible(false)
        binding.emptyLayout.setVisible(false)
    }

    private fun showLoadingView() {
        binding.loadingLayout.setVisible(true)
        binding.errorLayout.root.setVisible(false)
        binding.recyclerView.setVisible(false)
        binding.emptyLayout.setVisible(false)
    }

    private fun showEmptyView() {
        binding.emptyLayout.setVisible(true)
        binding.errorLayout.root.setVisible(false)
        binding.loadingLayout.setVisible(false)
        binding.recyclerView.setVisible(false)
    }

    /**
     * The preview is requested only when ensureStoragePermission returns true. Otherwise the tap
     * does nothing further here.
     */
    private fun openFile(file: FileUiModel) {
        if (PermissionUtil.ensureStoragePermission(requireActivity())) {
            viewModel.previewFile(file)
        }
    }

    private fun handleFileOptionClicked(fileUiModel: FileUiModel) {
        val fileUrl = fileUiModel.url
        // A null or empty URL means no options sheet is shown and the tap is ignored.
        if (!fileUrl.isNullOrEmpty()) {
            val fragment = AttachmentFileOptionsFragment.newInstance(
                fileUiModel.title,
                fileUiModel.url,
                fileUiModel.mimeType
            )
            fragment.show(parentFragmentManager, AttachmentFileOptionsFragment.TAG)
        }
    }

    private fun openLink(link: LinkUiModel) {
        viewModel.openLink(link)
    }

    /**
     * Gives the receiver the same configuration that onViewCreated sends through the bridge.
     */
    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        receiver.update(activityConfiguration)
    }

    /**
     * Built anew on each access. getString needs the fragment to be attached to a context.
     */
    private val activityConfiguration: ActivityConfiguration
        get() = ActivityConfiguration(
            getString(R.string.FEATURED_SCREEN_TITLE),
            4f,
            FabState.NONE,
            false,
            false
        )

    companion object {
        // The fully qualified class name of this fragment.
        val FULL_TAG: String = FeaturedFragment::class.java.name

        @JvmStatic
        fun groupFeatured(groupEid: String) = FeaturedFragment().apply {
            this.groupEid = groupEid
        }
    }
}
