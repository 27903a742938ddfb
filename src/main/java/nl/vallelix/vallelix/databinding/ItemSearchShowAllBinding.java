/*
 * Gives typed access to a TextView and a CardView inside the item_search_show_all layout, whose
 * root is a LinearLayout. Both inflate overloads inflate the layout and then call bind, which
 * looks up the two children by id and throws naming the first one it cannot find.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ItemSearchShowAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchShowAllTextView;

  /**
   * A descendant of the root, found by its own id; it is a different object from the LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final CardView showAllCardView;

  private ItemSearchShowAllBinding(@NonNull LinearLayout rootView, @NonNull TextView searchShowAllTextView, @NonNull CardView showAllCardView) {
    this.rootView = rootView;
    this.searchShowAllTextView = searchShowAllTextView;
    this.showAllCardView = showAllCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the root when
    // attachToParent is true, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchShowAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // searchShowAllTextView is checked first, so if both views are missing the exception names it,
    // not showAllCardView.
    missingId: {
      id = R.id.searchShowAllTextView;
      TextView searchShowAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchShowAllTextView == null) {
        break missingId;
      }

      id = R.id.showAllCardView;
      // The lookup result is cast to CardView at this assignment; a view with this id of another
      // class throws ClassCastException here.
      CardView showAllCardView = ViewBindings.findChildViewById(rootView, id);
      if (showAllCardView == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so neither field is ever null.
      return new ItemSearchShowAllBinding((LinearLayout) rootView, searchShowAllTextView, showAllCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
