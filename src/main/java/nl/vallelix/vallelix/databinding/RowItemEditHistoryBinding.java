/*
 * Binds the row_item_edit_history layout, a LinearLayout root with four required TextViews, to
 * typed fields. inflate builds the layout, optionally adds it to a parent and passes the root to
 * bind, which looks up the four views in turn and throws, naming the first id it cannot find.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class RowItemEditHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editHistoryAuthorTextView;

  @NonNull
  public final TextView editHistoryBodyTextView;

  @NonNull
  public final TextView editHistoryDateTextView;

  @NonNull
  public final TextView editHistoryLabelTextView;

  /**
   * Called only from bind, with the four views it has already found.
   */
  private RowItemEditHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView editHistoryAuthorTextView, @NonNull TextView editHistoryBodyTextView, @NonNull TextView editHistoryDateTextView, @NonNull TextView editHistoryLabelTextView) {
    this.rootView = rootView;
    this.editHistoryAuthorTextView = editHistoryAuthorTextView;
    this.editHistoryBodyTextView = editHistoryBodyTextView;
    this.editHistoryDateTextView = editHistoryDateTextView;
    this.editHistoryLabelTextView = editHistoryLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemEditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemEditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.row_item_edit_history, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemEditHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block leaves id at the failed lookup; reaching the return means all
    // four views were found.
    missingId: {
      // The order is author, body, date, label; if both body and date were missing, only the body
      // id would be reported, because the first break ends the search.
      id = R.id.editHistoryAuthorTextView;
      TextView editHistoryAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (editHistoryAuthorTextView == null) {
        break missingId;
      }

      id = R.id.editHistoryBodyTextView;
      TextView editHistoryBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (editHistoryBodyTextView == null) {
        break missingId;
      }

      id = R.id.editHistoryDateTextView;
      TextView editHistoryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (editHistoryDateTextView == null) {
        break missingId;
      }

      id = R.id.editHistoryLabelTextView;
      TextView editHistoryLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (editHistoryLabelTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new RowItemEditHistoryBinding((LinearLayout) rootView, editHistoryAuthorTextView, editHistoryBodyTextView, editHistoryDateTextView, editHistoryLabelTextView);
    }
    // id holds the first id that was not found, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
