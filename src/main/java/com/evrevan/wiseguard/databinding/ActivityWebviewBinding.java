/*
 * Gives typed access to a LinearLayout root holding a WebView and a CommonTitleBar. Both inflate
 * overloads end in bind, which requires both children and throws naming the first one missing.
 * Otherwise it builds the binding around the cast root.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.ui.CommonTitleBar;
import com.evrevan.wiseguard.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView evrevanWebView;

  @NonNull
  public final CommonTitleBar webTitle;

  /**
   * Private, so the only way to get a binding is bind, which never passes null here.
   */
  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView evrevanWebView,
      @NonNull CommonTitleBar webTitle) {
    this.rootView = rootView;
    this.evrevanWebView = evrevanWebView;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is left to addView, so parent may
    // be null when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The web view is checked before the title bar, so a layout lacking both reports
      // evrevan_web_view.
      id = R.id.evrevan_web_view;
      WebView evrevanWebView = ViewBindings.findChildViewById(rootView, id);
      if (evrevanWebView == null) {
        break missingId;
      }

      id = R.id.web_title;
      CommonTitleBar webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after both lookups, so a root of another type
      // throws ClassCastException here.
      return new ActivityWebviewBinding((LinearLayout) rootView, evrevanWebView, webTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
