/*
 * Binds the network selection layout: app bar, toolbar, a RecyclerView and an included retry view,
 * under a LinearLayout root. bind looks up each required id below the root in a fixed order and
 * fails with a NullPointerException on the first one absent. The included retry view is found as a
 * plain View and handed to ListRetryViewBinding.bind. As a result, retryInclude holds a nested
 * binding, not a view.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import nl.vallelix.libema.R;

public final class ActivitySelectNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView networksRecyclerView;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final ListRetryViewBinding retryInclude;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectNetworkBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView networksRecyclerView, @NonNull ListRetryViewBinding retryInclude, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.networksRecyclerView = networksRecyclerView;
    this.retryInclude = retryInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout parameters from the layout file
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in the order the fields are declared; whichever required view is missing
    // first is the one named in the exception.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.networksRecyclerView;
      RecyclerView networksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (networksRecyclerView == null) {
        break missingId;
      }

      id = R.id.retryInclude;
      // Typed as plain View because it is only passed on to the nested bind below.
      View retryInclude = ViewBindings.findChildViewById(rootView, id);
      if (retryInclude == null) {
        break missingId;
      }
      // The nested bind runs before toolbar is searched, so an exception raised inside it surfaces
      // even when toolbar is also missing.
      ListRetryViewBinding binding_retryInclude = ListRetryViewBinding.bind(retryInclude);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups and the nested bind succeeded.
      return new ActivitySelectNetworkBinding((LinearLayout) rootView, appBarLayout, networksRecyclerView, binding_retryInclude, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
