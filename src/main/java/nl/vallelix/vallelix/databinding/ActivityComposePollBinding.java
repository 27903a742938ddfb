/*
 * Gives typed access to the views of the activity_compose_poll layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads create the layout and pass its root to
 * bind. A caller can also pass an already inflated root straight to bind. bind looks up all
 * sixteen required children by id in a fixed order and builds the instance only when every one is
 * found. The first id that finds nothing becomes a NullPointerException carrying its resource
 * name. The divider child is wrapped in its own DividerMessageLineBinding, so its inner views are
 * reached through that object.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.vallelix.libema.R;

public final class ActivityComposePollBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is private and reached only through getRoot, which
   * returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView answersRecyclerView;

  @NonNull
  public final TextView answersTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView composeToTextView;

  @NonNull
  public final TextView descriptionCharLimitTextView;

  @NonNull
  public final TextInputEditText descriptionTextInputEditText;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view, and the
   * divider view is that object's root.
   */
  @NonNull
  public final DividerMessageLineBinding divider;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final TextView questionCharLimitTextView;

  @NonNull
  public final TextInputEditText questionTextInputEditText;

  @NonNull
  public final TextInputLayout questionTextInputLayout;

  @NonNull
  public final AppCompatButton recipientNameButton;

  @NonNull
  public final LinearLayout recipientSelectorLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every reference for null
   * first. All fields are final and are set once here.
   */
  private ActivityComposePollBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView answersRecyclerView, @NonNull TextView answersTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView composeToTextView,
      @NonNull TextView descriptionCharLimitTextView,
      @NonNull TextInputEditText descriptionTextInputEditText,
      @NonNull TextInputLayout descriptionTextInputLayout, @NonNull DividerMessageLineBinding divider,
      @NonNull ProgressBar horizontalProgressBar, @NonNull TextView questionCharLimitTextView,
      @NonNull TextInputEditText questionTextInputEditText,
      @NonNull TextInputLayout questionTextInputLayout,
      @NonNull AppCompatButton recipientNameButton,
      @NonNull LinearLayout recipientSelectorLayout, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.answersRecyclerView = answersRecyclerView;
    this.answersTextView = answersTextView;
    this.appBarLayout = appBarLayout;
    this.composeToTextView = composeToTextView;
    this.descriptionCharLimitTextView = descriptionCharLimitTextView;
    this.descriptionTextInputEditText = descriptionTextInputEditText;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.divider = divider;
    this.horizontalProgressBar = horizontalProgressBar;
    this.questionCharLimitTextView = questionCharLimitTextView;
    this.questionTextInputEditText = questionTextInputEditText;
    this.questionTextInputLayout = questionTextInputLayout;
    this.recipientNameButton = recipientNameButton;
    this.recipientSelectorLayout = recipientSelectorLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityComposePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls the inflater with attach set to false and then adds the root by hand when
   * attachToParent is true. Passing parent still lets the inflater build layout parameters for the
   * root. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityComposePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compose_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root. rootView must be a LinearLayout, or the cast in the
   * constructor call throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityComposePollBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // This labeled block is an early exit. Any break skips the constructor call and falls through
    // to the error path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.answersRecyclerView;
      // Lookups run in a fixed order, so if several views are missing only the first is reported.
      // For example, with answersRecyclerView and toolbar both absent, the message names
      // answersRecyclerView.
      RecyclerView answersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answersRecyclerView == null) {
        break missingId;
      }

      id = R.id.answersTextView;
      TextView answersTextView = ViewBindings.findChildViewById(rootView, id);
      if (answersTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.composeToTextView;
      TextView composeToTextView = ViewBindings.findChildViewById(rootView, id);
      if (composeToTextView == null) {
        break missingId;
      }

      id = R.id.descriptionCharLimitTextView;
      TextView descriptionCharLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCharLimitTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextInputEditText;
      TextInputEditText descriptionTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputEditText == null) {
        break missingId;
      }

      id = R.id.descriptionTextInputLayout;
      TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Fetched as a plain View because it is handed to DividerMessageLineBinding.bind, which
      // binds the included layout from its root.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before the remaining ids are checked.
      DividerMessageLineBinding binddivider = DividerMessageLineBinding.bind(divider);

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.questionCharLimitTextView;
      TextView questionCharLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionCharLimitTextView == null) {
        break missingId;
      }

      id = R.id.questionTextInputEditText;
      TextInputEditText questionTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (questionTextInputEditText == null) {
        break missingId;
      }

      id = R.id.questionTextInputLayout;
      TextInputLayout questionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recipientNameButton;
      AppCompatButton recipientNameButton = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameButton == null) {
        break missingId;
      }

      id = R.id.recipientSelectorLayout;
      LinearLayout recipientSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientSelectorLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ActivityComposePollBinding((LinearLayout) rootView, answersRecyclerView,
          answersTextView, appBarLayout, composeToTextView, descriptionCharLimitTextView,
          descriptionTextInputEditText, descriptionTextInputLayout, binddivider,
          horizontalProgressBar, questionCharLimitTextView, questionTextInputEditText,
          questionTextInputLayout, recipientNameButton, recipientSelectorLayout, scrollView,
          toolbar);
    }
    // Turns the numeric id into its full resource name, in the form package:id/toolbar, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
