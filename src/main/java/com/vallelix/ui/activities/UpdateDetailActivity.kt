/*
 * Shows one update in full, either a user update or an app update, with a comments list and a
 * comment composer below it. onCreate reads the ids and the translation flag from the intent or
 * saved state, builds one renderer for each part of the update view, and starts the view model.
 * Each UpdateState it emits arrives in onChanged, which draws whichever model is present with the
 * matching renderers and acts on one-off navigation, snackbar and error events. Taps in the views,
 * the toolbar menu and MessageOptionsFragment are passed to the view model by eid, and the
 * translation flag is kept in step so it survives recreation.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.AuthorAvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.PinnerRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.SeeTranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.UserAuthorAvatarRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.sendAnalyticsForCheckReactorsUpdate
import com.vallelix.extensions.sendAnalyticsForReaction
import com.vallelix.extensions.sendAnalyticsForSeeReactions
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.extensions.sendSwipeImageEvent
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.compose.message.ComposeMessageActivity
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.reactions.ReactionsActivity
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.module.data.model.domain.MessageModel.Type
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.OptionType.BLOCK_MESSAGE
import com.vallelix.module.data.model.domain.OptionType.BLOCK_USER
import com.vallelix.module.data.model.domain.OptionType.COMMENTABLE
import com.vallelix.module.data.model.domain.OptionType.DELETE
import com.vallelix.module.data.model.domain.OptionType.EDIT
import com.vallelix.module.data.model.domain.OptionType.EDIT_HISTORY
import com.vallelix.module.data.model.domain.OptionType.NOTIFICATIONS_OFF
import com.vallelix.module.data.model.domain.OptionType.NOTIFICATIONS_ON
import com.vallelix.module.data.model.domain.OptionType.NOT_COMMENTABLE
import com.vallelix.module.data.model.domain.OptionType.PIN
import com.vallelix.module.data.model.domain.OptionType.REMOVE_TRANSLATION
import com.vallelix.module.data.model.domain.OptionType.REPORT_MESSAGE
import com.vallelix.module.data.model.domain.OptionType.REPORT_USER
import com.vallelix.module.data.model.domain.OptionType.TRANSLATE
import com.vallelix.module.data.model.domain.OptionType.UNPIN
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.models.AppUpdateTileUiModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToEdit
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.ui.navigation.NavigateToUserFailed
import com.vallelix.ui.navigation.toIntent
import com.vallelix.ui.view.reactions.ReactionButton
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.delegates.messageactions.ReasonNavigateFailed
import com.vallelix.viewmodel.update.UpdateDetailViewModel
import com.vallelix.viewmodel.update.UpdateState
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityUpdateDetailBinding

/**
 * Implements Observer<UpdateState> so view model state arrives directly in onChanged. Implements
 * MessageOptionsFragment.ActionsListener so the options sheet opened from the toolbar reports the
 * chosen option through applyMessageAction.
 */
@AndroidEntryPoint
class UpdateDetailActivity : Hilt_UpdateDetailActivity(), MessageOptionsFragment.ActionsListener, Observer<UpdateState> {

    /**
     * Set in onCreate before any other use; every view getter below reads through it, so none of
     * them may be touched earlier.
     */
    private lateinit var binding: ActivityUpdateDetailBinding
    private val viewModel: UpdateDetailViewModel by viewModels()
    /**
     * Comes from the intent, or from shared storage when the intent carries none.
     */
    private lateinit var networkEid: String
    /**
     * Required: onCreate throws if the intent has no MESSAGE_EID extra.
     */
    private lateinit var updateEid: String
    /**
     * The last user update from the state. It is null when the state holds only an app update or
     * nothing yet, and reaction analytics and the reactors screen act only when it is set.
     */
    private var update: UpdateTileUiModel? = null
    /**
     * These views are looked up through the binding on each access rather than stored.
     */
    private val commentButton: LinearLayout
        get() = binding.messageUpdateView.messageFooterView.containerCommentButton
    private val btnReaction: ReactionButton
        get() = binding.messageUpdateView.messageFooterView.btnReaction
    private val txtCommentCount: TextView
        get() = binding.messageUpdateView.messageFooterView.txtCommentCount
    private val txtReactionsCount: TextView
        get() = binding.messageUpdateView.messageCountersView.txtReactionsCount
    private val viewReactionsClick: ConstraintLayout
        get() = binding.messageUpdateView.messageCountersView.containerReactions
    private val seeTranslationLayout: LinearLayout
        get() = binding.messageUpdateView.seeTranslationView.root
    private val seeOriginalLayout: LinearLayout
        get() = binding.messageUpdateView.messageTranslationView.seeOriginalLayout.root

