/*
 * Runs the screen that creates, edits or duplicates a task, and shows the title, description,
 * recipient, due date, tags and attachments for it. Input flows one way: text watchers, pickers
 * and activity results push each change into ComposeTaskViewModel. The view model answers with
 * ComposeTaskState, which onChanged renders and uses to fire one-shot events that open pickers,
 * dialogs and the fullscreen viewer. The fields recipientEid and taskOperationsInProgress and the
 * title text together decide whether the send menu item is enabled. Setup order matters: observers
 * are built in onCreate, renderers and launchers in onCreateView, and the formatting toggle is
 * read in onViewCreated before the editors are set up and the view model is started.
 */
package com.vallelix.feature.tasks.compose

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.vallelix.controller.adapter.delegates.renderers.AttachMediaButtonsRenderer
import com.vallelix.controller.adapter.delegates.renderers.ComposeAttachmentsRenderer
import com.vallelix.controller.adapter.delegates.renderers.tasks.RecipientDetailsRenderer
import com.vallelix.controller.adapter.delegates.renderers.tasks.SelectDueDateRenderer
import com.vallelix.controller.adapter.delegates.renderers.uploads.ResizeImageLoadingRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.sendImageResizingEvent
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionActivity.SelectedRecipientExtra
import com.vallelix.feature.groupselection.GroupSelectionActivity.SelectedRecipientExtra.Group
import com.vallelix.feature.groupselection.GroupSelectionActivity.SelectedRecipientExtra.Groups
import com.vallelix.feature.groupselection.GroupSelectionActivity.SelectedRecipientExtra.User
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.groupSelectionLauncher
import com.vallelix.feature.tasks.data.ComposeTaskState
import com.vallelix.feature.tasks.data.ComposeTaskType
import com.vallelix.feature.tasks.data.ComposeTaskUiModel
import com.vallelix.feature.tasks.data.TaskOperation
import com.vallelix.feature.tasks.data.TaskPermissions
import com.vallelix.feature.tasks.data.TaskType
import com.vallelix.feature.tasks.tags.SelectTagsActivity
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.SelectUsersActivity
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.ui.view.markdown.controls.MarkdownEditorEvent
import com.vallelix.usecase.IconStringProvider
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.AttachmentObserver
import com.vallelix.util.DialogUtils
import com.vallelix.util.ImageUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionObserver
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.UiUtils
import com.vallelix.util.nearestHalfHour
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.util.contracts.GetVisualMediaContract
import com.vallelix.util.files.visualMediaPickerLauncher
import com.vallelix.util.helper.SimpleTextWatcher
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTaskCreateBinding
import nl.vallelix.vallelix.databinding.LayoutActionsMarkdownComposerBinding

/**
 * The fragment is itself the Observer passed to observeUiState, so every emitted state arrives in
 * onChanged. Accessibility lint is suppressed because the description editors get raw touch
 * listeners that never call performClick.
 */
@SuppressLint("ClickableViewAccessibility")
@AndroidEntryPoint
class ComposeTaskFragment : Hilt_ComposeTaskFragment(), Observer<ComposeTaskState> {

    /**
     * taskOperation is Create, Edit or Duplicate. It picks the toolbar title and which view model
     * call the send item makes. It also decides whether back press is overridden and whether the
     * task type controls are locked.
     */
    private val args: ComposeTaskFragmentArgs by navArgs()

    /**
     * Scoped to this fragment; it owns the draft and emits ComposeTaskState.
     */
    private val viewModel: ComposeTaskViewModel by viewModels()
    /**
     * Shared with the host activity. Here it is used only to override and later restore back-press
     * handling for composeTaskScreen.
     */
    private val fragmentBridgeViewModel: FragmentBridgeViewModel by activityViewModels()

    private val binding: FragmentTaskCreateBinding by ViewBindingDelegate(FragmentTaskCreateBinding::inflate)

    /**
     * Resolved from binding on first use, which happens during onCreateView in
     * initAttachMediaButtons, and cached after that.
     */
    private val layoutActionsControl: LayoutActionsMarkdownComposerBinding by lazy { binding.layoutActionsControl }

    /**
     * Selecting text in the markdown editor swaps the bottom action buttons for the formatting
     * toolbar. Clearing the body makes the toolbar refresh its active styles.
     */
    private val markdownEditorEvents = { event: MarkdownEditorEvent ->
        when (event) {
            MarkdownEditorEvent.OnTextSelected -> {
                ViewUtils.setVisible(layoutActionsControl.markdownToolbar, true)
                ViewUtils.setVisible(layoutActionsControl.bottomActionButtonsScrollView, false)
            }
            MarkdownEditorEvent.OnBodyCleared -> {
                layoutActionsControl.markdownToolbar.updateStyles()
            }
        }
    }

    /**
     * Copied from each state in onChanged and null until the first state arrives. The gallery
     * button returns early while either count is null, and the picker callback uses checkNotNull
     * on both.
     */
    private var taskAttachmentsCount: Int? = null
    private var taskAttachmentsMaxCount: Int? = null

