/*
 * Receives JPush broadcasts and acts on them by action string. Received custom messages and
 * received notifications both go through receivingNotification, opened notifications go through
 * openNotification, and registration is ignored. Both handlers read the extras JSON into a
 * JPushEntity and switch on its mtype text. On receipt, the raw JSON is written to a time-named
 * file and a MessageEvent is posted. A named sound plays when the sound setting is on, and for a
 * logged-in user an mtype 3 or 2 push shows a dialog over the top activity. On opening, a
 * logged-in user is sent to the screen matching mtype, and anyone else to the login screen.
 */
package com.ixtano.wuliu.activity.receiver;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.JPushEntity;
import com.ixtano.wuliu.activity.db.eventbus.MessageEvent;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindCompanyActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserNotificationActivity;
import com.ixtano.wuliu.activity.util.DateUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }


        Bundle bundle = intent.getExtras();

        // Each branch calls equals on the literal, so a null action falls through every branch and
        // nothing happens.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) { // 注册id
            // 注册事件不做处理
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) { // 自定义消息（即应用内消息）
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) { // 通知（即推送通知）
            receivingNotification(context, bundle);

        }
        else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals( intent.getAction( ) )) {//通知（点击打开通知）
            openNotification(context, bundle);
        }


    }



    //收到推送
    private void receivingNotification(final Context context, final Bundle bundle) {


        // The extras string holds the push payload as JSON; each later use of jPushEntity checks
        // it for null first.
        String notificationRawData = bundle.getString("cn.jpush.android.EXTRA");
        final JPushEntity jPushEntity = JSON.parseObject(notificationRawData, new TypeReference<JPushEntity>( ) {
        });

        //日志留存
        FileUtil.writeFile( FileUtil.getDataPath( ) + "jpush/json" + DateUtil.toPattern( new Date(), "HH:mm:ss" ) + ".txt", notificationRawData );
        // a new message: the message centre reloads
        EventBus.getDefault().post(new MessageEvent());

        //播放音效
        if (jPushEntity != null && !StringUtil.isNullOrEmpty( jPushEntity.sound ) && SystemSp.sharedInstance( ).isSoundOpen) {
            // The outer thread only starts an inner one, so playback runs off the thread that
            // called onReceive and loading the sound does not hold up the broadcast.
            new Thread( new Runnable( ) {

                @Override
                public void run() {
                    new Thread( new Runnable( ) {
                        @Override
                        public void run() {
                            try {
                                // getIdentifier maps the pushed sound name to a raw resource id.
                                // When no resource has that name the lookup yields 0 and
                                // MediaPlayer.create returns null. The exception that follows on
                                // the next line is swallowed by the catch, so the push stays
                                // silent.
                                MediaPlayer media = MediaPlayer.create( context, context.getResources( ).getIdentifier( jPushEntity.sound, "raw", context.getPackageName( ) ) );
                                media.setOnCompletionListener( new MediaPlayer.OnCompletionListener( ) {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // The player is released only after playback completes, so
                                        // each push creates and frees its own MediaPlayer.
                                        mp.release( );
                                    }
                                } );
                                media.start( );
                            } catch (Exception e) {
                            }
                        }
                    } ).start( );

                }
            } ).start( );
        }


        // Dialogs appear only for a logged-in user and only for mtype 3 or 2; any other mtype, or
        // a logged-out user, gets no dialog here.
        if (jPushEntity != null && UserSp.sharedInstance( ).isUserLogin( )) {
            if ("3".equals( jPushEntity.mtype )) {

                // The dialog is built on the activity the application records as topActivity, so
                // it shows over whatever screen that is.
                new AlertDialog.Builder(MyApplication.getInstance().topActivity)
                        .setMessage(jPushEntity.title)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                //更新Entity状态
                                RefreshCompanyDetailEntity entity = new RefreshCompanyDetailEntity();
                                // Both buttons post the same type 3 refresh event, so listeners
                                // update whether the user cancels or chooses to view.
                                entity.type = 3;
                                EventBus.getDefault().post(entity);

                            }
                        })
                        .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //更新Entity状态
                                RefreshCompanyDetailEntity entity = new RefreshCompanyDetailEntity();
                                entity.type = 3;
                                EventBus.getDefault().post(entity);

                                //跳转到通知界面
                                Intent intent = new Intent(MyApplication.getInstance(), UserNotificationActivity.class);
                                // The start goes through the application context rather than an
                                // activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            }
                        }).show();
            } else if ("2".equals(jPushEntity.mtype)) {

                new AlertDialog.Builder(MyApplication.getInstance().topActivity)
                        .setMessage(jPushEntity.title)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                //更新Entity状态
                                RefreshCompanyDetailEntity entity = new RefreshCompanyDetailEntity();
                                // Type 2 marks the order case; as with mtype 3, both cancel and
                                // view post it.
                                entity.type = 2;
                                EventBus.getDefault().post(entity);

                            }
                        })
                        .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //更新Entity状态
                                RefreshCompanyDetailEntity entity = new RefreshCompanyDetailEntity();
                                entity.type = 2;
                                EventBus.getDefault().post(entity);


                                //跳转到订单详情界面
                                Intent intent = new Intent(MyApplication.getInstance(), OrderDetailActivity.class);
                                // referID is sent under the key orderId, the same key
                                // openNotification uses for order screens.
                                intent.putExtra("orderId",jPushEntity.referID);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            }
                        }).show( );
            }
        }



    }

    //用户点击通知
    //bundle中取出data，转换成JPushEntity对象，按mtype跳转到对应界面
    private void openNotification(Context context, Bundle bundle) {

        // Parsing repeats that of receivingNotification, so a push that is received and then
        // opened is read from its extras in each broadcast.
        String notificationRawData = bundle.getString("cn.jpush.android.EXTRA");
        JPushEntity jPushEntity = JSON.parseObject(notificationRawData, new TypeReference<JPushEntity>( ) {
        });

        // A payload that does not parse leads to no screen at all.
        if (jPushEntity != null) {
            //判断用户是否已经登录，如是，跳转到指定界面
            if (UserSp.sharedInstance( ).isUserLogin( )){
                //订单详情页面
                if ("2".equals( jPushEntity.mtype )) {
                    // mtype 2 and 7 both carry referID as orderId but open different detail
                    // screens; mtype 3 and 6 open screens that take no extras.
                    Intent i = new Intent(MyApplication.getInstance(), OrderDetailActivity.class);
                    i.putExtra("orderId", jPushEntity.referID);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(i);

                    //通知页面
                } else if ("3".equals(jPushEntity.mtype)){
                    Intent i = new Intent(MyApplication.getInstance(), UserNotificationActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(i);


                //单位认证页面
                } else if ("6".equals(jPushEntity.mtype)) {
                    Intent i = new Intent(MyApplication.getInstance(), UserBindCompanyActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(i);

                    //公示订单页面
                }else if ("7".equals(jPushEntity.mtype)){
                    // Any mtype other than 2, 3, 6 or 7 opens nothing for a logged-in user.
                    Intent i = new Intent(MyApplication.getInstance(),BulletinOrderDetailActivity.class);
                    i.putExtra("orderId", jPushEntity.referID);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(i);
                }

            } else {
                // A logged-out user is sent to login whatever the mtype, and the pushed target is
                // not kept for after login.
                Intent i = new Intent(MyApplication.getInstance(), WxLoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(i);
            }
        }

    }




}
