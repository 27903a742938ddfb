/*
 * Binds the section_search_result layout, a LinearLayout root with one required TextView, to a
 * typed field. inflate builds the layout, optionally adds it to a parent and calls bind, which
 * throws if the title view cannot be found.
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

import nl.vallelix.libema.R;

public final class SectionSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchSectionTitleTextView;

  private SectionSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchSectionTitleTextView) {
    this.rootView = rootView;
    this.searchSectionTitleTextView = searchSectionTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the attach happens in the next step if requested.
    View root = inflater.inflate(R.layout.section_search_result, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSearchResultBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, this uses View.findViewById, which also checks rootView
    // itself, so a root carrying this id would satisfy the lookup.
    TextView searchSectionTitleTextView = rootView.findViewById(R.id.searchSectionTitleTextView);
    if (searchSectionTitleTextView == null) {
      // With a single lookup, the id is written directly in the message instead of being tracked
      // in a variable.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.searchSectionTitleTextView)));
    }
    // The cast requires a LinearLayout root and throws ClassCastException otherwise.
    return new SectionSearchResultBinding((LinearLayout) rootView, searchSectionTitleTextView);
  }
}
