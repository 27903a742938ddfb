/*
 * Binds a selectable list row made of an editable field, a checkmark image and a text label under
 * a LinearLayout root. A row is created with inflate or built from an existing view via bind. bind
 * resolves the three children in the order field, checkmark, label, and either returns a complete
 * binding or throws for the first missing one.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ItemCustomSelectableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCustomField;

  @NonNull
  public final ImageView imageCheckmark;

  @NonNull
  public final TextView textItem;

  /**
   * The constructor is private, so a binding can only come from bind, which makes sure every field
   * is non-null before calling it.
   */
  private ItemCustomSelectableBinding(@NonNull LinearLayout rootView, @NonNull EditText editCustomField, @NonNull ImageView imageCheckmark, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.editCustomField = editCustomField;
    this.imageCheckmark = imageCheckmark;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root's layout parameters. Attaching happens
    // below when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSelectableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.editCustomField;
      EditText editCustomField = ViewBindings.findChildViewById(rootView, id);
      if (editCustomField == null) {
        break missingId;
      }

      id = R.id.imageCheckmark;
      ImageView imageCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmark == null) {
        break missingId;
      }

      // The label is looked up last, so a layout missing both the checkmark and the label reports
      // only the checkmark.
      id = R.id.textItem;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new ItemCustomSelectableBinding((LinearLayout) rootView, editCustomField, imageCheckmark, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
