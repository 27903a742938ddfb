/*
 * Gives typed, non-null access to the views of the row_item_comment layout, whose root must be a
 * LinearLayout. Callers either call inflate, which builds the layout and hands its root to bind,
 * or call bind directly on a view tree that already exists. bind looks up each required child by
 * id in a fixed order and stops at the first one that is absent, so an instance exists only when
 * every child was found. Three children are wrapped in their own binding types, so the instance
 * holds plain views and nested bindings side by side. After construction the instance only hands
 * out references and keeps no other state.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.imageView.AvatarImageView;
import com.vallelix.ui.view.reactions.ReactionButton;
import nl.vallelix.libema.R;

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never changes.
 */
public final class RowItemCommentBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, kept private and handed out through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReactionButton btnReactionComment;

  @NonNull
  public final LinearLayout commentRowContainer;

  @NonNull
  public final Button containerLikeButton;

  @NonNull
  public final ConstraintLayout containerReactions;

  @NonNull
  public final Button containerReplyButton;

  @NonNull
  public final ImageButton headerOptionsCompatImageButton;

  /**
   * The six reaction image views starting here are all required, so bind fails if the layout lacks
   * any one of them.
   */
  @NonNull
  public final ImageView imgReactionCelebrate;

  @NonNull
  public final ImageView imgReactionLaugh;

  @NonNull
  public final ImageView imgReactionLike;

  @NonNull
  public final ImageView imgReactionLove;

  @NonNull
  public final ImageView imgReactionSad;

  @NonNull
  public final ImageView imgReactionSurprised;

  @NonNull
  public final AvatarImageView messageAvatarImageView;

  /**
   * Holds the binding built from the child with this id, not the View itself, so the body's own
   * views are reached through this object.
   */
  @NonNull
  public final MessageBodyViewBinding messageBodyView;

  @NonNull
  public final LinearLayout messageEmbedLayout;

  @NonNull
  public final TextView messageHeaderTextView;

  @NonNull
  public final TextView messageReadMoreText;

  /**
   * Another nested binding, built from the child with this id right after bind confirms that the
   * child exists.
   */
  @NonNull
  public final ViewSeeTranslationBinding seeTranslationLayout;

  /**
   * A third nested binding, created the same way as seeTranslationLayout.
   */
  @NonNull
  public final MessageTranslationViewBinding translationLayout;

  @NonNull
  public final TextView txtEditedDivider;

  @NonNull
  public final TextView txtEditedLabel;

  @NonNull
  public final TextView txtLikeLabel;

  @NonNull
  public final TextView txtMessageTimestamp;

  @NonNull
  public final TextView txtReactionsCount;

  @NonNull
  public final TextView txtReplyCount;

  /**
   * Stores references that bind has already checked for null; the constructor checks nothing
   * itself, so only bind may supply its arguments.
   */
  private RowItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ReactionButton btnReactionComment, @NonNull LinearLayout commentRowContainer, @NonNull Button containerLikeButton, @NonNull ConstraintLayout containerReactions, @NonNull Button containerReplyButton, @NonNull ImageButton headerOptionsCompatImageButton, @NonNull ImageView imgReactionCelebrate, @NonNull ImageView imgReactionLaugh, @NonNull ImageView imgReactionLike, @NonNull ImageView imgReactionLove, @NonNull ImageView imgReactionSad, @NonNull ImageView imgReactionSurprised, @NonNull AvatarImageView messageAvatarImageView, @NonNull MessageBodyViewBinding messageBodyView, @NonNull LinearLayout messageEmbedLayout, @NonNull TextView messageHeaderTextView, @NonNull TextView messageReadMoreText, @NonNull ViewSeeTranslationBinding seeTranslationLayout, @NonNull MessageTranslationViewBinding translationLayout, @NonNull TextView txtEditedDivider, @NonNull TextView txtEditedLabel, @NonNull TextView txtLikeLabel, @NonNull TextView txtMessageTimestamp, @NonNull TextView txtReactionsCount, @NonNull TextView txtReplyCount) {
    this.rootView = rootView;
    this.btnReactionComment = btnReactionComment;
    this.commentRowContainer = commentRowContainer;
    this.containerLikeButton = containerLikeButton;
    this.containerReactions = containerReactions;
    this.containerReplyButton = containerReplyButton;
    this.headerOptionsCompatImageButton = headerOptionsCompatImageButton;
    this.imgReactionCelebrate = imgReactionCelebrate;
    this.imgReactionLaugh = imgReactionLaugh;
    this.imgReactionLike = imgReactionLike;
    this.imgReactionLove = imgReactionLove;
    this.imgReactionSad = imgReactionSad;
    this.imgReactionSurprised = imgReactionSurprised;
    this.messageAvatarImageView = messageAvatarImageView;
    this.messageBodyView = messageBodyView;
    this.messageEmbedLayout = messageEmbedLayout;
    this.messageHeaderTextView = messageHeaderTextView;
    this.messageReadMoreText = messageReadMoreText;
    this.seeTranslationLayout = seeTranslationLayout;
    this.translationLayout = translationLayout;
    this.txtEditedDivider = txtEditedDivider;
    this.txtEditedLabel = txtEditedLabel;
    this.txtLikeLabel = txtLikeLabel;
    this.txtMessageTimestamp = txtMessageTimestamp;
    this.txtReactionsCount = txtReactionsCount;
    this.txtReplyCount = txtReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; all the fields point into this tree.
    return rootView;
  }

  @NonNull
  public static RowItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from the
    // layout's layout_ attributes; attachToRoot is false so the attach happens in the next step,
    // and the returned view is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.row_item_comment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static RowItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup jumps out of this labeled block to the error code below with id still
    // holding the id that was not found; the only other exit is the return at the end of the
    // block.
    missingId: {
      // Lookups run in this order and stop at the first absent view, so only the first missing id
      // is reported even when several are missing.
      id = R.id.btnReactionComment;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none has the id; the result is cast to the declared type, so a view with this id but
      // an unrelated class throws ClassCastException instead of taking the null path.
      ReactionButton btnReactionComment = ViewBindings.findChildViewById(rootView, id);
      if (btnReactionComment == null) {
        break missingId;
      }

      id = R.id.commentRowContainer;
      LinearLayout commentRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentRowContainer == null) {
        break missingId;
      }

      id = R.id.containerLikeButton;
      Button containerLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (containerLikeButton == null) {
        break missingId;
      }

      id = R.id.containerReactions;
      ConstraintLayout containerReactions = ViewBindings.findChildViewById(rootView, id);
      if (containerReactions == null) {
        break missingId;
      }

      id = R.id.containerReplyButton;
      Button containerReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (containerReplyButton == null) {
        break missingId;
      }

      id = R.id.headerOptionsCompatImageButton;
      ImageButton headerOptionsCompatImageButton = ViewBindings.findChildViewById(rootView, id);
      if (headerOptionsCompatImageButton == null) {
        break missingId;
      }

      id = R.id.imgReactionCelebrate;
      ImageView imgReactionCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionCelebrate == null) {
        break missingId;
      }

      id = R.id.imgReactionLaugh;
      ImageView imgReactionLaugh = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionLaugh == null) {
        break missingId;
      }

      id = R.id.imgReactionLike;
      ImageView imgReactionLike = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionLike == null) {
        break missingId;
      }

      id = R.id.imgReactionLove;
      ImageView imgReactionLove = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionLove == null) {
        break missingId;
      }

      id = R.id.imgReactionSad;
      ImageView imgReactionSad = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionSad == null) {
        break missingId;
      }

      id = R.id.imgReactionSurprised;
      ImageView imgReactionSurprised = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionSurprised == null) {
        break missingId;
      }

      id = R.id.messageAvatarImageView;
      AvatarImageView messageAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatarImageView == null) {
        break missingId;
      }

      id = R.id.messageBodyView;
      // Fetched as a plain View because only its presence is checked here; its contents are
      // handled by the nested binding.
      View messageBodyView = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyView == null) {
        break missingId;
      }
      // The nested binding is built from this child before the remaining lookups run.
      MessageBodyViewBinding binding_messageBodyView = MessageBodyViewBinding.bind(messageBodyView);

      id = R.id.messageEmbedLayout;
      LinearLayout messageEmbedLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEmbedLayout == null) {
        break missingId;
      }

      id = R.id.messageHeaderTextView;
      TextView messageHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.messageReadMoreText;
      TextView messageReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (messageReadMoreText == null) {
        break missingId;
      }

      id = R.id.seeTranslationLayout;
      // Same pattern as messageBodyView: checked for null first, then wrapped in its own binding.
      View seeTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationLayout == null) {
        break missingId;
      }
      ViewSeeTranslationBinding binding_seeTranslationLayout = ViewSeeTranslationBinding.bind(seeTranslationLayout);

      id = R.id.translationLayout;
      View translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }
      MessageTranslationViewBinding binding_translationLayout = MessageTranslationViewBinding.bind(translationLayout);

      id = R.id.txtEditedDivider;
      TextView txtEditedDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtEditedDivider == null) {
        break missingId;
      }

      id = R.id.txtEditedLabel;
      TextView txtEditedLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtEditedLabel == null) {
        break missingId;
      }

      id = R.id.txtLikeLabel;
      TextView txtLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeLabel == null) {
        break missingId;
      }

      id = R.id.txtMessageTimestamp;
      TextView txtMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTimestamp == null) {
        break missingId;
      }

      id = R.id.txtReactionsCount;
      TextView txtReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReactionsCount == null) {
        break missingId;
      }

      id = R.id.txtReplyCount;
      TextView txtReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyCount == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all the child lookups have passed.
      return new RowItemCommentBinding((LinearLayout) rootView, btnReactionComment, commentRowContainer, containerLikeButton, containerReactions, containerReplyButton, headerOptionsCompatImageButton, imgReactionCelebrate, imgReactionLaugh, imgReactionLike, imgReactionLove, imgReactionSad, imgReactionSurprised, messageAvatarImageView, binding_messageBodyView, messageEmbedLayout, messageHeaderTextView, messageReadMoreText, binding_seeTranslationLayout, binding_translationLayout, txtEditedDivider, txtEditedLabel, txtLikeLabel, txtMessageTimestamp, txtReactionsCount, txtReplyCount);
    }
    // Reached only through a break, so id names the first view that was not found; for example, if
    // containerReactions was missing, id equals R.id.containerReactions and the resource name
    // resolved here ends in id/containerReactions.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so a caller catching
    // it is seeing a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
