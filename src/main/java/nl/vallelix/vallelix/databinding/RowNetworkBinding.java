/*
 * Binds the row_network layout, a LinearLayout root with an image view and a text view, to typed
 * fields. inflate builds the layout, optionally attaches it and calls bind, which finds both
 * children in order and throws, naming the first one missing, if either is absent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class RowNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView networkEmblemImageView;

  @NonNull
  public final TextView networkNameTextView;

  /**
   * Private and reached only from bind, which guarantees both views are non-null.
   */
  private RowNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView networkEmblemImageView,
      @NonNull TextView networkNameTextView) {
    this.rootView = rootView;
    this.networkEmblemImageView = networkEmblemImageView;
    this.networkNameTextView = networkNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's LayoutParams; attachToRoot stays false
    // so the attach is explicit.
    View root = inflater.inflate(R.layout.row_network, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The image view is checked first, so if both are missing only networkEmblemImageView is
      // reported.
      id = R.id.networkEmblemImageView;
      ImageView networkEmblemImageView = ViewBindings.findChildViewById(rootView, id);
      if (networkEmblemImageView == null) {
        break missingId;
      }

      id = R.id.networkNameTextView;
      TextView networkNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (networkNameTextView == null) {
        break missingId;
      }

      // Runs only after both lookups pass; the root must be a LinearLayout.
      return new RowNetworkBinding((LinearLayout) rootView, networkEmblemImageView, networkNameTextView);
    }
    // id is the first id that was not found, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
