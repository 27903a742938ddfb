/*
 * Shows one event message in full: header image, recipients, title and author, date, location,
 * RSVP buttons with responder counts, a reminder toggle, the body with optional translation,
 * reactions, and a comments list with a compose box below it. onCreate reads the network and event
 * ids from the intent. It then wires the renderers and click listeners and asks
 * EventDetailViewModel to load the event. Each EventState the view model emits arrives in
 * onChanged, which caches the event, updates the options menu item, redraws everything through
 * renderEvent and runs any one-shot effects the state carries (toast, permission request,
 * navigation, snackbar, error). User actions such as RSVP taps, reactions, options-sheet choices
 * and reminder results are forwarded to the view model, and the next state it emits redraws the
 * screen. The translation flag is written to the saved instance state so that a recreated screen
 * loads in the same mode.
 */
package com.vallelix.feature.event.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.EventAudienceAvatarAdapterDelegate
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.HeaderImageRenderer
import com.vallelix.controller.adapter.delegates.renderers.HtmlBodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.RecipientRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.SeeTranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.srcUrl
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.sendAnalyticsForCheckReactorsEvent
import com.vallelix.extensions.sendAnalyticsForReaction
import com.vallelix.extensions.sendAnalyticsForSeeReactions
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.compose.event.ComposeEventState
import com.vallelix.feature.event.audience.EventAudienceActivity
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.reactions.ReactionsActivity
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsActivity
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsDialogFragment
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.domain.HasEventModel.EventResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.RecipientListActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.models.EventDate
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Reminder
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.NavigateToRecipients
import com.vallelix.ui.navigation.NavigateToUserFailed
import com.vallelix.ui.navigation.toIntent
import com.vallelix.ui.view.customView.TintedImageView
import com.vallelix.ui.view.reactions.ReactionButton
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.FeatureToggle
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
import nl.vallelix.vallelix.databinding.ActivityEventDetailBinding
import nl.vallelix.vallelix.databinding.ContentEventDetailBinding
import nl.vallelix.vallelix.databinding.EventRsvpViewBinding
import nl.vallelix.vallelix.databinding.MessageCountersViewBinding
import nl.vallelix.vallelix.databinding.MessageFooterLockedViewBinding
import nl.vallelix.vallelix.databinding.MessageFooterViewBinding
import nl.vallelix.vallelix.databinding.MessageTranslationViewBinding
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecText

/**
 * Hosts the screen and is registered as three callbacks at once: the EventState observer, the
 * listener of the message options sheet, and the listener of the reminder settings dialog. Results
 * from all three therefore come back into this class.
 */
