/*
 * Binds the tasks_list_empty_view layout, a LinearLayout root with one required Lottie animation
 * view, to a typed field. inflate builds the layout, optionally adds it to a parent and passes the
 * root to bind, which throws if the animation view is absent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import nl.vallelix.libema.R;

public final class TasksListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LottieAnimationView from the Lottie library or a subclass of it, since the lookup
   * result is cast to that type.
   */
  @NonNull
  public final LottieAnimationView emptyTasksAnimationView;

  private TasksListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView emptyTasksAnimationView) {
    this.rootView = rootView;
    this.emptyTasksAnimationView = emptyTasksAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done explicitly next.
    View root = inflater.inflate(R.layout.tasks_list_empty_view, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksListEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The only lookup, so any break here reports emptyTasksAnimationView.
      id = R.id.emptyTasksAnimationView;
      LottieAnimationView emptyTasksAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTasksAnimationView == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new TasksListEmptyViewBinding((LinearLayout) rootView, emptyTasksAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
