/*
 * Binds a journey card: a continue button, a ConstraintLayout Group for a new badge, hero and
 * progress images, three text labels and an included translation view, all under a LinearLayout
 * root. inflate builds the card, and bind resolves the eight children in declaration order,
 * throwing for the first id it cannot find. The included view is not exposed as a raw View. bind
 * wraps it in its own ViewSeeTranslationBinding, so callers reach its contents through that nested
 * binding.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ItemJourneyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Group groupNewBadge;

  @NonNull
  public final ImageView imageHero;

  @NonNull
  public final ImageView imageProgress;

  @NonNull
  public final TextView labelAssignedDate;

  @NonNull
  public final TextView labelCompletionDate;

  @NonNull
  public final TextView labelTitle;

  /**
   * Nested binding for the included translation layout, created by ViewSeeTranslationBinding.bind
   * from the view found under seeTranslationView.
   */
  @NonNull
  public final ViewSeeTranslationBinding seeTranslationView;

  private ItemJourneyCardBinding(@NonNull LinearLayout rootView, @NonNull Button buttonContinue, @NonNull Group groupNewBadge, @NonNull ImageView imageHero, @NonNull ImageView imageProgress, @NonNull TextView labelAssignedDate, @NonNull TextView labelCompletionDate, @NonNull TextView labelTitle, @NonNull ViewSeeTranslationBinding seeTranslationView) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.groupNewBadge = groupNewBadge;
    this.imageHero = imageHero;
    this.imageProgress = imageProgress;
    this.labelAssignedDate = labelAssignedDate;
    this.labelCompletionDate = labelCompletionDate;
    this.labelTitle = labelTitle;
    this.seeTranslationView = seeTranslationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_journey_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.groupNewBadge;
      // The Group is located by id like any other child view; it is a view in the hierarchy, so
      // the same null check applies to it.
      Group groupNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (groupNewBadge == null) {
        break missingId;
      }

      id = R.id.imageHero;
      ImageView imageHero = ViewBindings.findChildViewById(rootView, id);
      if (imageHero == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ImageView imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.labelAssignedDate;
      TextView labelAssignedDate = ViewBindings.findChildViewById(rootView, id);
      if (labelAssignedDate == null) {
        break missingId;
      }

      id = R.id.labelCompletionDate;
      TextView labelCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (labelCompletionDate == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.seeTranslationView;
      // Looked up as a plain View, because the type of the included layout's root is left to the
      // nested binding and not checked here.
      View seeTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationView == null) {
        break missingId;
      }
      // Runs only after the include itself was found. Whatever ViewSeeTranslationBinding.bind
      // throws for its own children propagates from this call unchanged.
      ViewSeeTranslationBinding binding_seeTranslationView = ViewSeeTranslationBinding.bind(seeTranslationView);

      // The root and the eight children go into the constructor in the same order the fields are
      // declared.
      return new ItemJourneyCardBinding((LinearLayout) rootView, buttonContinue, groupNewBadge, imageHero, imageProgress, labelAssignedDate, labelCompletionDate, labelTitle, binding_seeTranslationView);
    }
    // Covers all eight lookups. For example, if only labelCompletionDate is absent, the first five
    // checks pass, the sixth breaks, and the message names labelCompletionDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
