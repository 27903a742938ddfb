/*
 * Shows one news item in full, with its comments and a comment composer hosted as fragments below
 * it. onCreate reads the network and message ids from the intent, then builds the views, renderers
 * and click listeners. After that it subscribes to the view model, whose NewsItemState updates
 * arrive in onChanged. onChanged hands the item to renderNewsItem, which passes it to one renderer
 * per area of the screen, and then handles one-off events such as toasts, navigation and errors.
 * User actions, from taps to choices in the options sheet delivered through applyMessageAction, go
 * back to the view model, and isTranslatingMessage carries the translation choice across refresh
 * and recreation.
 */
package com.vallelix.feature.news.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import android.widget.Toast.makeText

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.delegates.renderers.AckNewsLabelRenderer
import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.HeaderImageRenderer
import com.vallelix.controller.adapter.delegates.renderers.HtmlBodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.PinnerRenderer
import com.vallelix.controller.adapter.delegates.renderers.RecipientRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.SeeTranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.UserAuthorAvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.news.DuplicateRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.sendSwipeImageEvent
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.sendAnalyticsForSeeReactions
import com.vallelix.extensions.sendAnalyticsForCheckReactorsNews
import com.vallelix.extensions.sendAnalyticsForReaction
import com.vallelix.extensions.srcUrl
import com.vallelix.extensions.hlsUrl
import com.vallelix.extensions.fileUrl
import com.vallelix.extensions.fileName
import com.vallelix.extensions.videoEid
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.ViewUtils
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.reactions.ReactionsActivity
import com.vallelix.feature.user.list.UserListActivity
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.BaseThemeableActivity
import com.vallelix.ui.activities.RecipientListActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.NavigateToRecipients
import com.vallelix.ui.navigation.NavigateToUserFailed
import com.vallelix.ui.navigation.toIntent
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.DateUtil
import com.vallelix.util.DialogUtils
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.helper.AppBarExpandedChangedListener
import com.vallelix.viewmodel.delegates.messageactions.ReasonNavigateFailed

import dagger.hilt.android.AndroidEntryPoint

import io.noties.markwon.Markwon

import javax.inject.Inject

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityNewsDetailBinding

/**
 * Acts as the observer of its own view model state and as the listener for the message options
 * sheet it opens, so both state updates and chosen actions arrive on this instance.
 */
@AndroidEntryPoint
class NewsDetailActivity : Hilt_NewsDetailActivity(), MessageOptionsFragment.ActionsListener, Observer<NewsItemState> {

    /**
     * Called for every state emission. The item is stored in newsItem before anything else, so
     * click handlers and the padding below see the latest value, even a null one during loading.
     * Options menu visibility is applied to the menu item and also stored, because the state can
     * arrive before onCreateOptionsMenu has created the item; the stored flag is applied there.
     */
    override fun onChanged(value: NewsItemState) {
        // The swipe spinner follows the loading flag, so a pull-to-refresh stops spinning once the
        // view model reports loading has ended.
        binding.newsItemDetailSwipeRefreshLayout.isRefreshing = value.isLoading
        newsItem = value.newsItem
        value.newsItem?.let {
            optionsMenuItem?.isVisible = it.hasOptions
            isOptionsMenuVisible = it.hasOptions
            // Only a non-null item is rendered; a state without an item leaves the views as they
            // were.
            renderNewsItem(it, value.attachmentNameToMimeTypeMap, value.showAuthorContainer)
        }

        // Bottom padding leaves room for the comment composer unless the restriction state blocks
        // it. It reads the item just stored, so a null item yields the full margin (see
        // getBottomPadding).
        binding.newsItemDetailSwipeRefreshLayout.setPadding(
            0,
            0,
            0,
            getBottomPadding(
                newsItem?.restrictionState,
                value.isSeparateCommentsAndReactionsEnabled
            )
        )

        // The remaining fields are one-off events read through consume and handled inside its
        // lambda: a short toast, a storage permission request and then navigation.
        value.toast.consume { makeText(this, it, LENGTH_SHORT).show() }
        value.askForStoragePermission.consume { PermissionUtil.ensureStoragePermission(this) }
        value.navigateTo.consume {
            // Targets that need activity-specific arguments are built here. Any other target is
            // turned into an intent by toIntent, and a null intent starts nothing.
            when (it) {
                is CloseScreen -> finish()
                is NavigateToImagesScreen -> navigateToSliderScreen(
                    it.position,
                    it.imageUrls,
                    it.imageNames
                )

                is NavigateToUserFailed -> {
                    // An anonymized user cannot be opened, so the deleted user banner string is
                    // shown as a long toast instead.
                    when (it.reasonNavigateFailed) {
                        is ReasonNavigateFailed.UserAnonymized ->
                            makeText(
                                this,
                                R.string.CONVERSATION_DELETED_USER_BANNER,
                                LENGTH_LONG
                            ).show()
                    }
                }

                is NavigateToRecipients -> startActivity(
                    RecipientListActivity.getStartIntent(this, networkEid, it.messageEid)
                )

                is NavigateToFilePreview -> startActivity(
                    FilePreviewActivity.getStartIntent(
                        this,
                        it.fileUrl,
                        it.fileName,
                        it.mimeType,
                        it.networkEid
                    )
                )

                else -> it.toIntent(this)?.let { intent -> startActivityOrInform(intent) }
            }
        }
        // Snackbar messages and errors are dispatched the same way, with errors passed to
        // ErrorHandler together with this activity.
        value.showSnackbar.consume { makeSnackbar(it.message, Snackbar.LENGTH_LONG).show() }
        value.error.consume { ErrorHandler.handleError(this, it) }
        // While a duplicate is still being prepared, a dialog is shown whose callback opens the
        // main screen with the intent built by NewMainActivity.getIntentForNews.
        value.showDuplicationInProgress.consume {
            DialogUtils.showNewsDuplicationInProgressDialog(
                this
            ) {
                startActivity(
                    NewMainActivity.getIntentForNews(
                        this, "DRAFT"
                    )
                )
            }
        }
    }