    private lateinit var imagesAttachmentRenderer: ComposeAttachmentsRenderer
    private lateinit var filesAttachmentRenderer: ComposeAttachmentsRenderer
    private lateinit var resizeImageLoadingRenderer: ResizeImageLoadingRenderer
    private lateinit var selectDueDateRenderer: SelectDueDateRenderer
    private lateinit var recipientDetailsRenderer: RecipientDetailsRenderer
    private lateinit var attachMediaButtonsRenderer: AttachMediaButtonsRenderer
    /**
     * Registered by hand in onCreateView and unregistered in onDestroy. It returns the user picked
     * on SelectUsersActivity.
     */
    private lateinit var selectedIndividualRecipientLauncher: ActivityResultLauncher<Intent>
    /**
     * Results from the group selection screen are routed to handleSelectedRecipient.
     */
    private val selectedRecipientLauncher by groupSelectionLauncher {
        handleSelectedRecipient(it)
    }
    /**
     * Local copy of the due date. The date and time pickers read it for their initial values and
     * merge a new choice into it, so one picker does not wipe what the other set.
     */
    private var taskDeadline: LocalDateTime? = null
    private lateinit var permissionObserver: PermissionObserver
    private lateinit var attachmentObserver: AttachmentObserver
    /**
     * Its item limit is rewritten before every gallery launch in onGalleryClick to match the
     * attachment slots that remain.
     */
    private val getImagesContract = GetVisualMediaContract(35)
    /**
     * Trims the picked images to the slots still free. For example, with max 10 and 8 attached,
     * picking 5 images uploads only the first 2. The URIs are passed as strings with no resize
     * choice.
     */
    private val imagePickerLauncher by visualMediaPickerLauncher(contract = getImagesContract) { imageUris ->
        uploadImages(
            imageUris.take(checkNotNull(taskAttachmentsMaxCount) - checkNotNull(taskAttachmentsCount))
                .map { it.toString() },
        )
    }

    /**
     * Assigned in onCreateOptionsMenu. Until then updateSendMenuItem has nothing to update.
     */
    private var composeTaskMenuItem: MenuItem? = null
    private lateinit var selectTagsRecipientLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * True whenever the state's status is anything other than CanCreate; while true, the send item
     * stays disabled.
     */
    private var taskOperationsInProgress = false

