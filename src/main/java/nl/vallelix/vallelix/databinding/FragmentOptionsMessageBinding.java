/*
 * Wraps fragment_options_message, whose root view is itself a RecyclerView, so bind does no child
 * lookups and only checks for null before casting. Both inflate overloads end in bind.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.libema.R;

public final class FragmentOptionsMessageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, given a list name for code that fills the message options.
   */
  @NonNull
  public final RecyclerView messageOptionsList;

  private FragmentOptionsMessageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView messageOptionsList) {
    this.rootView = rootView;
    this.messageOptionsList = messageOptionsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gets the root as a child just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_options_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsMessageBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView messageOptionsList = (RecyclerView) rootView;

    return new FragmentOptionsMessageBinding((RecyclerView) rootView, messageOptionsList);
  }
}