    /**
     * Receives the analytics events this screen sends for reactions, translation, image views,
     * acknowledgement dialog choices and deletion.
     */
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Network id from the intent, or the stored network when the extra is absent; assigned in
     * onCreate before any use.
     */
    private lateinit var networkEid: String
    /**
     * Id of the shown news item, taken from the intent; used by every view model call that targets
     * this item.
     */
    private lateinit var newsItemEid: String
    /**
     * Latest item from the view model. It is null until a state with an item arrives, and the
     * click handlers that read it do nothing while it is null.
     */
    private var newsItem: NewsTileUiModel? = null
    private lateinit var binding: ActivityNewsDetailBinding

    @Inject
    lateinit var markwon: Markwon

    /**
     * Read once in onCreate from the feature toggles and passed on when opening a user profile.
     */
    private var isProfileRedesignEnabled = false
    /**
     * Taken from the COMPOSE_COMMENT extra and handed to the compose comment fragment when that
     * fragment is first created.
     */
    private var isForcingComposeComment = false
    /**
     * True while a translation has been requested. It is set by the see-translation and
     * see-original listeners and by the options sheet, saved in onSaveInstanceState and passed to
     * the view model on refresh.
     */
    private var isTranslatingMessage = false
    /**
     * Renderers are created in initRenderers, each bound to its own views, and called from
     * renderNewsItem on every state update; they must not be used before onCreate has run.
     */
    private lateinit var headerImageRenderer: HeaderImageRenderer
    private lateinit var recipientRenderer: RecipientRenderer
    private lateinit var interactionRenderer: InteractionRenderer
    private lateinit var restrictionRenderer: RestrictionRenderer
    private lateinit var bodyRenderer: BodyRenderer
    private lateinit var htmlBodyRenderer: HtmlBodyRenderer
    private lateinit var seeTranslationRenderer: SeeTranslationRenderer
    private lateinit var translationRenderer: TranslationRenderer
    private lateinit var avatarRenderer: UserAuthorAvatarRenderer<NewsTileUiModel>
    private lateinit var attachmentRenderer: AttachmentRenderer
    private lateinit var timestampRenderer: TimestampRenderer
    private lateinit var pinnerRenderer: PinnerRenderer
    private lateinit var duplicateRenderer: DuplicateRenderer
    private lateinit var ackNewsLabelRenderer: AckNewsLabelRenderer

    /**
     * Wanted visibility of the options menu item, kept separately because the item may not exist
     * yet when the state arrives.
     */
    private var isOptionsMenuVisible = false
    private var optionsMenuItem: MenuItem? = null
    /**
     * Kept so the collapsing toolbar colour change can also recolour the menu; null until
     * onCreateOptionsMenu runs.
     */
    private var menu: Menu? = null

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Obtained with viewModels, so it is scoped to this activity and outlives configuration
     * changes such as rotation.
     */
    private val viewModel: NewsDetailViewModel by viewModels()

    /**
     * These getters read binding on each access, so they are only valid after binding is assigned
     * in onCreate.
     */
    private val footerBinding get() = binding.messageFooterView
    private val countersBinding get() = binding.countersInclude
    private val lockedBinding get() = binding.lockedInclude
    private val authorBinding get() = binding.authorInclude
    private val translationBinding get() = binding.translationInclude
    private val embedBinding get() = binding.embedInclude
    private val pinnerBinding get() = binding.pinnerInclude

    private val commentButton get() = footerBinding.containerCommentButton
    private val btnReaction get() = footerBinding.btnReaction
    private val txtCommentCount get() = footerBinding.txtCommentCount
    private val txtReactionsCount get() = countersBinding.txtReactionsCount
    private val viewReactionsClick get() = countersBinding.containerReactions
    private val duplicationBinding get() = binding.duplicationInclude
    private val seeTranslationLayout get() = binding.seeTranslationLayout.root
    private val seeOriginalLayout get() = binding.translationInclude.seeOriginalLayout.root

