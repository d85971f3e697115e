/*
 * Fills ConfirmWebDialog's webView, btnOk, btnDim and vDivider fields from the layout and wires
 * the ok and cancel views to its click method with debouncing listeners; unbind clears the fields
 * and the listeners again.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class ConfirmWebDialog_ViewBinding implements Unbinder {
  private ConfirmWebDialog target;

  private View viewOkBtn;
  private View viewCancelBtn;


  public ConfirmWebDialog_ViewBinding(ConfirmWebDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmWebDialog_ViewBinding(final ConfirmWebDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
    // The ok view is looked up once and serves both the btnOk field and the click listener.
    View view = Utils.findRequiredView(source, R.id.ok_btn, "field 'btnOk' and method 'click'");
    target.btnOk = Utils.castView(view, R.id.ok_btn, "field 'btnOk'", TextView.class);
    viewOkBtn = view;
    viewOkBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    // cancel_btn is bound to the field named btnDim.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'btnDim' and method 'click'");
    target.btnDim = Utils.castView(view, R.id.cancel_btn, "field 'btnDim'", TextView.class);
    viewCancelBtn = view;
    viewCancelBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    // No cast is needed here because vDivider is a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    // Copied to a local so that the field can be nulled before the dialog's own fields are
    // cleared.
    ConfirmWebDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnOk = null;
    target.btnDim = null;
    target.vDivider = null;

    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
