/*
 * Gathers many small UI, date, text and resource helpers behind one lazily created singleton, so
 * callers write BaseTools.getInstance().x() instead of reaching for each helper class. Most math,
 * date, regex, screen, bitmap, file, toast and image-loading work is forwarded to other
 * singletons. Date formatting, string masking, title bar styling and manifest meta-data lookup are
 * done here directly. Resource and meta-data lookups go through the context that MyApplication
 * returns, not through a caller's context.
 */
package com.vallavan.timolib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavan.timolib.R;
import com.vallavan.timolib.manager.MyApplication;
import com.vallavan.timolib.utils.file.FileUtils;
import com.vallavan.timolib.utils.hardware.ScreenUtils;
import com.vallavan.timolib.utils.math.DateUtils;
import com.vallavan.timolib.utils.math.MathUtils;
import com.vallavan.timolib.utils.math.RegexUtil;
import com.vallavan.timolib.utils.picture.BitmapUtils;
import com.vallavan.timolib.view.titlebar.TitleBar;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaseTools {

    /**
     * Set on the first getInstance call and reused after that.
     */
    private static BaseTools instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private BaseTools() {
    }

    public static BaseTools getInstance() {
        if (instance == null) {
            instance = new BaseTools();
        }
        return instance;
    }

    /*math*/
    public int px2dp(float px) {
        // The unit conversion itself happens in MathUtils; this method and its three siblings only
        // forward.
        return MathUtils.getInstance().px2dp(px);
    }

    public int dp2px(float px) {
        return MathUtils.getInstance().dp2px(px);
    }

    public int px2sp(float px) {
        return MathUtils.getInstance().px2sp(px);
    }

    public int sp2px(float px) {
        return MathUtils.getInstance().sp2px(px);
    }

    public <T> T getRandom(List<T> readomWords) {
        return MathUtils.getInstance().getRandom(readomWords);
    }

    public int getRandomInt(int a, int b) {
        return MathUtils.getInstance().getRandomInt(a, b);
    }


    /*是否回到前台*/
    public void setAppForeground(Activity context) {
        // Moves the task only when IsForeground sees another package on top; MOVE_TASK_WITH_HOME
        // also brings the home activity along, placed just behind the task.
        if (!IsForeground(context)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(context.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }

    /**
     * The back icon and its click listener are set only for a non-null listener, so the shorter
     * overloads, which pass null, show no back button.
     */
    public void setTitleBar(TitleBar mTitleBar, String title, View.OnClickListener listener, TitleBar.TextAction textAction) {
        if (listener != null) {
            mTitleBar.setLeftImageResource(R.drawable.lib_icon_back_black);
            mTitleBar.setLeftClickListener(listener);
        }
        // Transparent background, dark grey title and white action text are fixed here and applied
        // on every call.
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setTitle(title);
        mTitleBar.setTitleColor(Color.parseColor("#333333"));
        mTitleBar.setActionTextColor(Color.WHITE);
        // A null action adds nothing, leaving any existing actions as they are.
        if (textAction != null) {
            mTitleBar.addAction(textAction);
        }
    }

    public void setTitleBar(TitleBar mTitleBar, String title, View.OnClickListener listener) {
        setTitleBar(mTitleBar, title, listener, null);
    }

    public void setTitleBar(TitleBar mTitleBar, String title) {
        setTitleBar(mTitleBar, title, null, null);
    }


    /**
     * 判断调用者是否回到了前台
     */
    public boolean IsForeground(Context context) {
        // Asks for at most one running task and compares its top activity's package with the
        // caller's; a null or empty list yields false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public void setLeftDrawable(int res, TextView textView) {
        Drawable drawable = getResources().getDrawable(res);
        // Bounds are set by hand because setCompoundDrawables draws using the bounds already on
        // the drawable; without them the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public View getView(Context context, int layout) {
        // With a null parent the root's layout params are not applied and the view is not attached
        // to anything.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    public Date getDateWithYearAndMonthForDay(int year, int month, int day) {
        return DateUtils.getInstance().getDateWithYearAndMonthForDay(year, month, day);
    }

    public Date getDateWithYear(int year) {
        return DateUtils.getInstance().getDateWithYear(year);
    }

    public View getView(Context context, ViewGroup parent, int layout) {
        // The parent supplies layout params, but attachToRoot is false, so the caller must add the
        // view itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    public View getFragmentView(Context context, int layout, ViewGroup parent) {
        // Same inflation as getView(context, parent, layout), with the arguments in another order.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    public void setText(String s, TextView tv) {
        // Null or empty input clears the view, so text from an earlier bind does not stay.
        if (!TextUtils.isEmpty(s)) {
            tv.setText(s);
        } else {
            tv.setText("");
        }
    }

    public void setImage(Context context, String url, final ImageView iv) {
        if (!TextUtils.isEmpty(url)) {
            // Only a non-null view and a URL starting with "http" (which covers "https") reach
            // Glide; anything else leaves the image view unchanged.
            if (iv != null && url.startsWith("http")) {
                GlideUtils.getInstance().load(context, url, iv);
            }
        }
    }


    public boolean betweenDates(Date d, Date min, Date max) {
        return DateUtils.getInstance().betweenDates(d, min, max);
    }


    public void showToast(String msg) {
        // Empty messages are dropped, with emptiness judged by MathUtils through isEmpty.
        if (!isEmpty(msg)) {
            ToastUtils.getInstance().info(msg, Toast.LENGTH_SHORT, true, false);
        }
    }

    public void showToast(int sourse) {
        // The resource id is resolved through the application context, with no empty check.
        ToastUtils.getInstance().info(getString(sourse), Toast.LENGTH_SHORT, true, false);
    }

    public void showLongToast(String msg) {
        // Unlike showToast(String), this and the success and error variants pass msg on without an
        // empty check.
        ToastUtils.getInstance().info(msg, Toast.LENGTH_LONG, true, false);
    }

    public void showSuccessToast(String msg) {
        ToastUtils.getInstance().success(msg, Toast.LENGTH_SHORT, true, false);
    }

    public void showErrorToast(String msg) {
        ToastUtils.getInstance().error(msg, Toast.LENGTH_SHORT, true, false);
    }


    public String getPhone(String phone) {
        // Keeps the first three characters and everything from index 7: "13812345678" becomes
        // "138****5678"; input shorter than 7 characters makes substring throw.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 秒级时间戳转yyyy-MM-dd
     */
    public String getTime(String s) {
        // Seconds become milliseconds: "86400" gives 86400000, formatted in the device's default
        // time zone; non-numeric input throws NumberFormatException.
        Long timestamp = Long.parseLong(s) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp));
    }

    /**
     * yyyy-MM-dd转Date，解析失败返回null
     */
    public Date getDate(String s) {
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");//规定格式
        Date date = null;
        try {
            // Parsing is lenient and reads only from the start, so "2020-13-01" rolls over to
            // 2021-01-01 and "2020-01-05abc" still parses; a ParseException leaves null.
            date = dt.parse(s);// s 是String类型
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return date;
    }

    /**
     * 毫秒转yyyy-MM-dd
     */
    public String getTime(long s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(s));
    }

    /**
     * Date转yyyy-MM-dd
     */
    public String getTime(Date s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(s);
    }


    /**
     * Date转MM月dd日
     */
    public String getTimeNoYear(Date s) {
        // Month and day are zero-padded, e.g. March 5 gives "03月05日".
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(s);
    }

    /**
     * Date转MM+tag+dd
     */
    public String getTimeNoYear(Date s, String tag) {
        // The tag becomes part of the pattern, so "-" gives "03-05", but any letters in the tag
        // are read as pattern fields unless quoted.
        SimpleDateFormat sdf = new SimpleDateFormat("MM" + tag + "dd");
        return sdf.format(s);
    }

    /**
     * Date转MM+tag+dd
     */
    public String getTime(Date s, String tag) {
        // Produces exactly what getTimeNoYear(Date, String) produces for the same arguments.
        SimpleDateFormat sdf = new SimpleDateFormat("MM" + tag + "dd");
        return sdf.format(s);
    }

    /**
     * Uses the Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday; any other
     * value returns null.
     */
    public String getWeek(int week) {
        String weekString = null;
        if (week == 1) {
            weekString = "星期日";
        } else if (week == 2) {
            weekString = "星期一";
        } else if (week == 3) {
            weekString = "星期二";
        } else if (week == 4) {
            weekString = "星期三";
        } else if (week == 5) {
            weekString = "星期四";
        } else if (week == 6) {
            weekString = "星期五";
        } else if (week == 7) {
            weekString = "星期六";
        }
        return weekString;
    }

    /**
     * 获取当前时间戳（毫秒）
     */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前时间
     **/
    public String getCurrentTime() {
        return DateUtils.getInstance().getCurrentDate();
    }


    /**
     * 获取生日时间; 0 when the string is not yyyy-MM-dd
     */
    public long getBirtydayTime(String birtyday) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // Same lenient yyyy-MM-dd parsing as getDate; on failure date stays null and the
            // method returns 0.
            date = simpleDateFormat.parse(birtyday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();

    }

    /**
     * 获取当前时间
     **/
    public String getCurrentTime(boolean IsHead) {
        return DateUtils.getInstance().getCurrentDate(IsHead);
    }

    public boolean isUserName(String name) {
        return RegexUtil.getInstance().isUserName(name);
    }

    public boolean isPass(String pass) {
        return RegexUtil.getInstance().isPassWord(pass);
    }

    public boolean isNotEmpty(Object string) {
        return MathUtils.getInstance().isNotEmpty(string);
    }

    /**
     * Defined as the exact negation of MathUtils.isNotEmpty, so it and isNotEmpty always disagree
     * on the same input.
     */
    public boolean isEmpty(Object string) {
        return !MathUtils.getInstance().isNotEmpty(string);
    }

    public String getDistance(String lat, String lon, double otherLat, double otherLon) {
        String distance = "";
        try {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");//保留2位小数
            double latDiff = Math.abs(Double.valueOf(lat) - otherLat);
            double lonDiff = Math.abs(Double.valueOf(lon) - otherLon);
            // Flat Euclidean distance in degrees times 100, with two decimals: differences of 0.03
            // and 0.04 give 0.05, then "5.00"; DecimalFormat rounds half-even by default.
            distance = decimalFormat.format(Math.sqrt(latDiff * latDiff + lonDiff * lonDiff) * 100);
        } catch (Exception e) {
            // Null or unparseable lat/lon lands here and the method returns "".
            LogUtil.getInstance().printErrorMessage(e);
        }
        return distance;
    }


    public void setFileImage(String localPath, ImageView iv) {
        // An empty path or a null view skips loading.
        if (isNotEmpty(localPath) && iv != null) {
            FileUtils.getInstance().setFileImage(localPath, iv);
        }
    }

    public String getMeta(String key) {
        // Uses the application context, so the lookup always reads this app's own manifest
        // meta-data.
        Context context = MyApplication.getInstance().getContext();
        String code = "";
        try {
            // GET_META_DATA is needed, otherwise metaData comes back null; values that are not
            // strings, such as numbers, are turned into text with toString.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object obj = metaData == null ? null : metaData.get(key);
            if (obj != null) {
                code = obj.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return code;
    }

    public String getString(int res) {
        return MyApplication.getInstance().getString(res);
    }

    public String getBankCard(String bankCard) {
        // Keeps the first 4 characters and everything from index 15: a 19-digit number shows 4
        // digits, 11 stars, then its last 4; input under 15 characters throws.
        return bankCard.substring(0, 4) + "***********" + bankCard.substring(15);
    }

    public String getIdentity(String identity) {
        // Keeps the first 4 characters and everything from index 14: an 18-character value shows
        // 4, then 10 stars, then its last 4; input under 14 characters throws.
        return identity.substring(0, 4) + "**********" + identity.substring(14);
    }

    public Resources getResources() {
        return MyApplication.getInstance().getContext().getResources();
    }

    public String[] getStringArray(int id) {
        return MyApplication.getInstance().getContext().getResources().getStringArray(id);
    }

    public int getColor(int res) {
        // Resolves the color without a theme, through the application context's resources.
        return MyApplication.getInstance().getContext().getResources().getColor(res);
    }


    //获取屏幕高度
    public int getScreenHeight() {
        return ScreenUtils.getInstance().getScreenHeight();
    }

    //获取屏幕宽度
    public int getScreenWidth() {
        return ScreenUtils.getInstance().getScreenWidth();
    }

    public void recyclerView(View view) {
        // Recycling is done by BitmapUtils; this method only forwards the view.
        BitmapUtils.getInstance().recycle(view);
    }


}
