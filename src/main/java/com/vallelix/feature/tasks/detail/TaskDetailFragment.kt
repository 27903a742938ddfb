/*
 * Shows one task in full and turns every TaskDetailState that TaskDetailViewModel emits into view
 * updates. onAttach takes the hosting activity as the task listener. onCreateView reads the
 * toolbar colour. onViewCreated reads the feature toggles, registers click handlers, subscribes
 * this fragment as the state observer and then asks the view model to load and fetch the task.
 * onChanged writes the task fields into views and also into member fields, which the later click
 * handlers (assignee profile, assignee list, translation toggle) read. User actions such as
 * editing, deleting, changing status, translating and downloading go back to the view model or to
 * the host listener, and their outcomes return as new states.
 */
package com.vallelix.feature.tasks.detail

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.SeeTranslationRenderer
import com.vallelix.dagger.MainDispatcher
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.extensions.sendSwipeImageEvent
import com.vallelix.extensions.sendAnalyticsForInitiateTaskEditing
import com.vallelix.extensions.sendAnalyticsForInitiateTaskRemoval
import com.vallelix.extensions.sendAnalyticsForTaskRemoval
import com.vallelix.extensions.beautify
import com.vallelix.extensions.isPast
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.makeTaskDuplicationCompleteSnackbar
import com.vallelix.extensions.setCheckedSilently
import com.vallelix.extensions.setDrawableColorFilter
import com.vallelix.extensions.setTintCompat
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.tasks.assignees.TaskAssigneesListActivity
import com.vallelix.feature.tasks.data.TaskDetailState
import com.vallelix.feature.tasks.data.TaskDetailUiModel
import com.vallelix.feature.tasks.data.TaskOperation
import com.vallelix.feature.tasks.home.TasksFragment
import com.vallelix.feature.tasks.other.DeleteTaskConfirmationDialogFragment
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.navigation.toIntent
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.DialogUtils
import com.vallelix.util.DrawableUtils
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.roundToIntPx
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTaskDetailBinding

/**
 * Acts as both the screen and the Observer that receives state from the view model, so onChanged
 * below is the single entry point for every UI update.
 */
