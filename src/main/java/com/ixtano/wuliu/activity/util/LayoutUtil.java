/*
 * Shared UI helpers: unit conversion between px, dp and sp, layout inflation, color lookup, and
 * builders for dialogs, most of which are returned unshown for the caller to show. Each dialog
 * builder inflates a layout, wires its buttons to the caller's listener, then sets the window
 * width to getSreenWidth and places it at the center or bottom. gotoNavigation builds on
 * alertSheet with selectOptions and checks isInstallByread before launching a map app. The
 * remaining methods write status text and colors into a TextView.
 */
package com.ixtano.wuliu.activity.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.eventbus.LoginEvent;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.PositionChangedListener;

import de.greenrobot.event.EventBus;

import java.net.URISyntaxException;

/**
 * Each inflate call uses an inflater obtained from the context that call passes.
 */
public class LayoutUtil {
    /**
     * Order matters to gotoNavigation: index 0 and 1 each launch a map app, and the last entry
     * matches neither branch, so choosing it only closes the sheet.
     */
    public static String[] selectOptions = new String[]{"高德地图", "百度地图", "取消"};

    /**
     * Divides by the font scale density and adds 0.5 before truncating, which rounds to nearest
     * for positive values; e.g. 31 px at scaledDensity 3.0 gives 10.33 + 0.5, truncated to 10.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Rounds to nearest by adding 0.5 before the int cast; e.g. 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding as dip2px but with scaledDensity, so the result follows the user's font size
     * setting; 14 sp at 3.0 gives 42 px.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * With a null parent the root's layout params are not generated, so callers size the result
     * afterwards, as the dialog builders do through the window width.
     */
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * Resolves through the application instance instead of a caller context, so it works where
     * only a view or no context is at hand.
     */
    public static int getColor(int id) {
        return ContextCompat.getColor(MyApplication.getInstance(), id);
    }

    /////////////////////////////公共组件///////////////////////////////


    //身份信息验证通过公告
    public static Dialog postRuleDailog(Context context, DialogInterface.OnClickListener listener) {

        // Dismissal, not the button, drives the callback: the confirm button only dismisses, and
        // the dismiss listener then calls listener with which 0, so a back-press cancel reaches
        // the caller the same way; listener must be non-null.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutUtil.inflate(context, R.layout.dialog_user_certification_after);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onClick(dialog, 0);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Set after setContentView so the window spans the full display width, overriding whatever
        // width the style gives.
        lp.width = getSreenWidth(context);
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Returns the default display's width in pixels through the window service; every dialog here
     * uses it as its window width.
     */
    public static int getSreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Pixel height of the default display, the counterpart of getSreenWidth.
     */
    public static int getSreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * Shows options as rows and forwards a tapped row's position as which, so the caller maps
     * positions back to its own array. It neither dismisses on click nor shows itself; the caller
     * must do both, as gotoNavigation does.
     */
    public static Dialog alertSheet(Context context, String[] options, DialogInterface.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutUtil.inflate(context, R.layout.public_alert_sheet);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.public_alert_sheet_item, options);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onClick(dialog, position);
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity plus full width places the list along the lower edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        //设置弹窗宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getSreenWidth(context);
        window.setAttributes(lp);
        return dialog;
    }

