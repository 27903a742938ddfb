/*
 * Binds the fragment_email_confirmed layout: a TextView used as the go-to-timeline button and an
 * included shared email-confirmation layout wrapped in its own binding. bind finds the button,
 * then finds the include root and passes it to LayoutSharedEmailConfirmationBinding.bind. So the
 * nested binding is ready before the constructor runs, and any missing ID ends in a
 * NullPointerException naming it.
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

public final class FragmentEmailConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goToTimelineButton;

  /**
   * Nested binding whose root is the view found under R.id.layoutSharedEmailConfirmation. Its
   * children are reached through its own fields rather than through this class.
   */
  @NonNull
  public final LayoutSharedEmailConfirmationBinding layoutSharedEmailConfirmation;

  private FragmentEmailConfirmedBinding(@NonNull LinearLayout rootView, @NonNull TextView goToTimelineButton, @NonNull LayoutSharedEmailConfirmationBinding layoutSharedEmailConfirmation) {
    this.rootView = rootView;
    this.goToTimelineButton = goToTimelineButton;
    this.layoutSharedEmailConfirmation = layoutSharedEmailConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true it must
    // be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_email_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.goToTimelineButton;
      TextView goToTimelineButton = ViewBindings.findChildViewById(rootView, id);
      if (goToTimelineButton == null) {
        break missingId;
      }

      id = R.id.layoutSharedEmailConfirmation;
      // The include root is looked up as a plain View, since its concrete type comes from the
      // included layout.
      View layoutSharedEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharedEmailConfirmation == null) {
        break missingId;
      }
      // If the shared layout is missing one of its own required views, the nested bind throws with
      // that child's ID, and this binding is never constructed.
      LayoutSharedEmailConfirmationBinding binding_layoutSharedEmailConfirmation = LayoutSharedEmailConfirmationBinding.bind(layoutSharedEmailConfirmation);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentEmailConfirmedBinding((LinearLayout) rootView, goToTimelineButton, binding_layoutSharedEmailConfirmation);
    }
    // Reached only after a break, so id is the ID of goToTimelineButton or the include, whichever
    // lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
