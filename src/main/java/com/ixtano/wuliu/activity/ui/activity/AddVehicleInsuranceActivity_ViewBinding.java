/*
 * Connects the vehicle insurance screen's views to its fields and sends every click to one
 * handler. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each required view, casts it into the activity's field, and installs a
 * debouncing click listener that calls btnClicked. Views with a listener are also kept in this
 * object's own fields so that unbind can detach them. unbind is meant to run once after binding:
 * it nulls the activity's fields and listeners, and a second call throws.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddVehicleInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity: set by the constructor and cleared by unbind, which uses null to detect
     * a repeated call.
     */
    private AddVehicleInsuranceActivity target;

    /**
     * Each of these six fields holds a view that received a click listener, kept only so that
     * unbind can remove that listener again.
     */
    private View view7f090063;
    private View view7f09005c;
    private View view7f09005e;
    private View view7f09005d;
    private View view7f090060;
    private View view7f09005f;

    public AddVehicleInsuranceActivity_ViewBinding(AddVehicleInsuranceActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddVehicleInsuranceActivity_ViewBinding(final AddVehicleInsuranceActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field if the layout lacks the id or the
        // view has another type, so a layout change that drops a view fails at bind time.
        target.rgInsuranceType = Utils.findRequiredViewAsType(source, R.id.rg_insurance_type, "field 'rgInsuranceType'", RadioGroup.class);
        // This view is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.insurance_startDt, "field 'tvInsuranceStartDt' and method 'btnClicked'");
        target.tvInsuranceStartDt = Utils.castView(view, R.id.insurance_startDt, "field 'tvInsuranceStartDt'", TextView.class);
        view7f090063 = view;
        // Every listener here calls the same btnClicked, which must tell the sources apart by view
        // id; the debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.insurance_endDt, "field 'tvInsuranceEndDt' and method 'btnClicked'");
        target.tvInsuranceEndDt = Utils.castView(view, R.id.insurance_endDt, "field 'tvInsuranceEndDt'", TextView.class);
        view7f09005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany' and method 'btnClicked'");
        target.tvInsuranceCompany = Utils.castView(view, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
        view7f09005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.insurance_img, "field 'imgInsurance' and method 'btnClicked'");
        target.imgInsurance = Utils.castView(view, R.id.insurance_img, "field 'imgInsurance'", SimpleDraweeView.class);
        view7f09005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        // The back and add buttons are click targets only and have no activity field.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
        view7f090060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'btnClicked'");
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddVehicleInsuranceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the guard above.
        this.target = null;

        target.rgInsuranceType = null;
        target.tvInsuranceStartDt = null;
        target.tvInsuranceEndDt = null;
        target.tvInsuranceCompany = null;
        target.imgInsurance = null;

        // Removing the listeners drops the references the anonymous listener classes hold to the
        // activity.
        view7f090063.setOnClickListener(null);
        view7f090063 = null;
        view7f09005c.setOnClickListener(null);
        view7f09005c = null;
        view7f09005e.setOnClickListener(null);
        view7f09005e = null;
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
        view7f090060.setOnClickListener(null);
        view7f090060 = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
    }
}