    public static void showVerifyDialog(Context context) {
        // The cast requires an Activity context; any other Context type throws ClassCastException
        // here.
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog((Activity) context);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                // Posted on the default EventBus, so any subscriber registered for LoginEvent
                // reacts; the dialog does not know who they are.
                EventBus.getDefault().post(new LoginEvent());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Ids of 0 or below clear the compound drawables instead of setting one.
     */
    public static void setDrawableTop(TextView tv, int drawableID) {
        if (drawableID > 0) {
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), drawableID);
            // setCompoundDrawables draws at the drawable's bounds, so without this the icon would
            // have zero size; the minimum size serves as its natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, drawable, null, null);
        } else {
            // Clears all four sides, not only the top, so any left, right or bottom drawable is
            // removed too.
            tv.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The positive button reports 1 and the negative reports 0 through changeTo, each then
     * dismissing; outside touches do not close it. Returned unshown.
     */
    public static Dialog privicyDialog(Context context, PositionChangedListener listener) {
        final Dialog dialog = new Dialog(context, R.style.GuideDialogStyle);
        View view = LayoutUtil.inflate(context, R.layout.public_privicy_dialog);
        view.findViewById(R.id.btn_positive).setOnClickListener(v -> {
            listener.changeTo(1);
            dialog.dismiss();
        });
        view.findViewById(R.id.btn_negative).setOnClickListener(v -> {
            listener.changeTo(0);
            dialog.dismiss();
        });
        TextView mTvWeiZhiFu = (TextView) view.findViewById(R.id.tv_weizhifu);
        SpannableString ssb = new SpannableString("欢迎使用“示例运输平台”！我们非常重视您的个人信息和隐私保护。在您使用“示例运输平台”服务之前，请仔细阅读《示例运输平台隐私政策》，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。");
        // 53..65 covers the privacy policy title
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the in-app web page, passing 7 as its type extra.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("type", 7);
                context.startActivity(intent);
            }
        }, 53, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same range as the clickable span, so the linked title is both tappable and colored.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ef6440")), 53, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        mTvWeiZhiFu.setMovementMethod(LinkMovementMethod.getInstance());
        mTvWeiZhiFu.setText(ssb);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getSreenWidth(context);
        window.setAttributes(lp);
        return dialog;
    }

    public static void gotoNavigation(Context context, double lat, double lng, String vendor) {
        // which is the row position in selectOptions; dismissing first closes the sheet whichever
        // row is chosen, including the last one, which launches nothing.
        LayoutUtil.alertSheet(context, LayoutUtil.selectOptions, (dialog, which) -> {
            dialog.dismiss();
            try {
                if (which == 0) {
                    // Only this option uses lat and lng; the vendor name is URL-encoded so spaces
                    // or symbols in it cannot break the query. Intent.getIntent parses the URI and
                    // throws URISyntaxException on malformed input, caught below.
                    Intent intent = Intent.getIntent("androidamap://route?" +
                            "sourceApplication=" + "演示应用" +
                            "&sname=" + "我的位置" +
                            "&dlat=" + lat +
                            "&dlon=" + lng +
                            "&dname=" + Uri.encode(vendor) +
                            "&dev=0" +
                            "&m=0" +
                            "&t=0");

                    // Starting an intent that no installed app handles would fail, so the package
                    // is checked first and a toast is shown instead.
                    if (LayoutUtil.isInstallByread("com.autonavi.minimap") == true) {
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showToast("没有安装高德地图");
                    }
                }
                if (which == 1) {
                    // This option routes by the encoded vendor name only; lat and lng are not
                    // used. The intent: URI carries its scheme and target package inside the
                    // string.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "origin=我的位置" +
                            "&destination=" + Uri.encode(vendor) +
                            "&mode=driving" +
                            "&src=样例来源#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    if (LayoutUtil.isInstallByread("com.baidu.BaiduMap") == true) {
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showToast("没有安装百度地图");
                    }
                }
            } catch (URISyntaxException e) {
                // A parse failure is only logged; the sheet is already dismissed and nothing is
                // shown to the user.
                e.printStackTrace();
            }


        }).show();

    }

    /**
     * A package counts as installed when the package manager knows it (the manifest declares the
     * map apps it asks about).
     */
    public static boolean isInstallByread(String packageName) {
        // Flags 0 asks for basic package info only; any record found means installed.
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * status must be non-null since equals is called on it; 3, 2 and 1 each map to a text and
     * color, and any other value shows the fallback text in gray.
     */
    public static void renderInsuranceStatus(TextView tv, String status) {
        if (status.equals("3")) {
            tv.setText("已失效");
            tv.setTextColor(getColor(R.color.red_dd));

        } else if (status.equals("2")) {
            tv.setText("未生效");
            tv.setTextColor(getColor(R.color.black));
        } else if (status.equals("1")) {
            tv.setText("生效中");
            tv.setTextColor(getColor(R.color.green_1a));
        } else {
            tv.setText("未知");
            tv.setTextColor(getColor(R.color.gray_5d));
        }
    }

    /**
     * Only "0" selects the first text; every other non-null value, including an empty string, gets
     * the second.
     */
    public static void renderAbnormalStatus(TextView tv, String status) {
        if (status.equals("0")) {
            tv.setText("未处理");
        } else {
            tv.setText("已处理");
        }
    }
}
