/*
 * Binds a BulletinSignActivity's layout views to its fields and sends clicks on five of those
 * views to the activity's single click method. The constructor finds each view by resource id
 * under a root view and casts it to the field's type. For every view that takes clicks, it also
 * keeps the raw View here so that unbind can detach the listener later. unbind clears the
 * activity's fields and these listener views, and it may be called only once per binding.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class BulletinSignActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and reset to null by unbind. A null value here is how unbind tells
     * that the bindings were already cleared.
     */
    private BulletinSignActivity target;
    /**
     * These five views are held only so unbind can remove their click listeners. The back and
     * commit buttons have no matching field on the activity.
     */
    private View bankCardView;
    private View card1ButtonView;
    private View card2ButtonView;
    private View backButtonView;
    private View commitButtonView;

    /**
     * Uses the window's decor view as the search root. The activity's content view must already be
     * set, or every required lookup below will fail.
     */
    public BulletinSignActivity_ViewBinding(BulletinSignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequired* call throws if the id is missing from source or the view has the
     * wrong type. The quoted description becomes part of that error message, so it names the field
     * or method that needed the view.
     */
    public BulletinSignActivity_ViewBinding(final BulletinSignActivity target, View source) {
        this.target = target;

        View view;
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
        target.ivName1 = Utils.findRequiredViewAsType(source, R.id.user_sign_name_image1, "field 'ivName1'", SimpleDraweeView.class);
        target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_sign_review_driver_rating, "field 'ratingBar'", RatingBar.class);
        // A view that fills a field and also takes clicks is found once, with a description naming
        // both uses. It is then cast for the field and kept untyped for the listener.
        view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'bankCard' and method 'click'");
        target.bankCard = Utils.castView(view, R.id.rl_bank_card, "field 'bankCard'", RelativeLayout.class);
        bankCardView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and passes only the accepted ones to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners forward the clicked view to the same target.click method.
                // That method must therefore tell the bank-card row, both card buttons, back and
                // commit apart by the view it receives.
                target.click(p0);
            }
        });
        target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.user_sign_card1_btn, "field 'btnCard1' and method 'click'");
        target.btnCard1 = Utils.castView(view, R.id.user_sign_card1_btn, "field 'btnCard1'", ImageButton.class);
        card1ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image, "field 'ivCard2'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.user_sign_card2_btn, "field 'btnCard2' and method 'click'");
        target.btnCard2 = Utils.castView(view, R.id.user_sign_card2_btn, "field 'btnCard2'", ImageButton.class);
        card2ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rellayCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image_rellay, "field 'rellayCard1'", RelativeLayout.class);
        target.rellayCard2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image_rellay, "field 'rellayCard2'", RelativeLayout.class);
        target.etComplaint = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etComplaint'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.gotoSelect = Utils.findRequiredViewAsType(source, R.id.arrow_go, "field 'gotoSelect'", ImageView.class);
        target.selectCardName = Utils.findRequiredViewAsType(source, R.id.select_card_name, "field 'selectCardName'", TextView.class);
        target.selectBankName = Utils.findRequiredViewAsType(source, R.id.select_bank_name, "field 'selectBankName'", TextView.class);
        target.selectBankIcon = Utils.findRequiredViewAsType(source, R.id.select_bank_icon, "field 'selectBankIcon'", SimpleDraweeView.class);
        target.selectBankInfo = Utils.findRequiredViewAsType(source, R.id.rl_bank_item, "field 'selectBankInfo'", RelativeLayout.class);
        target.selectBeforeBankInfo = Utils.findRequiredViewAsType(source, R.id.select_before_bank_info, "field 'selectBeforeBankInfo'", RelativeLayout.class);
        target.daishou = Utils.findRequiredViewAsType(source, R.id.tv_broker_shoukuan, "field 'daishou'", TextView.class);
        target.eva = Utils.findRequiredViewAsType(source, R.id.tv_eva, "field 'eva'", TextView.class);
        target.bulletinCover = Utils.findRequiredViewAsType(source, R.id.bulletin_cover, "field 'bulletinCover'", RelativeLayout.class);
        target.tihuoText = Utils.findRequiredViewAsType(source, R.id.tihuo, "field 'tihuoText'", EditText.class);
        target.xiehuoText = Utils.findRequiredViewAsType(source, R.id.xiehuo, "field 'xiehuoText'", EditText.class);
        target.tvLoadUnit = Utils.findRequiredViewAsType(source, R.id.tv_load_unit, "field 'tvLoadUnit'", TextView.class);
        target.tvUnLoadUnit = Utils.findRequiredViewAsType(source, R.id.tv_unload_unit, "field 'tvUnLoadUnit'", TextView.class);
        // The back and commit buttons are looked up only to attach click handling. Their
        // description names just the method, because no field receives them.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
        commitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Reverses the constructor in two steps: first it clears every field it set on the activity,
     * then it removes each stored click listener. It must run at most once for each binding.
     */
    @Override
    public void unbind() {
        BulletinSignActivity target = this.target;
        // A second call finds target already null and throws instead of failing on the listener
        // fields, which were nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding drops its reference to the activity even
        // if a later step throws.
        this.target = null;

        // After this, the activity's view fields are null, and any code that uses them after
        // unbind will hit a NullPointerException.
        target.cbAgree = null;
        target.ivName1 = null;
        target.mSignaturePad = null;
        target.ratingBar = null;
        target.bankCard = null;
        target.ivCard1 = null;
        target.btnCard1 = null;
        target.ivCard2 = null;
        target.btnCard2 = null;
        target.rellayCard1 = null;
        target.rellayCard2 = null;
        target.etComplaint = null;
        target.scrollView = null;
        target.gotoSelect = null;
        target.selectCardName = null;
        target.selectBankName = null;
        target.selectBankIcon = null;
        target.selectBankInfo = null;
        target.selectBeforeBankInfo = null;
        target.daishou = null;
        target.eva = null;
        target.bulletinCover = null;
        target.tihuoText = null;
        target.xiehuoText = null;
        target.tvLoadUnit = null;
        target.tvUnLoadUnit = null;

        // Each listener captures target. Removing the listeners stops the views from calling into
        // the activity after unbind and from keeping it reachable.
        bankCardView.setOnClickListener(null);
        bankCardView = null;
        card1ButtonView.setOnClickListener(null);
        card1ButtonView = null;
        card2ButtonView.setOnClickListener(null);
        card2ButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        commitButtonView.setOnClickListener(null);
        commitButtonView = null;
    }
}
