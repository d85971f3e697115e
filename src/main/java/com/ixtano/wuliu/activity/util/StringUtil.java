/*
 * String helpers for display and requests: null-or-empty checks, size and number formatting,
 * masking of phone, ID and card numbers, image URL building and parsing, query splitting, styled
 * spans and order status text. Every method is static and keeps no state; the shared inputs are
 * UserSp for the authorization header and MyApplication for span colors. Several string methods
 * guard with isNullOrEmpty and return an empty string for such input.
 */
package com.ixtano.wuliu.activity.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.sp.UserSp;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class StringUtil {
    /**
     * Treats the literal text "null" as empty too, so a value serialized from a null field counts
     * as missing.
     */
    public static boolean isNullOrEmpty(String value) {
        if (value == null) {
            return true;
        }
        if (value.length() == 0) {
            return true;
        }
        if (value.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * Works from whole kilobytes: size / 1024 truncates first, so 1536 bytes becomes 1 and prints
     * "1.00KB", and anything under 1024 bytes prints "0K". 5,000,000 bytes gives 4882 KB, then
     * 4.7676 MB, printed "4.77MB".
     */
    public static String getFileSize(long size) {
        long kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = (double) kb / 1024;
        if (mb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
            // HALF_UP to two places, so 4.765 becomes 4.77; toPlainString keeps exponent notation
            // out of the text.
            BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            String str = setScale.toPlainString() + "KB";
            return str;
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mb));
            BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            String str = setScale.toPlainString() + "MB";
            return str;
        }

        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
            BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            String str = setScale.toPlainString() + "GB";
            return str;
        }
        BigDecimal bigDecimal = new BigDecimal(tb);
        BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        String str = setScale.toPlainString() + "TB";
        return str;
    }

    public static String generateAuthorizationHeader() {
        UserSp sp = UserSp.sharedInstance();
        // Joins token, latitude and longitude with "<>" separators; %f prints six decimals in the
        // default locale, e.g. latitude 31.2 becomes 31.200000.
        String header = String.format("android<>%s<>%f<>%f<>CN", sp.Token, Double.valueOf(sp.Latitude),
                Double.valueOf(sp.Longitude));
        return header;
    }

    public static String getPriceString(double price) {
        // Format type 0 gives no decimals with DecimalFormat's default HALF_EVEN rounding, so 12.5
        // prints ￥12 and 13.5 prints ￥14.
        return "￥" + getFormattedDouble(price, 0);
    }

    public static String getWeightStr(String weight) {
        if (isNullOrEmpty(weight)) {
            return "";
        }
        // Upper-cases the whole value before removing every KG, so "12.5kg" gives "12.5" and any
        // other lowercase letters come back upper-cased.
        return weight.toUpperCase().replaceAll("KG", "");
    }

    public static String getFormattedDouble(double value, int type) {
        // type 2 gives two decimals, type 0 none, and any other value one decimal.
        DecimalFormat df = new DecimalFormat("0.0");
        if (type == 2) {
            df = new DecimalFormat("0.00");
        }
        if (type == 0) {
            df = new DecimalFormat("0");
        }
        return df.format(value);
    }

    public static String getOrderCountStr(int count) {
        String str = count + "";
        // Only 1 to 9 are zero-padded to two digits, e.g. 5 gives "05"; 0, negatives and 10 or
        // more print as they are.
        if (count < 10 && count > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            str = decimalFormat.format(count);
        }
        return str;
    }

    public static boolean isPhoneStr(String value) {
        // Checks length only: any 11-character string passes, digits or not.
        if ((value != null) && (value.length() == 11)) {
            return true;
        }
        return false;
    }

    public static String getImageUrl(String id) {
        // Inverse of getIDFromImageURL: an id wrapped here as .../id.do comes back as id there.
        return "https://api.example/driver/system/upload/image/" + id + ".do";
    }

    public static String getMaskPhoneStr(String phoneStr) {
        if (isNullOrEmpty(phoneStr)) {
            return "";
        }
        // Replaces the middle four digits of each 11-digit run, e.g. 12345678901 gives
        // 123****8901; input without such a run is returned unchanged.
        String ret = phoneStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return ret;
    }

    public static String getMaskIDCardStr(String idCardStr) {
        if (isNullOrEmpty(idCardStr)) {
            return "";
        }
        // The 18-character form keeps the first and last four digits and hides the ten between;
        // 15-character input switches to hiding seven. Either way the hidden part becomes exactly
        // four asterisks.
        String pattern = "(\\d{4})\\d{10}(\\d{4})";
        if (idCardStr.length() == 15) {
            pattern = "(\\d{4})\\d{7}(\\d{4})";
        }
        String ret = idCardStr.replaceAll(pattern, "$1****$2");
        return ret;
    }

    public static boolean isIdCardStr(String idCardStr) {
        // Length only: 15 or 18 characters of any kind.
        if ((idCardStr != null) && ((idCardStr.length() == 15)
                || (idCardStr.length() == 18))) {
            return true;
        }
        return false;
    }

    public static String getMaskCardNoStr(String cardNoStr) {
        if (isNullOrEmpty(cardNoStr)) {
            return "";
        }
        // Greedy \w+ backtracks just enough to leave four trailing digits, so a 16-digit number
        // keeps its first and last four; the middle shrinks to four asterisks whatever its length.
        String pattern = "(\\d{4})\\w+(\\d{4})";
        String ret = cardNoStr.replaceAll(pattern, "$1****$2");
        return ret;
    }

    public static String getIDFromImageURL(String url) {
        // Values without http are taken as an id already and returned as they are.
        if (!url.contains("http")) {
            return url;
        }

        String imageID = "";
        if (url != null && url.length() > 0) {
            // Takes the last path segment and cuts it at its first dot, so .../image/abc.do yields
            // abc.
            String[] arrStr = url.split("/");
            if (arrStr.length > 0) {
                imageID = arrStr[arrStr.length - 1];
                if (!imageID.isEmpty()) {
                    int endIndex = imageID.indexOf(".");
                    imageID = imageID.substring(0, endIndex);
                }
            }
        }
        return imageID;
    }

    public static Map<String, String> getUrlQuery(String url) {
        // With no ? indexOf gives -1, so the whole URL is treated as the query.
        String query = url.substring(url.indexOf("?") + 1);
        Log.d("tag", "跳转url:" + url + " query:" + query);
        String[] pairs = query.split("&");
        Map<String, String> query_pairs = new HashMap<String, String>();
        for (String pair : pairs) {
            // Pairs without exactly one = are skipped, so a value containing = is dropped; values
            // are not URL-decoded, and a repeated key keeps its last value.
            String[] kv = pair.split("=");
            if (kv.length == 2) {
                query_pairs.put(kv[0], kv[1]);
            }
        }
        return query_pairs;
    }

    public static SpannableString getColorStr(int index, int color, float scale, String... args) {
        String text = "";
        int begin = 0;
        int end = 0;
        // Concatenates args and records where args[index] lands: for ("￥", "12", "元") with index
        // 1, begin is 1 and end 3. An index outside args leaves both at 0, so the spans cover
        // nothing.
        for (int i = 0; i < args.length; i++) {
            if (i == index) {
                begin = text.length();
                end = begin + args[i].length();
            }
            text = text + args[i];
        }

        SpannableString spanString = new SpannableString(text);
        // color is a resource id, not a color value; 0 or less skips the color span while the size
        // span still applies.
        if (color > 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(), color));
            spanString.setSpan(span, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(scale);
        spanString.setSpan(sizeSpan, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Maps order status codes to display text; any unlisted code gives an empty string.
     */
    public static String getOrderStautsStr(int status) {
        if (status == 13) {
            return "收到货主派单,请确认";
        }
        if (status == 23) {
            return "已接单,等待货主确认";
        }
        if (status == 3) {
            return "接单成功";
        }
        if (status == 41) {
            return "已接货，等待支付预付款";
        }
        if (status == 4) {
            return "运输中";
        }
        if (status == 5) {
            return "货物已送达，等待确认收货";
        }
        if (status == 6) {
            return "已收货，等待完成回单支付";
        }
        if (status == 7) {
            return "订单已完成";
        }
        if (status == -1) {
            return "订单已取消";
        }
        return "";
    }
}