@AndroidEntryPoint
class EventDetailActivity : Hilt_EventDetailActivity(),
    MessageOptionsFragment.ActionsListener,
    Observer<EventState>,
    EventReminderSettingsDialogFragment.Listener {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var analytics: AnalyticsWrapper

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    /**
     * Scoped to the activity, so it survives configuration changes while the views and fields
     * below are rebuilt.
     */
    private val viewModel: EventDetailViewModel by viewModels()

    private lateinit var binding: ActivityEventDetailBinding

    /**
     * Built in a field initializer before onCreate runs. The click lambda reads event at tap time,
     * so taps on an avatar do nothing until a state with an event has arrived.
     */
    private val audienceAdapter: DelegatableAdapter = DelegatableAdapter().apply {
        addDelegate(
            EventAudienceAvatarAdapterDelegate {
                event?.let {
                    navigateToAudienceScreen(it)
                }
            }
        )
    }

    /**
     * Latest event taken from the view model. It is overwritten on every state, including with
     * null, and every listener that needs it goes through event?.let, so it ignores taps while
     * this field is null.
     */
    private var event: EventTileUiModel? = null

    /**
     * Passed once to ComposeCommentFragment when it is first created. It is not read again after
     * that.
     */
    private var isForcingComposeComment = false

    /**
     * Set by translate and cleared when the user goes back to the original. It is saved in
     * onSaveInstanceState and passed to every viewModel.init call, including pull-to-refresh.
     */
    private var isTranslatingMessage = false

    /**
     * Remembers whether the options item should show. The menu may be created after the first
     * state has arrived, and onCreateOptionsMenu applies this value to the new item.
     */
    private var isOptionsMenuVisible = false

    private lateinit var eventEid: String

    /**
     * Taken from the intent, or from shared storage when the intent has none. It is used for the
     * comment fragments, the reminder dialog, recipients and the audience screen.
     */
    private lateinit var networkEid: String

    /**
     * Null until onCreateOptionsMenu runs, so onChanged updates it only through a safe call.
     */
    private var optionsMenuItem: MenuItem? = null

    /**
     * Kept for setAppBarExpanded, which passes it on when toolbar colours change. It is still null
     * if the app bar changes before the menu exists.
     */
    private var menu: Menu? = null

    // Renderers
    private lateinit var headerImageRenderer: HeaderImageRenderer
    /**
     * All renderer fields are assigned in initRenderers, which runs from setupEventDetail during
     * onCreate. renderEvent must not run before that, or these lateinit fields throw.
     */
    private lateinit var recipientRenderer: RecipientRenderer
    private lateinit var interactionRenderer: InteractionRenderer
    private lateinit var restrictionRenderer: RestrictionRenderer
    private lateinit var bodyRenderer: BodyRenderer
    private lateinit var seeTranslationRenderer: SeeTranslationRenderer
    private lateinit var translationRenderer: TranslationRenderer
    private lateinit var htmlBodyRenderer: HtmlBodyRenderer

    /**
     * Computed once, on first access, from the attendee row's layout params. The first access is
     * in setupEventDetail, after setContentView, so the binding is already inflated. The same
     * count is reused for refreshes and translation reloads.
     */
    private val numberOfAvatars: Int by lazy {
        val layoutParams = contentBinding.eventAttendeesLinearLayout.layoutParams as LinearLayout.LayoutParams
        AvatarCalculatorDelegate(
            this@EventDetailActivity,
            layoutParams
        ).calculateAvatarCount()
    }

    // Content binding
    private val contentBinding: ContentEventDetailBinding
        get() = binding.contentInclude
    /**
     * These getters walk from binding on every call, so they are only usable once onCreate has
     * assigned binding.
     */
    private val rsvpBinding: EventRsvpViewBinding
        get() = binding.contentInclude.rsvpInclude
    private val countersBinding: MessageCountersViewBinding
        get() = binding.contentInclude.countersInclude
    private val footerBinding: MessageFooterViewBinding
        get() = binding.contentInclude.messageFooterView
    private val lockedBinding: MessageFooterLockedViewBinding
        get() = binding.contentInclude.lockedInclude
    private val translationBinding: MessageTranslationViewBinding
        get() = binding.contentInclude.translationInclude

    /**
     * The same layout is handed to both SeeTranslationRenderer and TranslationRenderer, so both
     * renderers control its state.
     */
    private val seeTranslationLayout: LinearLayout
        get() = contentBinding.seeTranslationLayout.root
    private val seeOriginalLayout: LinearLayout
        get() = contentBinding.translationInclude.seeOriginalLayout.root
    private val commentButton: LinearLayout
        get() = footerBinding.containerCommentButton
    private val btnReaction: ReactionButton
        get() = footerBinding.btnReaction
    private val txtCommentCount: TextView
        get() = footerBinding.txtCommentCount
    private val txtReactionsCount: TextView
        get() = countersBinding.txtReactionsCount
    private val viewReactionsClick: ConstraintLayout
        get() = countersBinding.containerReactions

    /**
     * Order matters. The content view and toolbar come first, then the ids and flags, then
     * setupEventDetail (which needs eventEid), and last the fragments (which need networkEid and
     * eventEid).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        // A missing network id falls back to shared storage, whose value must then be non-null.
        // The event id has no fallback, so starting this screen without MESSAGE_EID throws.
        networkEid = intent.getStringExtra(NETWORK_EID)
            ?: sharedStorageUtils.getNetworkEid()!!
        eventEid = intent.getStringExtra(MESSAGE_EID)!!

        isForcingComposeComment = intent.getBooleanExtra(COMPOSE_COMMENT, false)
        // The saved value takes precedence over the intent. For example, if the screen opens with
        // TRANSLATE_MESSAGE true and the user then shows the original, false is saved, and the
        // recreated screen stays untranslated.
        isTranslatingMessage = savedInstanceState?.getBoolean(TRANSLATE_MESSAGE) ?: intent.getBooleanExtra(TRANSLATE_MESSAGE, false)

        setupEventDetail()

        val fragmentManager = supportFragmentManager

        // After recreation, the FragmentManager has already restored the comments list into its
        // container, so that instance is reused. A new one is created only when the container is
        // empty.
        val listFragment = fragmentManager.findFragmentById(binding.contentInclude.commentsListContainer.id) as CommentsListFragment?
            ?: CommentsListFragment.newInstance(networkEid, eventEid)
        // Pull-to-refresh reloads the event through viewModel.init with the current avatar count
        // and translation flag plus a trailing true. It also refreshes the comments list, so both
        // parts of the screen reload together.
        listFragment.also {
            binding.eventDetailSwipeRefreshLayout.setOnRefreshListener {
                viewModel.init(eventEid, numberOfAvatars, isTranslatingMessage, true)
                it.onRefresh()
            }
        }

        // Fragments are added only on first creation. On recreation both are restored
        // automatically, and adding them again would put duplicates in their containers.
        if (savedInstanceState == null) {
            val composeFragment = ComposeCommentFragment.newInstance(
                ComposeCommentFragment.Arguments.NewComment(
                    networkEid,
                    eventEid,
                    isForcingComposeComment,
                    true
                )
            )

            // commitNow attaches both fragments before onCreate returns, so
            // focusInputOnComposeComment can find the compose fragment in its container.
            fragmentManager.beginTransaction()
                .add(binding.contentInclude.commentsListContainer.id, listFragment)
                .add(binding.composeCommentContainer.id, composeFragment)
                .commitNow()
        }
    }

    /**
     * Renderers and listeners are set up before observing, so the first state that arrives finds
     * every renderer assigned. A pending translation is requested before init, and init is also
     * told about it through the flag.
     */
    private fun setupEventDetail() {
        initRenderers()
        initClickListeners()
        contentBinding.avatarListRecylerView.apply {
            adapter = audienceAdapter
            layoutManager = LinearLayoutManager(this@EventDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        }

        // Registers this activity as the EventState observer, which makes onChanged receive every
        // state.
        viewModel.observeUiState(this, this)
        if (isTranslatingMessage) {
            viewModel.translate(eventEid)
        }

        viewModel.init(eventEid, numberOfAvatars, isTranslatingMessage)
    }

    /**
     * Wires each renderer to the views it draws into. Several renderers share views: the footer
     * layout goes to both the interaction and the restriction renderer, and the body text view
     * goes to the body, HTML and translation renderers.
     */
    private fun initRenderers() {

        // Reads the theme attribute for the footer background, falling back to Color.WHITE when
        // the theme does not define it.
        binding.contentInclude.messageFooterView.messageFooterLinearLayout
            .setBackgroundColor(MaterialColors.getColor(this, R.attr.colorNeutralWhite, Color.WHITE))

        headerImageRenderer = HeaderImageRenderer(binding.root, binding.headerImageView)
        recipientRenderer = RecipientRenderer(binding.recipientLabelTextView)
        interactionRenderer = InteractionRenderer(
            binding.contentInclude.messageFooterView.messageFooterLinearLayout,
            btnReaction,
            txtReactionsCount,
            txtCommentCount,
            binding.contentInclude.countersInclude.imgEventAttendees,
            binding.contentInclude.countersInclude.txtExtraInfo,
            binding.contentInclude.countersInclude.countersLinearLayout,
            binding.contentInclude.countersInclude.containerReactions
        )
        restrictionRenderer = RestrictionRenderer(
            binding.contentInclude.messageFooterView.messageFooterLinearLayout,
            binding.contentInclude.lockedInclude.messageFooterLockedLayout,
            binding.contentInclude.lockedInclude.messageFooterLockedText,
            stringProvider
        )
        // Used for bodies that are not HTML. It formats with the injected Markwon, and link taps
        // in that text go to viewModel.handleUrlClick.
        bodyRenderer = BodyRenderer(
            messageBodyText = binding.contentInclude.messageBodyView.messageBodyText,
            messageReadMoreText = binding.contentInclude.messageReadMoreText,
            urlClickListener = { viewModel.handleUrlClick(it) },
            markWon = markwon
        )
        // Used for HTML bodies. renderEvent gives it the attachment mime-type map before every
        // render.
        htmlBodyRenderer = HtmlBodyRenderer(
            binding.contentInclude.messageBodyView.messageBodyText,
            binding.contentInclude.messageReadMoreText
        )
        seeTranslationRenderer = SeeTranslationRenderer(
            seeTranslationLayout,
            {
                // Goes through translate, so the flag and the translated reload stay in step with
                // the options-menu path.
                translate(it.eid)
                analytics.sendEventWithContentType("Translate content", "Event")
            }
        )
        translationRenderer = TranslationRenderer(
            translationBinding.translationLayout,
            binding.contentInclude.messageBodyView.messageBodyText,
            translationBinding.bodyInclude.translationBodyHtmlTextView,
            translationBinding.bodyInclude.translationTitleTextView,
            seeTranslationLayout,
            seeOriginalLayout,
            {
                // Clears the flag so later refreshes and recreation load the original text.
                viewModel.removeTranslation(it.eid)
                isTranslatingMessage = false
                analytics.sendEventWithContentType("Show original content", "Event")
            }
        )
    }

    private fun initClickListeners() {

        // The counters row opens the reactions screen with the current event's counts and logs the
        // check-reactors event.
        viewReactionsClick.setOnClickListener {
            event?.let {
                navigateToLikersScreen(it)
                analytics.sendAnalyticsForCheckReactorsEvent()
            }
        }

        // The reaction type and flag are passed unchanged both to changeReaction and to the
        // analytics call.
        btnReaction.setReactionsClickListener { reactionType, unreact ->
            changeReaction(reactionType, unreact)
            event?.let {
                analytics.sendAnalyticsForReaction(it, unreact, reactionType, "Event")
            }
        }
        btnReaction.setReactionsPopupListener {
            analytics.sendAnalyticsForSeeReactions("Event")
        }

        commentButton.setOnClickListener {
            focusInputOnComposeComment()
        }

        binding.recipientLabelTextView.setOnClickListener {
            viewModel.openRecipients(eventEid)
        }

        rsvpBinding.rsvpDeclineLinearLayout.setOnClickListener {
            event?.let { viewModel.changeEventStatus(it, EventResponse.DECLINE) }
        }

        rsvpBinding.rsvpAttendingLinearLayout.setOnClickListener {
            event?.let { viewModel.changeEventStatus(it, EventResponse.ATTEND) }
        }

        rsvpBinding.rsvpMaybeLinearLayout.setOnClickListener {
            event?.let { viewModel.changeEventStatus(it, EventResponse.MAYBE) }
        }

        // The reminder dialog opens only when the reminder feature is enabled for this event and
        // its value allows setting one. The repeated cast is needed because event is a mutable
        // property, which Kotlin cannot smart-cast.
        rsvpBinding.rsvpReminderLinearLayout.setOnClickListener {
            if (event?.reminder is FeatureToggle.Enabled<Reminder> && (event?.reminder as FeatureToggle.Enabled<Reminder>).value.canSetReminder
            ) {
                openEventSettingsDialogFragment(networkEid, eventEid)
            }
        }

        contentBinding.eventAttendeesLinearLayout.setOnClickListener {
            event?.let { navigateToAudienceScreen(it) }
        }

        // Handlers for the body text view: link taps go to viewModel.onLinkClicked, image taps go
        // to the view model as an image click, and video taps open the video player.
        with(contentBinding.messageBodyView.messageBodyText) {

            setLinkTapEnabled(true)
            setLinkTappedListener(this@EventDetailActivity) { viewModel.onLinkClicked(it) }

            setOnImageTappedListener(
                object : AztecText.OnImageTappedListener {
                    override fun onImageTapped(
                        attrs: AztecAttributes,
                        naturalWidth: Int,
                        naturalHeight: Int
                    ) {
                        // An image without a src attribute is ignored. Otherwise the view model is
                        // told which image was tapped, together with the network and event ids.
                        attrs.srcUrl?.let {
                            viewModel.onImageClicked(networkEid, eventEid, it)
                        }
                    }
                }
            )

            setOnVideoTappedListener(
                object : AztecText.OnVideoTappedListener {
                    override fun onVideoTapped(attrs: AztecAttributes) {
                        // The file name is the last non-empty path segment. For example, a src
                        // ending in "/videos/clip.mp4/" gives "clip.mp4", because the empty piece
                        // after the trailing slash is skipped.
                        attrs.srcUrl?.let { url ->
                            val fileName = url.split("/").last { it.isNotEmpty() }
                            // startActivityOrInform handles the launch instead of a plain
                            // startActivity.
                            this@EventDetailActivity.startActivityOrInform(
                                VideoActivity.getStartIntentForProgressive(
                                    this@EventDetailActivity,
                                    url,
                                    fileName
                                )
                            )
                        }
                    }
                }
            )

            // Body links use the link colour from NetworkColors.
            setLinkTextColor(
                NetworkColors
                    .getInstance()
                    .getNetworkLinkColor()
            )
        }
    }

    /**
     * Does nothing while no event is loaded. Otherwise it sends the reaction change for the loaded
     * event's eid.
     */
    private fun changeReaction(
        reactionType: ReactableModel.ReactionType,
        isReact: Boolean
    ) {
        event?.let {
            viewModel.changeReaction(it.eid, isReact, reactionType)
        }
    }

    /**
     * The dialog reports success back through onEventReminderSetSuccess, because this activity is
     * set as its listener.
     */
    private fun openEventSettingsDialogFragment(
        networkEid: String,
        eventEid: String
    ) {
        EventReminderSettingsDialogFragment.newInstance(networkEid, eventEid).apply {
            setListener(this@EventDetailActivity)
            show(supportFragmentManager, EventReminderSettingsDialogFragment.TAG)
        }
    }

    /**
     * Runs before the intent is read. Up navigation comes back through onOptionsItemSelected as
     * android.R.id.home.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Applies the network colours to the collapsing toolbar and the system bars once, at
        // setup.
        NetworkColorUtils.updateCollapsingToolbarAndSystemBarsColors(this, binding.eventDetailCollapsingToolbarLayout)
        // Each change between expanded and collapsed re-applies the toolbar and status bar colours
        // through setAppBarExpanded.
        binding.appBar.addOnOffsetChangedListener(
            object : AppBarExpandedChangedListener() {
                override fun onExpandedChanged(isExpanded: Boolean) {
                    setAppBarExpanded(isExpanded)
                }
            }
        )

        // The title TextView gets clickable links, drawn in the default primary text colour rather
        // than the network link colour used in the body.
        with(NetworkColors.getInstance()) {
            contentBinding.eventTitleTextView.apply {
                setLinkTextColor(defaultPrimaryTextColor)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Sends the translate request, sets the flag, then reloads the event in translated form with
     * the cached avatar count. The options-menu path and the see-translation link both go through
     * here.
     */
    private fun translate(messageEid: String) {
        viewModel.translate(messageEid)
        isTranslatingMessage = true
        viewModel.loadEventWithTranslation(eventEid, numberOfAvatars)
    }

    /**
     * Pushes one event model into every view. The interaction renderer runs before the restriction
     * renderer, and both are given the footer layout. The body goes to either the HTML or the
     * plain renderer, then the two translation renderers run.
     */
    private fun renderEvent(event: EventTileUiModel, attachmentNameToMimeTypeMap: Map<String, String>) {

        interactionRenderer.render(event.interactions)
        restrictionRenderer.render(event)

        headerImageRenderer.render(event.headerImageUrl)
        recipientRenderer.render(event.recipientsBadge)
        audienceAdapter.setItems(event.audience)

        // Exactly one body renderer runs per state, chosen by the body's isHtml flag. Only the
        // HTML path receives the attachment name-to-mime-type map.
        if (event.body.isHtml) {
            htmlBodyRenderer.setAttachmentNameToMimeTypeMap(attachmentNameToMimeTypeMap)
            htmlBodyRenderer.render(event)
        } else {
            bodyRenderer.render(event)
        }
        seeTranslationRenderer.render(event)
        translationRenderer.render(event)

        // The same title is set on the activity, the toolbar, the collapsing layout and the
        // content TextView, so it shows whether the app bar is expanded or collapsed.
        title = event.title
        binding.toolbar.title = event.title
        binding.eventDetailCollapsingToolbarLayout.title = event.title
        contentBinding.eventTitleTextView.text = event.title
        // When a pronoun is present, the author part becomes "name (pronoun)"; a null or empty
        // pronoun gives the name alone. For example, author X with pronoun Y fills the string with
        // "X (Y)".
        contentBinding.eventCreatedAtTextView.text = getString(
            R.string.EVENT_CREATED_BY,
            if (event.pronoun.isNullOrEmpty()) {
                event.authorName
            } else {
                "${event.authorName} (${event.pronoun})"
            }
        )

        renderDate(event.eventDate)
        renderLocation(event)
        renderStatus(event.status)
        renderResponderCounts(event)
        renderReminderFeature(event.reminder)
    }

    /**
     * Called for every emitted state. The loading flag, the cached event and the options item are
     * updated first, then the screen is re-rendered if an event is present. After that, each
     * side-effect field is read through get(value), and any non-null result triggers its effect.
     */
    override fun onChanged(value: EventState) {
        // Mirrors isLoading, which also stops the pull-to-refresh spinner started by the refresh
        // listener.
        binding.eventDetailSwipeRefreshLayout.isRefreshing = value.isLoading

        // Assigned even when null, so a state without an event turns the click handlers that need
        // one into no-ops, while the previous rendering stays on screen.
        event = value.event
        value.event?.let { event ->
            optionsMenuItem?.isVisible = event.hasOptions
            // Stored in case the menu is not created yet; onCreateOptionsMenu applies it later.
            isOptionsMenuVisible = event.hasOptions
            renderEvent(event, value.attachmentNameToMimeTypeMap)
        }

        // A pending toast is shown briefly.
        value.toast.get(value)?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // Only the presence of the value matters here; its content is not used.
        if (value.askForStoragePermission.get(value) != null) {
            PermissionUtil.ensureStoragePermission(this)
        }
        // Handles navigation requests. Closing, image slider, anonymized-user notice, recipients
        // and file preview are handled here, and any other destination is turned into an intent by
        // toIntent.
        value.navigateTo.get(value)?.let {
            when (it) {
                is CloseScreen -> finish()
                is NavigateToImagesScreen -> {
                    // Opens the fullscreen image viewer at the tapped position, with the event's
                    // image URLs and names.
                    navigateToSliderScreen(it.position, it.imageUrls, it.imageNames)
                }
                is NavigateToUserFailed -> when (it.reasonNavigateFailed) {
                    is ReasonNavigateFailed.UserAnonymized -> {
                        // Navigating to an anonymized user is replaced by a long toast.
                        Toast.makeText(
                            this,
                            R.string.CONVERSATION_DELETED_USER_BANNER,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                is NavigateToRecipients -> startActivity(
                    RecipientListActivity.getStartIntent(
                        this,
                        networkEid,
                        it.messageEid
                    )
                )
                is NavigateToFilePreview -> {
                    startActivity(
                        FilePreviewActivity.getStartIntent(
                            this,
                            it.fileUrl,
                            it.fileName,
                            it.mimeType,
                            it.networkEid
                        )
                    )
                }
                else -> {
                    // Destinations for which toIntent gives null are skipped.
                    it.toIntent(this)?.let { intent -> startActivityOrInform(intent) }
                }
            }
        }
        value.showSnackbar.get(value)?.let {
            makeSnackbar(
                it.message,
                Snackbar.LENGTH_LONG
            ).show()
        }
        // Errors are passed to ErrorHandler with this activity as context.
        value.error.get(value)?.let { ErrorHandler.handleError(this, it) }
    }

    /**
     * The options item opens the message options sheet, whose choice comes back through
     * applyMessageAction. Up navigation behaves like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_options -> {
                // The sheet is created with the two translation options, TRANSLATE and
                // REMOVE_TRANSLATION, as its action types, and with the event's eid and the EVENT
                // message type.
                val actionTypes = listOf(OptionType.TRANSLATE, OptionType.REMOVE_TRANSLATION)
                MessageOptionsFragment.newInstance(eventEid, MessageModel.Type.EVENT.type, actionTypes).apply {
                    setListener(this@EventDetailActivity)
                    show(supportFragmentManager, MessageOptionsFragment.TAG)
                }
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The menu can be created after the first state has arrived, so the options item takes its
     * visibility from isOptionsMenuVisible rather than defaulting to visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.update_menu, menu)
        this.menu = menu
        optionsMenuItem = menu.findItem(R.id.action_options)
        optionsMenuItem?.setVisible(isOptionsMenuVisible)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back in place of the intent extra.
        outState.putBoolean(TRANSLATE_MESSAGE, isTranslatingMessage)
    }

    /**
     * Maps each option chosen in the sheet to one view model call. Several options use the
     * screen's eventEid rather than the messageEid from the sheet. The combined
     * COMMENTABLE_REACTABLE variants change only the commentable setting.
     */
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        val actionType = actionData.optionType
        val messageEid = actionData.messageEid
        val userEid = actionData.authorEid
        // Converts the sheet's legacy type value, which the lock and delete calls need.
        val messageType = MessageModel.Type.fromLegacy(actionData.messageType)
        when (actionType) {
            // Editing opens the event composer in edit mode for this screen's event.
            OptionType.EDIT -> navigateToEditor(networkEid, eventEid)
            OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(messageEid, false)
            OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(messageEid, true)
            OptionType.NOT_COMMENTABLE_REACTABLE,
            OptionType.NOT_COMMENTABLE -> viewModel.changeCommentable(messageEid, false)
            OptionType.COMMENTABLE_REACTABLE,
            OptionType.COMMENTABLE -> viewModel.changeCommentable(messageEid, true)
            OptionType.NOT_REACTABLE -> viewModel.changeReactable(messageEid, false)
            OptionType.REACTABLE -> viewModel.changeReactable(messageEid, true)
            OptionType.LOCK -> viewModel.changeLocked(messageEid, messageType, true)
            OptionType.UNLOCK -> viewModel.changeLocked(messageEid, messageType, false)
            OptionType.DELETE -> viewModel.delete(messageEid, messageType)
            // The user actions run only when the sheet provided an author eid; without one, the
            // option does nothing.
            OptionType.BLOCK_USER -> if (null != userEid) viewModel.blockUser(userEid)
            OptionType.REPORT_MESSAGE -> viewModel.reportMessage(eventEid)
            OptionType.REPORT_USER -> if (null != userEid) viewModel.reportUser(userEid)
            OptionType.BLOCK_MESSAGE -> if (null != userEid) viewModel.blockMessage(eventEid)
            OptionType.TRANSLATE -> translate(messageEid)
            // Mirrors the see-original link: the view model drops the translation and the flag is
            // cleared so later reloads are untranslated.
            OptionType.REMOVE_TRANSLATION -> {
                viewModel.removeTranslation(messageEid)
                isTranslatingMessage = false
            }
            // Cancel and reinstate always act on this screen's event.
            OptionType.CANCEL_EVENT -> viewModel.cancelEvent(eventEid)
            OptionType.REINSTATE_EVENT -> viewModel.reinstateEvent(eventEid)
            else -> Logger.reportWarning(TAG, "not implemented: $actionType")
        }
    }

    /**
     * After a reminder is set, this shows the message in a long snackbar, with an action that
     * opens the default reminder settings for this network.
     */
    override fun onEventReminderSetSuccess(message: String) {
        Snackbar.make(requireNotNull(binding.eventDetailRootView), message, Snackbar.LENGTH_LONG)
            .setAction(R.string.EVENT_REMINDER_DEFAULT_SETTINGS) {
                startActivity(
                    DefaultEventReminderSettingsActivity.newIntent(
                        this,
                        networkEid
                    )
                )
            }
            .setActionTextColor(getColorCompat(R.color.event_reminder_snackbar_action_color))
            .show()
    }

    /**
     * Passes the current menu, which may still be null, along with the toolbar and the expanded
     * state.
     */
    private fun setAppBarExpanded(isExpanded: Boolean) =
        NetworkColorUtils.toggleCollapsingToolbarAndStatusBarColors(this, binding.toolbar, isExpanded, menu)

    private fun navigateToEditor(networkEid: String, eventEid: String) {
        startActivity(
            ComposeWrapperActivity.getStartIntent(
                this,
                ComposeWrapperType.EventComposer(eventEid, composerEventType = ComposeEventState.ComposerEventType.EDIT_EVENT)
            )
        )
    }

    /**
     * A single-day date shows as month and day; a multi-day date shows as a start-to-end range.
     * Both forms then show the time text.
     */
    private fun renderDate(date: EventDate) {
        when (date) {
            is EventDate.Simple -> {
                contentBinding.eventDateSimpleDateView.setDate(
                    date.month,
                    date.day
                )
            }
            is EventDate.Multi -> {
                contentBinding.eventDateSimpleDateView.setDateRange(
                    date.start,
                    date.end
                )
            }
        }

        contentBinding.eventTimeTextView.text = date.time
    }

    /**
     * The location line is hidden for cancelled events, and also when there is no location and no
     * edit. Otherwise it shows the location, an edited label, or both.
     */
    private fun renderLocation(event: EventTileUiModel) {
        val isLocationPresent = event.location.location.isNotEmpty()
        val shouldShowLocationContainer = event.status != EventTileUiModel.Status.Cancelled &&
            (isLocationPresent || event.location.isEdited)

        // For example, location L that was edited shows L, a space, the middle-dot string, a space
        // and the edited label. An empty but edited location shows only the edited label.
        if (shouldShowLocationContainer) {
            val locationText = StringBuilder(event.location.location)
            if (event.location.isEdited) {
                if (isLocationPresent) {
                    locationText.append(" ").append(getString(R.string.unicode_middle_dot)).append(" ")
                }
                locationText.append(getString(R.string.MESSAGE_EDITED))
            }
            contentBinding.eventLocationTextView.text = locationText
            contentBinding.eventLocationContainer.setVisible(true)
        } else {
            contentBinding.eventLocationContainer.setVisible(false)
        }
    }

    /**
     * Cancelled shows the banner and hides the RSVP buttons. Past only hides the buttons and
     * leaves the banner as it is. Active hides the banner, shows the buttons and highlights the
     * current response.
     */
    private fun renderStatus(status: EventTileUiModel.Status) {
        when (status) {
            EventTileUiModel.Status.Cancelled -> showCancelled(true)
            EventTileUiModel.Status.Past -> showResponseButtons(false)
            is EventTileUiModel.Status.Active -> {

                showCancelled(false)

                // A null response is treated like UNSPECIFIED, so all three buttons get the
                // default style.
                when (status.eventResponse) {
                    EventResponse.ATTEND -> {
                        showAttendingButton()
                    }
                    EventResponse.MAYBE -> {
                        showMaybeButton()
                    }
                    EventResponse.DECLINE -> {
                        showDeclinedButton()
                    }
                    EventResponse.UNSPECIFIED, null -> {
                        showNotRespondedButton()
                    }
                }
            }
        }
    }

    /**
     * Missing entries in the responders map count as 0. The invited total is the sum of all four
     * counts, so it includes attendees, maybes and declines.
     */
    private fun renderResponderCounts(event: EventTileUiModel) {

        val attendingCount = event.respondersCount[EventResponse.ATTEND] ?: 0
        val maybeCount = event.respondersCount[EventResponse.MAYBE] ?: 0
        val declineCount = event.respondersCount[EventResponse.DECLINE] ?: 0
        val notSpecifiedCount = event.respondersCount[EventResponse.UNSPECIFIED] ?: 0

        val invitedAmount = attendingCount + maybeCount + declineCount + notSpecifiedCount

        with(contentBinding) {
            attendingTextView.text =
                stringProvider.getAttendeesString(attendingCount, event.isFutureEvent)

            maybeTextView.text = getString(R.string.NUMBER_OF_MAYBE, maybeCount)

            invitedTextView.text = stringProvider.getInviteesString(invitedAmount)

            // For example, attend 3, maybe 0, decline 1, unspecified 2 gives invited 6. The
            // attending text and its separator show, while the maybe text and its separator are
            // hidden.
            attendingSeparatorView.setVisible(
                attendingCount != 0 && (maybeCount != 0 || invitedAmount != 0)
            )

            maybeSeparatorView.setVisible(maybeCount != 0 && invitedAmount != 0)

            attendingTextView.setVisible(attendingCount != 0)
            maybeTextView.setVisible(maybeCount != 0)
            invitedTextView.setVisible(invitedAmount != 0)
        }
    }

    /**
     * When the reminder feature is enabled, the reminder button shows with active or inactive
     * styling. When it is disabled, the button is hidden, and its click handler also refuses to
     * open the dialog.
     */
    private fun renderReminderFeature(reminderActive: FeatureToggle<Reminder>) {
        when (reminderActive) {
            is FeatureToggle.Enabled -> {
                renderReminder(reminderActive.value.isReminderActive)
                rsvpBinding.rsvpReminderLinearLayout.setVisible(true)
            }
            is FeatureToggle.Disabled -> {
                rsvpBinding.rsvpReminderLinearLayout.setVisible(false)
            }
        }
    }

    /**
     * An active reminder shows the bell and its text in blue. An inactive one uses the other bell
     * icon with the default RSVP grey styling.
     */
    private fun renderReminder(isActive: Boolean) {
        if (isActive) {
            val blueColor = getColorCompat(R.color.blue)
            rsvpBinding.rsvpReminderTextView.setTextColor(blueColor)
            rsvpBinding.rsvpReminderImageView.setImageResource(R.drawable.ic_bell)
            rsvpBinding.rsvpReminderImageView.setTintColor(blueColor)
        } else {
            rsvpBinding.rsvpReminderImageView.setImageResource(R.drawable.ic_bell_rsvp)
            rsvpDefaultStyle(rsvpBinding.rsvpReminderTextView, rsvpBinding.rsvpReminderImageView)
        }
    }

    /**
     * Showing the banner hides the response buttons, and hiding the banner shows them, so the
     * Active path always shows the buttons.
     */
    private fun showCancelled(isCancelled: Boolean) {
        contentBinding.eventCancelledLinearLayout.setVisible(isCancelled)
        showResponseButtons(!isCancelled)
    }

    private fun showResponseButtons(shouldShow: Boolean) {
        rsvpBinding.rsvpButtonsLinearLayout.setVisible(shouldShow)
    }

    /**
     * Resets the other two buttons to the default style before highlighting Attend, so exactly one
     * response appears selected. The maybe and decline variants below follow the same pattern.
     */
    private fun showAttendingButton() {

        rsvpDefaultStyle(rsvpBinding.rsvpMaybeTextView, rsvpBinding.rsvpMaybeTintedImageView)
        rsvpDefaultStyle(rsvpBinding.rsvpDeclineTextView, rsvpBinding.rsvpDeclineTintedImageView)

        val textColor = getColorCompat(R.color.event_attending)
        rsvpBinding.rsvpAttendingTextView.setTextColor(textColor)
        rsvpBinding.rsvpAttendingTintedImageView.setTintColor(textColor)

        rsvpBinding.rsvpButtonsLinearLayout.setVisible(true)
    }

    private fun showDeclinedButton() {

        rsvpDefaultStyle(rsvpBinding.rsvpMaybeTextView, rsvpBinding.rsvpMaybeTintedImageView)
        rsvpDefaultStyle(
            rsvpBinding.rsvpAttendingTextView,
            rsvpBinding.rsvpAttendingTintedImageView
        )

        val textColor = getColorCompat(R.color.event_declined)
        rsvpBinding.rsvpDeclineTextView.setTextColor(textColor)
        rsvpBinding.rsvpDeclineTintedImageView.setTintColor(textColor)

        rsvpBinding.rsvpButtonsLinearLayout.setVisible(true)
    }

    private fun showMaybeButton() {

        rsvpDefaultStyle(
            rsvpBinding.rsvpDeclineTextView,
            rsvpBinding.rsvpDeclineTintedImageView
        )
        rsvpDefaultStyle(
            rsvpBinding.rsvpAttendingTextView,
            rsvpBinding.rsvpAttendingTintedImageView
        )

        val textColor = getColorCompat(R.color.event_maybe)
        rsvpBinding.rsvpMaybeTextView.setTextColor(textColor)
        rsvpBinding.rsvpMaybeTintedImageView.setTintColor(textColor)

        rsvpBinding.rsvpButtonsLinearLayout.setVisible(true)
    }

    /**
     * Resets all three buttons to the default style. It does not change the container's
     * visibility, which showCancelled has already set on the Active path.
     */
    private fun showNotRespondedButton() {

        rsvpDefaultStyle(
            rsvpBinding.rsvpAttendingTextView,
            rsvpBinding.rsvpAttendingTintedImageView
        )
        rsvpDefaultStyle(rsvpBinding.rsvpMaybeTextView, rsvpBinding.rsvpMaybeTintedImageView)
        rsvpDefaultStyle(
            rsvpBinding.rsvpDeclineTextView,
            rsvpBinding.rsvpDeclineTintedImageView
        )
    }

    /**
     * Shared neutral look for unselected buttons: disabled text colour and grey icon tint.
     */
    private fun rsvpDefaultStyle(
        textView: TextView,
        imageView: TintedImageView
    ) {
        val textColor = getColorCompat(R.color.rsv_button_text_disabled)
        val iconColor = getColorCompat(R.color.grey_icon)
        textView.setTextColor(textColor)
        imageView.setTintColor(iconColor)
    }

    private fun navigateToSliderScreen(
        position: Int,
        imageUrls: List<String>,
        imageNames: List<String>
    ) {
        val intent = FullscreenImageActivity.getStartIntent(
            this,
            position,
            imageUrls,
            imageNames,
            MessageModel.Type.EVENT
        )
        startActivity(intent)
    }

    /**
     * Passes the six reaction counts in a fixed order, like, love, celebrate, laugh, surprised and
     * sad, along with the item's eid and the content type "Event".
     */
    private fun navigateToLikersScreen(item: Reactable) {
        val startIntent = ReactionsActivity.getReactionsIntent(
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
            "Event"
        )
        startActivity(startIntent)
    }

    /**
     * Sends the per-response counts, with missing ones as 0, and whether the event is in the
     * future, so the audience screen can show its totals.
     */
    private fun navigateToAudienceScreen(event: EventTileUiModel) {
        val respondersCount = event.respondersCount
        val attendingCount = respondersCount[EventResponse.ATTEND] ?: 0
        val maybeCount = respondersCount[EventResponse.MAYBE] ?: 0
        val declineCount = respondersCount[EventResponse.DECLINE] ?: 0
        val waitingForResponseCount = respondersCount[EventResponse.UNSPECIFIED] ?: 0

        startActivity(
            EventAudienceActivity.getIntent(
                this,
                networkEid = networkEid,
                eventEid = eventEid,
                attendingCount = attendingCount,
                maybeCount = maybeCount,
                declinedCount = declineCount,
                notRespondedCount = waitingForResponseCount,
                isFutureEvent = event.isFutureEvent
            )
        )
    }

    /**
     * Relies on the compose fragment added or restored in onCreate; the non-null cast throws if
     * its container holds no ComposeCommentFragment.
     */
    private fun focusInputOnComposeComment() {
        (supportFragmentManager.findFragmentById(binding.composeCommentContainer.id) as ComposeCommentFragment).showKeyboard()
    }

    companion object {

        private const val NETWORK_EID = "NETWORK_EID"
        private const val MESSAGE_EID = "MESSAGE_EID"
        private const val COMPOSE_COMMENT = "COMPOSE_COMMENT"
        private const val TRANSLATE_MESSAGE = "TRANSLATE_MESSAGE"

        @JvmOverloads
        @JvmStatic
        fun getIntent(
            context: Context,
            networkId: String? = null,
            eventEid: String,
            inComposeCommentMode: Boolean,
            shouldTranslate: Boolean? = false
        ): Intent {
            return Intent(context, EventDetailActivity::class.java)
                .putExtra(COMPOSE_COMMENT, inComposeCommentMode)
                .putExtra(NETWORK_EID, networkId)
                .putExtra(MESSAGE_EID, eventEid)
                .putExtra(TRANSLATE_MESSAGE, shouldTranslate)
        }

        /**
         * Tag used when logging option types that applyMessageAction does not handle.
         */
        private val TAG = EventDetailActivity::class.java.simpleName
    }
}