    /**
     * Order matters here. The toggle, toolbar and intent extras are read before setupNewsDetail,
     * which needs newsItemEid and isTranslatingMessage. The comments fragment is resolved before
     * the refresh listener captures it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isProfileRedesignEnabled =
            featureToggleRepositoryCo.getCombinedTogglesBlocking().userProfileRedesign

        initToolbar()

        // A missing MESSAGE_EID, or a missing NETWORK_EID with no stored network, throws at the !!
        // operator, so callers must supply the message id.
        networkEid = intent.getStringExtra("NETWORK_EID") ?: sharedStorageUtils.getNetworkEid()!!
        newsItemEid = intent.getStringExtra("MESSAGE_EID")!!
        isForcingComposeComment =
            intent.getBooleanExtra("COMPOSE_COMMENT", false)
        // After recreation the saved flag wins. savedInstanceState?.getBoolean gives a non-null
        // value whenever the bundle exists, so the intent extra is read only on a fresh start.
        // Example: opened without translation, translated, then rotated: the saved true is
        // restored although the intent says false.
        isTranslatingMessage = savedInstanceState?.getBoolean(TRANSLATE_MESSAGE)
            ?: intent.getBooleanExtra(TRANSLATE_MESSAGE, false)

        setupNewsDetail()

        val fragmentManager = supportFragmentManager

        // After recreation the fragment manager has already restored the comments fragment, so it
        // is found by container id; otherwise a new one is created here and added below.
        val fragment = fragmentManager.findFragmentById(binding.commentsListContainer.id)
            as CommentsListFragment?
            ?: CommentsListFragment.newInstance(networkEid, newsItemEid)

        // A refresh reloads the item with the current translation state and also asks the comments
        // list to reload.
        binding.newsItemDetailSwipeRefreshLayout.setOnRefreshListener {
            viewModel.init(newsItemEid, isTranslatingMessage, isRefreshing = true)
            fragment.onRefresh()
        }

        // Fragments are added only on the first creation; on recreation they are restored, and
        // adding them again would put a second copy in each container.
        if (savedInstanceState == null) {
            val composeCommentFragment =
                ComposeCommentFragment.newInstance(
                    ComposeCommentFragment.Arguments.NewComment(
                        networkEid = networkEid,
                        messageEid = newsItemEid,
                        isForcingComposeComment = isForcingComposeComment,
                        true
                    )
                )

            // commitNow attaches both fragments synchronously, so the composer can be found by
            // container id as soon as onCreate returns.
            fragmentManager.beginTransaction()
                .add(binding.commentsListContainer.id, fragment)
                .add(binding.composeCommentContainer.id, composeCommentFragment)
                .commitNow()
        }
    }

    /**
     * Views, renderers and listeners are set up before observing, so they exist by the time
     * onChanged renders. The initial load does not ask for translation; a pending translation is
     * requested separately right after it.
     */
    private fun setupNewsDetail() {
        initViews()
        initRenderers()
        initClickListeners()
        viewModel.observeUiState(this, this)
        viewModel.init(newsItemEid)

        if (isTranslatingMessage) {
            viewModel.translate(newsItemEid)
        }
    }

