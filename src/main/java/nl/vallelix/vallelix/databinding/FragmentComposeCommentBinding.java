/*
 * Gives typed access to the compose-comment layout. A ConstraintLayout holds the text field, the
 * attach and send buttons, a sending ProgressBar, two RecyclerViews for mentions and for files,
 * three Barriers, and three included layouts wrapped in nested bindings. inflate creates the tree,
 * and bind resolves twelve of the thirteen public fields by ID in declaration order, taking
 * composeCommentRotView from the root itself. Lookup stops at the first absent ID, so each call
 * reports only one failure even if several views are absent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentComposeCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton commentAttachImageButton;

  /**
   * Barrier fields are ConstraintLayout helpers. They are exposed like any other child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Barrier commentBarrier;

  @NonNull
  public final EditText commentContentEditText;

  @NonNull
  public final RecyclerView commentMentionsListRecyclerView;

  @NonNull
  public final ImageButton commentSendImageButton;

  @NonNull
  public final ProgressBar commentSendingProgress;

  @NonNull
  public final Barrier commentsFilesBarrier;

  @NonNull
  public final RecyclerView commentsFilesRecyclerView;

  /**
   * Typed as a DividerMessageLineBinding, the same nested class the comments list uses for its
   * dividers.
   */
  @NonNull
  public final DividerMessageLineBinding commentsMentionsDivider;

  /**
   * Refers to the same object as rootView and getRoot; no separate view with this ID is looked up.
   */
  @NonNull
  public final ConstraintLayout composeCommentRotView;

  /**
   * Nested binding for an included layout. Its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ViewResizeImageCommentLoadingBinding resizeImageCommentLoadingView;

  @NonNull
  public final Barrier sendViewsBarrier;

  /**
   * Wraps the include under R.id.topDivider in a DividerBlack10Binding, a different nested class
   * from the message-line dividers above.
   */
  @NonNull
  public final DividerBlack10Binding topDivider;

  private FragmentComposeCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton commentAttachImageButton, @NonNull Barrier commentBarrier,
      @NonNull EditText commentContentEditText,
      @NonNull RecyclerView commentMentionsListRecyclerView,
      @NonNull ImageButton commentSendImageButton, @NonNull ProgressBar commentSendingProgress,
      @NonNull Barrier commentsFilesBarrier, @NonNull RecyclerView commentsFilesRecyclerView,
      @NonNull DividerMessageLineBinding commentsMentionsDivider,
      @NonNull ConstraintLayout composeCommentRotView,
      @NonNull ViewResizeImageCommentLoadingBinding resizeImageCommentLoadingView,
      @NonNull Barrier sendViewsBarrier, @NonNull DividerBlack10Binding topDivider) {
    this.rootView = rootView;
    this.commentAttachImageButton = commentAttachImageButton;
    this.commentBarrier = commentBarrier;
    this.commentContentEditText = commentContentEditText;
    this.commentMentionsListRecyclerView = commentMentionsListRecyclerView;
    this.commentSendImageButton = commentSendImageButton;
    this.commentSendingProgress = commentSendingProgress;
    this.commentsFilesBarrier = commentsFilesBarrier;
    this.commentsFilesRecyclerView = commentsFilesRecyclerView;
    this.commentsMentionsDivider = commentsMentionsDivider;
    this.composeCommentRotView = composeCommentRotView;
    this.resizeImageCommentLoadingView = resizeImageCommentLoadingView;
    this.sendViewsBarrier = sendViewsBarrier;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only shapes the root's layout
    // parameters, and the root, not the parent, is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_compose_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup below follows one pattern: search below rootView for the ID, and if nothing is
      // found, store the ID in id and leave the labelled block. That skips every later lookup and
      // the constructor call.
      ImageButton commentAttachImageButton = ViewBindings.findChildViewById(rootView, R.id.commentAttachImageButton);
      if (commentAttachImageButton == null) {
        id = R.id.commentAttachImageButton;
        break missingId;
      }

      Barrier commentBarrier = ViewBindings.findChildViewById(rootView, R.id.commentBarrier);
      if (commentBarrier == null) {
        id = R.id.commentBarrier;
        break missingId;
      }

      EditText commentContentEditText = ViewBindings.findChildViewById(rootView, R.id.commentContentEditText);
      if (commentContentEditText == null) {
        id = R.id.commentContentEditText;
        break missingId;
      }

      RecyclerView commentMentionsListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.commentMentionsListRecyclerView);
      if (commentMentionsListRecyclerView == null) {
        id = R.id.commentMentionsListRecyclerView;
        break missingId;
      }

      ImageButton commentSendImageButton = ViewBindings.findChildViewById(rootView, R.id.commentSendImageButton);
      if (commentSendImageButton == null) {
        id = R.id.commentSendImageButton;
        break missingId;
      }

      ProgressBar commentSendingProgress = ViewBindings.findChildViewById(rootView, R.id.commentSendingProgress);
      if (commentSendingProgress == null) {
        id = R.id.commentSendingProgress;
        break missingId;
      }

      Barrier commentsFilesBarrier = ViewBindings.findChildViewById(rootView, R.id.commentsFilesBarrier);
      if (commentsFilesBarrier == null) {
        id = R.id.commentsFilesBarrier;
        break missingId;
      }

      RecyclerView commentsFilesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.commentsFilesRecyclerView);
      if (commentsFilesRecyclerView == null) {
        id = R.id.commentsFilesRecyclerView;
        break missingId;
      }

      // An include is found as a plain View because only its root is needed here. The typed
      // wrapper is made by the nested class's bind on the next step.
      View commentsMentionsDivider = ViewBindings.findChildViewById(rootView, R.id.commentsMentionsDivider);
      if (commentsMentionsDivider == null) {
        id = R.id.commentsMentionsDivider;
        break missingId;
      }
      DividerMessageLineBinding binding_commentsMentionsDivider = DividerMessageLineBinding.bind(commentsMentionsDivider);

      // This cast of the root comes after the first nine lookups. A root of any other class
      // therefore fails here only once those nine IDs have all been found.
      ConstraintLayout composeCommentRotView = (ConstraintLayout) rootView;

      // resizeImageCommentLoadingView names an included layout. Like the two dividers, it is bound
      // through its own class, ViewResizeImageCommentLoadingBinding.
      View resizeImageCommentLoadingView = ViewBindings.findChildViewById(rootView, R.id.resizeImageCommentLoadingView);
      if (resizeImageCommentLoadingView == null) {
        id = R.id.resizeImageCommentLoadingView;
        break missingId;
      }
      ViewResizeImageCommentLoadingBinding binding_resizeImageCommentLoadingView = ViewResizeImageCommentLoadingBinding.bind(resizeImageCommentLoadingView);

      Barrier sendViewsBarrier = ViewBindings.findChildViewById(rootView, R.id.sendViewsBarrier);
      if (sendViewsBarrier == null) {
        id = R.id.sendViewsBarrier;
        break missingId;
      }

      View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
      if (topDivider == null) {
        id = R.id.topDivider;
        break missingId;
      }
      DividerBlack10Binding binding_topDivider = DividerBlack10Binding.bind(topDivider);

      return new FragmentComposeCommentBinding((ConstraintLayout) rootView,
          commentAttachImageButton, commentBarrier, commentContentEditText,
          commentMentionsListRecyclerView, commentSendImageButton, commentSendingProgress,
          commentsFilesBarrier, commentsFilesRecyclerView, binding_commentsMentionsDivider,
          composeCommentRotView, binding_resizeImageCommentLoadingView, sendViewsBarrier,
          binding_topDivider);
    }
    // id is assigned before every break, so it is always defined here. Take a layout that lacks
    // only R.id.sendViewsBarrier: the first ten lookups pass, and the eleventh stops with id set
    // to that barrier, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
