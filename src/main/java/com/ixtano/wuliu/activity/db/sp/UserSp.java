/*
 * Keeps the user's account data and app flags in one process-wide object backed by the private
 * SharedPreferences file userInfo. The first call to sharedInstance loads 31 keys into a cached
 * instance. After that, callers read and write the public fields directly, and nothing reaches
 * disk until saveToPreference writes the same 31 keys back in one synchronous commit. userLogout
 * and saveDriverEntity change fields and then call saveToPreference. isUserLogin and isAuth derive
 * their answers from apiKey and authStatus.
 */
package com.ixtano.wuliu.activity.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UserSp {

    /**
     * Name of the preference file; loading and saving must open this same file, and both use
     * MODE_PRIVATE.
     */
    private static final String fileName = "userInfo";
    public String Token;
    public String apiKey;
    public String apiSecurity;
    public String uid;
    public int Gender;
    public int authStatus;
    public double Latitude;
    public double Longitude;
    public int isPayPwd;
    public String UserPhone;
    public String UserEmail;
    public String Address;
    public String RealName;
    public String UserIconUrl;
    public String OpenId;
    /**
     * Stored under the key Balance as a float, like Latitude and Longitude, so it keeps only about
     * seven significant digits; for example, 1234567.89 is saved and read back as 1234567.875.
     */
    public double balance;
    public String registId;
    public boolean isAgree;
    /**
     * No preference key stores this field, so it lives only in memory and is 0 each time the
     * process starts.
     */
    public int hasExtractPwd;
    /**
     * Held only in memory, with no preference key; after a restart it stays null until
     * saveDriverEntity sets it again.
     */
    public DriverInfoEntity driverInfoEntity;
    /**
     * putBoolean in saveToPreference unboxes these Boolean fields and the five limit flags, so
     * setting any of them to null makes the save throw NullPointerException.
     */
    public Boolean showPrivicy = true;
    public Boolean showLocationSetting = true;
    public Boolean showCallSetting = true;
    public String latestVersion;
    public long latestLocationTime;
    public long intervalTime;
    public String locationStr;
    public Boolean msgLimit = false;
    public Boolean locationLimit = false;
    public Boolean pictureLimit = false;
    public Boolean cameraLimit = false;
    public Boolean phoneLimit = false;
    public String refreshToken;

    /**
     * Cached singleton; it stays null until the first sharedInstance call builds and loads it.
     */
    private static UserSp userSp;

    public UserSp() {

    }

    /**
     * Synchronized so that concurrent first calls cannot each build and load a separate instance;
     * later calls return the cached object without rereading the file.
     */
    public static synchronized UserSp sharedInstance() {
        if (userSp == null) {
            userSp = new UserSp();
            SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(
                    fileName, Context.MODE_PRIVATE);
            userSp.Token = sp.getString("Token", "");
            userSp.apiKey = sp.getString("apiKey", "");
            userSp.apiSecurity = sp.getString("apiSecurity", "");
            userSp.uid = sp.getString("uid","");
            userSp.Gender = sp.getInt("Gender", 0);
            // Coordinates and balance are read with getFloat and widened to double, which matches
            // the float writes in saveToPreference; the stored type must stay float on both sides,
            // or getFloat throws ClassCastException.
            userSp.Latitude = sp.getFloat("Latitude", 0);
            userSp.Longitude = sp.getFloat("Longitude", 0);
            userSp.isPayPwd = sp.getInt("isPayPwd", 0);
            userSp.UserPhone = sp.getString("UserPhone", "");
            userSp.UserEmail = sp.getString("UserEmail", "");
            userSp.Address = sp.getString("Address", "");
            userSp.RealName = sp.getString("RealName", "");
            userSp.UserIconUrl = sp.getString("UserIconUrl", "");
            userSp.OpenId = sp.getString("OpenId", "");
            userSp.registId = sp.getString("registId", "");
            userSp.balance = sp.getFloat("Balance", 0);
            userSp.isAgree = sp.getBoolean("IsAgree", false);
            userSp.authStatus = sp.getInt("AuthStatus", 0);
            userSp.refreshToken = sp.getString("RefreshToken","");
            userSp.showPrivicy = sp.getBoolean("showPrivicy",true);
            userSp.showLocationSetting = sp.getBoolean("showLocationSetting",true);
            userSp.showCallSetting = sp.getBoolean("showCallSetting",true);
            userSp.latestVersion = sp.getString("latestVersion","");
            userSp.latestLocationTime = sp.getLong("latestLocationTime",0);
            userSp.intervalTime = sp.getLong("intervalTime",0);
            userSp.locationStr = sp.getString("locationStr","");
            userSp.msgLimit = sp.getBoolean("msgLimit",false);
            userSp.locationLimit = sp.getBoolean("locationLimit",false);
            userSp.pictureLimit = sp.getBoolean("pictureLimit",false);
            userSp.cameraLimit = sp.getBoolean("cameraLimit",false);
            userSp.phoneLimit = sp.getBoolean("phoneLimit",false);
        }
        return userSp;
    }

    /**
     * Writes every persisted field through one editor; commit() blocks the calling thread until
     * the write finishes.
     */
    public void saveToPreference() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(
                fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Token", Token);
        editor.putString("apiKey", apiKey);
        editor.putString("apiSecurity", apiSecurity);
        editor.putString("uid", uid);
        editor.putInt("Gender", Gender);
        editor.putFloat("Latitude", (float) Latitude);
        editor.putFloat("Longitude", (float) Longitude);
        editor.putString("UserPhone", UserPhone);
        editor.putInt("isPayPwd", isPayPwd);
        editor.putString("UserEmail", UserEmail);
        editor.putString("Address", Address);
        editor.putString("RealName", RealName);
        editor.putString("UserIconUrl", UserIconUrl);
        editor.putString("OpenId", OpenId);
        editor.putString("registId", registId);
        editor.putFloat("Balance", (float) balance);
        editor.putBoolean("IsAgree", isAgree);
        editor.putInt("AuthStatus", authStatus);
        editor.putString("RefreshToken", refreshToken);
        editor.putBoolean("showPrivicy",showPrivicy);
        editor.putBoolean("showLocationSetting",showLocationSetting);
        editor.putBoolean("showCallSetting",showCallSetting);
        editor.putString("latestVersion",latestVersion);
        editor.putLong("latestLocationTime",latestLocationTime);
        editor.putLong("intervalTime",intervalTime);
        editor.putString("locationStr",locationStr);
        editor.putBoolean("msgLimit",msgLimit);
        editor.putBoolean("locationLimit",locationLimit);
        editor.putBoolean("pictureLimit",pictureLimit);
        editor.putBoolean("cameraLimit",cameraLimit);
        editor.putBoolean("phoneLimit",phoneLimit);
        editor.commit();
    }

    /**
     * Only the status value 1 counts as authenticated; 0, the default, and any other value return
     * false.
     */
    public boolean isAuth() {
        return authStatus == 1;
    }

    /**
     * Login state depends only on apiKey, tested with StringUtil.isNullOrEmpty; Token and uid play
     * no part.
     */
    public boolean isUserLogin() {
        if (StringUtil.isNullOrEmpty(apiKey)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties the identity and location fields, zeroes authStatus so that isAuth returns false,
     * drops driverInfoEntity, and then persists. refreshToken, balance, isPayPwd, isAgree, the
     * show and limit flags, latestVersion and the location time fields keep their values.
     */
    public void userLogout() {
        Address = "";
        apiKey = "";
        apiSecurity = "";
        Longitude = 0;
        Latitude = 0;
        UserPhone = "";
        uid = "";
        UserEmail = "";
        RealName = "";
        registId = "";
        Token = "";
        UserIconUrl = "";
        OpenId = "";
        Gender = 0;
        authStatus = 0;
        driverInfoEntity = null;
        saveToPreference();
    }
    //获取司机信息保存
    public void saveDriverEntity(DriverInfoEntity o) {
        // A null argument is ignored and nothing is saved.
        if (o != null) {
            this.driverInfoEntity = o;
            // authStatus follows the driver's status, so isAuth reflects it right away and, after
            // the save, on reload too.
            this.authStatus = o.status;
            // A null name leaves the stored RealName unchanged rather than clearing it.
            if (o.name != null) {
                this.RealName = o.name;
            }
            saveToPreference();
        }
    }
}