    /**
     * Creates one renderer per screen area. The body, HTML body and translation renderers all hold
     * the same message body text view, so the order of render calls in renderNewsItem matters for
     * that view.
     */
    private fun initRenderers() {
        footerBinding.messageFooterLinearLayout.setBackgroundColor(
            MaterialColors.getColor(this, R.attr.colorNeutralWhite, Color.WHITE)
        )

        headerImageRenderer = HeaderImageRenderer(
            rootView = binding.newsItemRootView,
            headerImageView = binding.headerImageView
        )
        recipientRenderer = RecipientRenderer(
            recipientLabelTextView = binding.recipientLabelTextView
        )
        interactionRenderer = InteractionRenderer(
            footerView = footerBinding.messageFooterLinearLayout,
            reactButton = btnReaction,
            reactionsCount = txtReactionsCount,
            commentsCount = txtCommentCount,
            readersImage = countersBinding.imgNewsReaders,
            readersCount = countersBinding.txtExtraInfo,
            countersLayout = countersBinding.countersLinearLayout,
            reactionsClick = countersBinding.containerReactions
        )
        restrictionRenderer = RestrictionRenderer(
            messageFooterLinearLayout = footerBinding.messageFooterLinearLayout,
            messageFooterLockedLayout = lockedBinding.messageFooterLockedLayout,
            messageFooterLockedText = lockedBinding.messageFooterLockedText,
            stringProvider = stringProvider
        )
        timestampRenderer = TimestampRenderer(
            messageTimestampTextView = authorBinding.messageTimestampTextView,
            isEditedLabelView = authorBinding.isEditedTextView,
            isEditedDividerView = authorBinding.isEditedDividerTextView,
            dateUtil = dateUtil
        )
        bodyRenderer = BodyRenderer(
            messageBodyText = binding.messageBodyView.messageBodyText,
            messageReadMoreText = binding.messageReadMoreText,
            urlClickListener = { viewModel.handleUrlClick(it) },
            markWon = markwon
        )
        htmlBodyRenderer = HtmlBodyRenderer(
            messageBodyTextView = binding.messageBodyView.messageBodyText,
            readMoreTextView = binding.messageReadMoreText
        )
        // Tapping see-translation asks the view model to translate the item and sets the flag, so
        // the choice holds across refresh and recreation.
        seeTranslationRenderer = SeeTranslationRenderer(
            seeTranslationsView = seeTranslationLayout,
            seeTranslationClickListener = {
                viewModel.translate(it.eid)
                isTranslatingMessage = true
                analyticsWrapper.sendEventWithContentType(
                    "Translate content",
                    "News"
                )
            }
        )
        // See-original removes the translation and clears the flag, mirroring the see-translation
        // listener above.
        translationRenderer = TranslationRenderer(
            translationLayout = translationBinding.translationLayout,
            messageBodyText = binding.messageBodyView.messageBodyText,
            translationBodyHtmlTextView = translationBinding.bodyInclude.translationBodyHtmlTextView,
            translationTitleTextView = translationBinding.bodyInclude.translationTitleTextView,
            seeTranslationsView = seeTranslationLayout,
            seeOriginalView = seeOriginalLayout,
            seeOriginalClickListener = {
                viewModel.removeTranslation(it.eid)
                isTranslatingMessage = false
                analyticsWrapper.sendEventWithContentType(
                    "Show original content",
                    "News"
                )
            }

        )
        avatarRenderer = UserAuthorAvatarRenderer(
            layout = binding.newsItemContainerLayout,
            messageAvatarImageView = authorBinding.messageAvatarImageView,
            messageHeaderTextView = binding.messageHeaderTextView
        )
        // Single attachment taps, slider taps, file option taps and slider swipes each go to their
        // own handler here. Low data mode is read once, when the renderer is created.
        attachmentRenderer = AttachmentRenderer(
            layout = binding.newsItemContainerLayout,
            messageEmbedLayout = embedBinding.messageEmbedLayout,
            false,
            attachmentClickListener = { handleAttachmentClick(it) },
            sliderAttachmentClickListener = { attachments, position ->
                navigateToSliderScreen(attachments, position)
                analyticsWrapper.sendOpenImageEvent(
                    MessageModel.Type.NEWS
                )
            },
            attachmentOptionsClickListener = { handleAttachmentOptionClick(it) },
            sliderSwipeListener = {
                analyticsWrapper.sendSwipeImageEvent(
                    MessageModel.Type.NEWS
                )
            },
            isLowDataModeEnabled = sharedStorageUtils.isLowDataModeEnabled()
        )
        ackNewsLabelRenderer = AckNewsLabelRenderer(
            rootView = binding.ackNewsLabelLayout,
            ackNewsTextView = binding.newsAckInclude.ackNewsTextView
        )
        // The pin's more icon is hidden on this screen.
        pinnerRenderer = PinnerRenderer(
            pinInfoContainer = pinnerBinding.pinInfoContainer,
            pinnerNameTextView = pinnerBinding.pinnerNameTextView,
            pinMoreIcon = pinnerBinding.pinMoreIcon
        ).apply {
            isMoreIconVisible(false)
        }

        duplicateRenderer = DuplicateRenderer(
            duplicationContainerView = duplicationBinding.root,
            descriptionTextView = duplicationBinding.descriptionTextView,
            stringProvider = stringProvider
        )
    }