@AndroidEntryPoint
class TaskDetailFragment :
    Hilt_TaskDetailFragment(),
    Observer<TaskDetailState> {

    internal val viewModel: TaskDetailViewModel by viewModels()

    /**
     * Set in onAttach from the hosting activity; duplicate and edit requests are forwarded to it
     * instead of being handled here.
     */
    internal lateinit var listener: TasksFragment.TasksListener

    @Inject lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject lateinit var markwon: Markwon

    /**
     * Set in onViewCreated from shared storage and used by the comment fragments, task deletion
     * and duplication undo; none of those run if it was never set.
     */
    private lateinit var networkEid: String
    val args: TaskDetailFragmentArgs by navArgs()
    private val binding by ViewBindingDelegate(FragmentTaskDetailBinding::inflate)
    private var snackbar: Snackbar? = null
    private var optionsMenuItem: MenuItem? = null

    /**
     * These two ids and the recipient counts below are copied from each rendered task so the click
     * handlers can read the latest values without the state.
     */
    private var assignedToUserEid: String? = null
    private var assignedToGroupEid: String? = null

    private var isMultipleRecipients = false
    private var isMultipleRecipientsForGroupTask = false
    private var completedByUserEid: String? = null
    private var completedByCount = 0
    private var notCompletedByCount = 0
    private var editTaskConfirmationDialog: Dialog? = null
    private var taskType: String? = null
    private var taskEid: String? = null
    /**
     * Decides whether the translation toggle removes the translation or requests one, mirroring
     * the flag of the last rendered task.
     */
    private var isTranslationActive: Boolean = false

    private var isUserProfileRedesignEnabled = false
    private var isGroupProfileRedesignEnabled = false

    /**
     * The renderers are built lazily from the current binding through ViewLifecycleAwareDelegate,
     * so each one reads the views of the view that is currently shown.
     */
    private val bodyRenderer by ViewLifecycleAwareDelegate {
        BodyRenderer(
            messageBodyText = binding.messageBodyView.messageBodyText,
            null,
            urlClickListener = { viewModel.handleUrlClick(it) },
            markWon = markwon
        )
    }
    private val seeTranslationRenderer by ViewLifecycleAwareDelegate {
        // The toggle does nothing until a task has been rendered and taskEid is known; it then
        // flips between showing the original and the translated text and sends the matching
        // analytics label.
        SeeTranslationRenderer(seeTranslationLayout) {
            taskEid?.let { taskEid ->
                if (isTranslationActive) {
                    viewModel.removeTranslation(taskEid = taskEid)
                    analyticsWrapper.sendEventWithContentType("Show original content", "Task")
                } else {
                    viewModel.translate(taskEid = taskEid)
                    analyticsWrapper.sendEventWithContentType("Translate content", "Task")
                }
            }
        }
    }
    /**
     * Slider clicks pass every image URL and name in the slider, with null names turned into empty
     * strings, plus the tapped position; for example, tapping the second of three images opens the
     * gallery at index 1.
     */
    private val attachmentRenderer by ViewLifecycleAwareDelegate {
        AttachmentRenderer(
            layout = binding.containerLayout,
            messageEmbedLayout = binding.messageEmbedView.messageEmbedLayout,
            attachmentClickListener = ::handleAttachmentClick,
            sliderAttachmentClickListener = { slider, position ->
                navigateToImagesScreen(
                    imageUrls = slider.attachments.map(AttachmentUiModel.Image::url),
                    imageNames = slider.attachments.map { it.name.orEmpty() },
                    startPosition = position
                )
                analyticsWrapper.sendOpenImageEvent(MessageModel.Type.TASK, taskType)
            },
            attachmentOptionsClickListener = ::handleAttachmentOptionClick,
            sliderSwipeListener = { analyticsWrapper.sendSwipeImageEvent(MessageModel.Type.TASK, taskType) },
            isLowDataModeEnabled = sharedStorageUtils.isLowDataModeEnabled(),
            shouldDisplaySmallImage = false
        )
    }
    /**
     * Filled in onCreateView and used later to tint the tag icon, the status checkbox and its
     * drawable after each status change.
     */
    private var toolbarBgColor: Int = 0

    /**
     * onCreateView runs before onViewCreated, so the toolbar colour is already set when
     * onViewCreated uses it to tint the tag icon.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        toolbarBgColor = NetworkColors.getInstance().toolbarBgColor
        // Pads the comment composer by the bottom window inset so it stays above the navigation
        // bar or keyboard area.
        binding.composeCommentContainer.updatePaddingFromInsets(UiExt.Position.BOTTOM, true)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement TasksFragment.TasksListener; otherwise this cast throws
        // a ClassCastException when the fragment is attached.
        listener = context as TasksFragment.TasksListener
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toggles are read once per view creation and kept in fields, so the assignee click
        // handler later opens the profile screens in the variant chosen here.
        val featureToggles = featureToggleRepositoryCo.combinedTogglesBlocking
        isUserProfileRedesignEnabled = featureToggles.userProfileRedesign
        isGroupProfileRedesignEnabled = featureToggles.groupProfileRedesign

        // Receives results sent under RESULT_TASK_OPERATION; a snackbar appears only when the task
        // id and the title are both non-empty.
        setFragmentResultListener("RESULT_TASK_OPERATION") { _, bundle ->
            val taskEid = bundle.getString("EXTRA_TASK_EID")
            val taskTitle = bundle.getString("EXTRA_TASK_TITLE")
            val taskOperation: Serializable? =
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("EXTRA_TASK_OPERATION", Serializable::class.java)
                } else {
                    @Suppress("deprecation")
                    bundle.getSerializable("EXTRA_TASK_OPERATION")
                }

            if (!taskEid.isNullOrEmpty() && !taskTitle.isNullOrEmpty()) {
                // The stored value is matched against the Duplicate class object itself, not an
                // instance; any other value falls through without a snackbar.
                when (taskOperation) {
                    TaskOperation.Duplicate::class.java -> {
                        showSnackbar(TaskDetailState.SnackbarType.TaskDuplicated(taskEid = taskEid, taskTitle = taskTitle))
                    }
                }
            }
        }

        // The tag image must be a LayerDrawable containing an iconBackground layer; only that
        // layer is tinted with the toolbar colour.
        val tagImageBackgroundDrawable = (binding.tagImageView.drawable as LayerDrawable)
            .findDrawableByLayerId(R.id.iconBackground)
        tagImageBackgroundDrawable.setTintCompat(toolbarBgColor)

        // A single bordered circle with fill 0 is created and shared by both avatar borders.
        DrawableUtils.generateBorderedCircleDrawable(
            context = requireContext(),
            fillColor = 0,
            strokeWidthInDps = 1f,
        ).also { drawable ->
            binding.avatarImageBorder.background = drawable
            binding.secondAvatarImageBorder.background = drawable
        }

        binding.includeAssigneeCountView.assigneeCountTextView.apply {
            background = DrawableUtils.generateBorderedCircleDrawable(context = requireContext(), strokeWidthInDps = 1f)
            setTextColor(NetworkColors.getInstance().toolbarFgColor)
        }

        // If no network id is stored, the method returns here, so the click handlers, state
        // observation, data loading and comment setup below are skipped.
        networkEid = sharedStorageUtils.getNetworkEid() ?: return
        binding.assigneeClickContainer.setOnClickListener {
            // A user assignee takes precedence over a group assignee; when both are null the click
            // does nothing.
            when {
                assignedToUserEid != null -> {
                    val profileIntent = UserActivity.getStartIntent(requireActivity(), assignedToUserEid!!, isUserProfileRedesignEnabled)
                    requireActivity().startActivity(profileIntent)
                }

                assignedToGroupEid != null -> {
                    val startGroupIntent = GroupActivity.getStartIntent(requireActivity(), networkEid, assignedToGroupEid!!, isGroupProfileRedesignEnabled)
                    requireActivity().startActivity(startGroupIntent)
                }
            }
        }
        binding.assigneesClickContainer.setOnClickListener { navigateToTaskAssigneesListActivity() }
        // Observation is registered before loadData and fetchData so that the states these calls
        // produce reach onChanged.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.loadData(taskEid = args.taskEid, isFromMyTasks = args.isFromMyTasks)
        viewModel.fetchData(taskEid = args.taskEid)
        setupCommentsList(savedInstanceState)
    }

    private fun navigateToTaskAssigneesListActivity() {
        // Runs in the view lifecycle scope, so the launch is cancelled if the view is destroyed
        // before the first toggle value arrives.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            val isTaskAssigneesFilterEnabled = featureToggleRepositoryCo.combinedTogglesFlow.first().taskAssigneesFilter
            requireActivity().startActivity(
                TaskAssigneesListActivity.getIntent(
                    context = requireActivity(), taskEid = args.taskEid,
                    isMultipleRecipientsForGroupTask = isMultipleRecipientsForGroupTask,
                    completedByCount = completedByCount,
                    notCompletedByCount = notCompletedByCount,
                    isMultipleSelectionEnabled = isMultipleRecipients && isTaskAssigneesFilterEnabled
                )
            )
        }
    }

    private fun setupCommentsList(savedInstanceState: Bundle?) {
        // After a configuration change the comments fragment already in the container is reused;
        // otherwise a new one is created for this network and task.
        val fragment = childFragmentManager.findFragmentById(binding.commentListFrameLayout.id) as? CommentsListFragment
            ?: CommentsListFragment.newInstance(
                networkEid,
                args.taskEid,
                itemHorizontalMarginPx = resources.getDimension(R.dimen.margin_content_detail_screen_horizontal_big_avatar).roundToIntPx()
            )

        // Pull to refresh reloads both the task through the view model and the comments through
        // the child fragment.
        binding.pullToRefreshLayout.setOnRefreshListener {
            viewModel.refreshData(args.taskEid)
            fragment.onRefresh()
        }

        // Child fragments are added only on a fresh start; after a restore the fragment manager
        // has already recreated them.
        if (savedInstanceState == null && childFragmentManager.fragments.isEmpty()) {
            val composeCommentFragment = ComposeCommentFragment.newInstance(
                ComposeCommentFragment.Arguments.NewComment(
                    networkEid = networkEid,
                    messageEid = args.taskEid,
                    isTask = true
                )
            )

            // commitNow adds both children synchronously, so they exist before this method
            // returns.
            childFragmentManager.beginTransaction()
                .add(binding.commentListFrameLayout.id, fragment)
                .add(binding.composeCommentContainer.id, composeCommentFragment)
                .commitNow()
        }
    }

    /**
     * The dialog and snackbar are tied to this view and are dismissed before it goes away; the
     * snackbar reference is cleared so no old instance is kept.
     */
    override fun onDestroyView() {
        editTaskConfirmationDialog?.dismiss()
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_task_details, menu)
        NetworkColorUtils.setMenuIconsTint(menu)
        // Kept so onChanged can set the item's visibility and click handler; while the menu is not
        // yet created, that step is skipped.
        optionsMenuItem = menu.findItem(R.id.action_options)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onChanged(value: TaskDetailState) {
        // When the state has no task, the Elvis branch hides the content container instead.
        value.task?.let { task ->
            taskEid = task.eid
            taskType = task.taskType.type
            isTranslationActive = task.isTranslationActive
            showContentView()

            // Detail-view analytics are sent only when the state carries a non-null
            // sendTaskDetailAnalytics value for this state.
            if (value.sendTaskDetailAnalytics?.get(value) != null) {
                sendAnalyticsEventForTaskDetailView(task.taskType.type)
            }
            binding.taskStatusCheckBox.isEnabled = task.isAllowedToChangeStatus
            // The checked state comes from the model, and the status listener is handed to
            // setCheckedSilently rather than attached directly.
            binding.taskStatusCheckBox.setCheckedSilently(task.isCompleted, taskStatusChangedListener)
            binding.taskStatusCheckBox.setDrawableColorFilter(toolbarBgColor)

            // A translated title, when present, replaces the original title.
            binding.taskTitleTextView.text = task.translation?.title ?: task.title
            binding.translationIconView.root.isVisible = task.isTranslationActive
            binding.createdByTextView.text = task.createdByLabel
            binding.dateCreatedTextView.text = task.dateCreated

            bodyRenderer.render(task)
            seeTranslationRenderer.render(task)
            binding.translationLineView.isVisible = task.isTranslationActive
            // Label example: with translation active the link reads SEE_ORIGINAL, otherwise
            // SEE_TRANSLATION.
            binding.seeTranslationLayout.seeTranslationTextView.text =
                if (task.isTranslationActive) getString(R.string.SEE_ORIGINAL) else getString(R.string.SEE_TRANSLATION)
            renderAttachments(task)

            // Multiple recipients are detected by a non-null completedByMultipleLabel, not by the
            // isMultipleRecipients flag.
            val hasMultipleRecipients = task.completedByMultipleLabel != null
            binding.assigneeChevronImageView.setVisible(hasMultipleRecipients)

            loadAvatar(
                imageView = binding.avatarImageView,
                avatarUrl = task.firstAvatarUrl
            )
            loadAvatar(
                imageView = binding.secondAvatarImageView,
                avatarUrl = task.secondAvatarUrl
            )
            // The second avatar group is shown only when a second avatar URL exists.
            binding.secondAvatarGroup.isVisible = task.secondAvatarUrl != null
            binding.assigneeNameTextView.text = task.assignedToLabel

            binding.includeAssigneeCountView.assigneeCountTextView.apply {
                text = task.assigneeCountText
                setVisible(task.assigneeCountText != null)
            }

            val hasAssigneeCompletedByTextView = task.completedByLabel != null

            // Visible if either label exists; the text prefers a non-empty multiple label, so an
            // empty multiple label "" falls back to completedByLabel.
            binding.assigneesCompletedByTextView.apply {
                isVisible = hasAssigneeCompletedByTextView || hasMultipleRecipients
                text = if (!task.completedByMultipleLabel.isNullOrEmpty()) task.completedByMultipleLabel else task.completedByLabel
            }

            binding.assigneesClickContainer.setVisible(hasMultipleRecipients)

            // This only ever hides the assignee group; no line in this method sets it visible.
            if (task.shouldHideAssignee) binding.assigneeGroup.isVisible = false

            // These values feed assigneeClickContainer and navigateToTaskAssigneesListActivity,
            // which run later on user clicks.
            isMultipleRecipients = task.isMultipleRecipients
            isMultipleRecipientsForGroupTask = task.isMultipleRecipientsForGroupTask
            assignedToUserEid = task.assignedToUserEid
            assignedToGroupEid = task.assignedToGroupEid
            completedByUserEid = task.completedByEid
            completedByCount = task.completedByCount
            notCompletedByCount = task.notCompletedByCount

            val dueDateVisible = task.dueDate != null

            binding.dueDateLabelTextView.setVisible(dueDateVisible)
            binding.dueDateTextView.setVisible(dueDateVisible)
            // The due date is formatted through beautify as an Instant; when there is no due date,
            // the text is null and the due date views are hidden.
            binding.dueDateTextView.text = task.dueDate?.toInstant()?.beautify(requireContext())
            binding.dueDateImageView.setVisible(dueDateVisible)
            if (dueDateVisible) {
                // A due date in the past is coloured with the theme's danger text colour; any
                // other date uses task_primary_text_color for both the icon and the text.
                val color = if (task.dueDate?.isPast() == true) {
                    MaterialColors.getColor(
                        binding.dueDateImageView,
                        R.attr.colorTextDanger
                    )
                } else {
                    ContextCompat.getColor(requireContext(), R.color.task_primary_text_color)
                }
                binding.dueDateImageView.imageTintList = ColorStateList.valueOf(color)
                binding.dueDateTextView.setTextColor(color)
            }
            optionsMenuItem?.run {
                isVisible = task.showMoreIcon
                // The handler is replaced on every state so it captures the latest task; returning
                // true marks the click as handled.
                setOnMenuItemClickListener { true.also { showTaskOptions(task) } }
            }

            // Tags are shown only when the text is not blank.
            binding.tagsGroup.setVisible(!task.tags.isBlank())
            binding.tagsTextView.text = task.tags
        } ?: showEmptyView()

        // When a deletion is reported, the id and title are passed back under RESULT_TASK_DELETED
        // before this screen is popped.
        value.taskDeleted.get(value)?.let { (taskEid, taskTitle) ->
            setFragmentResult("RESULT_TASK_DELETED", bundleOf("EXTRA_TASK_EID" to taskEid, "EXTRA_TASK_TITLE" to taskTitle))
            findNavController().popBackStack()
        }
        value.showSnackbar.get(value)?.let(::showSnackbar)
        value.error.get(value)?.let { error ->
            ErrorHandler.handleError(requireActivity(), error)

            // A retry snackbar is allowed only for ApiError codes other than NOT_FOUND; for
            // example, a 404-type error or a non-API error shows no snackbar.
            val canSnackbarBeShown = error is ApiError && error.code.value() != ApiError.Code.NOT_FOUND.value()

            // Retry is offered only when no task is displayed, and it calls fetchData again for
            // the same task id.
            if (value.task == null && canSnackbarBeShown) {
                requireActivity().makeSnackbar(R.string.ERROR_TITLE, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.RETRY_BUTTON_TITLE) { viewModel.fetchData(args.taskEid) }
                    .show()
            }
        }
        // The refresh spinner and the progress bar follow the isRefreshing and isLoading flags of
        // every state.
        binding.pullToRefreshLayout.isRefreshing = value.isRefreshing
        if (value.isLoading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
        // A destination that toIntent maps to null is ignored.
        value.navigateTo.get(value)?.let { destination ->
            destination.toIntent(requireContext())?.let {
                requireContext().startActivityOrInform(it)
            }
        }
    }

    private fun renderAttachments(task: TaskDetailUiModel) {
        attachmentRenderer.render(task)
        // The embed layout is made visible after every attachment render.
        binding.messageEmbedView.messageEmbedLayout.isVisible = true
    }

    private val seeTranslationLayout
        get() = binding.seeTranslationLayout.root

    /**
     * The options sheet leaves out the translate options, because the see-translation link offers
     * that action.
     */
    private fun showTaskOptions(task: TaskDetailUiModel) {
        val fragment = MessageOptionsFragment.newInstance(
            messageEid = task.eid,
            messageType = MessageModel.Type.TASK.type,
            ignoringOptions = listOf(OptionType.TRANSLATE, OptionType.REMOVE_TRANSLATION)
        )
        fragment.setListener(object : MessageOptionsFragment.ActionsListener {
            override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
                when (actionData.optionType) {
                    OptionType.DUPLICATE -> listener.performTaskOperation(TaskOperation.Duplicate(task.eid, task.taskType.type, "task details"))
                    OptionType.EDIT -> {
                        analyticsWrapper.sendAnalyticsForInitiateTaskEditing(task.taskType.type)
                        // For a group task with multiple recipients, editing first needs
                        // confirmation in a dialog; other tasks are passed straight to the
                        // listener for editing.
                        if (task.isMultipleRecipientsForGroupTask) {
                            showEditTaskConfirmation(task)
                        } else {
                            listener.performTaskOperation(TaskOperation.Edit(task.eid, task.taskType.type))
                        }
                    }

                    // Deletion only starts after the confirmation dialog, whose listener calls
                    // deleteTask.
                    OptionType.DELETE -> {
                        analyticsWrapper.sendAnalyticsForInitiateTaskRemoval(task.taskType.type)
                        showRemoveTaskConfirmationDialog(task)
                    }

                    OptionType.TRANSLATE -> viewModel.translate(taskEid = task.eid)
                    OptionType.REMOVE_TRANSLATION  -> viewModel.removeTranslation(task.eid)
                    else -> return
                }
            }
        })
        fragment.show(childFragmentManager, MessageOptionsFragment.TAG)
    }

    /**
     * Each status toggle reapplies the toolbar tint to the checkbox and sends the new checked
     * value for the task id from the arguments.
     */
    private val taskStatusChangedListener = CompoundButton.OnCheckedChangeListener { buttonView, isCheck ->
        buttonView.setDrawableColorFilter(toolbarBgColor)
        viewModel.updateTaskStatus(args.taskEid, isCheck)
    }

    internal fun showEditTaskConfirmation(task: TaskDetailUiModel) {
        // The dialog is kept in a field so onDestroyView can dismiss it.
        editTaskConfirmationDialog = DialogUtils.buildEditTaskConfirmationDialog(
            context = requireContext(),
            positiveButtonClickListener = {
                listener.performTaskOperation(TaskOperation.Edit(task.eid, task.taskType.type))
            }
        )
        editTaskConfirmationDialog?.show()
    }

    internal fun showRemoveTaskConfirmationDialog(task: TaskDetailUiModel) {
        // The removal analytics and the deleteTask call run only when the dialog invokes this
        // listener; the outcome returns through taskDeleted in a later state.
        val clickListener: () -> Unit = {
            analyticsWrapper.sendAnalyticsForTaskRemoval(task.taskType.type)
            viewModel.deleteTask(networkEid, task.eid)
        }

        val dialog = DeleteTaskConfirmationDialogFragment.newInstance(
            isCreatedByActiveUser = task.isCreatedByActiveUser,
            authorName = task.authorName,
            isMultipleRecipientsForGroupTask = task.isMultipleRecipientsForGroupTask
        )
        dialog.setListener(clickListener)
        dialog.show(childFragmentManager, DeleteTaskConfirmationDialogFragment.TAG)
    }

    /**
     * Each new snackbar replaces the stored reference, so onDestroyView dismisses only the latest
     * one.
     */
    private fun showSnackbar(type: TaskDetailState.SnackbarType) {
        when (type) {
            TaskDetailState.SnackbarType.DownloadStarted -> {
                snackbar = requireActivity().makeSnackbar(getString(R.string.DOWNLOAD_STARTED), Snackbar.LENGTH_SHORT)
                snackbar?.show()
            }

            is TaskDetailState.SnackbarType.TaskDuplicated -> {
                snackbar = requireActivity()
                    .makeTaskDuplicationCompleteSnackbar(
                        taskTitle = type.taskTitle,
                        undoListener = { viewModel.undoTaskDuplication(networkEid, type.taskEid) }
                    )
                snackbar?.show()
            }
        }
    }

    /**
     * Images open full screen, files are downloaded through the view model, and any other
     * attachment type only logs a warning.
     */
    internal fun handleAttachmentClick(attachment: AttachmentUiModel) {
        when (attachment) {
            is AttachmentUiModel.Image -> {
                FullscreenImageActivity.getStartIntent(
                    requireContext(),
                    attachment.url,
                    attachment.name,
                    MessageModel.Type.TASK,
                    taskType
                ).also(::startActivity)
                analyticsWrapper.sendOpenImageEvent(MessageModel.Type.TASK, taskType)
            }
            is AttachmentUiModel.File -> {
                viewModel.downloadFile(attachment)
            }
            else -> {
                Logger.reportWarning(message = "Unsupported attachment type for tasks: ${attachment::class.java.simpleName}")
            }
        }
    }

    /**
     * Opens the gallery variant of the full-screen viewer at startPosition; the URL and name lists
     * are expected to line up by index.
     */
    private fun navigateToImagesScreen(imageUrls: List<String>, imageNames: List<String>, startPosition: Int) {
        FullscreenImageActivity.getStartIntent(
            requireContext(),
            startPosition,
            imageUrls,
            imageNames,
            MessageModel.Type.TASK,
            taskType
        ).also(::startActivity)
    }

    private fun showEmptyView() {
        binding.containerLayout.setVisible(false)
    }

    private fun showContentView() {
        binding.containerLayout.setVisible(true)
    }

    /**
     * Glide is bound to the image view, and the image is cropped to a circle.
     */
    private fun loadAvatar(imageView: ImageView, avatarUrl: String?) {
        Glide.with(imageView)
            .load(avatarUrl)
            .circleCrop()
            .into(imageView)
    }

    /**
     * Logs the detail view event with the task type as its only property.
     */
    private fun sendAnalyticsEventForTaskDetailView(taskType: String) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                name = "[TM] Detail view",
                properties = mapOf("Task Type" to taskType)
            )
        )
    }

    internal fun handleAttachmentOptionClick(model: AttachmentUiModel.File) {
        val fileUrl = model.fileUrl
        // The file options sheet opens only when the file has a non-empty URL; otherwise the click
        // does nothing.
        if (!fileUrl.isNullOrEmpty()) {
            AttachmentFileOptionsFragment.newInstance(model.fileName, fileUrl, model.mimeType)
                .show(childFragmentManager, AttachmentFileOptionsFragment.TAG)
        }
    }
}
