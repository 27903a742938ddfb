/*
 * Gives typed access to the views of the activity_compose_update layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up twenty required children in a fixed order and builds the instance only when all are present.
 * The first child not found ends the lookup with a NullPointerException naming its id. Three
 * children are wrapped in nested bindings (legacyActionControl, markdownActionControl and
 * resizeImageLoadingView), so their inner views are reached through those objects instead of
 * through this class.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.vallelix.ui.view.customView.FontAwesomeTextView;
import com.vallelix.ui.view.markdown.MarkdownEditText;

import nl.vallelix.libema.R;

public final class ActivityComposeUpdateBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FrameLayout, and bind assigns the lookup result to that type. If the view with this
   * id is not a FrameLayout, bind fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final FrameLayout bottomActionButtonsLinearLayout;

  @NonNull
  public final TextView composeToTextView;

  @NonNull
  public final MaterialCardView composeUpdateCardView;

  /**
   * Both this plain EditText and contentEditTextMarkDown are required, so the layout must contain
   * both ids even if only one is used at a time.
   */
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final MarkdownEditText contentEditTextMarkDown;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  /**
   * Holds a nested binding, not a view. Its root is the view found under the legacyActionControl
   * id.
   */
  @NonNull
  public final LayoutActionsLegacyComposerBinding legacyActionControl;

  /**
   * Holds a nested binding over the view found under the markdownActionControl id, alongside the
   * legacy one; both must be present.
   */
  @NonNull
  public final LayoutActionsMarkdownUpdateComposerBinding markdownActionControl;

  @NonNull
  public final RecyclerView mentionsRecyclerView;

  @NonNull
  public final ImageView recipientIconImageView;

  @NonNull
  public final FontAwesomeTextView recipientIconTextView;

  @NonNull
  public final LinearLayout recipientLinearLayout;

  @NonNull
  public final TextView recipientTextView;

  /**
   * Holds a nested binding, not a view, built from the view found under the resizeImageLoadingView
   * id.
   */
  @NonNull
  public final ViewResizeImageLoadingBinding resizeImageLoadingView;

  /**
   * Typed only as View, so callers get the generic View methods and nothing widget-specific.
   */
  @NonNull
  public final View topMarginPlaceholderView;

  @NonNull
  public final ImageView urlEmbedPlaceholderImageView;

  @NonNull
  public final RelativeLayout urlEmbedRelativeLayout;

  @NonNull
  public final ImageButton urlEmbedRemoveImageButton;

  @NonNull
  public final RecyclerView videosRecyclerView;

  /**
   * Private, so instances come only from bind after every reference has been checked. All
   * twenty-one fields, including the root, are final and set once.
   */
  private ActivityComposeUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomActionButtonsLinearLayout, @NonNull TextView composeToTextView,
      @NonNull MaterialCardView composeUpdateCardView, @NonNull EditText contentEditText,
      @NonNull MarkdownEditText contentEditTextMarkDown, @NonNull RecyclerView filesRecyclerView,
      @NonNull RecyclerView imagesRecyclerView,
      @NonNull LayoutActionsLegacyComposerBinding legacyActionControl,
      @NonNull LayoutActionsMarkdownUpdateComposerBinding markdownActionControl,
      @NonNull RecyclerView mentionsRecyclerView, @NonNull ImageView recipientIconImageView,
      @NonNull FontAwesomeTextView recipientIconTextView,
      @NonNull LinearLayout recipientLinearLayout, @NonNull TextView recipientTextView,
      @NonNull ViewResizeImageLoadingBinding resizeImageLoadingView,
      @NonNull View topMarginPlaceholderView, @NonNull ImageView urlEmbedPlaceholderImageView,
      @NonNull RelativeLayout urlEmbedRelativeLayout,
      @NonNull ImageButton urlEmbedRemoveImageButton, @NonNull RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.bottomActionButtonsLinearLayout = bottomActionButtonsLinearLayout;
    this.composeToTextView = composeToTextView;
    this.composeUpdateCardView = composeUpdateCardView;
    this.contentEditText = contentEditText;
    this.contentEditTextMarkDown = contentEditTextMarkDown;
    this.filesRecyclerView = filesRecyclerView;
    this.imagesRecyclerView = imagesRecyclerView;
    this.legacyActionControl = legacyActionControl;
    this.markdownActionControl = markdownActionControl;
    this.mentionsRecyclerView = mentionsRecyclerView;
    this.recipientIconImageView = recipientIconImageView;
    this.recipientIconTextView = recipientIconTextView;
    this.recipientLinearLayout = recipientLinearLayout;
    this.recipientTextView = recipientTextView;
    this.resizeImageLoadingView = resizeImageLoadingView;
    this.topMarginPlaceholderView = topMarginPlaceholderView;
    this.urlEmbedPlaceholderImageView = urlEmbedPlaceholderImageView;
    this.urlEmbedRelativeLayout = urlEmbedRelativeLayout;
    this.urlEmbedRemoveImageButton = urlEmbedRemoveImageButton;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compose_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block early, skipping the constructor call and reaching the error path
    // with id set to the failed lookup.
    missingId: {
      // Lookups run in a fixed order, so only the first missing view is reported. For example,
      // with both contentEditText and videosRecyclerView absent, the message names
      // contentEditText.
      id = R.id.bottomActionButtonsLinearLayout;
      FrameLayout bottomActionButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.composeToTextView;
      TextView composeToTextView = ViewBindings.findChildViewById(rootView, id);
      if (composeToTextView == null) {
        break missingId;
      }

      id = R.id.composeUpdateCardView;
      MaterialCardView composeUpdateCardView = ViewBindings.findChildViewById(rootView, id);
      if (composeUpdateCardView == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.contentEditTextMarkDown;
      MarkdownEditText contentEditTextMarkDown = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTextMarkDown == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.legacyActionControl;
      // Fetched as a plain View because it becomes the root passed to
      // LayoutActionsLegacyComposerBinding.bind.
      View legacyActionControl = ViewBindings.findChildViewById(rootView, id);
      if (legacyActionControl == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it is built even if a later
      // id turns out to be missing.
      LayoutActionsLegacyComposerBinding bindlegacyActionControl = LayoutActionsLegacyComposerBinding.bind(legacyActionControl);

      id = R.id.markdownActionControl;
      View markdownActionControl = ViewBindings.findChildViewById(rootView, id);
      if (markdownActionControl == null) {
        break missingId;
      }
      // Built the same way as the legacy controls, from the view found just above.
      LayoutActionsMarkdownUpdateComposerBinding bindmarkdownActionControl = LayoutActionsMarkdownUpdateComposerBinding.bind(markdownActionControl);

      id = R.id.mentionsRecyclerView;
      RecyclerView mentionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mentionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recipientIconImageView;
      ImageView recipientIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipientIconImageView == null) {
        break missingId;
      }

      id = R.id.recipientIconTextView;
      FontAwesomeTextView recipientIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientIconTextView == null) {
        break missingId;
      }

      id = R.id.recipientLinearLayout;
      LinearLayout recipientLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLinearLayout == null) {
        break missingId;
      }

      id = R.id.recipientTextView;
      TextView recipientTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientTextView == null) {
        break missingId;
      }

      id = R.id.resizeImageLoadingView;
      View resizeImageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (resizeImageLoadingView == null) {
        break missingId;
      }
      // The third and last nested binding, built from the view found under the
      // resizeImageLoadingView id.
      ViewResizeImageLoadingBinding bindresizeImageLoadingView = ViewResizeImageLoadingBinding.bind(resizeImageLoadingView);

      id = R.id.topMarginPlaceholderView;
      View topMarginPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginPlaceholderView == null) {
        break missingId;
      }

      id = R.id.urlEmbedPlaceholderImageView;
      ImageView urlEmbedPlaceholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (urlEmbedPlaceholderImageView == null) {
        break missingId;
      }

      id = R.id.urlEmbedRelativeLayout;
      RelativeLayout urlEmbedRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlEmbedRelativeLayout == null) {
        break missingId;
      }

      id = R.id.urlEmbedRemoveImageButton;
      ImageButton urlEmbedRemoveImageButton = ViewBindings.findChildViewById(rootView, id);
      if (urlEmbedRemoveImageButton == null) {
        break missingId;
      }

      id = R.id.videosRecyclerView;
      RecyclerView videosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The nested bindings are passed in place
      // of their raw views.
      return new ActivityComposeUpdateBinding((RelativeLayout) rootView,
          bottomActionButtonsLinearLayout, composeToTextView, composeUpdateCardView, contentEditText,
          contentEditTextMarkDown, filesRecyclerView, imagesRecyclerView, bindlegacyActionControl,
          bindmarkdownActionControl, mentionsRecyclerView, recipientIconImageView,
          recipientIconTextView, recipientLinearLayout, recipientTextView,
          bindresizeImageLoadingView, topMarginPlaceholderView, urlEmbedPlaceholderImageView,
          urlEmbedRelativeLayout, urlEmbedRemoveImageButton, videosRecyclerView);
    }
    // The resource name has the form package:id/videosRecyclerView, which identifies the missing
    // view more clearly than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
