/*
 * Binds the message_poll_answers_view layout, a LinearLayout root with two required children: a
 * RecyclerView and a Button. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first child it cannot find, so a returned binding never holds a
 * null field.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class MessagePollAnswersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView answersRecyclerView;

  @NonNull
  public final Button openPollDetailsButton;

  private MessagePollAnswersViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView answersRecyclerView, @NonNull Button openPollDetailsButton) {
    this.rootView = rootView;
    this.answersRecyclerView = answersRecyclerView;
    this.openPollDetailsButton = openPollDetailsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePollAnswersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and keeps no layout parameters
    // that a parent would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePollAnswersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens only through addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.message_poll_answers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePollAnswersViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // answersRecyclerView is checked first and openPollDetailsButton second. Because id is updated
    // before each check, the error below names whichever of them was missing first.
    missingId: {
      id = R.id.answersRecyclerView;
      RecyclerView answersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answersRecyclerView == null) {
        break missingId;
      }

      id = R.id.openPollDetailsButton;
      Button openPollDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (openPollDetailsButton == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws a ClassCastException at this point.
      return new MessagePollAnswersViewBinding((LinearLayout) rootView, answersRecyclerView, openPollDetailsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
