/*
 * Binds the journey step footer layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate creates the footer and optionally attaches it, and bind then
 * wraps the root.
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

public final class ItemJourneyStepFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemJourneyStepFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyStepFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyStepFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_journey_step_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyStepFooterBinding bind(@NonNull View rootView) {
    // No lookups are needed here, so bind never throws the missing-view exception. A
    // ClassCastException occurs when rootView is not a LinearLayout.
    return new ItemJourneyStepFooterBinding((LinearLayout) rootView);
  }
}