    /**
     * Wires taps to the view model or to navigation; the handlers that read newsItem do nothing
     * until an item has loaded.
     */
    private fun initClickListeners() {
        // The reaction change is sent first. Analytics is sent only when an item is present,
        // matching changeReaction, which also ignores taps without an item.
        btnReaction.setReactionsClickListener { reactionType, isReact ->
            changeReaction(reactionType = reactionType, isReact = isReact)
            newsItem?.let {
                analyticsWrapper.sendAnalyticsForReaction(
                    it,
                    isReact,
                    reactionType,
                    "News"
                )
            }
        }
        btnReaction.setReactionsPopupListener {
            analyticsWrapper.sendAnalyticsForSeeReactions("News")
        }
        viewReactionsClick.setOnClickListener {
            newsItem?.let {
                navigateToLikersScreen(it)
                analyticsWrapper.sendAnalyticsForCheckReactorsNews()
            }
        }
        commentButton.setOnClickListener {
            focusInputOnComposeComment()
        }
        binding.recipientLabelTextView.setOnClickListener {
            viewModel.openRecipients(newsItemEid)
        }
        authorBinding.messageAvatarImageView.setOnClickListener { navigateToAuthor() }
        binding.readByTextView.setOnClickListener { newsItem?.let { navigateToReadersScreen(it) } }
        binding.acknowledgedByTextView.setOnClickListener {
            newsItem?.let {
                navigateToAcknowledgersScreen(
                    it
                )
            }
        }
        // The confirmation dialog opens only for an acknowledgeable item whose restriction state
        // exists and is not locked; a null restriction state makes the comparison false, so the
        // tap does nothing. The dialog is not cancelable, so it closes through one of its two
        // buttons, each of which logs its own event.
        binding.acknowledgeNewsButton.setOnClickListener {
            newsItem?.let {
                if (it.isAcknowledgeable && it.restrictionState?.isLocked == false) {
                    val event =
                        Event.SimpleEvent("Acknowledge news button")
                    analyticsWrapper.logEvent(event)
                    AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                        .setTitle(getString(R.string.ALERT_ACKNOWLEDGE_NEWS_TITLE))
                        .setMessage(getString(R.string.ALERT_ACKNOWLEDGE_NEWS_DESCRIPTION))
                        .setPositiveButton(getString(R.string.ALERT_ACKNOWLEDGE_NEWS_BUTTON_OK)) { _, _ ->
                            analyticsWrapper.logEvent(
                                Event.SimpleEvent("Confirm acknowledgement dialog")
                            )
                            // Only a confirmed dialog sends the acknowledgement for this screen's
                            // item.
                            viewModel.acknowledgeRead(newsItemEid)
                        }
                        .setNegativeButton(getString(R.string.ACTION_CANCEL)) { _, _ ->
                            analyticsWrapper.logEvent(
                                Event.SimpleEvent("Dismiss acknowledgement dialog")
                            )
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                }
            }
        }
        // Taps inside the rendered body are routed here. Links go to the view model, images with a
        // source URL go to the view model with the network and message ids, and videos go straight
        // to the player.
        with(binding.messageBodyView.messageBodyText) {
            isLinkTapEnabled = true
            setLinkTappedListener(this@NewsDetailActivity) { viewModel.onLinkClicked(it) }
            setOnImageTappedListener { attributes, _, _ ->
                attributes.srcUrl?.let { viewModel.onImageClicked(networkEid, newsItemEid, it) }
            }
            setOnVideoTappedListener { attributes ->
                val hlsUrl = attributes.hlsUrl
                val fileUrl = attributes.fileUrl
                // Playback starts only when both URLs are present. renderNewsItem writes them onto
                // the video spans that match a video attachment.
                if (hlsUrl != null && fileUrl != null) {
                    this@NewsDetailActivity.startActivityOrInform(
                        VideoActivity.getStartIntentForHls(
                            this@NewsDetailActivity,
                            hlsUrl,
                            fileUrl,
                            attributes.fileName
                        )
                    )
                }
            }
            setLinkTextColor(NetworkColors.getInstance().networkLinkColor)
        }
    }

    /**
     * Ignored while no item is loaded; otherwise the view model receives the item id, whether to
     * add or remove, and the reaction type.
     */
    private fun changeReaction(reactionType: ReactableModel.ReactionType, isReact: Boolean) {
        newsItem?.let {
            viewModel.changeReaction(it.eid, isReact, reactionType)
        }
    }

    /**
     * An anonymized author cannot be opened, so a short toast is shown instead. While newsItem is
     * null the state check passes but authorEid is null, so nothing happens.
     */
    private fun navigateToAuthor() {
        if (newsItem?.authorState != AuthorState.ANONYMIZED) {
            newsItem?.authorEid?.let { navigateToUserScreen(it) }
        } else {
            makeText(this, R.string.CONVERSATION_DELETED_USER_BANNER, LENGTH_SHORT).show()
        }
    }

    /**
     * Also handles window insets: the toolbar gets a top margin equal to the system bars' top
     * inset, and returning CONSUMED stops the insets from reaching the app bar's children. Expand
     * and collapse changes recolour the bars through setAppBarExpanded.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val collapsingToolbar: CollapsingToolbarLayout = binding.collapsingToolbar
        NetworkColorUtils.updateCollapsingToolbarAndSystemBarsColors(this, collapsingToolbar)

        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { _, windowInsets ->
            val statusBarHeight =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarHeight
            WindowInsetsCompat.CONSUMED
        }
        binding.appBar.addOnOffsetChangedListener(object : AppBarExpandedChangedListener() {
            override fun onExpandedChanged(isExpanded: Boolean) {
                setAppBarExpanded(isExpanded)
            }
        })
    }

    /**
     * The header text view gets the default primary text colour for links and a LinkMovementMethod
     * so links in the title respond to taps. The acknowledge button gets the warning colour as a
     * tinted background.
     */
    private fun initViews() {
        val networkColors = NetworkColors.getInstance()
        with(binding.messageHeaderTextView) {
            setLinkTextColor(networkColors.defaultPrimaryTextColor)
            movementMethod = LinkMovementMethod.getInstance()
        }
        ViewUtils.tintBackgroundWithAlpha(
            binding.acknowledgeNewsButton,
            ContextCompat.getColor(this, R.color.orange_warning)
        )
    }

    /**
     * Passes the item to the renderers and sets the remaining views directly; it runs on every
     * state update that carries an item.
     */
    private fun renderNewsItem(
        newsItem: NewsTileUiModel,
        attachmentNameToMimeTypeMap: Map<String, String>,
        showAuthorContainer: Boolean
    ) {
        interactionRenderer.render(newsItem.interactions)
        restrictionRenderer.render(newsItem)
        timestampRenderer.render(newsItem)
        headerImageRenderer.render(newsItem.headerImageUrl)
        recipientRenderer.render(newsItem.recipientsBadge)
        avatarRenderer.render(newsItem)
        ackNewsLabelRenderer.render(newsItem)

        // HTML bodies can embed videos inline and so get extra handling; plain bodies render the
        // text and all attachments unchanged.
        if (newsItem.body.isHtml) {
            htmlBodyRenderer.attachmentNameToMimeTypeMap = attachmentNameToMimeTypeMap
            htmlBodyRenderer.render(newsItem)

            // Read after rendering, so the set holds the eids of the videos embedded in the body
            // just rendered.
            val videoEids = binding.messageBodyView.messageBodyText.videoEids.toSet()

            // Set HLS params
            newsItem.attachments.filterIsInstance<AttachmentUiModel.Video>().forEach { video ->
                binding.messageBodyView.messageBodyText.videoSpans.forEach { videoSpan ->
                    if (videoSpan.attributes.videoEid == video.eid) {
                        // Each video span whose eid matches a video attachment receives that
                        // attachment's HLS URL, file URL and name, which the video tap listener in
                        // initClickListeners reads back.
                        videoSpan.attributes.setValue("hls_url", video.hls.orEmpty())
                        videoSpan.attributes.setValue("file_url", video.url)
                        videoSpan.attributes.setValue("file_name", video.name)
                    }
                }
            }

            // Prevent double rendering of embedded videos
            val modifiedAttachments = newsItem.attachments
                .filterNot { it is AttachmentUiModel.Video && it.eid in videoEids }
            // Videos already embedded in the body are dropped from the attachment list. Example:
            // with attachments Image, Video v1 and Video v2 and only v1 embedded, the renderer
            // gets Image and v2, so v1 appears only inline. Non-video attachments always stay.
            attachmentRenderer.render(newsItem.copy(attachments = modifiedAttachments))
        } else {
            bodyRenderer.render(newsItem)
            attachmentRenderer.render(newsItem)
        }

        // The translation renderer also holds the body text view, so it runs after the body has
        // been rendered.
        seeTranslationRenderer.render(newsItem)
        translationRenderer.render(newsItem)

        // The same title is set on the activity, on both toolbars and on the header text view.
        title = newsItem.title
        binding.toolbar.title = newsItem.title
        binding.collapsingToolbar.title = newsItem.title
        binding.messageHeaderTextView.text = newsItem.title

        // With a non-empty pronoun, author name X and pronoun Y give "X (Y)"; a null or empty
        // pronoun leaves just the author name.
        authorBinding.authorHeader.text =
            newsItem.pronoun?.takeIf { it.isNotEmpty() }?.let {
                "${newsItem.authorName} (${newsItem.pronoun})"
            } ?: newsItem.authorName
        // Whether the author container shows comes from the state, not from the item.
        authorBinding.newsAuthorHeaderContainerLinearLayout.setVisible(showAuthorContainer)

        // The schedule card is shown only when the publish time text is present and not blank.
        if (!newsItem.publishTimeInfo.isNullOrBlank()) {
            binding.scheduleTimeTextView.text = newsItem.publishTimeInfo
            binding.scheduleTimeContainerCardView.setVisible(true)
        } else {
            binding.scheduleTimeContainerCardView.setVisible(false)
        }

        renderAuthorVisibleInfo(newsItem)
        renderAcknowledgeButton(newsItem)
        pinnerRenderer.render(newsItem)
        duplicateRenderer.render(newsItem)
    }

    /**
     * Visibility comes entirely from the item's shouldShowAcknowledgeButton; the click handler
     * makes its own acknowledgeable and locked check.
     */
    private fun renderAcknowledgeButton(newsItem: NewsTileUiModel) {
        binding.acknowledgeNewsButton.setVisible(
            newsItem.shouldShowAcknowledgeButton()
        )
    }

    /**
     * The read-by text shows whenever it is present. The acknowledged-by text also needs the item
     * to be acknowledgeable, so on other items it stays hidden even when present.
     */
    private fun renderAuthorVisibleInfo(newsItem: NewsTileUiModel) {
        val authorVisibleInfo = newsItem.authorVisibleInfo
        binding.readByTextView.apply {
            text = authorVisibleInfo.readBy
            setVisible(authorVisibleInfo.readBy != null)
        }
        binding.acknowledgedByTextView.apply {
            text = authorVisibleInfo.acknowledgedBy
            setVisible(newsItem.isAcknowledgeable && authorVisibleInfo.acknowledgedBy != null)
        }
    }

    /**
     * Home acts like back. The options item opens a bottom sheet that offers translate and remove
     * translation, with this activity as listener, so the choice comes back through
     * applyMessageAction.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_options -> {
                val options = listOf(
                    OptionType.TRANSLATE,
                    OptionType.REMOVE_TRANSLATION
                )
                val bottomSheetFragment = MessageOptionsFragment.newInstance(
                    newsItemEid,
                    MessageModel.Type.NEWS.type,
                    options
                )
                bottomSheetFragment.setListener(this)
                bottomSheetFragment.show(supportFragmentManager, MessageOptionsFragment.TAG)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the menu for toolbar recolouring and applies the visibility recorded by onChanged,
     * which may already have run.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.update_menu, menu)
        this.menu = menu
        optionsMenuItem = menu.findItem(R.id.action_options)
        optionsMenuItem?.isVisible = isOptionsMenuVisible
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Saves the translation flag under the same key the intent uses, so onCreate can prefer it
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(TRANSLATE_MESSAGE, isTranslatingMessage)
    }

    /**
     * Maps each chosen option to a view model call, after converting the sheet's legacy message
     * type with fromLegacy. Any option not listed is only logged as a warning under TAG.
     */
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        val optionType: OptionType = actionData.optionType
        val messageEid = actionData.messageEid
        val authorEid = actionData.authorEid
        val messageType = MessageModel.Type.fromLegacy(actionData.messageType)

        when (optionType) {
            OptionType.DELETE -> {
                // The deletion event is logged before the request goes to the view model.
                logNewsDeleteEvent()
                viewModel.delete(messageEid, messageType)
            }
            OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(messageEid, false)
            OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(messageEid, true)
            // Both options of each pair map to the same changeCommentable call with the same
            // value.
            OptionType.NOT_COMMENTABLE, OptionType.NOT_COMMENTABLE_REACTABLE -> viewModel.changeCommentable(
                messageEid,
                false
            )
            OptionType.COMMENTABLE, OptionType.COMMENTABLE_REACTABLE -> viewModel.changeCommentable(
                messageEid,
                true
            )
            OptionType.NOT_REACTABLE -> viewModel.changeReactable(messageEid, false)
            OptionType.REACTABLE -> viewModel.changeReactable(messageEid, true)
            OptionType.UNLOCK -> viewModel.changeLocked(messageEid, messageType, false)
            OptionType.LOCK -> viewModel.changeLocked(messageEid, messageType, true)
            OptionType.EDIT -> viewModel.openEditMessage(messageEid, messageType)
            // Translate and remove translation also update isTranslatingMessage, so the choice
            // holds across refresh and recreation.
            OptionType.TRANSLATE -> {
                viewModel.translate(messageEid)
                isTranslatingMessage = true
            }
            OptionType.REMOVE_TRANSLATION -> {
                viewModel.removeTranslation(messageEid)
                isTranslatingMessage = false
            }
            OptionType.PIN -> viewModel.pin(
                messageEid,
                actionData.chosenDate,
                messageType
            )
            OptionType.UNPIN -> viewModel.unpin(messageEid)
            OptionType.REPORT_MESSAGE -> viewModel.reportMessage(messageEid)
            // Reporting or blocking a user needs an author id; without one these options do
            // nothing.
            OptionType.REPORT_USER -> authorEid?.let { viewModel.reportUser(it) }
            OptionType.BLOCK_MESSAGE -> viewModel.blockMessage(messageEid)
            OptionType.BLOCK_USER -> authorEid?.let { viewModel.blockUser(it) }
            OptionType.DUPLICATE -> viewModel.duplicate(
                messageEid,
                messageType
            )
            else -> Logger.reportWarning(
                TAG,
                "not implemented: $optionType"
            )
        }
    }

