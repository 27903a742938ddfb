/*
 * Holds typed references to the LinearLayout root and the title and description TextViews of the
 * alerts_list_empty_view layout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass a view tree they already have straight to bind.
 * bind resolves each child by ID once, so later code reads these fields instead of searching the
 * tree again.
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

public final class AlertsListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyDescriptionTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  private AlertsListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyDescriptionTextView, @NonNull TextView emptyTitleTextView) {
    this.rootView = rootView;
    this.emptyDescriptionTextView = emptyDescriptionTextView;
    this.emptyTitleTextView = emptyTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done in the next step; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.alerts_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsListEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null breaks out of this block with id still holding the ID that
    // failed, so the exception below names that view. If both text views are absent, the
    // description ID is reported because it is looked up first.
    missingId: {
      id = R.id.emptyDescriptionTextView;
      TextView emptyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AlertsListEmptyViewBinding((LinearLayout) rootView, emptyDescriptionTextView, emptyTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
