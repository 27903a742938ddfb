/*
 * Wraps the view_translation_icon layout, whose LinearLayout root is the only view the binding
 * exposes. inflate builds the layout and passes it to bind, which looks nothing up and only casts
 * the root. No missing-view exception can arise here.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.libema.R;

public final class ViewTranslationIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewTranslationIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTranslationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTranslationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_translation_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTranslationIconBinding bind(@NonNull View rootView) {
    // Any LinearLayout passes this cast whatever it contains; any other view type fails with a
    // ClassCastException.
    return new ViewTranslationIconBinding((LinearLayout) rootView);
  }
}
