/*
 * Butter Knife binding that connects ApkDownloadDialog's mProgress field to the
 * progressDeterminate view and releases it in unbind().
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the download progress bar of dialog_apk_download. The dialog has no click bindings.
 */
public class ApkDownloadDialog_ViewBinding implements Unbinder {
    private ApkDownloadDialog target;

    public ApkDownloadDialog_ViewBinding(ApkDownloadDialog target) {
        // This constructor searches the dialog's decor view, so the content view must already be
        // set; otherwise the lookup finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    public ApkDownloadDialog_ViewBinding(ApkDownloadDialog target, View source) {
        this.target = target;

        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressDeterminate, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ApkDownloadDialog target = this.target;
        // A second unbind() throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress = null;
    }
}
