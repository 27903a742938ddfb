/*
 * Wraps a layout whose root is itself a MarkdownEditText, so there are no children to look up.
 * inflate creates the view and hands it to bind, which checks for null and casts the root.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelix.ui.view.markdown.MarkdownEditText;

import nl.vallelix.libema.R;

public final class MarkdownEditorBinding implements ViewBinding {
  @NonNull
  private final MarkdownEditText rootView;

  /**
   * Holds the same object as rootView; the layout has only this one view.
   */
  @NonNull
  public final MarkdownEditText markdownEditText;

  private MarkdownEditorBinding(@NonNull MarkdownEditText rootView,
      @NonNull MarkdownEditText markdownEditText) {
    this.rootView = rootView;
    this.markdownEditText = markdownEditText;
  }

  @Override
  @NonNull
  public MarkdownEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkdownEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.markdown_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkdownEditorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    MarkdownEditText markdownEditText = (MarkdownEditText) rootView;

    return new MarkdownEditorBinding((MarkdownEditText) rootView, markdownEditText);
  }
}
