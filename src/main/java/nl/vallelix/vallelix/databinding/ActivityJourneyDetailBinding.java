/*
 * Binds a screen whose only looked-up child is a FragmentContainerView, under a LinearLayout root.
 * inflate builds the tree and bind checks that one id, returning the wrapped pair or throwing with
 * the id's name.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ActivityJourneyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class never adds or reads fragments; it only holds the container view.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  private ActivityJourneyDetailBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostFragmentContainer) {
    this.rootView = rootView;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: inflate detached, then add to parent only on
    // request.
    View root = inflater.inflate(R.layout.activity_journey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup the labelled block has one exit; a break means navHostFragmentContainer
    // was not found among rootView's descendants, and the message names that id.
    missingId: {
      id = R.id.navHostFragmentContainer;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      return new ActivityJourneyDetailBinding((LinearLayout) rootView, navHostFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
