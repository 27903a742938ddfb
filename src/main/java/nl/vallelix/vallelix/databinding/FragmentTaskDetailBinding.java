/*
 * Holds typed references to the views of the fragment_task_detail layout, so callers reach them as
 * fields instead of looking each one up by id. Both inflate overloads turn the layout resource
 * into a view tree and hand its root to bind. bind looks up every required id below that root in a
 * fixed order and wraps the five included sub-layouts in their own binding types. It then passes
 * everything to the private constructor. Because bind is the only caller of that constructor, an
 * instance exists only when every lookup succeeded; otherwise bind throws a NullPointerException
 * naming the first absent id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

/**
 * The root must be a LinearLayout, which bind enforces with a cast, and every public field points
 * to a view inside that root's subtree.
 */
public final class FragmentTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract while
   * returning the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignedToLabelTextView;

  /**
   * A ConstraintLayout Barrier draws nothing; it takes its position from the views it references,
   * so views constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier assigneeAvatarBarrier;

  @NonNull
  public final ImageView assigneeChevronImageView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View assigneeClickContainer;

  /**
   * A ConstraintLayout Group draws nothing; setting its visibility applies that visibility to
   * every view it references, so a whole set can be shown or hidden with one call.
   */
  @NonNull
  public final Group assigneeGroup;

  @NonNull
  public final TextView assigneeNameTextView;

  @NonNull
  public final View assigneesClickContainer;

  @NonNull
  public final TextView assigneesCompletedByTextView;

  @NonNull
  public final View avatarImageBorder;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final FrameLayout commentListFrameLayout;

  @NonNull
  public final FrameLayout composeCommentContainer;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView createdByTextView;

  @NonNull
  public final TextView dateCreatedTextView;

  @NonNull
  public final ImageView dueDateImageView;

  @NonNull
  public final TextView dueDateLabelTextView;

  @NonNull
  public final TextView dueDateTextView;

  /**
   * Holds the binding of an included layout rather than a view; its getRoot() returns the view
   * that bind found under the includeAssigneeCountView id.
   */
  @NonNull
  public final ViewAssigneeCountBadgeBinding includeAssigneeCountView;

  /**
   * Nested binding built the same way as includeAssigneeCountView, from the view found under this
   * id.
   */
  @NonNull
  public final MessageBodyViewBinding messageBodyView;

  @NonNull
  public final MessageEmbedViewBinding messageEmbedView;

  /**
   * ContentLoadingProgressBar waits a short delay before showing and, once shown, stays visible
   * for a minimum time, so quick show and hide calls do not make it flicker.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  /**
   * Same Group behaviour as assigneeGroup, applied to the views this group references.
   */
  @NonNull
  public final Group secondAvatarGroup;

  @NonNull
  public final View secondAvatarImageBorder;

  @NonNull
  public final ImageView secondAvatarImageView;

  @NonNull
  public final ViewSeeTranslationBinding seeTranslationLayout;

  @NonNull
  public final ImageView tagImageView;

  @NonNull
  public final Group tagsGroup;

  @NonNull
  public final TextView tagsLabelTextView;

  @NonNull
  public final TextView tagsTextView;

  /**
   * Barrier like assigneeAvatarBarrier; it positions dependent views from the views it references.
   */
  @NonNull
  public final Barrier tagsTopBarrier;

  @NonNull
  public final Barrier taskDescriptionBarrier;

  @NonNull
  public final CheckBox taskStatusCheckBox;

  @NonNull
  public final TextView taskTitleTextView;

  @NonNull
  public final ViewTranslationIconBinding translationIconView;

  @NonNull
  public final View translationLineView;

  private FragmentTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignedToLabelTextView, @NonNull Barrier assigneeAvatarBarrier,
      @NonNull ImageView assigneeChevronImageView, @NonNull View assigneeClickContainer,
      @NonNull Group assigneeGroup, @NonNull TextView assigneeNameTextView,
      @NonNull View assigneesClickContainer, @NonNull TextView assigneesCompletedByTextView,
      @NonNull View avatarImageBorder, @NonNull ImageView avatarImageView,
      @NonNull FrameLayout commentListFrameLayout, @NonNull FrameLayout composeCommentContainer,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView createdByTextView,
      @NonNull TextView dateCreatedTextView, @NonNull ImageView dueDateImageView,
      @NonNull TextView dueDateLabelTextView, @NonNull TextView dueDateTextView,
      @NonNull ViewAssigneeCountBadgeBinding includeAssigneeCountView,
      @NonNull MessageBodyViewBinding messageBodyView,
      @NonNull MessageEmbedViewBinding messageEmbedView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull SwipeRefreshLayout pullToRefreshLayout, @NonNull Group secondAvatarGroup,
      @NonNull View secondAvatarImageBorder, @NonNull ImageView secondAvatarImageView,
      @NonNull ViewSeeTranslationBinding seeTranslationLayout, @NonNull ImageView tagImageView,
      @NonNull Group tagsGroup, @NonNull TextView tagsLabelTextView, @NonNull TextView tagsTextView,
      @NonNull Barrier tagsTopBarrier, @NonNull Barrier taskDescriptionBarrier,
      @NonNull CheckBox taskStatusCheckBox, @NonNull TextView taskTitleTextView,
      @NonNull ViewTranslationIconBinding translationIconView, @NonNull View translationLineView) {
    this.rootView = rootView;
    this.assignedToLabelTextView = assignedToLabelTextView;
    this.assigneeAvatarBarrier = assigneeAvatarBarrier;
    this.assigneeChevronImageView = assigneeChevronImageView;
    this.assigneeClickContainer = assigneeClickContainer;
    this.assigneeGroup = assigneeGroup;
    this.assigneeNameTextView = assigneeNameTextView;
    this.assigneesClickContainer = assigneesClickContainer;
    this.assigneesCompletedByTextView = assigneesCompletedByTextView;
    this.avatarImageBorder = avatarImageBorder;
    this.avatarImageView = avatarImageView;
    this.commentListFrameLayout = commentListFrameLayout;
    this.composeCommentContainer = composeCommentContainer;
    this.containerLayout = containerLayout;
    this.createdByTextView = createdByTextView;
    this.dateCreatedTextView = dateCreatedTextView;
    this.dueDateImageView = dueDateImageView;
    this.dueDateLabelTextView = dueDateLabelTextView;
    this.dueDateTextView = dueDateTextView;
    this.includeAssigneeCountView = includeAssigneeCountView;
    this.messageBodyView = messageBodyView;
    this.messageEmbedView = messageEmbedView;
    this.progressBar = progressBar;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.secondAvatarGroup = secondAvatarGroup;
    this.secondAvatarImageBorder = secondAvatarImageBorder;
    this.secondAvatarImageView = secondAvatarImageView;
    this.seeTranslationLayout = seeTranslationLayout;
    this.tagImageView = tagImageView;
    this.tagsGroup = tagsGroup;
    this.tagsLabelTextView = tagsLabelTextView;
    this.tagsTextView = tagsTextView;
    this.tagsTopBarrier = tagsTopBarrier;
    this.taskDescriptionBarrier = taskDescriptionBarrier;
    this.taskStatusCheckBox = taskStatusCheckBox;
    this.taskTitleTextView = taskTitleTextView;
    this.translationIconView = translationIconView;
    this.translationLineView = translationLineView;
  }

  /**
   * Returns the exact view that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root gets no parent-derived layout params and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent is passed only so the root gets layout params
    // built for that parent. With attach true, LayoutInflater would return the parent instead of
    // the layout root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required view is absent the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's ids, not only one produced by inflate.
   * rootView must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view that was not found.
    int id;
    // Checks run in field order, so only the first absent id is reported. For example, if both
    // dueDateTextView and tagsGroup are missing, the message names dueDateTextView.
    missingId: {
      id = R.id.assignedToLabelTextView;
      // findChildViewById searches below rootView. Its generic result is cast at this assignment,
      // so a view of an unrelated class carrying this id raises ClassCastException here rather
      // than yielding null.
      TextView assignedToLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToLabelTextView == null) {
        break missingId;
      }

      id = R.id.assigneeAvatarBarrier;
      Barrier assigneeAvatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (assigneeAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.assigneeChevronImageView;
      ImageView assigneeChevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (assigneeChevronImageView == null) {
        break missingId;
      }

      id = R.id.assigneeClickContainer;
      // Declared as View, so any view class with this id passes the check.
      View assigneeClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (assigneeClickContainer == null) {
        break missingId;
      }

      id = R.id.assigneeGroup;
      Group assigneeGroup = ViewBindings.findChildViewById(rootView, id);
      if (assigneeGroup == null) {
        break missingId;
      }

      id = R.id.assigneeNameTextView;
      TextView assigneeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (assigneeNameTextView == null) {
        break missingId;
      }

      id = R.id.assigneesClickContainer;
      View assigneesClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (assigneesClickContainer == null) {
        break missingId;
      }

      id = R.id.assigneesCompletedByTextView;
      TextView assigneesCompletedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (assigneesCompletedByTextView == null) {
        break missingId;
      }

      id = R.id.avatarImageBorder;
      View avatarImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageBorder == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.commentListFrameLayout;
      FrameLayout commentListFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentListFrameLayout == null) {
        break missingId;
      }

      id = R.id.composeCommentContainer;
      FrameLayout composeCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeCommentContainer == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.createdByTextView;
      TextView createdByTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByTextView == null) {
        break missingId;
      }

      id = R.id.dateCreatedTextView;
      TextView dateCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateCreatedTextView == null) {
        break missingId;
      }

      id = R.id.dueDateImageView;
      ImageView dueDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateImageView == null) {
        break missingId;
      }

      id = R.id.dueDateLabelTextView;
      TextView dueDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.dueDateTextView;
      TextView dueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTextView == null) {
        break missingId;
      }

      id = R.id.includeAssigneeCountView;
      // For an included layout, the id names that layout's root view, which is looked up as a
      // plain View and wrapped in its own binding just below.
      View includeAssigneeCountView = ViewBindings.findChildViewById(rootView, id);
      if (includeAssigneeCountView == null) {
        break missingId;
      }
      // The nested binding is built straight after its null check, before any of the later ids in
      // this block are examined.
      ViewAssigneeCountBadgeBinding binding_includeAssigneeCountView = ViewAssigneeCountBadgeBinding.bind(includeAssigneeCountView);

      id = R.id.messageBodyView;
      View messageBodyView = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyView == null) {
        break missingId;
      }
      // Same include handling as includeAssigneeCountView: look up the view, then wrap it in its
      // binding type.
      MessageBodyViewBinding binding_messageBodyView = MessageBodyViewBinding.bind(messageBodyView);

      id = R.id.messageEmbedView;
      View messageEmbedView = ViewBindings.findChildViewById(rootView, id);
      if (messageEmbedView == null) {
        break missingId;
      }
      MessageEmbedViewBinding binding_messageEmbedView = MessageEmbedViewBinding.bind(messageEmbedView);

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pullToRefreshLayout;
      SwipeRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.secondAvatarGroup;
      Group secondAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarGroup == null) {
        break missingId;
      }

      id = R.id.secondAvatarImageBorder;
      View secondAvatarImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImageBorder == null) {
        break missingId;
      }

      id = R.id.secondAvatarImageView;
      ImageView secondAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImageView == null) {
        break missingId;
      }

      id = R.id.seeTranslationLayout;
      View seeTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationLayout == null) {
        break missingId;
      }
      // Included layout wrapped in ViewSeeTranslationBinding; its own fields are reached through
      // this nested object.
      ViewSeeTranslationBinding binding_seeTranslationLayout = ViewSeeTranslationBinding.bind(seeTranslationLayout);

      id = R.id.tagImageView;
      ImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tagsGroup;
      Group tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.tagsLabelTextView;
      TextView tagsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsLabelTextView == null) {
        break missingId;
      }

      id = R.id.tagsTextView;
      TextView tagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsTextView == null) {
        break missingId;
      }

      id = R.id.tagsTopBarrier;
      Barrier tagsTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagsTopBarrier == null) {
        break missingId;
      }

      id = R.id.taskDescriptionBarrier;
      Barrier taskDescriptionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionBarrier == null) {
        break missingId;
      }

      id = R.id.taskStatusCheckBox;
      CheckBox taskStatusCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusCheckBox == null) {
        break missingId;
      }

      id = R.id.taskTitleTextView;
      TextView taskTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTextView == null) {
        break missingId;
      }

      id = R.id.translationIconView;
      View translationIconView = ViewBindings.findChildViewById(rootView, id);
      if (translationIconView == null) {
        break missingId;
      }
      // Last include in the sequence; translationLineView is the only lookup still left after
      // this.
      ViewTranslationIconBinding binding_translationIconView = ViewTranslationIconBinding.bind(translationIconView);

      id = R.id.translationLineView;
      View translationLineView = ViewBindings.findChildViewById(rootView, id);
      if (translationLineView == null) {
        break missingId;
      }

      // Reached only after all lookups and nested bindings succeeded. The LinearLayout cast
      // matches the type getRoot returns.
      return new FragmentTaskDetailBinding((LinearLayout) rootView, assignedToLabelTextView,
          assigneeAvatarBarrier, assigneeChevronImageView, assigneeClickContainer, assigneeGroup,
          assigneeNameTextView, assigneesClickContainer, assigneesCompletedByTextView,
          avatarImageBorder, avatarImageView, commentListFrameLayout, composeCommentContainer,
          containerLayout, createdByTextView, dateCreatedTextView, dueDateImageView,
          dueDateLabelTextView, dueDateTextView, binding_includeAssigneeCountView,
          binding_messageBodyView, binding_messageEmbedView, progressBar, pullToRefreshLayout,
          secondAvatarGroup, secondAvatarImageBorder, secondAvatarImageView,
          binding_seeTranslationLayout, tagImageView, tagsGroup, tagsLabelTextView, tagsTextView,
          tagsTopBarrier, taskDescriptionBarrier, taskStatusCheckBox, taskTitleTextView,
          binding_translationIconView, translationLineView);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName returns
    // the package:type/entry form, for example <package>:id/progressBar when the progress bar is
    // absent, and throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException replaces a null return, matching bind's @NonNull contract, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
