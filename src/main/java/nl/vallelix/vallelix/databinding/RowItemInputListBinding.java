/*
 * Binds the row_item_input_list layout, a LinearLayout root holding a text view, a button and a
 * Material TextInputEditText, to typed fields. inflate builds the layout, optionally adds it to a
 * parent and calls bind, which checks all three children and throws with the first id it cannot
 * find.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import nl.vallelix.libema.R;

public final class RowItemInputListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charLimitTextView;

  @NonNull
  public final Button itemClearButton;

  /**
   * The view with this id must be a TextInputEditText or a subclass of it, since the lookup result
   * is cast to that type.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * Private, so bind is the only source of instances and every field is non-null.
   */
  private RowItemInputListBinding(@NonNull LinearLayout rootView, @NonNull TextView charLimitTextView, @NonNull Button itemClearButton, @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.charLimitTextView = charLimitTextView;
    this.itemClearButton = itemClearButton;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemInputListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemInputListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the attach is done separately below.
    View root = inflater.inflate(R.layout.row_item_input_list, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemInputListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break sends control to the error code with id still holding the missing view's id.
    missingId: {
      // Checked in this order, so if the text view is present but the button is missing, the
      // message names itemClearButton.
      id = R.id.charLimitTextView;
      TextView charLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (charLimitTextView == null) {
        break missingId;
      }

      id = R.id.itemClearButton;
      Button itemClearButton = ViewBindings.findChildViewById(rootView, id);
      if (itemClearButton == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new RowItemInputListBinding((LinearLayout) rootView, charLimitTextView, itemClearButton, textInputEditText);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
