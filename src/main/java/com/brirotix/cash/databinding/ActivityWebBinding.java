/*
 * Binds the activity_web layout: a LinearLayout root holding a single WebView. inflate builds the
 * tree and passes it to bind. bind returns a binding only when the WebView id is found under the
 * root.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webActivityWeb;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull WebView webActivityWeb) {
    this.rootView = rootView;
    this.webActivityWeb = webActivityWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the root is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.web_activity_web;
      WebView webActivityWeb = ViewBindings.findChildViewById(rootView, id);
      if (webActivityWeb == null) {
        break missingId;
      }

      // The WebView was found among the root's children. The root itself must be a LinearLayout
      // for this cast to succeed.
      return new ActivityWebBinding((LinearLayout) rootView, webActivityWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
