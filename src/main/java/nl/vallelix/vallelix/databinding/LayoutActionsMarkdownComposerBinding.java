/*
 * Binds the layout_actions_markdown_composer layout, a LinearLayout root holding a ScrollView,
 * format and mention ImageButtons, a MarkdownToolbar and an included attach-media section. The
 * included section is wrapped in its own binding through LayoutAttachMediaButtonsBinding.bind, so
 * its views are reached via the attachMediaButtons field. inflate builds the tree and calls bind;
 * this bind is also called from LayoutActionsMarkdownUpdateComposerBinding, whose layout includes
 * this one.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.markdown.controls.MarkdownToolbar;
import nl.vallelix.libema.R;

public final class LayoutActionsMarkdownComposerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View: callers reach the included section's views through this object.
   */
  @NonNull
  public final LayoutAttachMediaButtonsBinding attachMediaButtons;

  @NonNull
  public final ScrollView bottomActionButtonsScrollView;

  @NonNull
  public final ImageButton formatImageButton;

  /**
   * A custom MarkdownToolbar found by id; the lookup result is cast to that class, so a view of
   * another class with this id throws ClassCastException.
   */
  @NonNull
  public final MarkdownToolbar markdownToolbar;

  @NonNull
  public final ImageButton mentionImageButton;

  private LayoutActionsMarkdownComposerBinding(@NonNull LinearLayout rootView, @NonNull LayoutAttachMediaButtonsBinding attachMediaButtons, @NonNull ScrollView bottomActionButtonsScrollView, @NonNull ImageButton formatImageButton, @NonNull MarkdownToolbar markdownToolbar, @NonNull ImageButton mentionImageButton) {
    this.rootView = rootView;
    this.attachMediaButtons = attachMediaButtons;
    this.bottomActionButtonsScrollView = bottomActionButtonsScrollView;
    this.formatImageButton = formatImageButton;
    this.markdownToolbar = markdownToolbar;
    this.mentionImageButton = mentionImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionsMarkdownComposerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionsMarkdownComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_actions_markdown_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionsMarkdownComposerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters: attachMediaButtons is resolved and bound first, then the ScrollView, format
    // button, toolbar and mention button, so a break names the first of these that is missing.
    missingId: {
      id = R.id.attachMediaButtons;
      // Found as a plain View because it is the root of an included layout and is only passed on
      // to the nested bind below.
      View attachMediaButtons = ViewBindings.findChildViewById(rootView, id);
      if (attachMediaButtons == null) {
        break missingId;
      }
      // The nested bind runs before bottomActionButtonsScrollView is searched, so any check it
      // makes happens ahead of the remaining lookups here.
      LayoutAttachMediaButtonsBinding binding_attachMediaButtons = LayoutAttachMediaButtonsBinding.bind(attachMediaButtons);

      id = R.id.bottomActionButtonsScrollView;
      ScrollView bottomActionButtonsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButtonsScrollView == null) {
        break missingId;
      }

      id = R.id.formatImageButton;
      ImageButton formatImageButton = ViewBindings.findChildViewById(rootView, id);
      if (formatImageButton == null) {
        break missingId;
      }

      id = R.id.markdownToolbar;
      MarkdownToolbar markdownToolbar = ViewBindings.findChildViewById(rootView, id);
      if (markdownToolbar == null) {
        break missingId;
      }

      id = R.id.mentionImageButton;
      ImageButton mentionImageButton = ViewBindings.findChildViewById(rootView, id);
      if (mentionImageButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; when this binding is created for the included view
      // inside LayoutActionsMarkdownUpdateComposerBinding, that included root must therefore be a
      // LinearLayout too.
      return new LayoutActionsMarkdownComposerBinding((LinearLayout) rootView, binding_attachMediaButtons, bottomActionButtonsScrollView, formatImageButton, markdownToolbar, mentionImageButton);
    }
    // The reported name is always an id from this layout's lookups, the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