    /**
     * Passes the menu, which is null before onCreateOptionsMenu, so it can be recoloured along
     * with the toolbar and status bar.
     */
    private fun setAppBarExpanded(isExpanded: Boolean) {
        NetworkColorUtils.toggleCollapsingToolbarAndStatusBarColors(
            this,
            binding.toolbar,
            isExpanded,
            menu
        )
    }

    /**
     * The file options sheet opens only for files with a non-empty URL.
     */
    private fun handleAttachmentOptionClick(file: AttachmentUiModel.File) {
        if (!file.fileUrl.isNullOrEmpty()) {
            AttachmentFileOptionsFragment
                .newInstance(file.fileName, file.fileUrl, file.mimeType)
                .show(supportFragmentManager, AttachmentFileOptionsFragment.TAG)
        }
    }

    /**
     * Slider and Images taps take no action here; slider taps are handled through the renderer's
     * separate slider listener.
     */
    private fun handleAttachmentClick(attachment: AttachmentUiModel) {
        when (attachment) {
            is AttachmentUiModel.Image -> {
                startActivity(
                    FullscreenImageActivity.getStartIntent(
                        this,
                        attachment.url,
                        attachment.name,
                        MessageModel.Type.NEWS
                    )
                )
                analyticsWrapper.sendOpenImageEvent(
                    MessageModel.Type.NEWS
                )
            }

            is AttachmentUiModel.Slider -> {
                // no action
            }

            is AttachmentUiModel.File -> {
                // The download starts only when ensureStoragePermission returns true; otherwise
                // the tap does nothing more here.
                if (PermissionUtil.ensureStoragePermission(this)) {
                    viewModel.downloadFile(attachment)
                }
            }

            is AttachmentUiModel.Url -> {
                // Web links are opened with an ACTION_VIEW intent for the attachment URL, started
                // through startActivityOrInform.
                with(Intent(Intent.ACTION_VIEW, attachment.url.toUri())) {
                    this@NewsDetailActivity.startActivityOrInform(this)
                }
            }

            is AttachmentUiModel.Video -> {
                // A video without an HLS URL is not opened from its attachment tile.
                attachment.hls?.let {
                    val intent = VideoActivity.getStartIntentForHls(
                        this,
                        it,
                        attachment.url,
                        attachment.name
                    )
                    startActivity(intent)
                }
            }

            is AttachmentUiModel.Images -> {
                // no action
            }
        }
    }

