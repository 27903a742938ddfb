/*
 * Shows one content page (a plain page, a journey step or a knowledge base article) and keeps it
 * in sync with CustomPageViewModel. When the view is created, the fragment registers itself as the
 * observer of the view model's PageState. It then reads the network eid, builds a PageRequest from
 * the navigation arguments and asks the view model to init and load. Every state that arrives goes
 * through onChanged, which redraws the title, HTML body, header image, compose header, modifier
 * lines and progress, and acts on any pending navigation, permission, translation or error events.
 * Taps on links, images, videos and the translation toggle go back to the view model, reusing the
 * same networkEid and pageRequest.
 */
package com.vallelix.ui.activities.custompage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.vallelix.controller.adapter.delegates.renderers.BodyTitleTranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.HeaderImageRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.extensions.srcUrl
import com.vallelix.extensions.hlsUrl
import com.vallelix.extensions.fileUrl
import com.vallelix.extensions.fileName
import com.vallelix.extensions.videoEid
import com.vallelix.feature.components.RecipientBadge
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.knowledgebase.components.KnowledgeBaseNavigator
import com.vallelix.module.data.model.domain.AttachmentModel
import com.vallelix.module.data.model.domain.LegacyVideoModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.CustomPageUiModel
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.ui.models.RecipientsBadge
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.toIntent
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentCustomPageBinding
import nl.vallelix.vallelix.databinding.MessageBodyTitleTranslationViewBinding
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecText

/**
 * The fragment is the Observer of its own view model's state, so onChanged is the only place where
 * PageState becomes view content.
 */
