/*
 * Binds the dialog_content_hider layout, whose only looked-up child is an AndroidX appcompat
 * Toolbar. The inflate overloads inflate the layout and call bind. bind finds the toolbar by ID
 * and casts the root to LinearLayout.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class DialogContentHiderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. The view with this ID
   * must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  private DialogContentHiderBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentHiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentHiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it only after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_content_hider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentHiderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is a single lookup, so R.id.toolbar is the only ID the exception message can name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout's root is not a LinearLayout.
      return new DialogContentHiderBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