    /**
     * Null or empty disables the send item. Create and Duplicate also refuse to submit while it is
     * null, but Edit does not check it.
     */
    private var recipientEid: String? = null
    /**
     * Read from the feature toggles in onViewCreated before setupViews. It picks the markdown or
     * the legacy description editor and is passed along with every description and submit call.
     */
    private var isTaskFormattingEnabled: Boolean = false

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Forwards every title edit to the view model. It is kept as a field so the same instance can
     * be handed to setTextSilently when the title is filled in from code.
     */
    private val titleTextWatcher =
        object : SimpleTextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.titleChanged(s.toString())
            }
        }
    /**
     * Attached to whichever description editor is active, and forwards the text together with the
     * formatting flag.
     */
    private val descriptionTextWatcher =
        object : SimpleTextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.descriptionChanged(s.toString(), isTaskFormattingEnabled)
            }
        }

    /**
     * Set in onViewCreated from shared storage. If storage has no value the screen pops instead,
     * so openSelectUserScreen depends on it having been set.
     */
    private lateinit var networkEid: String

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * Recolors the box on every change. Checking it switches the draft to GROUP and restores full
     * recipient opacity; unchecking switches it to PERSONAL. renderComposeTaskDetails hands this
     * listener to setCheckedSilently when it syncs the box from state.
     */
    private val groupTaskCheckBoxListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            setCheckBoxColor()
            if (isChecked) {
                enableRecipientViewsOpacity()
                viewModel.taskTypeChanged(ComposeTaskType.GROUP)
            } else {
                viewModel.taskTypeChanged(ComposeTaskType.PERSONAL)
            }
        }

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    @Inject
    lateinit var iconStringProvider: IconStringProvider

    @Inject
    lateinit var markwon: Markwon

    /**
     * Used as the description editors' touch listener. Returning false lets the EditText still
     * handle the event itself, so the cursor and focus behave normally.
     */
    private fun disableScrollViewScrolling(event: MotionEvent): Boolean {
        // Keep ScrollView scroll enabled for general area except EditText
        binding.scrollView.requestDisallowInterceptTouchEvent(true)
        // Interception is released only on ACTION_UP. Until the finger lifts, drags stay inside
        // the editor.
        if (event.action == MotionEvent.ACTION_UP) {
            binding.scrollView.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * Shows the plain description field. One watcher re-evaluates the send item after each edit,
     * and descriptionTextWatcher feeds the text to the view model. The description is not part of
     * the send condition, but the item is refreshed on every edit anyway.
     */
    private fun initLegacyEditor() {
        val inputDescription = binding.inputDescription
        val inputLayoutDescription = binding.inputLayoutDescription

        inputLayoutDescription.setVisibility(View.VISIBLE)
        inputDescription.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSendMenuItem()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
        inputDescription.setOnTouchListener { _, motionEvent ->
            disableScrollViewScrolling(event = motionEvent)
        }
        inputDescription.addTextChangedListener(descriptionTextWatcher)
    }

    /**
     * Shows the markdown field and wires it to Markwon, the editor event callback and the shared
     * formatting toolbar. The format button is visible only while the description has focus.
     * Tapping it swaps in the toolbar, and the toolbar's cancel swaps the action buttons back.
     */
    private fun initMarkdownEditor() {
        val inputDescriptionMarkDown = binding.inputDescriptionMarkDown
        val inputLayoutDescriptionMarkdown = binding.inputLayoutDescriptionMarkdown

        inputLayoutDescriptionMarkdown.setVisibility(View.VISIBLE)
        inputDescriptionMarkDown.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSendMenuItem()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
        inputDescriptionMarkDown.setOnTouchListener { _, motionEvent ->
            disableScrollViewScrolling(event = motionEvent)
        }
        inputDescriptionMarkDown.markwon = markwon
        inputDescriptionMarkDown.setMarkdownEditorEventListener(markdownEditorEvents)
        inputDescriptionMarkDown.setMarkdownToolbar(layoutActionsControl.markdownToolbar)
        inputDescriptionMarkDown.addTextChangedListener(descriptionTextWatcher)
        inputDescriptionMarkDown.setOnFocusChangeListener { _, hasFocus ->
            ViewUtils.setVisible(layoutActionsControl.formatImageButton, hasFocus)
        }
        layoutActionsControl.formatImageButton.setOnClickListener {
            toggleMarkdownFormatterControls(true)
        }
        layoutActionsControl.markdownToolbar.apply {
            setOnCancelListener {
                toggleMarkdownFormatterControls(false)
            }
        }
        // Any focus change on the title hides the formatting toolbar. Gaining focus also hides the
        // format button, and losing focus shows it again.
        binding.inputTaskName.setOnFocusChangeListener { _, hasFocus ->
            ViewUtils.setVisible(layoutActionsControl.formatImageButton, !hasFocus)
            toggleMarkdownFormatterControls(false)
        }
    }

    /**
     * Order matters here. The editor is chosen from isTaskFormattingEnabled, so that flag must
     * already be read. The format button is hidden after the markdown editor is set up, so it
     * stays hidden until the description first gains focus.
     */
    private fun setupViews() {
        with(requireActivity() as AppCompatActivity) {
            supportActionBar?.setTitle(getTitleId())
        }

        layoutActionsControl.root.updatePaddingFromInsets(
            position = UiExt.Position.BOTTOM_ONLY,
            forceZeroPadding = true,
        )
        binding.maxAttachmentTextView.updatePaddingFromInsets(
            position = UiExt.Position.BOTTOM_ONLY,
            forceZeroPadding = true,
        )
        // Applies the network accent color to all four input layouts, whichever editor ends up
        // visible.
        binding.inputLayoutTaskName.setInputColor()
        binding.inputLayoutDescription.setInputColor()
        binding.inputLayoutDescriptionMarkdown.setInputColor()
        binding.inputLayoutTag.setInputColor()

        if (isTaskFormattingEnabled) {
            initMarkdownEditor()
        } else {
            initLegacyEditor()
        }

        ViewUtils.setVisible(layoutActionsControl.mentionImageButton, false)
        ViewUtils.setVisible(layoutActionsControl.formatImageButton, false)

        binding.inputTaskName.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSendMenuItem()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
        // A second watcher on the title pushes its text into the view model, next to the one that
        // refreshes the send item.
        binding.inputTaskName.addTextChangedListener(titleTextWatcher)
        setupTaskTypeCheckBox()
    }

    /**
     * The when is exhaustive over the three operations, so adding a new operation type needs a
     * title here.
     */
    private fun getTitleId(): Int {
        return when (args.taskOperation) {
            is TaskOperation.Edit -> R.string.TASK_EDIT
            is TaskOperation.Duplicate -> R.string.TASK_DUPLICATE
            is TaskOperation.Create -> R.string.NEW_TASK_TITLE
        }
    }

    /**
     * Clears focus from whatever view in the activity holds it, then runs the callback with the
     * clicked view as receiver. initDueDateRenderer uses that receiver's id to tell its buttons
     * apart.
     */
    inner class ClearFocusClickListener(val callback: View?.() -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            requireActivity().currentFocus?.clearFocus()
            callback(v)
        }
    }

    /**
     * A tap on the tag field does not open a picker directly. The view model answers with a
     * tagSelection event, which onChanged turns into openSelectTagsScreen.
     */
    private fun registerTagClickListener() {
        val clearFocusClickListener = ClearFocusClickListener {
            viewModel.openSelectTagsScreen()
        }
        binding.inputTag.setOnClickListener(clearFocusClickListener)
    }

    /**
     * Recolors a text input layout with the network's accent color for white backgrounds.
     */
    private fun TextInputLayout.setInputColor() {
        UiUtils.updateTextInputLayoutColors(
            this,
            NetworkColors.getInstance().accentColorForWhiteBackground,
        )
    }

    /**
     * Observation is bound to the view lifecycle. Only when duplicating inside an activity that is
     * a BridgeViewModel, back press on composeTaskScreen is intercepted to log a duplication
     * cancel; onDestroy removes that override.
     */
    private fun initViewModel() {
        viewModel.observeUiState(viewLifecycleOwner, this)
        if (requireActivity() is BridgeViewModel && isDuplicate()) {
            fragmentBridgeViewModel.executeOnBackPressViaOverride(
                lifecycleOwner = viewLifecycleOwner,
                navController = findNavController(),
                destinationIdToOverride = R.id.composeTaskScreen,
            ) {
                sendAnalyticsEventForTaskDuplicationCancel(args.taskOperation as TaskOperation.Duplicate)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // The menu holds the send action; keeping a reference lets updateSendMenuItem toggle it
        // later.
        inflater.inflate(R.menu.menu_create_task, menu)
        composeTaskMenuItem = menu.findItem(R.id.createTask)
    }

    /**
     * In each branch the markdown body is saved before the submit call, so the view model sees the
     * editor's final markdown. Duplicate logs its success event before submitting. Edit submits
     * with the task id from the arguments and no recipient check.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.createTask) {
            when (val taskOperation = args.taskOperation) {
                is TaskOperation.Edit -> {
                    saveMarkdownBody()
                    viewModel.editTask(taskOperation.taskId, isTaskFormattingEnabled)
                }
                is TaskOperation.Create -> {
                    if (recipientEid != null) {
                        saveMarkdownBody()
                        viewModel.createTask(isTaskFormattingEnabled)
                    }
                }
                is TaskOperation.Duplicate -> {
                    if (recipientEid != null) {
                        sendAnalyticsEventForTaskDuplicationSuccess(taskOperation)
                        saveMarkdownBody()
                        viewModel.duplicateTask(isTaskFormattingEnabled)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only in formatting mode is the markdown pulled from the editor. The legacy editor's text
     * already reaches the view model through descriptionTextWatcher.
     */
    private fun saveMarkdownBody() {
        if (isTaskFormattingEnabled) {
            viewModel.saveMarkdownBody(binding.inputDescriptionMarkDown.getMarkdown())
        }
    }

    /**
     * Raw title text; updateSendMenuItem needs it to be non-empty.
     */
    private fun getTaskNameInput() = binding.inputTaskName.text.toString()

    /**
     * Unregisters the two launchers registered by hand and turns the back-press override off
     * before the fragment is torn down.
     */
    override fun onDestroy() {
        selectedIndividualRecipientLauncher.unregister()
        selectTagsRecipientLauncher.unregister()
        fragmentBridgeViewModel.overrideBackPress(R.id.composeTaskScreen, false)
        super.onDestroy()
    }

    /**
     * Both dialog choices upload the same URIs and log the choice; they differ only in
     * shouldResize. The dialog is given the invalid count and the total count.
     */
    private fun showImageResizeConfirmation(
        imageUris: List<String>,
        invalidImagesCount: Int,
    ) {
        DialogUtils.showResizeImageConfirmationDialog(
            requireContext(),
            childFragmentManager,
            invalidImagesCount,
            imageUris.size,
            {
                sendImageResizingEvent(true)
                uploadImages(imageUris, shouldResize = true)
            },
            {
                sendImageResizingEvent(false)
                uploadImages(imageUris, shouldResize = false)
            },
        )
    }

    /**
     * Delegates to the imported AnalyticsWrapper extension, adding the task message type and the
     * task type, which is present only when editing.
     */
    private fun sendImageResizingEvent(isContinue: Boolean) {
        analyticsWrapper.sendImageResizingEvent(MessageModel.Type.TASK, getTaskTypeIfEdit(), isContinue)
    }

    /**
     * shouldResize stays null for the picker, camera and attachment paths. It is true or false
     * only after the resize confirmation dialog.
     */
    private fun uploadImages(
        imageUris: List<String>,
        shouldResize: Boolean? = null,
    ) {
        viewModel.uploadImages(
            viewModel.taskEid,
            imageUris,
            MessageModel.Type.TASK,
            getTaskTypeIfEdit(),
            shouldResize,
        )
    }

    /**
     * Fills the title only when the field is empty, so text the user already typed is not
     * overwritten by later states.
     */
    private fun setTaskTitle(title: String?) {
        if (binding.inputTaskName.text.toString().isEmpty()) {
            ViewUtils.setTextSilently(binding.inputTaskName, title, titleTextWatcher)
        }
    }

    /**
     * Targets the active editor and fills it only when it is empty. The markdown editor uses its
     * own silent setter and turns a null description into an empty string; the legacy field gets
     * the value as it is.
     */
    private fun setTaskDescription(description: String?) {
        val descriptionEditText: AppCompatEditText =
            if (isTaskFormattingEnabled) binding.inputDescriptionMarkDown else binding.inputDescription
        if (descriptionEditText.text.toString().isEmpty()) {
            if (descriptionEditText is MarkdownEditText) {
                descriptionEditText.setTextSilently(
                    text = description.orEmpty(),
                    textWatcher = descriptionTextWatcher,
                )
            } else {
                ViewUtils.setTextSilently(descriptionEditText, description, descriptionTextWatcher)
            }
        }
    }

    /**
     * Converts the Date's epoch milliseconds to a local date-time in the device's default zone.
     */
    private fun setTaskDeadline(deadline: Date) {
        setTaskDeadline(
            LocalDateTime.ofInstant(Instant.ofEpochMilli(deadline.time), ZoneId.systemDefault()),
        )
    }

    /**
     * Single path for every deadline change; null clears it. The field is stored first, then
     * reported to the view model, then rendered from the field.
     */
    private fun setTaskDeadline(taskDeadline: LocalDateTime?) {
        this.taskDeadline = taskDeadline
        viewModel.dueDateChanged(taskDeadline)
        selectDueDateRenderer.render(this.taskDeadline)
    }

    /**
     * Changing the recipient re-evaluates the send item.
     */
    private fun setRecipientEid(value: String?) {
        recipientEid = value
        updateSendMenuItem()
    }

    /**
     * Changing the in-progress flag re-evaluates the send item.
     */
    private fun setTaskOperationsInProgress(value: Boolean) {
        taskOperationsInProgress = value
        updateSendMenuItem()
    }

    private fun isDuplicate() = args.taskOperation is TaskOperation.Duplicate

    /**
     * Both observers are built on the activity's result registry here, before any view exists.
     * They are attached to the lifecycle in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionObserver = PermissionObserver(requireActivity().activityResultRegistry)
        attachmentObserver = AttachmentObserver(requireActivity().activityResultRegistry)
    }

    /**
     * Renderers are built before any listener can fire into them, and launchers are registered
     * before the fragment starts. Permission and attachment results are observed with the view
     * lifecycle so they stop with the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        lifecycle.addObserver(permissionObserver)
        lifecycle.addObserver(attachmentObserver)

        initDueDateRenderer()
        initRecipientDetailsRenderer()
        initAttachmentsRenderer()
        initAttachMediaButtons()

        registerIndividualRecipientLauncher()
        registerSelectTagLauncher()

        registerTagClickListener()

        observePermissionGrant()
        observeAttachmentSelection()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Enables onCreateOptionsMenu, which is how composeTaskMenuItem gets set.
        setHasOptionsMenu(true)
        // Read in a blocking call before setupViews, because the editor choice and every
        // description call depend on it.
        isTaskFormattingEnabled = featureToggleRepository.getCombinedTogglesBlocking().taskFormatting
        setupViews()
        initViewModel()
        // Without a network id the screen pops back. viewModel.init below still runs with the
        // navigation arguments.
        sharedStorageUtils.getNetworkEid()?.let {
            networkEid = it
        } ?: findNavController().popBackStack()
        viewModel.init(args.taskOperation, isTaskFormattingEnabled)
    }

    /**
     * Status is handled first: a finished or failed operation navigates away and nothing else is
     * rendered. Attachment counts are cached before the limit layout and any picker event is
     * handled. Each one-shot event is acted on only when get(value) yields a payload.
     */
    override fun onChanged(value: ComposeTaskState) {
        if (handleStatusState(value.status)) return

        value.taskPermissions.get(value)?.let { setupRecipientPicker(it) }

        taskAttachmentsCount = value.attachmentsCount
        taskAttachmentsMaxCount = value.maxAttachmentCount

        // CanCreate is the only status that leaves the send item enabled; every other status
        // disables it.
        setTaskOperationsInProgress(value.status != ComposeTaskState.Status.CanCreate)
        binding.progressBar.setVisibility(if (value.isLoading) View.VISIBLE else View.GONE)
        value.taskUiModel?.let { renderComposeTaskDetails(it) }
        renderAttachments(value)
        updateMaxAttachmentsLayout(value)
        value.openGroupRecipientSelection.get(value)?.let {
            openSelectGroupRecipientScreen(showUsers = it.canAssignIndividualTasks)
        }
        value.openUserRecipientSelection.get(value)?.let { openSelectUserScreen() }
        value.tagSelection.get(value)?.let {
            openSelectTagsScreen(it)
        }
        value.imageResizeConfirmation.get(value)?.let {
            showImageResizeConfirmation(it.imageUris, it.invalidImagesCount)
        }
        value.openImages.get(value)?.let {
            navigateToFullScreenImageActivity(it.imageUrls, it.imageNames, it.selectedItemPosition)
        }
        value.error.get(value)?.let { ErrorHandler.handleError(requireActivity(), it) }
    }

    /**
     * The recipient is set first so the send item reflects it. A null due date leaves the current
     * deadline untouched, and the title and description are filled only into empty fields. For
     * Edit, the recipient is dimmed and the task type controls are locked after the checkbox sync.
     */
    private fun renderComposeTaskDetails(composeTaskUiModel: ComposeTaskUiModel) {
        setRecipientEid(composeTaskUiModel.recipientEid)
        recipientDetailsRenderer.render(composeTaskUiModel)
        binding.taskTypeGroup.setVisibility(if (composeTaskUiModel.showTaskTypes) View.VISIBLE else View.GONE)
        binding.inputLayoutTag.setVisibility(View.VISIBLE)
        binding.inputTag.setText(composeTaskUiModel.tagsText)
        composeTaskUiModel.dueDate?.let { setTaskDeadline(it) }
        setTaskTitle(composeTaskUiModel.title)
        setTaskDescription(composeTaskUiModel.description)

        // Checked only for SHARED tasks. The listener is handed along so the sync does not go
        // through the normal change path.
        ViewUtils.setCheckedSilently(
            binding.groupTaskCheckBox,
            composeTaskUiModel.taskType == TaskType.SHARED,
            groupTaskCheckBoxListener,
        )
        setCheckBoxColor()

        if (args.taskOperation is TaskOperation.Edit) {
            disableRecipientViewsOpacity()
            setCheckBoxColor()
            disableTaskTypeViews()
        }
    }

    /**
     * The toolbar and the bottom action buttons are always shown in opposite states.
     */
    private fun toggleMarkdownFormatterControls(visible: Boolean) {
        layoutActionsControl.markdownToolbar.setVisibility(if (visible) View.VISIBLE else View.GONE)
        layoutActionsControl.bottomActionButtonsScrollView.setVisibility(if (visible) View.GONE else View.VISIBLE)
    }

    /**
     * TaskOperationCompleted publishes RESULT_TASK_OPERATION with the task eid, title and
     * operation class, then pops. ErrorFetchingTask pops with no result. The return value tells
     * onChanged whether to stop rendering.
     */
    private fun handleStatusState(status: ComposeTaskState.Status): Boolean {
        val shouldGoBack = when (status) {
            is ComposeTaskState.Status.TaskOperationCompleted -> {
                setFragmentResult(
                    "RESULT_TASK_OPERATION",
                    bundleOf(
                        "EXTRA_TASK_EID" to status.taskEid,
                        "EXTRA_TASK_TITLE" to status.title,
                        "EXTRA_TASK_OPERATION" to args.taskOperation.javaClass,
                    ),
                )
                true
            }
            is ComposeTaskState.Status.ErrorFetchingTask -> true
            else -> false
        }
        if (shouldGoBack) findNavController().popBackStack()
        return shouldGoBack
    }

    /**
     * The view model supplies the tag eids to preselect; results come back through
     * selectTagsRecipientLauncher.
     */
    private fun openSelectTagsScreen(preSelectedTagEids: ArrayList<String>) {
        selectTagsRecipientLauncher.launch(SelectTagsActivity.newIntent(requireContext(), preSelectedTagEids))
    }

    /**
     * The limit counts as reached at equality. For example, 10 of 10 disables the image/video,
     * attachment and GIF buttons and shows the limit message with "10", while 9 of 10 enables them
     * and hides the message.
     */
    private fun updateMaxAttachmentsLayout(taskState: ComposeTaskState) {
        val isAttachmentLimitReached = taskState.attachmentsCount >= taskState.maxAttachmentCount
        attachMediaButtonsRenderer.render(
            buttonsState = AttachMediaButtonsRenderer.Param(
                isImageVideoEnabled = !isAttachmentLimitReached,
                isAttachmentEnabled = !isAttachmentLimitReached,
                isGifEnabled = !isAttachmentLimitReached,
            ),
        )
        if (isAttachmentLimitReached) {
            binding.maxAttachmentTextView.text = getString(
                R.string.ATTACHMENT_LIMIT_MESSAGE,
                taskState.maxAttachmentCount.toString(),
            )
            ViewUtils.setVisible(binding.maxAttachmentTextView, true)
        } else {
            ViewUtils.setVisible(binding.maxAttachmentTextView, false)
        }
    }

    /**
     * Renders images, files and the resize shimmer separately from the same state.
     */
    private fun renderAttachments(taskState: ComposeTaskState) {
        imagesAttachmentRenderer.render(taskState.images)
        filesAttachmentRenderer.render(taskState.files)
        resizeImageLoadingRenderer.render(taskState.isImageResizing)
    }

    /**
     * Captures only when the result map marks CAMERA as granted and PermissionUtil confirms the
     * permission. This is a second route to capture besides onCameraClick.
     */
    private fun observePermissionGrant() {
        permissionObserver.permissionResult.observe(viewLifecycleOwner) { map ->
            if (map[Manifest.permission.CAMERA] == true && PermissionUtil.hasCameraPermission(activity)) {
                attachmentObserver.captureImage(ImageUtils.getCaptureImageUri(requireContext()))
            }
        }
    }

    /**
     * Non-image results go to the file upload with the literal "file" type label and the task
     * type, which is present only when editing.
     */
    private fun observeAttachmentSelection() {
        attachmentObserver.attachmentResult.observe(viewLifecycleOwner) { result ->
            // Request type 0 goes through the image upload, everything else is uploaded as a file
            if (result.requestType == 0) {
                uploadImages(listOf(result.uri.toString()))
            } else {
                viewModel.uploadFile(
                    viewModel.taskEid,
                    result.uri.toString(),
                    "file",
                    MessageModel.Type.TASK,
                    getTaskTypeIfEdit(),
                )
            }
        }
    }

    /**
     * A cancelled result is ignored. From an OK result only the first of SELECTED_USERS_EIDS is
     * fetched, so a multi-selection still assigns one user.
     */
    private fun registerIndividualRecipientLauncher() {
        selectedIndividualRecipientLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringArrayListExtra("SELECTED_USERS_EIDS")?.firstOrNull()?.let {
                        viewModel.fetchSelectedUser(it)
                    }
                }
            }
    }

    /**
     * Group results update the recipient directly with GROUP type and membership. User results
     * first uncheck the group checkbox, which switches the type to PERSONAL through its listener
     * if it was checked, then fetch the first user. A Groups result is ignored.
     */
    private fun handleSelectedRecipient(selectedRecipient: SelectedRecipientExtra) {
        when (selectedRecipient) {
            is Group ->
                viewModel.recipientChanged(
                    recipientEid = selectedRecipient.groupEid,
                    recipientName = selectedRecipient.groupName,
                    recipientIconUrl = selectedRecipient.avatarUrl,
                    recipientType = RecipientModel.Type.GROUP,
                    isMemberOfGroupRecipient = selectedRecipient.isMember,
                )
            is User -> {
                selectedRecipient
                    .userEids
                    .firstOrNull()
                    ?.let {
                        binding.groupTaskCheckBox.isChecked = false
                        viewModel.fetchSelectedUser(it)
                    }
            }
            is Groups -> Unit
        }
    }

    /**
     * Results other than OK are dropped. An OK result without SELECTED_TAG_EID_LIST is sent as an
     * empty selection.
     */
    private fun registerSelectTagLauncher() {
        selectTagsRecipientLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                }

                val selectedTagEidList = result.data?.getStringArrayListExtra("SELECTED_TAG_EID_LIST") ?: emptyList()
                viewModel.newTagSelection(selectedTagEidList)
            }
    }

    /**
     * Uses the networkEid set in onViewCreated; the chosen user comes back through
     * selectedIndividualRecipientLauncher.
     */
    private fun openSelectUserScreen() {
        val intent =
            SelectUsersActivity.newIntent(
                requireContext(),
                networkEid,
                title = getString(R.string.TASKS_ASSIGN_TO_TITLE),
            )
        selectedIndividualRecipientLauncher.launch(intent)
    }

    /**
     * showUsers lets the group picker also offer individual users when the permissions allow
     * individual tasks.
     */
    private fun openSelectGroupRecipientScreen(showUsers: Boolean) {
        selectedRecipientLauncher.launch(
            GroupSelectionActivity.getIntent(
                requireContext(),
                GroupSelectionCollectionType.RecipientPickerForTasks(
                    showUsers = showUsers,
                    title = getString(R.string.TASKS_ASSIGN_TO_TITLE),
                ),
            ),
        )
    }

    /**
     * All three must hold. For example, recipient "g1", title "Buy milk" and nothing in progress
     * enables the item; an empty title or an operation in progress disables it. The description
     * plays no part.
     */
    private fun updateSendMenuItem() {
        composeTaskMenuItem?.isEnabled =
            recipientEid?.isNotEmpty() == true &&
            getTaskNameInput().isNotEmpty() &&
            !taskOperationsInProgress
    }

    /**
     * The task type is captured once, at creation. The camera captures only when
     * ensureCameraPermission returns true. The gallery caps the picker to the remaining slots, for
     * example max 10 and 4 attached allows 6. The GIF click does nothing.
     */
    private fun initAttachMediaButtons() {
        attachMediaButtonsRenderer =
            AttachMediaButtonsRenderer(
                cameraImageButton = layoutActionsControl.attachMediaButtons.cameraImageButton,
                galleryImageButton = layoutActionsControl.attachMediaButtons.galleryImageButton,
                videoImageButton = layoutActionsControl.attachMediaButtons.videoImageButton,
                attachmentImageButton = layoutActionsControl.attachMediaButtons.attachmentImageButton,
                attachGifImageButton = layoutActionsControl.attachMediaButtons.attachGifImageButton,
                messageModelType = MessageModel.Type.TASK,
                taskType = getTaskTypeIfEdit(),
                analyticsWrapper = analyticsWrapper,
                onCameraClick = {
                    if (PermissionUtil.ensureCameraPermission(requireActivity(), permissionObserver)) {
                        attachmentObserver.captureImage(ImageUtils.getCaptureImageUri(requireContext()))
                    }
                },
                onGalleryClick = {
                    val maxImages = taskAttachmentsMaxCount ?: return@AttachMediaButtonsRenderer
                    val currentAttachments = taskAttachmentsCount ?: return@AttachMediaButtonsRenderer
                    getImagesContract.updateMaxItems(maxItems = maxImages - currentAttachments)
                    imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                },
                onVideoClick = {
                    attachmentObserver.pickUpVideo()
                },
                onAttachmentClick = {
                    attachmentObserver.pickUpFile()
                },
                onGifClick = {},
            )
    }

    /**
     * Null for Create and Duplicate; only an edited task carries its type into uploads and
     * analytics.
     */
    private fun getTaskTypeIfEdit(): String? {
        return (args.taskOperation as? TaskOperation.Edit)?.taskType
    }

    /**
     * Image taps go through the view model, which answers with an openImages event for the
     * fullscreen viewer, and removing an image is also logged. Files can only be removed.
     */
    private fun initAttachmentsRenderer() {
        imagesAttachmentRenderer =
            ComposeAttachmentsRenderer(
                recyclerImages = binding.imagesRecyclerView,
                attachmentType = ComposeAttachmentUiModel.AttachmentType.IMAGE,
                onAttachmentClicked = { attachment ->
                    viewModel.imageClicked(viewModel.taskEid, MessageModel.Type.TASK, attachment)
                },
                onAttachmentRemoved = { attachment ->
                    viewModel.deleteAttachment(attachment)
                    viewModel.sendImageRemovedEvent(attachment, MessageModel.Type.TASK, getTaskTypeIfEdit())
                },
            )

        filesAttachmentRenderer =
            ComposeAttachmentsRenderer(
                recyclerImages = binding.filesRecyclerView,
                attachmentType = ComposeAttachmentUiModel.AttachmentType.FILE,
                onAttachmentRemoved = {
                    viewModel.deleteAttachment(it)
                },
            )

        resizeImageLoadingRenderer = ResizeImageLoadingRenderer(
            binding.resizeImageLoadingView.shimmerSkeletonLayout,
        )
    }

    /**
     * Binds the recipient name, two avatars, the assignee count and the group icon; it is rendered
     * from ComposeTaskUiModel.
     */
    private fun initRecipientDetailsRenderer() {
        recipientDetailsRenderer =
            RecipientDetailsRenderer(
                recipientNameTextView = binding.txtRecipientName,
                firstAvatarImageView = binding.firstAvatarImageView,
                secondAvatarImageView = binding.secondAvatarImageView,
                assigneeCountTextView = binding.includeAssigneeCountView.assigneeCountTextView,
                groupIconTextView = binding.txtGroupIcon,
                iconStringProvider = iconStringProvider,
            )
    }

    /**
     * One listener serves every due-date view and dispatches on the clicked view's id. The click
     * area opens the date picker and then the time picker, the date and time buttons open one
     * picker each, and clear sets the deadline to null. Other ids are ignored.
     */
    private fun initDueDateRenderer() {
        val clearFocusClickListener = ClearFocusClickListener {
            when (this?.id) {
                R.id.dueDateClickArea -> openDatePicker(true)
                R.id.btnSelectedDate -> openDatePicker()
                R.id.btnSelectedTime -> openTimePicker()
                R.id.btnClearDueDate -> setTaskDeadline(null)
            }
        }
        selectDueDateRenderer =
            SelectDueDateRenderer(
                selectedDateTextView = binding.btnSelectedDate,
                selectedTimeTextView = binding.btnSelectedTime,
                dueDateFormatTextView = binding.txtDueDate,
                dueDateLabelTextView = binding.txtDueDateLabel,
                dueDateClickArea = binding.dueDateClickArea,
                dueDateClearButton = binding.btnClearDueDate,
                onClickListener = clearFocusClickListener,
            )
    }

    /**
     * DatePicker months are zero-based and LocalDateTime months are one-based, so picking March
     * arrives as 2 and becomes withMonth(3). With an existing deadline only the date part changes.
     * Without one, the hour and minute come from nearestHalfHour.
     */
    private fun openDatePicker(shouldOpenTimePicker: Boolean = false) {
        val initialLocalDate = taskDeadline ?: LocalDateTime.now()
        val datePickerDialog =
            DatePickerDialog(
                requireContext(),
                R.style.DatePickerTheme,
                { _, year, month, day ->
                    setTaskDeadline(
                        taskDeadline?.run { withYear(year)?.withMonth(month + 1)?.withDayOfMonth(day) }
                            ?: nearestHalfHour().run { LocalDateTime.of(year, month + 1, day, hour, minute) },
                    )
                    if (shouldOpenTimePicker) {
                        openTimePicker()
                    }
                },
                initialLocalDate.year,
                initialLocalDate.monthValue - 1,
                initialLocalDate.dayOfMonth,
            )

        // Days before the current moment cannot be picked.
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * Starts from the deadline's time, or from nearestHalfHour when there is none. Picking a time
     * keeps the date and changes only the hour and minute, so it relies on a deadline that already
     * exists. The clock format follows the device's 24-hour setting.
     */
    private fun openTimePicker() {
        val initialLocalTime = nearestHalfHour()
        val timePickerDialog =
            TimePickerDialog(
                requireContext(),
                R.style.DatePickerTheme,
                { _, hour, minute ->
                    setTaskDeadline(
                        taskDeadline?.run { withHour(hour).withMinute(minute) },
                    )
                },
                taskDeadline?.toLocalTime()?.hour ?: initialLocalTime.hour,
                taskDeadline?.toLocalTime()?.minute ?: initialLocalTime.minute,
                DateFormat.is24HourFormat(this.context),
            )
        timePickerDialog.show()
    }

    /**
     * Either permission makes the assignee area open the picker through the view model. With
     * neither, the recipient name is dimmed and the click listener is removed.
     */
    private fun setupRecipientPicker(taskPermissions: TaskPermissions) {
        if (taskPermissions.canAssignGroupTasks || taskPermissions.canAssignIndividualTasks) {
            binding.assigneeClickArea.setOnClickListener(
                ClearFocusClickListener {
                    viewModel.openRecipientPicker()
                },
            )
        } else {
            disableRecipientViewsOpacity()
            binding.assigneeClickArea.setOnClickListener(null)
        }
    }

    /**
     * Full opacity marks the recipient as changeable.
     */
    private fun enableRecipientViewsOpacity() {
        with(binding) {
            txtRecipientName.alpha = 1.0f
        }
    }

    /**
     * Half opacity marks the recipient as fixed, either for an edited task or when assigning is
     * not allowed.
     */
    private fun disableRecipientViewsOpacity() {
        with(binding) {
            txtRecipientName.alpha = 0.5f
        }
    }

    /**
     * Disables and dims the checkbox and both labels so the task type cannot change.
     */
    private fun disableTaskTypeViews() {
        with(binding) {
            groupTaskCheckBox.isEnabled = false
            groupTaskTitleTextView.isEnabled = false
            groupTaskSubtitleTextView.isEnabled = false

            groupTaskCheckBox.alpha = 0.5f
            groupTaskTitleTextView.alpha = 0.5f
            groupTaskSubtitleTextView.alpha = 0.5f
        }
    }

    /**
     * Tapping either label flips the checkbox, which runs groupTaskCheckBoxListener just as a
     * direct tap does.
     */
    private fun setupTaskTypeCheckBox() {
        binding.groupTaskCheckBox.setOnCheckedChangeListener(groupTaskCheckBoxListener)
        val clickListener =
            View.OnClickListener {
                binding.groupTaskCheckBox.isChecked = binding.groupTaskCheckBox.isChecked.not()
            }
        binding.groupTaskTitleTextView.setOnClickListener(clickListener)
        binding.groupTaskSubtitleTextView.setOnClickListener(clickListener)
    }

    /**
     * Tints the checkbox with the network accent color; it is called again after each check
     * change.
     */
    private fun setCheckBoxColor() {
        ViewUtils.setDrawableColorFilter(
            binding.groupTaskCheckBox,
            NetworkColors.getInstance().accentColorForWhiteBackground,
        )
    }

    /**
     * Logged from the overridden back press during a duplication, with the source task's type and
     * origin.
     */
    private fun sendAnalyticsEventForTaskDuplicationCancel(duplicate: TaskOperation.Duplicate) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                name = "Duplicate task cancel",
                properties = mapOf("Task Type" to duplicate.taskType, "Origin" to duplicate.origin),
            ),
        )
    }

    /**
     * Logged right before the duplicate is submitted, with the same properties as the cancel
     * event.
     */
    private fun sendAnalyticsEventForTaskDuplicationSuccess(duplicate: TaskOperation.Duplicate) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                name = "Duplicate task success",
                properties = mapOf("Task Type" to duplicate.taskType, "Origin" to duplicate.origin),
            ),
        )
    }

    /**
     * Opens the fullscreen viewer at the selected position over the given image URLs and names,
     * tagged as task content.
     */
    private fun navigateToFullScreenImageActivity(
        imageUrls: List<String>,
        imageNames: List<String>,
        selectedItemPosition: Int,
    ) {
        startActivity(
            FullscreenImageActivity.getStartIntent(
                requireContext(),
                selectedItemPosition,
                imageUrls,
                imageNames,
                MessageModel.Type.TASK,
            ),
        )
    }
}
