/*
 * Binds the fragment_options_bottom_sheet layout and exposes its two TextViews. inflate inflates
 * the layout unattached, optionally adds it to a parent and calls bind. bind finds both ids
 * beneath the LinearLayout root and throws a NullPointerException naming the first one missing.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminTaskText;

  @NonNull
  public final TextView myTaskText;

  /**
   * Private; bind calls it only after both lookups return non-null.
   */
  private FragmentOptionsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView adminTaskText, @NonNull TextView myTaskText) {
    this.rootView = rootView;
    this.adminTaskText = adminTaskText;
    this.myTaskText = myTaskText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // adminTaskText is checked first, so it is the one named when both views are missing.
    missingId: {
      id = R.id.adminTaskText;
      TextView adminTaskText = ViewBindings.findChildViewById(rootView, id);
      if (adminTaskText == null) {
        break missingId;
      }

      id = R.id.myTaskText;
      TextView myTaskText = ViewBindings.findChildViewById(rootView, id);
      if (myTaskText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentOptionsBottomSheetBinding((LinearLayout) rootView, adminTaskText, myTaskText);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