    /**
     * Turns a slider into matching lists of URLs and names. A missing name is replaced so both
     * lists keep the same length and the same index for each image.
     */
    private fun navigateToSliderScreen(slider: AttachmentUiModel.Slider, position: Int) {
        val urls = slider.attachments.map(AttachmentUiModel.Image::url)
        val names = slider.attachments.map { it.name ?: "" }
        navigateToSliderScreen(position, urls, names)
    }

    /**
     * Both lists are passed, with the start position, to the fullscreen image viewer for news.
     */
    private fun navigateToSliderScreen(position: Int, imageUrls: List<String>, imageNames: List<String>) {
        startActivity(
            FullscreenImageActivity.getStartIntent(
                this,
                position,
                imageUrls,
                imageNames,
                MessageModel.Type.NEWS
            )
        )
    }

    private fun navigateToUserScreen(userEid: String) {
        startActivity(
            UserActivity.getStartIntent(
                this,
                userEid,
                isProfileRedesignEnabled
            )
        )
    }

    /**
     * The readers count from the model is passed along with this screen's message id.
     */
    private fun navigateToReadersScreen(model: NewsTileUiModel) {
        startActivity(UserListActivity.getReadersIntent(this, newsItemEid, model.readersCount))
    }

    private fun navigateToAcknowledgersScreen(model: NewsTileUiModel) {
        startActivity(
            UserListActivity.getAcknowledgersIntent(
                this,
                newsItemEid,
                model.numAcknowledged
            )
        )
    }

