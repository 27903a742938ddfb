/*
 * Exposes the group list RecyclerView and the ContentLoadingProgressBar of the
 * fragment_group_selection layout through a holder built by bind, either directly or via inflate.
 * bind requires both views to exist below the root and throws a NullPointerException naming the
 * first absent one.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentGroupSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listGroups;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private FragmentGroupSelectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listGroups, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.listGroups = listGroups;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root even with a parent; attaching,
    // which needs a non-null parent, happens next.
    View root = inflater.inflate(R.layout.fragment_group_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // listGroups is checked first, so when both views are missing the message names listGroups; id
    // holds whichever lookup last ran.
    missingId: {
      id = R.id.listGroups;
      RecyclerView listGroups = ViewBindings.findChildViewById(rootView, id);
      if (listGroups == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentGroupSelectionBinding((LinearLayout) rootView, listGroups, progressBar);
    }
    // Example: with listGroups present and progressBar absent, the second check breaks and the
    // message is the prefix plus a name of the form package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
