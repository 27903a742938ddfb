/*
 * Binds fragment_quiz, whose ConstraintLayout root holds a header image, header, description and
 * question TextViews, a RecyclerView of choices, a circular progress indicator and a nested
 * see-translation view. inflate produces the tree and hands it to bind. bind resolves seven
 * children in a fixed order, stops at the first one absent and throws with its resource name. The
 * nested view is not kept as a raw View: it is passed to ViewSeeTranslationBinding.bind and that
 * binding is stored, so callers reach its contents through seeTranslationView.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.vallelix.libema.R;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageQuizHeader;

  @NonNull
  public final RecyclerView listChoices;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * A nested binding object rather than a view, built from the child whose id is
   * seeTranslationView.
   */
  @NonNull
  public final ViewSeeTranslationBinding seeTranslationView;

  @NonNull
  public final TextView textQuizDescription;

  @NonNull
  public final TextView textQuizHeader;

  @NonNull
  public final TextView textQuizQuestion;

  private FragmentQuizBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageQuizHeader,
      @NonNull RecyclerView listChoices, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ViewSeeTranslationBinding seeTranslationView,
      @NonNull TextView textQuizDescription, @NonNull TextView textQuizHeader,
      @NonNull TextView textQuizQuestion) {
    this.rootView = rootView;
    this.imageQuizHeader = imageQuizHeader;
    this.listChoices = listChoices;
    this.progressIndicator = progressIndicator;
    this.seeTranslationView = seeTranslationView;
    this.textQuizDescription = textQuizDescription;
    this.textQuizHeader = textQuizHeader;
    this.textQuizQuestion = textQuizQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    int id;
    // Order is imageQuizHeader, listChoices, progressIndicator, seeTranslationView,
    // textQuizDescription, textQuizHeader, textQuizQuestion. For example, if only textQuizQuestion
    // is absent, the six earlier lookups succeed and the nested binding is built, then id is
    // R.id.textQuizQuestion when the block is left.
    missingId: {
      id = R.id.imageQuizHeader;
      ImageView imageQuizHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageQuizHeader == null) {
        break missingId;
      }

      id = R.id.listChoices;
      RecyclerView listChoices = ViewBindings.findChildViewById(rootView, id);
      if (listChoices == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.seeTranslationView;
      // Looked up as a plain View because here it only has to exist; its own children are resolved
      // by the nested bind call that follows.
      View seeTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view; an
      // exception thrown inside it comes from ViewSeeTranslationBinding, not from this method's
      // missingId path.
      ViewSeeTranslationBinding binding_seeTranslationView =
          ViewSeeTranslationBinding.bind(seeTranslationView);

      id = R.id.textQuizDescription;
      TextView textQuizDescription = ViewBindings.findChildViewById(rootView, id);
      if (textQuizDescription == null) {
        break missingId;
      }

      id = R.id.textQuizHeader;
      TextView textQuizHeader = ViewBindings.findChildViewById(rootView, id);
      if (textQuizHeader == null) {
        break missingId;
      }

      id = R.id.textQuizQuestion;
      TextView textQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuizQuestion == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new FragmentQuizBinding((ConstraintLayout) rootView, imageQuizHeader, listChoices,
          progressIndicator, binding_seeTranslationView, textQuizDescription, textQuizHeader,
          textQuizQuestion);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
