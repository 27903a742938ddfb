/*
 * Wraps the dialog_journey_completion layout in an object that holds typed references to its root
 * ConstraintLayout and eleven child views, so callers reach them as fields instead of looking each
 * one up. Both inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind can also be called directly on a root that already exists. bind looks up every child
 * by id in a fixed order and either builds the binding with all of them or throws on the first one
 * it cannot find, so a returned binding never holds a null field.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.customView.FontAwesomeTextView;

import nl.vallelix.libema.R;

public final class DialogJourneyCompletionBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and reached only through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the private constructor, which only bind
   * calls, after bind has found that view.
   */
  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final View backgroundHint;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final TextView buttonStay;

  @NonNull
  public final FontAwesomeTextView iconHint;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final RecyclerView listQuiz;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textMessage;

  /**
   * The constructor is private, so bind, which has already null-checked every argument, is the
   * only way to get an instance.
   */
  private DialogJourneyCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull View backgroundHint,
      @NonNull Button buttonClose, @NonNull TextView buttonStay,
      @NonNull FontAwesomeTextView iconHint, @NonNull ImageView imageBadge,
      @NonNull RecyclerView listQuiz, @NonNull NestedScrollView scrollContent,
      @NonNull TextView textHeader, @NonNull TextView textHint, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.backgroundHint = backgroundHint;
    this.buttonClose = buttonClose;
    this.buttonStay = buttonStay;
    this.iconHint = iconHint;
    this.imageBadge = imageBadge;
    this.listQuiz = listQuiz;
    this.scrollContent = scrollContent;
    this.textHeader = textHeader;
    this.textHint = textHint;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static DialogJourneyCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJourneyCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachToRoot true would return the
    // parent instead of the new root. The parent, if given, is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_journey_completion, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a child is missing and bind throws, the
    // inflated view stays added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogJourneyCompletionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // Each step stores its id before searching. Example: if actionsContainer is found but
    // backgroundHint is not, the block exits with id equal to R.id.backgroundHint, and the message
    // below names that resource.
    missingId: {
      id = R.id.actionsContainer;
      // findChildViewById searches the descendants of rootView. Its result is assigned to the
      // declared type, so a view of another class under this id fails with a ClassCastException
      // rather than the missing-view error.
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.backgroundHint;
      View backgroundHint = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHint == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonStay;
      TextView buttonStay = ViewBindings.findChildViewById(rootView, id);
      if (buttonStay == null) {
        break missingId;
      }

      id = R.id.iconHint;
      FontAwesomeTextView iconHint = ViewBindings.findChildViewById(rootView, id);
      if (iconHint == null) {
        break missingId;
      }

      id = R.id.imageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.listQuiz;
      RecyclerView listQuiz = ViewBindings.findChildViewById(rootView, id);
      if (listQuiz == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root fails here with
      // a ClassCastException after all children were found.
      return new DialogJourneyCompletionBinding((ConstraintLayout) rootView, actionsContainer,
          backgroundHint, buttonClose, buttonStay, iconHint, imageBadge, listQuiz, scrollContent,
          textHeader, textHint, textMessage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
