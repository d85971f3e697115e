package com.ixtano.wuliu.activity.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyStatusEntity;
import com.ixtano.wuliu.activity.inter.NewApiService;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CommonUtil {

    /**
     * Base URL of the NewApiService calls made through getService().
     */
    public static final String BASE_URL = "https://api.freight.example/driver/";

    /**
     * Java system property that points every API host at one server, e.g. "http://127.0.0.1:18080".
     * Unset, the URLs in the code stand.
     */
    public static final String SERVER_PROPERTY = "wuliu.server";

    private static OkHttpClient client;
    private static NewApiService service;
    private static NewApiService pdfService;

    /**
     * Replies go to the Retrofit callbacks on the main thread, as on a device.
     */
    private static final Executor mainExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Adds the Authorization header: token and last position (StringUtil).
     */
    private static final Interceptor authInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder()
                    .header("Authorization", StringUtil.generateAuthorizationHeader())
                    .build();
            return chain.proceed(request);
        }
    };

    /**
     * When wuliu.server is set, sends the request to that server's scheme, host and port, keeping
     * its path and query.
     */
    private static final Interceptor serverInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            if (!StringUtil.isNullOrEmpty(server)) {
                HttpUrl target = HttpUrl.get(server);
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build()).build();
            }
            return chain.proceed(request);
        }
    };

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(authInterceptor)
                    .addInterceptor(serverInterceptor)
                    .build();
        }
        return client;
    }

    /**
     * Gives the builder the shared client (auth header, server setting) and the main-thread
     * callback executor. Call it before build().
     */
    public static Retrofit.Builder addHeader(Retrofit.Builder builder) {
        return builder.client(getClient()).callbackExecutor(mainExecutor);
    }

    public static synchronized NewApiService getService() {
        if (service == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());
            addHeader(builder);
            service = builder.build().create(NewApiService.class);
        }
        return service;
    }

    /**
     * For the streamed PDF downloads (downloadLPDFUrl), whose full URL comes with the call: files,
     * not API calls, so no Authorization header; the server setting applies.
     */
    public static synchronized NewApiService getPdfService() {
        if (pdfService == null) {
            pdfService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder().addInterceptor(serverInterceptor).build())
                    .callbackExecutor(mainExecutor)
                    .build()
                    .create(NewApiService.class);
        }
        return pdfService;
    }

    /**
     * Opens the home screen; index is the tab MainActivity is asked to show (extra "index").
     * Screens above an existing home screen are closed.
     */
    public static void jumpToHome(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Calls the number straight away when CALL_PHONE is granted, otherwise opens the dialer with it.
     */
    public static void callNumber(String phone, Context context) {
        Intent intent;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        } else {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Real-name check: true when the driver's name and ID card have been submitted and neither
     * was rejected ("-1"); false means the verification form has to be filled in again.
     */
    public static boolean verifyUserStatus(DriverInfoEntity entity) {
        if (entity == null || entity.validate == null) {
            return false;
        }
        return isSubmitted(entity.validate.name) && isSubmitted(entity.validate.idCard);
    }

    private static boolean isSubmitted(VerifyStatusEntity status) {
        return status != null && status.status != null && !status.status.equals("-1");
    }

    /**
     * Finds the area whose name is the located district, searching the whole tree.
     */
    public static AreaTreeEntity selectGpsArea(String areaName, List<AreaTreeEntity> areaList) {
        if (StringUtil.isNullOrEmpty(areaName) || areaList == null) {
            return null;
        }
        for (AreaTreeEntity area : areaList) {
            if (areaName.equals(area.areaName)) {
                return area;
            }
            AreaTreeEntity child = selectGpsArea(areaName, area.children);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Logs the driver's position for an order step (1 goods received, 3 receipt signed). The
     * position travels in the Authorization header; the reply is not needed.
     */
    public static void locationAction(String orderId, int type) {
        String body = "{\"orderId\":\"" + orderId + "\",\"type\":\"" + type + "\"}";
        getService().orderLogCreate(body).enqueue(new Callback<ResponseEntity<BulletinOrderEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinOrderEntity>> call,
                                   retrofit2.Response<ResponseEntity<BulletinOrderEntity>> response) {
                // Nothing to show: the point is only logged on the server.
            }

            @Override
            public void onFailure(Call<ResponseEntity<BulletinOrderEntity>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the touch falls outside the focused EditText, so the keyboard should close.
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Order unit: 2 is volume (方), anything else weight (吨).
     */
    public static String getUnitStr(int unit) {
        return unit == 2 ? "方" : "吨";
    }
}
