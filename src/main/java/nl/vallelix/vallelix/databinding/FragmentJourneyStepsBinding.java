/*
 * Wraps the inflated fragment_journey_steps layout and keeps a typed, non-null reference to each
 * of its required views, including two child bindings for included layouts. An instance comes from
 * inflate, which inflates the layout unattached, optionally adds the root to a parent and then
 * calls bind, or from bind on a root that is already inflated. bind looks up each id beneath the
 * root in the same order as the fields. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id, so an instance exists only when every lookup succeeded. The
 * root must be a LinearLayout, because bind casts it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import nl.vallelix.libema.R;

public final class FragmentJourneyStepsBinding implements ViewBinding {
  /**
   * Root view that bind received; private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A child binding, not a plain view: it is built from the view found under containerError, and
   * the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutJourneyErrorBinding containerError;

  @NonNull
  public final ImageView imageHero;

  @NonNull
  public final RecyclerView listJourneySteps;

  /**
   * Typed as ContentLoadingProgressBar, unlike progressBarCompletion below, so callers can use its
   * delayed show and hide methods as well as the plain ProgressBar API.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCompletion;

  /**
   * Child binding built from the view found under seeTranslationView, in the same way as
   * containerError.
   */
  @NonNull
  public final ViewSeeTranslationBinding seeTranslationView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textCompletionDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only place an instance is made, and it passes arguments only after
   * every null check has passed.
   */
  private FragmentJourneyStepsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LayoutJourneyErrorBinding containerError, @NonNull ImageView imageHero, @NonNull RecyclerView listJourneySteps, @NonNull ContentLoadingProgressBar progressBar, @NonNull ProgressBar progressBarCompletion, @NonNull ViewSeeTranslationBinding seeTranslationView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textCompletionDate, @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.containerError = containerError;
    this.imageHero = imageHero;
    this.listJourneySteps = listJourneySteps;
    this.progressBar = progressBar;
    this.progressBarCompletion = progressBarCompletion;
    this.seeTranslationView = seeTranslationView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textCompletionDate = textCompletionDate;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view that bind was given, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's own layout_ attributes get
   * no parent to build layout params from, and the root is left detached.
   */
  @NonNull
  public static FragmentJourneyStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when it is false, parent may be null and only informs the root's layout params.
   */
  @NonNull
  public static FragmentJourneyStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_journey_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyStepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block straight to the throw below, with id still
    // holding the id that failed; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id; assigning the result to a narrower type means a view of the
      // wrong class fails with ClassCastException rather than null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.containerError;
      // Fetched as a plain View because only its presence is checked here; its children are bound
      // by LayoutJourneyErrorBinding.bind on the next step.
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      // The child bind runs only after the null check, so it never receives null.
      LayoutJourneyErrorBinding binding_containerError = LayoutJourneyErrorBinding.bind(containerError);

      id = R.id.imageHero;
      ImageView imageHero = ViewBindings.findChildViewById(rootView, id);
      if (imageHero == null) {
        break missingId;
      }

      id = R.id.listJourneySteps;
      RecyclerView listJourneySteps = ViewBindings.findChildViewById(rootView, id);
      if (listJourneySteps == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarCompletion;
      ProgressBar progressBarCompletion = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCompletion == null) {
        break missingId;
      }

      id = R.id.seeTranslationView;
      View seeTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationView == null) {
        break missingId;
      }
      ViewSeeTranslationBinding binding_seeTranslationView = ViewSeeTranslationBinding.bind(seeTranslationView);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textCompletionDate;
      TextView textCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (textCompletionDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all lookups have passed.
      return new FragmentJourneyStepsBinding((LinearLayout) rootView, appBar, collapsingToolbar, binding_containerError, imageHero, listJourneySteps, progressBar, progressBarCompletion, binding_seeTranslationView, swipeRefreshLayout, textCompletionDate, textTitle, toolbar);
    }
    // Example: if appBar is found but collapsingToolbar is not, id still equals
    // R.id.collapsingToolbar, so the message ends with that id's full resource name, and the views
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
