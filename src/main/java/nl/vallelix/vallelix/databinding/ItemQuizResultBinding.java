/*
 * Resolves the four views of the item_quiz_result layout, a checkmark image and three TextViews
 * under a LinearLayout root, into final fields. Callers either inflate, which calls bind on the
 * freshly built tree, or call bind directly on a tree they already hold. Each bind call searches
 * the tree again and returns a new binding, failing fast with the name of the first absent view.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ItemQuizResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheckmark;

  @NonNull
  public final TextView textCorrectAnswerLabel;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textSubmittedAnswerLabel;

  /**
   * Parameters follow the alphabetical order of the field names, the same order in which bind
   * checks the ids.
   */
  private ItemQuizResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheckmark, @NonNull TextView textCorrectAnswerLabel, @NonNull TextView textQuestion, @NonNull TextView textSubmittedAnswerLabel) {
    this.rootView = rootView;
    this.imageCheckmark = imageCheckmark;
    this.textCorrectAnswerLabel = textCorrectAnswerLabel;
    this.textQuestion = textQuestion;
    this.textSubmittedAnswerLabel = textSubmittedAnswerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the row joins the parent is decided by
    // attachToParent on the next lines.
    View root = inflater.inflate(R.layout.item_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id at the failing lookup: with imageCheckmark and textCorrectAnswerLabel
    // found but textQuestion missing, id is R.id.textQuestion and textSubmittedAnswerLabel is
    // never searched.
    missingId: {
      id = R.id.imageCheckmark;
      ImageView imageCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmark == null) {
        break missingId;
      }

      id = R.id.textCorrectAnswerLabel;
      TextView textCorrectAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCorrectAnswerLabel == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.textSubmittedAnswerLabel;
      TextView textSubmittedAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSubmittedAnswerLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemQuizResultBinding((LinearLayout) rootView, imageCheckmark, textCorrectAnswerLabel, textQuestion, textSubmittedAnswerLabel);
    }
    // The failure surfaces when the binding is made, naming the id, rather than later as a null
    // field being used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
