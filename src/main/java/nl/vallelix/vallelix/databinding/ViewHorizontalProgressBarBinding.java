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

public final class ViewHorizontalProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout horizontalProgressBarContainer;

  private ViewHorizontalProgressBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout horizontalProgressBarContainer) {
    this.rootView = rootView;
    this.horizontalProgressBarContainer = horizontalProgressBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the layout params of the detached root here; it is attached afterwards
    // by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_horizontal_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalProgressBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The search covers the root's descendants, so the container must be a child inside the
      // root, not the root itself.
      id = R.id.horizontalProgressBarContainer;
      LinearLayout horizontalProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBarContainer == null) {
        break missingId;
      }

      // Two different LinearLayouts are held: the cast root and the inner container found by id;
      // the cast fails with ClassCastException for a root of another type.
      return new ViewHorizontalProgressBarBinding((LinearLayout) rootView, horizontalProgressBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
