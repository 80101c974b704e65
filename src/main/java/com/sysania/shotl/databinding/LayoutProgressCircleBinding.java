/*
 * Binding for a layout whose root view is itself the progress bar, so rootView and progressBar
 * always hold the same view. Both inflate overloads inflate the layout unattached, add it to the
 * parent only when asked, and hand the root to bind, which casts it rather than looking up a
 * child.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysania.shotl.R;

/**
 * View binding for layout_progress_circle, whose root is the progress bar itself; where it is
 * included, the include's id (included_progress_bar) replaces the root's own id.
 */
public final class LayoutProgressCircleBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressCircleBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still takes layout params from parent; passing attachToParent true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_progress_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressCircleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the bar; a root of any other type fails here
    // with a ClassCastException.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new LayoutProgressCircleBinding((ProgressBar) rootView, progressBar);
  }
}
