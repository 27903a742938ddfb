/*
 * Binds a journey step row with a read-status label and a title text under a LinearLayout root.
 * Both inflate overloads build the row and call bind, which finds the status label first and then
 * the title. bind fails with a NullPointerException that names the first id it misses.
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

public final class ItemJourneyStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelReadStatus;

  @NonNull
  public final TextView textTitle;

  private ItemJourneyStepBinding(@NonNull LinearLayout rootView, @NonNull TextView labelReadStatus, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.labelReadStatus = labelReadStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the root's layout parameters. With
    // attachToParent true the row is then added to parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.item_journey_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched, which the
      // message after the block relies on.
      id = R.id.labelReadStatus;
      TextView labelReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelReadStatus == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so every field passed on is non-null, as the
      // annotations require.
      return new ItemJourneyStepBinding((LinearLayout) rootView, labelReadStatus, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
