/*
 * Binds the message_translation_view layout: a LinearLayout root with two included sub-layouts,
 * kept as nested bindings, and one ConstraintLayout child. bind checks bodyInclude,
 * seeOriginalLayout and translationLayout in that order, passing each include to its own bind as
 * soon as it is found. MessageUpdateContentViewBinding nests this class, so every child required
 * here is also required there.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class MessageTranslationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageBodyTranslationViewBinding bodyInclude;

  @NonNull
  public final ViewSeeTranslationBinding seeOriginalLayout;

  @NonNull
  public final ConstraintLayout translationLayout;

  private MessageTranslationViewBinding(@NonNull LinearLayout rootView, @NonNull MessageBodyTranslationViewBinding bodyInclude, @NonNull ViewSeeTranslationBinding seeOriginalLayout, @NonNull ConstraintLayout translationLayout) {
    this.rootView = rootView;
    this.bodyInclude = bodyInclude;
    this.seeOriginalLayout = seeOriginalLayout;
    this.translationLayout = translationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTranslationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and drops the layout parameters declared on its root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTranslationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and attaches through addView below only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.message_translation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTranslationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the ID currently being checked, so a break reports the first missing top-level
    // view. A view missing inside an include throws from the nested bind instead, naming that
    // sub-layout's ID rather than bodyInclude or seeOriginalLayout.
    missingId: {
      id = R.id.bodyInclude;
      View bodyInclude = ViewBindings.findChildViewById(rootView, id);
      if (bodyInclude == null) {
        break missingId;
      }
      MessageBodyTranslationViewBinding binding_bodyInclude = MessageBodyTranslationViewBinding.bind(bodyInclude);

      id = R.id.seeOriginalLayout;
      View seeOriginalLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeOriginalLayout == null) {
        break missingId;
      }
      ViewSeeTranslationBinding binding_seeOriginalLayout = ViewSeeTranslationBinding.bind(seeOriginalLayout);

      // translationLayout is bound as a raw ConstraintLayout; nothing beneath it is looked up
      // here.
      id = R.id.translationLayout;
      ConstraintLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups have succeeded.
      return new MessageTranslationViewBinding((LinearLayout) rootView, binding_bodyInclude, binding_seeOriginalLayout, translationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