    /**
     * All six per-type reaction counts are passed, in a fixed order, to the reactions screen for
     * this item.
     */
    private fun navigateToLikersScreen(item: Reactable) {
        startActivity(
            ReactionsActivity.getReactionsIntent(
                this,
                item.eid,
                ReactionsActivity.ReactionsCount(
                    item.reactions.likeCount,
                    item.reactions.loveCount,
                    item.reactions.celebrateCount,
                    item.reactions.laughCount,
                    item.reactions.surprisedCount,
                    item.reactions.sadCount
                ),
                "News"
            )
        )
    }

    /**
     * The cast is to a non-null type, so the composer must already be in its container. It is
     * added with commitNow on first creation and restored by the fragment manager after
     * recreation.
     */
    private fun focusInputOnComposeComment() {
        val composeCommentFragment =
            supportFragmentManager.findFragmentById(binding.composeCommentContainer.id) as ComposeCommentFragment
        composeCommentFragment.showKeyboard()
    }

    /**
     * Returns 0 when the restriction state blocks commenting, else the compose comment margin.
     * With separate comments and reactions, disabled comments or a lock give 0; otherwise disabled
     * comments-and-reactions or a lock give 0. A null state makes every check false and so gives
     * the margin. Example: separate enabled and isCommentDisabled true gives 0; separate disabled,
     * isCommentsAndReactionDisabled false and not locked gives the margin.
     */
    private fun getBottomPadding(
        restrictionState: RestrictableModel.State?,
        isSeparateCommentsAndReactionsEnabled: Boolean
    ): Int {
        if (if (isSeparateCommentsAndReactionsEnabled) {
                restrictionState?.isCommentDisabled == true || restrictionState?.isLocked == true
            } else {
                restrictionState?.isCommentsAndReactionDisabled == true || restrictionState?.isLocked == true
            }
        ) {
            return 0
        } else {
            return resources.getDimensionPixelSize(R.dimen.compose_comment_margin)
        }
    }

    /**
     * The State property always carries the published status string.
     */
    private fun logNewsDeleteEvent() {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                name = "Delete a news article",
                properties = mapOf("State" to MessageResponse.Status.PUBLISHED.toString())
            )
        )
    }

    companion object {
        /**
         * Tag for the warnings about options that are not handled.
         */
        private val TAG = NewsDetailActivity::class.java.simpleName
        /**
         * Key for both the intent extra and the saved instance state entry.
         */
        private const val TRANSLATE_MESSAGE = "TRANSLATE_MESSAGE"

        /**
         * JvmOverloads gives Java callers overloads that leave out defaulted parameters. The extra
         * keys set here are the ones onCreate reads, and a null networkId makes onCreate fall back
         * to the stored network.
         */
        @JvmOverloads
        @JvmStatic
        fun getIntent(
            context: Context,
            networkId: String? = null,
            newsItemEid: String,
            inComposeCommentMode: Boolean,
            shouldTranslate: Boolean? = false
        ): Intent =
            Intent(context, NewsDetailActivity::class.java)
                .putExtra("COMPOSE_COMMENT", inComposeCommentMode)
                .putExtra("NETWORK_EID", networkId)
                .putExtra("MESSAGE_EID", newsItemEid)
                .putExtra(TRANSLATE_MESSAGE, shouldTranslate)
    }
}