    /**
     * Both header renderers draw into the same header text view, and both avatar renderers share
     * the same views. onChanged uses the pair that matches the model the state holds.
     */
    private lateinit var updateHeaderRenderer: TileHeaderRenderer<UpdateTileUiModel>
    private lateinit var appUpdateHeaderRenderer: TileHeaderRenderer<AppUpdateTileUiModel>
    private lateinit var interactionRenderer: InteractionRenderer
    private lateinit var restrictionRenderer: RestrictionRenderer
    private lateinit var timestampRenderer: TimestampRenderer
    private lateinit var updateAvatarRenderer: UserAuthorAvatarRenderer<UpdateTileUiModel>
    private lateinit var appUpdateAvatarRenderer: AuthorAvatarRenderer<AppUpdateTileUiModel>
    /**
     * Declared internal rather than private, so code elsewhere in the module can reach it.
     */
    internal lateinit var bodyRenderer: BodyRenderer
    private lateinit var seeTranslationRenderer: SeeTranslationRenderer
    private lateinit var translationRenderer: TranslationRenderer
    private lateinit var attachmentRenderer: AttachmentRenderer
    private lateinit var pinnerRenderer: PinnerRenderer

    /**
     * Rebuilt on every state, so toolbar options and author taps can work without knowing which of
     * the two models is present.
     */
    private var updateWrapper: UpdateTileUiModelWrapper? = null

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var analytics: AnalyticsWrapper

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    /**
     * Read once from the intent and passed to the compose fragment only when that fragment is
     * first created.
     */
    private var isForcingComposeComment = false
    /**
     * True while the translated text should be shown. It starts from saved state or the intent, is
     * flipped by the translate and see-original actions, and is saved in onSaveInstanceState so a
     * recreated screen asks for the translation again.
     */
    private var isTranslatingMessage = false
    /**
     * Null until onCreateOptionsMenu runs. Any visibility that a state sets before then is kept in
     * isOptionsMenuVisible and applied when the menu is built.
     */
    private var optionsMenuItem: MenuItem? = null
    private var isOptionsMenuVisible = false
    /**
     * Read once in onCreate and passed to every profile launch from this screen.
     */
    private var isProfileRedesignEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars; initEdgeToEdge
        // then pads the views back from the insets.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A blocking read, so the toggle is known before any tap can open a profile.
        isProfileRedesignEnabled = featureToggleRepositoryCo.getCombinedTogglesBlocking().userProfileRedesign
        initToolbar()
        initEdgeToEdge()
        // A value in the intent wins. Without one, the stored network eid is used, and it must not
        // be null.
        networkEid = intent.getStringExtra("NETWORK_EID") ?: sharedStorageUtils.getNetworkEid()!!
        updateEid = intent.getStringExtra("MESSAGE_EID")!!
        isForcingComposeComment = intent.getBooleanExtra("COMPOSE_COMMENT", false)
        // Saved state wins over the intent, so a translation the user turned off stays off after
        // rotation even if the screen was opened with translation on.
        isTranslatingMessage = savedInstanceState?.getBoolean(TRANSLATE_MESSAGE)
            ?: intent.getBooleanExtra(TRANSLATE_MESSAGE, false)

        // Builds the renderers and starts observing before the fragments are attached.
        setupUpdateDetail()

