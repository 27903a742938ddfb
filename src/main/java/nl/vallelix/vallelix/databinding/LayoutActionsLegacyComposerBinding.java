/*
 * Binds the layout_actions_legacy_composer layout: attach, mention and send ImageButtons plus a
 * sending ProgressBar, all under a LinearLayout root. The root is exposed twice, as getRoot() and
 * as legacyActionControlLayout, both the same object. inflate builds the tree and calls bind,
 * which finds the four children by id and casts the root rather than searching for it.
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

public final class LayoutActionsLegacyComposerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attachImageButton;

  @NonNull
  public final ImageButton contentMentionImageButton;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so this field and
   * getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout legacyActionControlLayout;

  @NonNull
  public final ImageButton sendImageButton;

  @NonNull
  public final ProgressBar sendingProgress;

  private LayoutActionsLegacyComposerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton attachImageButton, @NonNull ImageButton contentMentionImageButton,
      @NonNull LinearLayout legacyActionControlLayout, @NonNull ImageButton sendImageButton,
      @NonNull ProgressBar sendingProgress) {
    this.rootView = rootView;
    this.attachImageButton = attachImageButton;
    this.contentMentionImageButton = contentMentionImageButton;
    this.legacyActionControlLayout = legacyActionControlLayout;
    this.sendImageButton = sendImageButton;
    this.sendingProgress = sendingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionsLegacyComposerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is not yet in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionsLegacyComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when attachToParent is true,
    // and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_actions_legacy_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionsLegacyComposerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so a break names the first missing view among
    // attachImageButton, contentMentionImageButton, sendImageButton and sendingProgress, in that
    // order.
    missingId: {
      id = R.id.attachImageButton;
      ImageButton attachImageButton = ViewBindings.findChildViewById(rootView, id);
      if (attachImageButton == null) {
        break missingId;
      }

      id = R.id.contentMentionImageButton;
      ImageButton contentMentionImageButton = ViewBindings.findChildViewById(rootView, id);
      if (contentMentionImageButton == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // the root is cast directly; this step has no break path and fails with ClassCastException
      // only if the root is not a LinearLayout.
      LinearLayout legacyActionControlLayout = (LinearLayout) rootView;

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

      // rootView and legacyActionControlLayout are passed as the same object, so the two fields
      // always refer to one view.
      return new LayoutActionsLegacyComposerBinding((LinearLayout) rootView, attachImageButton,
          contentMentionImageButton, legacyActionControlLayout, sendImageButton, sendingProgress);
    }
    // The exception names the failing id by resource name; because legacyActionControlLayout is
    // never looked up, it is never the reported id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