@AndroidEntryPoint
class CustomPageFragment :
    Hilt_CustomPageFragment(),
    Observer<PageState> {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    private val binding by ViewBindingDelegate(FragmentCustomPageBinding::inflate)
    private val contentBinding: MessageBodyTitleTranslationViewBinding get() = binding.contentInclude
    /**
     * The renderer is built from the included content views and needs requireContext, so it can
     * only be created while the fragment is attached and has a view.
     */
    private val translationRenderer by ViewLifecycleAwareDelegate {
        BodyTitleTranslationRenderer<CustomPageUiModel>(
            requireContext(),
            contentBinding.bodyHtmlTextView,
            contentBinding.titleTextView,
            contentBinding.seeTranslationLayout.seeTranslationImageView,
            contentBinding.seeTranslationLayout.seeTranslationTextView,
            contentBinding.translationLineView
        )
    }

    /**
     * This is set in initHeaderImageRenderer, and reading it before that throws
     * IllegalStateException.
     */
    private var isKnowledgeBaseEnabled by Delegates.notNull<Boolean>()
    private lateinit var headerImageRenderer: HeaderImageRenderer

    private val viewModel by viewModels<CustomPageViewModel>()
    /**
     * This is cached from the latest state so that the translation click can tell the view model
     * which state it is leaving.
     */
    private var translationState: TranslationState = TranslationState.ORIGINAL
    private val args: CustomPageFragmentArgs by navArgs()

    private lateinit var networkEid: String
    /**
     * The request is built lazily from navArgs on first use and then stays fixed for the
     * fragment's lifetime.
     */
    private val pageRequest: PageRequest by lazy {
        createPageRequest()
    }

    /**
     * This only becomes true inside the compose content once a category is shown, and only
     * trackingContentType reads it.
     */
    private var isKnowledgeBaseArticle = false

    /**
     * These values will enable/disable UI translation
     */
    private var hasTranslation = false
    /**
     * Both flags are refreshed on every onChanged and read by the translation click handler.
     */
    private var shouldApplyAutoTranslation = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is registered before init and load run, so the states they produce reach
        // onChanged.
        viewModel.observeUiState(viewLifecycleOwner, this)

        val networkEid = sharedStorageUtils.getNetworkEid()
        if (networkEid != null) {
            this.networkEid = networkEid
            // init runs before loadDynamicPage, and both use the same lazily built request.
            viewModel.init(pageRequest)
            viewModel.loadDynamicPage(networkEid, pageRequest)
        } else {
            // Without a stored network eid nothing is loaded and the fragment leaves the back
            // stack, so networkEid stays unset.
            findNavController().popBackStack()
        }

        NetworkColorUtils.setDefaultProgressBarColor(binding.progressBar)
        initHeaderImageRenderer()
        setClickListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scrollView.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        // Let the content scroll into the bottom inset padding
        binding.scrollView.clipToPadding = false
    }

    private fun initHeaderImageRenderer() {
        // The toggle is read once per view creation, and header images are only shown when it is
        // true.
        isKnowledgeBaseEnabled =
            featureToggleRepositoryCo.getCombinedTogglesBlocking().isKnowledgeBaseEnabled
        headerImageRenderer = HeaderImageRenderer(binding.root, binding.headerImageView)
    }

    override fun onChanged(value: PageState) {
        val activity = requireActivity()
        // The mapping is applied before the body is rendered below, through either the renderer or
        // setHtml.
        contentBinding.bodyHtmlTextView.setFileMapping(value.attachmentNameToMimeTypeMap)
        setHeaderImage(value.page, value.isAudienceEnabled)
        setLastModifierDetails(value.page)
        this.shouldApplyAutoTranslation = value.shouldApplyAutoTranslation
        this.translationState = value.page.translationState
        // This counts as a translation whenever the page carries a translation object, whatever
        // its content.
        this.hasTranslation = value.page.translation != null

        // When page translations are enabled, the title moves into the content and the action bar
        // title is cleared. Otherwise the action bar shows the title and the body HTML is set
        // directly, bypassing the translation renderer.
        if (value.isPageTranslationsEnabled) {
            (activity as? AppCompatActivity)?.supportActionBar?.title = ""
            (contentBinding.titleTextView).visibility = View.VISIBLE
            (contentBinding.seeTranslationLayout.root).visibility = View.VISIBLE
            translationRenderer.render(value.page)
        } else {
            (activity as? AppCompatActivity)?.supportActionBar?.title = value.page.title
            (contentBinding.titleTextView).visibility = View.GONE
            (contentBinding.seeTranslationLayout.root).visibility = View.GONE

            contentBinding.bodyHtmlTextView.setHtml(value.page.body)
        }

        // Each event field is read through get(value), and a non-null result triggers its action
        // in this pass.
        value.triggerInstantManualTranslation.get(value)?.let {
            viewModel.translatePage(networkEid, pageRequest)
        }

        // Video attributes are rewritten after the body has been set, because the spans searched
        // for come from the rendered HTML.
        overwriteVideoSpans(value.attachments)

        value.askForStoragePermission.get(value)?.let {
            PermissionUtil.ensureStoragePermission(activity)
        }

        value.navigateTo.get(value)?.let {
            navigateTo(it, activity)
        }

        if (value.isLoading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }

        // Load errors go to a parent listener together with the page eid when one exists, and
        // otherwise to ErrorHandler.
        value.error.get(value)?.let {
            // a parent that listens for errors handles them instead of this fragment
            (parentFragment as? CustomPageErrorListener)?.onError(it, args.pageEid)
                ?: ErrorHandler.handleError(activity, it)
        }

        // Translation errors always go straight to ErrorHandler, never to the parent listener.
        value.translationError.get(value)?.let {
            ErrorHandler.handleError(activity, it)
        }
    }

    /**
     * This applies only to knowledge base requests; other requests keep the layout's default
     * visibility. Example: creator and modifier differ and both have name and date, so both lines
     * show. Same eid for both, so only the updated line shows. No modifier info, so only the
     * created line shows. Neither, so the whole block is hidden. Both texts are set even when
     * hidden.
     */
    private fun setLastModifierDetails(page: CustomPageUiModel) {
        if (pageRequest !is PageRequest.KnowledgeBase) {
            return
        }

        val hasCreatorInfo = page.creatorName.isNotEmpty() && page.createdAt.isNotEmpty()
        val hasModifierInfo = !page.modifierName.isNullOrEmpty() && !page.modifiedAt.isNullOrEmpty()

        val shouldDisplayCreatedByName =
            (page.creatorEid != page.modifierEid && hasCreatorInfo) ||
                (hasCreatorInfo && !hasModifierInfo)

        contentBinding.lastModifierDetails.createdByTextView.isVisible = shouldDisplayCreatedByName
        contentBinding.lastModifierDetails.modifiedByTextView.isVisible = hasModifierInfo

        contentBinding.lastModifierDetails.root.isVisible =
            hasCreatorInfo || hasModifierInfo

        contentBinding.lastModifierDetails.createdByTextView.text =
            getString(R.string.CREATED_BY_NAME, "${page.creatorName} • ${page.createdAt}")

        contentBinding.lastModifierDetails.modifiedByTextView.text =
            getString(R.string.UPDATED_BY_NAME, "${page.modifierName} • ${page.modifiedAt}")
    }

    private fun setHeaderImage(page: CustomPageUiModel, isAudienceEnabled: Boolean) {
        val headerImageUrl = page.headerImageUrl
        // The header shows only when the knowledge base toggle is on and the page has a URL;
        // otherwise the view is hidden.
        val canDisplayHeaderImage = isKnowledgeBaseEnabled && headerImageUrl != null

        ViewUtils.setVisible(binding.headerImageView, canDisplayHeaderImage)
        if (canDisplayHeaderImage) {
            headerImageRenderer.render(headerImageUrl)
        }

        setArticleParentView(page.category, page.recipientsBadge, isAudienceEnabled)
    }

    private fun setArticleParentView(
        category: KnowledgeBaseCategoryUIModel?,
        recipientsBadge: RecipientsBadge?,
        isAudienceEnabled: Boolean
    ) {
        // The title's top margin is reset to zero on every state.
        val params = contentBinding.titleTextView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 0
        contentBinding.titleTextView.layoutParams = params

        // The compose content is replaced on each state, so the badge and category header always
        // reflect the latest page.
        binding.composeView.setContent {
            VallelixTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = VallelixTheme.spacing.spacingMd),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The badge needs both the audience setting and a badge model.
                    if (isAudienceEnabled && recipientsBadge != null) {
                        RecipientBadge(
                            modifier = Modifier
                                .background(VallelixTheme.colorScheme.bgSecondaryAlt),
                            recipientBadge = recipientsBadge,
                        )
                    }
                    category?.let {
                        // The flag is set as a side effect of composing the category, so it stays
                        // false until a page with a category has been drawn.
                        this@CustomPageFragment.isKnowledgeBaseArticle = true
                        KnowledgeBaseNavigator(
                            padding = PaddingValues(
                                horizontal = VallelixTheme.spacing.spacingMd,
                                vertical = VallelixTheme.spacing.spacingLg
                            ),
                            title = it.title,
                            icon = category.fontIcon,
                            subtitle = category.parentCategory?.title,
                            hasDropdown = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Each legacy video attachment is matched to the first body video span with the same video
     * eid, and the span gets that attachment's stream, file URL and name. Attachments without a
     * matching span are skipped, and a missing hls value is written as an empty string.
     */
    private fun overwriteVideoSpans(attachments: List<AttachmentModel>) {
        attachments.filterIsInstance<LegacyVideoModel>().forEach { attachmentModel ->
            val span = contentBinding
                .bodyHtmlTextView
                .videoSpans
                .find { it.attributes.videoEid == attachmentModel.eid }

            span?.let {
                it.attributes.setValue("hls_url", attachmentModel.hls.orEmpty())
                it.attributes.setValue("file_url", attachmentModel.url)
                it.attributes.setValue("file_name", attachmentModel.name)
            }
        }
    }

    /**
     * The image slider is opened directly. Every other target becomes an intent through toIntent,
     * and when that returns null nothing happens.
     */
    private fun navigateTo(it: NavigateTo, activity: FragmentActivity) {
        when (it) {
            is NavigateToImagesScreen -> navigateToSliderScreen(it.position, it.imageUrls, it.imageNames)
            else ->
                it.toIntent(activity)?.let { intent ->
                    activity.startActivityOrInform(intent)
                }
        }
    }

    private fun navigateToSliderScreen(
        position: Int,
        imageUrls: List<String>,
        imageNames: List<String>
    ) {
        // The fifth argument is always null here.
        val intent = FullscreenImageActivity.getStartIntent(
            requireContext(),
            position,
            imageUrls,
            imageNames,
            null
        )
        startActivity(intent)
    }

    /**
     * The listeners are attached once per view creation and read networkEid, pageRequest and the
     * translation flags when the tap happens, not when they are attached.
     */
    private fun setClickListeners() = with(contentBinding) {
        bodyHtmlTextView.isLinkTapEnabled = true
        bodyHtmlTextView.setLinkTappedListener(this@CustomPageFragment) { url ->
            viewModel.onLinkClicked(url)
        }

        bodyHtmlTextView.setOnImageTappedListener(object : AztecText.OnImageTappedListener {
            override fun onImageTapped(
                attrs: AztecAttributes,
                naturalWidth: Int,
                naturalHeight: Int
            ) {
                (attrs.srcUrl)?.let {
                    // The tap is forwarded only when the image has a src URL, together with the
                    // network and page eids.
                    viewModel.onImageClicked(networkEid, pageRequest.pageEid, it)
                }
            }
        })

        bodyHtmlTextView.setOnVideoTappedListener(object : AztecText.OnVideoTappedListener {
            override fun onVideoTapped(attrs: AztecAttributes) {
                val videoHLSUrl = attrs.hlsUrl
                val videoUrl = attrs.fileUrl
                // A tap is ignored unless the span has both an HLS URL and a file URL; the name
                // may still be null.
                if (videoHLSUrl == null || videoUrl == null) return
                val videoName = attrs.fileName
                val context = requireContext()
                context.startActivityOrInform(
                    VideoActivity.getStartIntentForHls(context, videoHLSUrl, videoUrl, videoName)
                )
            }
        })

        seeTranslationLayout.root.setOnClickListener {
            // With no translation loaded and auto-translation off, a tap is tracked and requests a
            // new translation. In every other case it only toggles from the cached
            // translationState.
            if (!hasTranslation && !shouldApplyAutoTranslation) {
                analyticsWrapper.sendEventWithContentType(
                    "Translate content",
                    trackingContentType()
                )

                viewModel.translatePage(networkEid, pageRequest)
                return@setOnClickListener
            }

            viewModel.toggleTranslation(pageRequest, translationState)
        }
    }

    /**
     * The checks run in order, so a journey page whose category has been shown is tracked as
     * Knowledge Base.
     */
    private fun trackingContentType() = when {
        isKnowledgeBaseArticle -> "Knowledge Base"
        pageRequest is PageRequest.Journey -> "Journey"
        else -> "Pages"
    }

    /**
     * Builds the page request from the navigation arguments.
     */
    private fun createPageRequest(): PageRequest {
        val journeyEid = args.journeyEid
        val isKnowledgeBase = args.isKnowledgeBase
        return when {
            // A journey eid takes priority: when it is present the request is a Journey even if
            // isKnowledgeBase is also true.
            journeyEid != null -> PageRequest.Journey(journeyEid, args.pageEid)
            isKnowledgeBase -> PageRequest.KnowledgeBase(args.pageEid)
            else -> PageRequest.Default(args.pageEid)
        }
    }

    /**
     * A CustomPageFragment can be used in a Journey with its own argumentBundle
     */
    companion object {

        /**
         * The arguments are passed positionally, so the step and journey eids must follow the
         * order of the CustomPageFragmentArgs constructor.
         */
        fun getJourneyInstance(journeyEid: String, stepEid: String): CustomPageFragment {
            return CustomPageFragment().apply {
                arguments = CustomPageFragmentArgs(stepEid, journeyEid).toBundle()
            }
        }
    }

    /**
     * A parent fragment that implements this receives load errors together with the page eid;
     * translation errors never reach it.
     */
    interface CustomPageErrorListener {
        fun onError(error: Throwable, pageEid: String)
    }
}
