/*
 * Connects an OrderAgreementActivity to its layout: the web view, PDF view, title text and bottom
 * layout fields are filled from views found under a source view, and clicks on the back, cancel
 * and agree buttons are all forwarded to the activity's single click method. The one-argument
 * constructor uses the activity window's decor view as that source. The three clickable views are
 * kept in private fields so unbind can detach their listeners later. Unbind clears everything
 * once, and a second call throws.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.github.barteksc.pdfviewer.PDFView;

public class OrderAgreementActivity_ViewBinding implements Unbinder {
  private OrderAgreementActivity target;

  private View view7f08002c;

  private View view7f08007c;

  private View view7f080026;

  /**
   * Looks views up from the decor view, so the activity's content layout must already be set
   * before this runs, or the required lookups below fail.
   */
  public OrderAgreementActivity_ViewBinding(OrderAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAgreementActivity_ViewBinding(final OrderAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_cover, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
    // All three buttons call the same target.click, so click must tell them apart by p0: a tap on
    // cancel_btn arrives as click(cancelView).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view7f08007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_btn, "method 'click'");
    view7f080026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAgreementActivity target = this.target;
    // Guards against a double unbind; target is cleared first so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfView = null;
    target.tvTitle = null;
    target.bottom = null;

    // Listeners are removed because each anonymous listener holds the activity through the
    // captured final target.
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f080026.setOnClickListener(null);
    view7f080026 = null;
  }
}
