/*
 * Binds the dialog_bottom_sheet_information layout, exposing its title and description text, an
 * image, and two TextViews used as positive and negative buttons. Either inflate overload inflates
 * the layout without attaching it during inflation and then calls bind. bind looks up the five
 * children by ID in declaration order and throws a NullPointerException naming the first one that
 * is absent. The resulting fields are filled once and never reassigned.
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

public final class DialogBottomSheetInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView informationDescriptionTextView;

  @NonNull
  public final ImageView informationImageView;

  /**
   * Typed as TextView although used as a button, so text and click listeners are set through the
   * TextView API. If the view at this ID were not a TextView, the assignment in bind would fail
   * with ClassCastException.
   */
  @NonNull
  public final TextView informationNegativeButton;

  @NonNull
  public final TextView informationPositiveButton;

  @NonNull
  public final TextView informationTitleTextView;

  private DialogBottomSheetInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView informationDescriptionTextView, @NonNull ImageView informationImageView, @NonNull TextView informationNegativeButton, @NonNull TextView informationPositiveButton, @NonNull TextView informationTitleTextView) {
    this.rootView = rootView;
    this.informationDescriptionTextView = informationDescriptionTextView;
    this.informationImageView = informationImageView;
    this.informationNegativeButton = informationNegativeButton;
    this.informationPositiveButton = informationPositiveButton;
    this.informationTitleTextView = informationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root gets no layout params
    // from a container until the caller adds it somewhere, such as a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_information, parent, false);
    // Adding the root after inflation keeps the returned binding rooted at the layout, not at the
    // parent. A null parent with attachToParent true would fail here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With id updated before each lookup, a break leaves it naming the view that was not found. If
    // every child but informationTitleTextView exists, the loop reaches the fifth lookup and the
    // message names that ID.
    missingId: {
      id = R.id.informationDescriptionTextView;
      TextView informationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.informationImageView;
      ImageView informationImageView = ViewBindings.findChildViewById(rootView, id);
      if (informationImageView == null) {
        break missingId;
      }

      id = R.id.informationNegativeButton;
      TextView informationNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (informationNegativeButton == null) {
        break missingId;
      }

      id = R.id.informationPositiveButton;
      TextView informationPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (informationPositiveButton == null) {
        break missingId;
      }

      id = R.id.informationTitleTextView;
      TextView informationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBottomSheetInformationBinding((LinearLayout) rootView, informationDescriptionTextView, informationImageView, informationNegativeButton, informationPositiveButton, informationTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
