/*
 * Binds the fragment_journey_pager layout to typed fields for its twelve required views: an app
 * bar with a toolbar, a border view, five buttons, two labels, a page indicator and a ViewPager2.
 * Both inflate overloads reach bind, which finds each view by id below the root in the order of
 * the fields and returns the holder. If any of the twelve is absent, no holder is built and a
 * NullPointerException names the first one missing.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelix.ui.view.DynamicPagerIndicator;
import nl.vallelix.libema.R;

public final class FragmentJourneyPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final Button buttonMarkDone;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonNextStep;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final Button buttonSubmitAnswer;

  @NonNull
  public final TextView labelComplete;

  @NonNull
  public final TextView labelQuiz;

  @NonNull
  public final DynamicPagerIndicator pageIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPagerJourneyPage;

  private FragmentJourneyPagerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull View borderView, @NonNull Button buttonMarkDone, @NonNull Button buttonNext, @NonNull Button buttonNextStep, @NonNull Button buttonPrevious, @NonNull Button buttonSubmitAnswer, @NonNull TextView labelComplete, @NonNull TextView labelQuiz, @NonNull DynamicPagerIndicator pageIndicator, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPagerJourneyPage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.borderView = borderView;
    this.buttonMarkDone = buttonMarkDone;
    this.buttonNext = buttonNext;
    this.buttonNextStep = buttonNextStep;
    this.buttonPrevious = buttonPrevious;
    this.buttonSubmitAnswer = buttonSubmitAnswer;
    this.labelComplete = labelComplete;
    this.labelQuiz = labelQuiz;
    this.pageIndicator = pageIndicator;
    this.toolbar = toolbar;
    this.viewPagerJourneyPage = viewPagerJourneyPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root even when a parent is passed,
    // letting the parent supply only layout params; attaching follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_journey_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the twelve lookups sets id first and breaks to the shared throw on failure, so
    // exactly one missing view is named: the earliest in this sequence.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.buttonMarkDone;
      Button buttonMarkDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkDone == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonNextStep;
      Button buttonNextStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextStep == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonSubmitAnswer;
      Button buttonSubmitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitAnswer == null) {
        break missingId;
      }

      id = R.id.labelComplete;
      TextView labelComplete = ViewBindings.findChildViewById(rootView, id);
      if (labelComplete == null) {
        break missingId;
      }

      id = R.id.labelQuiz;
      TextView labelQuiz = ViewBindings.findChildViewById(rootView, id);
      if (labelQuiz == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      DynamicPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with this id must be an androidx.appcompat Toolbar; the generic lookup casts on
      // assignment, so a view of another class throws ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerJourneyPage;
      ViewPager2 viewPagerJourneyPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerJourneyPage == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; the root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new FragmentJourneyPagerBinding((LinearLayout) rootView, appBarLayout, borderView, buttonMarkDone, buttonNext, buttonNextStep, buttonPrevious, buttonSubmitAnswer, labelComplete, labelQuiz, pageIndicator, toolbar, viewPagerJourneyPage);
    }
    // Example: if buttonNextStep is absent while the four views before it exist, id holds
    // R.id.buttonNextStep and the message is the prefix followed by a name of the form
    // package:id/buttonNextStep; the remaining seven views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
