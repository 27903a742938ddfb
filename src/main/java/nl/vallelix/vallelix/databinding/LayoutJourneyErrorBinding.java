/*
 * Holds typed references to three TextViews inside a LinearLayout root. bind is the only way an
 * instance is built; it resolves the three ids in order and throws at the first one missing, so a
 * constructed binding always has all three.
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

public final class LayoutJourneyErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textRefresh;

  @NonNull
  public final TextView textRefreshIcon;

  /**
   * Private; reached only from bind once every TextView has been found.
   */
  private LayoutJourneyErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView textError, @NonNull TextView textRefresh, @NonNull TextView textRefreshIcon) {
    this.rootView = rootView;
    this.textError = textError;
    this.textRefresh = textRefresh;
    this.textRefreshIcon = textRefreshIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJourneyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJourneyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_journey_error, parent, false);
    // Requires a non-null parent when attachToParent is true; with null, the addView call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJourneyErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textRefresh;
      TextView textRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textRefresh == null) {
        break missingId;
      }

      id = R.id.textRefreshIcon;
      TextView textRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (textRefreshIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new LayoutJourneyErrorBinding((LinearLayout) rootView, textError, textRefresh, textRefreshIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
