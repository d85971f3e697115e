/*
 * Binds AboutActivity's views and clicks by resource id and releases those bindings again. The
 * constructor looks up each required view, stores the WebView, PDFView and title into the
 * activity's fields, and gives three clickable views debounced listeners. Each listener forwards
 * to the activity's click method. unbind reverses both steps exactly once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.github.barteksc.pdfviewer.PDFView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backBtnView;
  private View yinsiView;
  private View xieyiView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // These views are kept only so unbind can remove their listeners. DebouncingOnClickListener
    // drops rapid repeat taps before they reach click.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'click'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'click'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfView = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
