/*
 * Binds the layout_actions_markdown_update_composer layout: a LinearLayout root that is also
 * exposed as markdownActionControlLayout, an included markdown composer section, a send
 * ImageButton and a sending ProgressBar. bind casts the root, wraps the included section with
 * LayoutActionsMarkdownComposerBinding.bind, then finds the send button and progress bar. The
 * result nests two levels of bindings, so a caller reaches, for example, the mention button
 * through markdownComposerActions.mentionImageButton.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class LayoutActionsMarkdownUpdateComposerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by a cast in bind rather than a lookup, so it and getRoot()
   * return one LinearLayout.
   */
  @NonNull
  public final LinearLayout markdownActionControlLayout;

  /**
   * Nested binding over the included composer section, built by
   * LayoutActionsMarkdownComposerBinding.bind, which fills its fields by its own lookups.
   */
  @NonNull
  public final LayoutActionsMarkdownComposerBinding markdownComposerActions;

  @NonNull
  public final ImageButton sendImageButton;

  @NonNull
  public final ProgressBar sendingProgress;

  private LayoutActionsMarkdownUpdateComposerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout markdownActionControlLayout,
      @NonNull LayoutActionsMarkdownComposerBinding markdownComposerActions,
      @NonNull ImageButton sendImageButton, @NonNull ProgressBar sendingProgress) {
    this.rootView = rootView;
    this.markdownActionControlLayout = markdownActionControlLayout;
    this.markdownComposerActions = markdownComposerActions;
    this.sendImageButton = sendImageButton;
    this.sendingProgress = sendingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionsMarkdownUpdateComposerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionsMarkdownUpdateComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when attachToParent is true,
    // and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_actions_markdown_update_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionsMarkdownUpdateComposerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the root is cast directly; this fails
      // with ClassCastException if the root is not a LinearLayout and can never trigger the
      // missing-id path.
      LinearLayout markdownActionControlLayout = (LinearLayout) rootView;

      id = R.id.markdownComposerActions;
      View markdownComposerActions = ViewBindings.findChildViewById(rootView, id);
      if (markdownComposerActions == null) {
        break missingId;
      }
      // The inner bind casts the found view to LinearLayout and checks attachMediaButtons,
      // bottomActionButtonsScrollView, formatImageButton, markdownToolbar and mentionImageButton
      // inside it; if one is absent, its own NullPointerException names that inner id, and
      // sendImageButton here is never searched.
      LayoutActionsMarkdownComposerBinding binding_markdownComposerActions = LayoutActionsMarkdownComposerBinding.bind(markdownComposerActions);

      id = R.id.sendImageButton;
      ImageButton sendImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendImageButton == null) {
        break missingId;
      }

      id = R.id.sendingProgress;
      ProgressBar sendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgress == null) {
        break missingId;
      }

      // rootView and markdownActionControlLayout are the same object, passed twice so both fields
      // hold it.
      return new LayoutActionsMarkdownUpdateComposerBinding((LinearLayout) rootView,
          markdownActionControlLayout, binding_markdownComposerActions, sendImageButton,
          sendingProgress);
    }
    // Only failures of this method's own lookups reach here; a missing view inside the included
    // section is reported by the inner bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
