package com.evrevan.common.ext;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import io.flutter.plugins.webviewflutter.ProxyApiRegistrar;
import io.flutter.plugins.webviewflutter.ResultCompat;
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

// One Function1 for several lambdas; kind selects which body invoke() runs.
public final class SwitchingFunction1 implements Function1 {
  /**
   * 0 runs bindView, 1 runs inflateView, and any other value runs the file chooser result branch.
   */
  public final int kind;

  // Values captured by the lambda selected through kind.
  public final Object source;
  public final Object target;
  public final boolean allowMultiple;

  /**
   * For kinds 0 and 1 the boolean is the attachToParent flag passed on to the view helpers,
   * despite the field name.
   */
  public SwitchingFunction1(
      LayoutInflater layoutInflater,
      int kind,
      ViewGroup viewGroup,
      boolean attachToParent) {
    this.kind = kind;
    this.source = layoutInflater;
    this.target = viewGroup;
    this.allowMultiple = attachToParent;
  }

  @Override
  public final Object invoke(final Object obj) {
    switch (this.kind) {
      case 0:
        return ViewBindUtilKt.bindView((LayoutInflater)this.source, (ViewGroup)this.target, this.allowMultiple, (Class)obj);
      case 1:
        return ViewBindUtilKt.inflateView((LayoutInflater)this.source, (ViewGroup)this.target, this.allowMultiple, (Class)obj);
      default:
        ResultCompat lambda = (ResultCompat)obj;
        final int i = WebChromeClientProxyApi.WebChromeClientImpl.h;
        final WebChromeClientProxyApi.WebChromeClientImpl client = (WebChromeClientProxyApi.WebChromeClientImpl)this.source;
        client.getClass();
        // A failed result reports its error to the registrar and never calls the callback.
        if (lambda.d) {
          final ProxyApiRegistrar registrar = client.b.a;
          final Throwable error = lambda.c;
          Objects.requireNonNull(error);
          ProxyApiRegistrar.F(error);
        }
        else {
          final List<String> uriStrings = (List<String>) lambda.b;
          Objects.requireNonNull(uriStrings);
          final List<String> list = uriStrings;
          // When allowMultiple is false the chosen paths are not delivered to the callback.
          if (this.allowMultiple) {
            // Each path string becomes one Uri, so two selected files give an array of length two.
            final Uri[] array = new Uri[list.size()];
            for (int j = 0; j < list.size(); ++j) {
              array[j] = Uri.parse((String)list.get(j));
            }
            ((ValueCallback)this.target).onReceiveValue((Object)array);
          }
        }
        return null;
    }
  }

  /**
   * Always creates kind 2, where source is the chrome client and target the file chooser callback.
   */
  public SwitchingFunction1(
      WebChromeClientProxyApi.WebChromeClientImpl webChromeClientImpl,
      boolean allowMultiple,
      ValueCallback parentResult) {
    this.kind = 2;
    this.source = webChromeClientImpl;
    this.allowMultiple = allowMultiple;
    this.target = parentResult;
  }
}
