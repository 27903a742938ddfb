/*
 * Binds the container_compose_message layout, whose root is itself a FragmentContainerView. bind
 * does no child lookups: it null-checks and casts the root and stores it twice. Only the
 * three-argument inflate exists here.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.libema.R;

public final class ContainerComposeMessageBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as the private root field, since bind passes its one root argument for both.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ContainerComposeMessageBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching below with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.container_compose_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerComposeMessageBinding bind(@NonNull View rootView) {
    // Explicit check gives a NullPointerException with the message rootView. Without it, a null
    // would pass through the cast and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here if the root is any view type other than FragmentContainerView.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ContainerComposeMessageBinding((FragmentContainerView) rootView,
        fragmentContainerView);
  }
}
