/*
 * Wraps the default event reminders layout, a LinearLayout root around one RecyclerView. inflate
 * builds it from R.layout.fragment_default_event_reminders and bind finds the list by ID, so a
 * binding exists only when that RecyclerView is present.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentDefaultEventRemindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. Its adapter and layout manager are not set anywhere in this class.
   */
  @NonNull
  public final RecyclerView remindersRecyclerView;

  private FragmentDefaultEventRemindersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView remindersRecyclerView) {
    this.rootView = rootView;
    this.remindersRecyclerView = remindersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultEventRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultEventRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_default_event_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultEventRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the RecyclerView is absent, the block is left with its ID in id. Otherwise the root is
      // cast to LinearLayout, which throws ClassCastException for any other root class.
      RecyclerView remindersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.remindersRecyclerView);
      if (remindersRecyclerView == null) {
        id = R.id.remindersRecyclerView;
        break missingId;
      }

      return new FragmentDefaultEventRemindersBinding((LinearLayout) rootView,
          remindersRecyclerView);
    }
    // Turns the stored integer ID back into its resource name, so the exception message names the
    // view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