        // After recreation the fragment manager has already restored the comments list, so the
        // existing instance is reused. A new instance is created only when none is found, and it
        // is added further down.
        val commentsListFragment = supportFragmentManager.findFragmentById(R.id.commentsListContainer) as CommentsListFragment?
            ?: CommentsListFragment.newInstance(networkEid, updateEid)
        // Pull-to-refresh reloads the update, passing the current translation flag and
        // isRefreshing = true, and also refreshes the captured comments fragment, whether it was
        // restored or newly created.
        binding.updateDetailSwipeRefreshLayout.setOnRefreshListener {
            viewModel.init(updateEid, isTranslatingMessage, isRefreshing = true)
            commentsListFragment.onRefresh()
        }

        // Fragments are added only on first creation. On recreation the system restores them, and
        // adding them again would place a second copy in each container.
        if (savedInstanceState == null) {
            val composeCommentFragment = ComposeCommentFragment.newInstance(
                ComposeCommentFragment.Arguments.NewComment(networkEid, updateEid, isForcingComposeComment, isMentioningEnabled = true)
            )
            // commitNow attaches both fragments synchronously, so the composer can be found in its
            // container as soon as onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(R.id.commentsListContainer, commentsListFragment)
                .add(R.id.composeCommentContainer, composeCommentFragment)
                .commitNow()
        }
    }

    private fun setupUpdateDetail() {
        // Renderers must exist before observing, because onChanged uses these lateinit fields on
        // the first state.
        initRenderers()

        viewModel.observeUiState(this, this)
        // The flag goes to init, and when it is set a translation is also requested. This way a
        // screen opened or restored in translated mode shows the translation.
        viewModel.init(updateEid, isTranslatingMessage)
        if (isTranslatingMessage) {
            viewModel.translate(updateEid)
        }

        // LinkMovementMethod makes clickable spans in the header text respond to taps, and the
        // link color comes from the network's default primary text color.
        with(binding.messageUpdateView.messageHeaderView.messageHeaderTextView) {
            setLinkTextColor(NetworkColors.getInstance().getDefaultPrimaryTextColor())
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // region initializations and setups

    private fun initRenderers() {

        // The footer gets the theme's neutral white, falling back to plain white if the attribute
        // is missing.
        binding.messageUpdateView.messageFooterView.messageFooterLinearLayout.setBackgroundColor(
            MaterialColors.getColor(this, R.attr.colorNeutralWhite, Color.WHITE)
        )

        // Author taps open the profile. Recipient taps ask the view model to open the recipients
        // of updateEid, whichever model is shown.
        updateHeaderRenderer = TileHeaderRenderer(
            binding.messageUpdateView.messageHeaderView.messageHeaderTextView,
            userClickListener = ::navigateToUserScreen,
            recipientsClickListener = {
                viewModel.openRecipients(updateEid)
            }
        )

        appUpdateHeaderRenderer = TileHeaderRenderer(
            binding.messageUpdateView.messageHeaderView.messageHeaderTextView,
            userClickListener = ::navigateToUserScreen,
            recipientsClickListener = {
                viewModel.openRecipients(updateEid)
            }
        )

        updateAvatarRenderer = UserAuthorAvatarRenderer(
            binding.messageUpdateView.updateContainerLayout,
            binding.messageUpdateView.messageHeaderView.messageAvatarImageView,
            binding.messageUpdateView.messageHeaderView.messageHeaderTextView,
        )

        appUpdateAvatarRenderer = AuthorAvatarRenderer(
            binding.messageUpdateView.updateContainerLayout,
            binding.messageUpdateView.messageHeaderView.messageAvatarImageView,
            binding.messageUpdateView.messageHeaderView.messageHeaderTextView,
        )

        // One interaction renderer serves both kinds of update; the fifth argument is passed as
        // null.
        interactionRenderer = InteractionRenderer(
            binding.messageUpdateView.messageFooterView.messageFooterLinearLayout,
            btnReaction,
            txtReactionsCount,
            txtCommentCount,
            null,
            readersCount = binding.messageUpdateView.messageCountersView.txtExtraInfo,
            countersLayout = binding.messageUpdateView.messageCountersView.countersLinearLayout,
            reactionsClick = binding.messageUpdateView.messageCountersView.containerReactions,
        )

        // The renderer is given both the normal footer and the locked footer views, with the
        // string provider for the locked text.
        restrictionRenderer = RestrictionRenderer(
            binding.messageUpdateView.messageFooterView.messageFooterLinearLayout,
            binding.messageUpdateView.messageFooterLockedView.messageFooterLockedLayout,
            binding.messageUpdateView.messageFooterLockedView.messageFooterLockedText,
            stringProvider = stringProvider,
        )

        timestampRenderer = TimestampRenderer(
            binding.messageUpdateView.messageHeaderView.messageTimestampTextView,
            binding.messageUpdateView.messageHeaderView.isEditedTextView,
            binding.messageUpdateView.messageHeaderView.isEditedDividerTextView,
            binding.messageUpdateView.messageHeaderView.messageTimestampImageView,
            binding.messageUpdateView.messageHeaderView.isEndedDividerTextView,
            binding.messageUpdateView.messageHeaderView.isEndedTextView,
            dateUtil = dateUtil
        )

        // Read-more taps go to a BodyReadMoreListener built with this activity, and URL taps go to
        // the view model.
        bodyRenderer = BodyRenderer(
            binding.messageUpdateView.messageBodyView.messageBodyText,
            messageReadMoreText = binding.messageUpdateView.messageReadMoreView.messageReadMoreText,
            readMoreClickListener = BodyReadMoreListener(this),
            urlClickListener = viewModel::handleUrlClick,
            markWon = markwon,
        )

        // The flag is set before the translation is requested for the shown model's eid, so it is
        // already set if the activity is saved in the meantime.
        seeTranslationRenderer = SeeTranslationRenderer(
            seeTranslationsView = seeTranslationLayout,
            seeTranslationClickListener = {
                isTranslatingMessage = true
                viewModel.translate(it.eid)
                analytics.sendEventWithContentType("Translate content", "Update")
            }
        )

        // The renderer is handed the same body text and see-translation views as the body and
        // see-translation renderers. See-original clears the flag and asks the view model to drop
        // the translation.
        translationRenderer = TranslationRenderer(
            translationLayout = binding.messageUpdateView.messageTranslationView.translationLayout,
            messageBodyText = binding.messageUpdateView.messageBodyView.messageBodyText,
            translationBodyHtmlTextView = binding.messageUpdateView.messageTranslationView.bodyInclude.translationBodyHtmlTextView,
            translationTitleTextView = binding.messageUpdateView.messageTranslationView.bodyInclude.translationTitleTextView,
            seeTranslationsView = seeTranslationLayout,
            seeOriginalView = seeOriginalLayout,
            seeOriginalClickListener = {
                isTranslatingMessage = false
                viewModel.removeTranslation(it.eid)
                analytics.sendEventWithContentType("Show original content", "Update")
            }
        )

        // Images are shown full size here. Single attachments go to handleAttachmentClick, slider
        // images open the fullscreen gallery at the tapped position, and file option taps go to
        // handleAttachmentOptionClick. The low-data flag is read once, when the renderer is built.
        attachmentRenderer = AttachmentRenderer(
            layout = binding.messageUpdateView.updateContainerLayout,
            messageEmbedLayout = binding.messageUpdateView.messageEmbedView.messageEmbedLayout,
            shouldDisplaySmallImage = false,
            attachmentClickListener = ::handleAttachmentClick,
            sliderAttachmentClickListener = { slider, position ->
                navigateToSliderScreen(slider, position)
                analytics.sendOpenImageEvent(Type.UPDATE)
            },
            attachmentOptionsClickListener = ::handleAttachmentOptionClick,
            sliderSwipeListener = {
                analytics.sendSwipeImageEvent(Type.UPDATE)
            },
            isLowDataModeEnabled = sharedStorageUtils.isLowDataModeEnabled(),
        )

        pinnerRenderer = PinnerRenderer(
            binding.messageUpdateView.viewPinnerInfo.pinInfoContainer,
            binding.messageUpdateView.viewPinnerInfo.pinnerNameTextView,
            binding.messageUpdateView.viewPinnerInfo.pinMoreIcon,
        )
        // The more icon next to the pinner name is hidden on this screen.
        pinnerRenderer.isMoreIconVisible(false)

        with(btnReaction) {
            // The change is sent for updateEid whatever model is shown, but reaction analytics is
            // sent only when the cached user update is set.
            setReactionsClickListener { reactionType, isReact ->
                changeReaction(reactionType, isReact)
                update?.let { analytics.sendAnalyticsForReaction(it, isReact, reactionType, "Update") }
            }
            setReactionsPopupListener {
                analytics.sendAnalyticsForSeeReactions("Update")
            }
        }

        // Does nothing while update is null, which includes the case where only an app update is
        // shown.
        viewReactionsClick.setOnClickListener {
            update?.let {
                navigateToLikersScreen(item = it)
                analytics.sendAnalyticsForCheckReactorsUpdate()
            }
        }

        // Moves focus to the composer fragment that was added in onCreate.
        commentButton.setOnClickListener {
            focusInputOnComposeComment()
        }

        with(binding.messageUpdateView.messageHeaderView) {
            messageAvatarImageView.setOnClickListener {
                navigateToAuthor()
            }
        }

    }

    /**
     * Always targets updateEid from the intent, not the eid of the rendered model.
     */
    private fun changeReaction(reactionType: ReactionType, isReact: Boolean) {
        viewModel.changeReaction(updateEid, isReact, reactionType)
    }

    /**
     * With a user update, an anonymized author only shows a toast; otherwise the profile opens if
     * the author eid is set. The app update branch runs when there is no user update, and also
     * when the user update's author eid is null, because that branch then yields null to the
     * elvis.
     */
    private fun navigateToAuthor() {
        updateWrapper
            ?.update
            ?.let {
                when (it.authorState) {
                    AuthorState.ANONYMIZED -> {
                        Toast.makeText(this, R.string.CONVERSATION_DELETED_USER_BANNER, Toast.LENGTH_SHORT).show()
                    }

                    else -> {
                        it.authorEid?.let { authorEid -> navigateToUserScreen(authorEid) }
                    }
                }
            }
            ?: updateWrapper?.appUpdate?.authorEid?.let { authorEid ->
                navigateToAppScreen(authorEid)
            }
    }

    /**
     * The home-as-up button is handled in onOptionsItemSelected.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.NAVIGATION_UPDATE_TITLE)
        }
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
    }

    /**
     * Top insets pad the app bar and side insets pad the refresh layout. The composer takes bottom
     * insets with isApplyImeInsets set.
     */
    private fun initEdgeToEdge() {
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.updateDetailSwipeRefreshLayout.updatePaddingFromInsets(UiExt.Position.HORIZONTAL)
        binding.composeCommentContainer.updatePaddingFromInsets(UiExt.Position.BOTTOM, isApplyImeInsets = true)
    }

    private fun navigateToAppScreen(appEid: String) {
    }

    // endregion

    // region view model data observers

    override fun onChanged(value: UpdateState) {
        with(value) {
            // The spinner follows isLoading for both the first load and pull-to-refresh.
            binding.updateDetailSwipeRefreshLayout.isRefreshing = isLoading
            // Either model may be null. The wrapper and the cached update are replaced on every
            // state, so a state without a user update clears update.
            updateWrapper = UpdateTileUiModelWrapper(update, appUpdate)
            this@UpdateDetailActivity.update = update

            // Each model that is present is drawn. If both are set, the app update is drawn last
            // into the same views.
            update?.let {
                renderUpdate(it)
            }

            appUpdate?.let {
                renderAppUpdate(it)
            }

            // The menu item may not exist yet, so the value is also stored for
            // onCreateOptionsMenu. A null hasOptions, which happens when neither model is present,
            // counts as false.
            optionsMenuItem?.isVisible = updateWrapper?.hasOptions ?: false
            isOptionsMenuVisible = updateWrapper?.hasOptions ?: false

            // These are one-off events: get returns null when there is nothing to act on, and the
            // block is then skipped.
            navigateTo.get(this)?.let {
                when (it) {
                    is NavigateToEdit -> {
                        // Goes through navigateToEditor, which must read a toggle value
                        // asynchronously before it can build the intent.
                        navigateToEditor(it)
                    }

                    is NavigateToUserFailed -> {
                        // Only the anonymized reason shows a message; any other reason does
                        // nothing here.
                        when (it.reasonNavigateFailed) {
                            is ReasonNavigateFailed.UserAnonymized ->
                                Toast.makeText(
                                    this@UpdateDetailActivity,
                                    R.string.CONVERSATION_DELETED_USER_BANNER,
                                    Toast.LENGTH_LONG,
                                ).show()
                        }
                    }

                    is NavigateToFilePreview -> {
                        startActivity(
                            FilePreviewActivity.getStartIntent(
                                this@UpdateDetailActivity,
                                it.fileUrl,
                                it.fileName,
                                it.mimeType,
                                it.networkEid,
                            ),
                        )
                    }

                    is CloseScreen -> finish()

                    else -> {
                        // Every other destination is turned into an intent; when toIntent returns
                        // null, nothing is started.
                        it.toIntent(this@UpdateDetailActivity)?.let {
                            startActivityOrInform(it)
                        }
                    }
                }
            }
            showSnackbar.get(this)?.let {
                makeSnackbar(it.message, Snackbar.LENGTH_LONG).show()
            }
            error.get(this)?.let {
                ErrorHandler.handleError(this@UpdateDetailActivity, it)
            }
        }
    }

    private fun navigateToEditor(navigateTo: NavigateToEdit) {
        // Runs in the activity's lifecycle scope, so it is cancelled if the activity is destroyed
        // before the toggles emit. first takes only the current toggle value.
        lifecycleScope.launch {
            val features = featureToggleRepositoryCo.getCombinedTogglesFlow().first()
            startActivity(
                ComposeMessageActivity.editUpdateIntent(
                    this@UpdateDetailActivity,
                    networkEid,
                    navigateTo.messageEid,
                    features.timelineFormattingMobileEditor,
                )
            )
        }
    }

    private fun renderUpdate(update: UpdateTileUiModel) {
        // The translation renderer runs after the body and see-translation renderers and is handed
        // the same body text and see-translation views.
        updateHeaderRenderer.render(update)
        interactionRenderer.render(update.interactions)
        restrictionRenderer.render(update)
        timestampRenderer.render(update)
        // The body is always passed collapsed, whatever isExpanded value the state holds.
        bodyRenderer.render(update.copy(body = update.body.copy(isExpanded = false)))
        seeTranslationRenderer.render(update)
        translationRenderer.render(update)
        updateAvatarRenderer.render(update)
        attachmentRenderer.render(update)
        pinnerRenderer.render(update)
    }

    /**
     * Same as renderUpdate but with the app update header and avatar renderers, and with no pinner
     * renderer.
     */
    private fun renderAppUpdate(appUpdate: AppUpdateTileUiModel) {
        appUpdateHeaderRenderer.render(appUpdate)
        interactionRenderer.render(appUpdate.interactions)
        restrictionRenderer.render(appUpdate)
        timestampRenderer.render(appUpdate)
        bodyRenderer.render(appUpdate.copy(body = appUpdate.body.copy(isExpanded = false)))
        seeTranslationRenderer.render(appUpdate)
        translationRenderer.render(appUpdate)
        appUpdateAvatarRenderer.render(appUpdate)
        attachmentRenderer.render(appUpdate)
    }

    // endregion

    // region OptionsMenuItem

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until a state has produced a model, no type is known, and every item, home included,
        // returns false.
        val messageType = updateWrapper?.type?.type ?: return false

        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            // Only the translate and remove-translation options are passed to the sheet from the
            // toolbar.
            R.id.action_options -> {
                val options = listOf(TRANSLATE, REMOVE_TRANSLATION)
                MessageOptionsFragment
                    .newInstance(updateEid, messageType, options)
                    .apply { setListener(this@UpdateDetailActivity) }
                    .show(supportFragmentManager, MessageOptionsFragment.TAG)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.update_menu, menu)

        // apply tint to the icons
        NetworkColorUtils.setMenuIconsTint(menu)
        // Applies any visibility set by a state that arrived before the menu existed.
        optionsMenuItem = menu.findItem(R.id.action_options)?.apply { isVisible = isOptionsMenuVisible }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, where it takes priority over the intent value.
        outState.putBoolean(TRANSLATE_MESSAGE, isTranslatingMessage)
    }

    // endregion

    // region MessageOptionsFragment actions listener

    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        // Each option acts on the eid and type carried in the action data, not on updateEid.
        // Legacy types are converted with Type.fromLegacy before they reach the view model.
        when (actionData.optionType) {
            DELETE -> viewModel.delete(actionData.messageEid, Type.fromLegacy(actionData.messageType))
            NOTIFICATIONS_ON -> viewModel.changeSubscribed(actionData.messageEid, true)
            NOTIFICATIONS_OFF -> viewModel.changeSubscribed(actionData.messageEid, false)
            NOT_COMMENTABLE, OptionType.NOT_COMMENTABLE_REACTABLE -> viewModel.changeCommentable(actionData.messageEid, false)
            COMMENTABLE, OptionType.COMMENTABLE_REACTABLE -> viewModel.changeCommentable(actionData.messageEid, true)
            OptionType.NOT_REACTABLE -> viewModel.changeReactable(actionData.messageEid, false)
            OptionType.REACTABLE -> viewModel.changeReactable(actionData.messageEid, true)
            OptionType.UNLOCK -> viewModel.changeLocked(actionData.messageEid, Type.fromLegacy(actionData.messageType), false)
            OptionType.LOCK -> viewModel.changeLocked(actionData.messageEid, Type.fromLegacy(actionData.messageType), true)
            EDIT -> viewModel.openEditMessage(actionData.messageEid, Type.fromLegacy(actionData.messageType))
            EDIT_HISTORY -> startActivity(EditHistoryActivity.getIntent(this, networkEid, actionData.messageEid))
            PIN -> viewModel.pin(actionData.messageEid, actionData.chosenDate, Type.fromLegacy(actionData.messageType))
            UNPIN -> viewModel.unpin(actionData.messageEid)
            // Uses the same flag handling as the see-translation tap, so the choice survives
            // recreation.
            TRANSLATE -> {
                isTranslatingMessage = true
                viewModel.translate(actionData.messageEid)
            }

            REMOVE_TRANSLATION -> {
                isTranslatingMessage = false
                viewModel.removeTranslation(actionData.messageEid)
            }

            REPORT_MESSAGE -> viewModel.reportMessage(actionData.messageEid)
            // Reporting or blocking a user needs an author eid and does nothing without one.
            REPORT_USER -> actionData.authorEid?.let { viewModel.reportUser(it) }
            BLOCK_MESSAGE -> viewModel.blockMessage(actionData.messageEid)
            BLOCK_USER -> actionData.authorEid?.let { viewModel.blockUser(it) }
            else -> Logger.reportWarning(TAG, "not implemented: ${actionData.optionType}")
        }
    }

    // endregion

    // region event handlers

    private fun handleAttachmentClick(attachment: AttachmentUiModel) {
        when (attachment) {
            is AttachmentUiModel.Image -> {
                startActivity(FullscreenImageActivity.getStartIntent(this, attachment.url, attachment.name, Type.UPDATE))
                analytics.sendOpenImageEvent(Type.UPDATE)
            }

            is AttachmentUiModel.File -> if (PermissionUtil.ensureStoragePermission(this)) {
                // The download starts only when ensureStoragePermission returns true; otherwise
                // this tap downloads nothing.
                viewModel.downloadFile(attachment)
            }

            is AttachmentUiModel.Url -> {
                // Opens the URL with an ACTION_VIEW intent through startActivityOrInform.
                startActivityOrInform(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url)))
            }

            is AttachmentUiModel.Video -> {
                // Videos without an hls value are ignored.
                attachment.hls?.let { hls ->
                    startActivity(VideoActivity.getStartIntentForHls(this, hls, attachment.url, attachment.name))
                }
            }

            is AttachmentUiModel.Images -> Unit // Same as Slider
            is AttachmentUiModel.Slider -> Unit // Same as Images
        }
    }

    private fun handleAttachmentOptionClick(attachment: AttachmentUiModel.File) {
        // Copied to a local value so the null check below also smart-casts it to a non-null
        // string.
        val fileUrl = attachment.fileUrl
        // The options sheet opens only for a non-empty URL; a null or empty one does nothing.
        if (!fileUrl.isNullOrEmpty()) {
            AttachmentFileOptionsFragment.newInstance(
                attachment.fileName,
                fileUrl,
                attachment.mimeType,
            ).show(supportFragmentManager, AttachmentFileOptionsFragment.TAG)
        }
    }

    private fun navigateToSliderScreen(slider: AttachmentUiModel.Slider, currentPosition: Int) {
        // urls and names come from the same list in the same order, so index i in both refers to
        // one image. With three images and currentPosition 1, the gallery opens on the second
        // image.
        val urls = ArrayList(slider.attachments.map { it.url })
        val names = ArrayList(slider.attachments.map { it.name })
        startActivity(FullscreenImageActivity.getStartIntent(this, currentPosition, urls, names, Type.UPDATE))
    }

    /**
     * Public, and also passed as the user click listener of both header renderers.
     */
    fun navigateToUserScreen(userEid: String) {
        startActivity(UserActivity.getStartIntent(this, userEid, isProfileRedesignEnabled))
    }

    /**
     * The six reaction counts are copied from the model into the intent, together with the item
     * eid.
     */
    private fun navigateToLikersScreen(item: Reactable) {
        startActivity(
            ReactionsActivity.getReactionsIntent(
                this,
                item.eid,
                ReactionsActivity.ReactionsCount(
                    likeCount = item.reactions.likeCount,
                    loveCount = item.reactions.loveCount,
                    celebrateCount = item.reactions.celebrateCount,
                    laughCount = item.reactions.laughCount,
                    surprisedCount = item.reactions.surprisedCount,
                    sadCount = item.reactions.sadCount,
                ),
                analyticsMessageType = "Update",
            )
        )
    }

    private fun focusInputOnComposeComment() {
        // Assumes the composer added in onCreate is present; the cast throws if the container
        // holds no ComposeCommentFragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.composeCommentContainer)
        (fragment as ComposeCommentFragment).showKeyboard()
    }

    // endregion

    private class UpdateTileUiModelWrapper(
        val update: UpdateTileUiModel?,
        val appUpdate: AppUpdateTileUiModel?
    ) {
        /**
         * Prefers the user update and falls back to the app update; it is null when neither is
         * set.
         */
        val hasOptions: Boolean?
            get() = (update ?: appUpdate)?.hasOptions

        /**
         * Resolved the same way as hasOptions; onOptionsItemSelected returns false while it is
         * null.
         */
        val type: Type?
            get() = (update ?: appUpdate)?.type
    }

    companion object {
        /**
         * Used both as the intent extra key and as the saved-state key for the translation flag.
         */
        private const val TRANSLATE_MESSAGE = "TRANSLATE_MESSAGE"

        private val TAG = UpdateDetailActivity::class.java.simpleName

        @JvmStatic
        @JvmOverloads
        fun getStartIntent(
            context: Context,
            networkEid: String? = null,
            updateEid: String,
            inComposeCommentMode: Boolean,
            shouldTranslate: Boolean? = false,
        ): Intent = Intent(context, UpdateDetailActivity::class.java)
            .putExtra("COMPOSE_COMMENT", inComposeCommentMode)
            .putExtra("NETWORK_EID", networkEid)
            .putExtra("MESSAGE_EID", updateEid)
            .putExtra(TRANSLATE_MESSAGE, shouldTranslate)
    }
}
