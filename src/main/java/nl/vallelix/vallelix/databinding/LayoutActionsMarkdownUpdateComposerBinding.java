package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class LayoutActionsMarkdownUpdateComposerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionsMarkdownComposerBinding markdownComposerActions;

  private LayoutActionsMarkdownUpdateComposerBinding(@NonNull LinearLayout rootView, @NonNull LayoutActionsMarkdownComposerBinding markdownComposerActions) {
    this.rootView = rootView;
    this.markdownComposerActions = markdownComposerActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionsMarkdownUpdateComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionsMarkdownUpdateComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.id.markdownComposerActions;
      View markdownComposerActions = ViewBindings.findChildViewById(rootView, id);
      if (markdownComposerActions == null) {
        break missingId;
      }
      LayoutActionsMarkdownComposerBinding binding_markdownComposerActions = LayoutActionsMarkdownComposerBinding.bind(markdownComposerActions);

      return new LayoutActionsMarkdownUpdateComposerBinding((LinearLayout) rootView, binding_markdownComposerActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
