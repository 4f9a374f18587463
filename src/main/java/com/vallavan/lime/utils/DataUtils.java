/*
 * Builds fixed in-memory sample lists for the app's screens: daily prices over two months,
 * comments, guests, and filter and sort options. Every getter makes a new list of new beans on
 * each call, so a caller may change the result without affecting later calls. The two category
 * getters nest the option lists from the filter getters inside FilterTwoEntity groups. They call a
 * filter getter once per group, so no two groups share a list. The class keeps no state apart from
 * its lazily created singleton.
 */
package com.vallavan.lime.utils;

import com.vallavan.timolib.bean.CommentBean;
import com.vallavan.timolib.bean.UserBean;
import com.vallavan.timolib.view.calendar.CalendarPriceBean;
import com.vallavan.timolib.view.filtrateview.FilterEntity;
import com.vallavan.timolib.view.filtrateview.FilterTwoEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataUtils {

    private static DataUtils instance;

    private DataUtils() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * private constructor leaves this as the only way to obtain one.
     */
    public static DataUtils getInstance() {
        if (instance == null) {
            instance = new DataUtils();
        }
        return instance;
    }

    /**
     * Produces 61 entries: days 1 to 31 of Calendar month 7, then days 1 to 30 of month 8, where
     * Calendar months count from zero. Within each month the price rises by one per day, so day 1
     * gives 300 and day 31 gives 330, and the second month restarts at 300.
     */
    public List<CalendarPriceBean> getPriceData() {
        List<CalendarPriceBean> list = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            CalendarPriceBean bean = new CalendarPriceBean();
            // A fresh Calendar starts at the current moment, and set(year, month, day) changes
            // only the date fields, so each timestamp keeps the current time of day rather than
            // midnight.
            Calendar ca = Calendar.getInstance();
            ca.set(2017, 7, i);
            // Milliseconds since the epoch divided by 1000 give whole seconds, stored as a decimal
            // string; for example 1500000000123 ms becomes "1500000000".
            bean.setPriceDate(ca.getTime().getTime() / 1000 + "");
            bean.setPrice(300 + i - 1);
            list.add(bean);
        }
        for (int i = 1; i < 31; i++) {
            CalendarPriceBean bean = new CalendarPriceBean();
            Calendar ca = Calendar.getInstance();
            ca.set(2017, 8, i);
            bean.setPriceDate(ca.getTime().getTime() / 1000 + "");
            bean.setPrice(300 + i - 1);
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns four separate CommentBean objects whose name, comment and time text are identical.
     */
    public List<CommentBean> getCommentDate() {
        List<CommentBean> list = new ArrayList<>();

        CommentBean bean = new CommentBean();
        bean.setName("1号");
        bean.setComment("评论一号数据");
        bean.setTime("1号时间");
        list.add(bean);

        CommentBean bean2 = new CommentBean();
        bean2.setName("1号");
        bean2.setComment("评论一号数据");
        bean2.setTime("1号时间");
        list.add(bean2);

        CommentBean bean3 = new CommentBean();
        bean3.setName("1号");
        bean3.setComment("评论一号数据");
        bean3.setTime("1号时间");
        list.add(bean3);

        CommentBean bean4 = new CommentBean();
        bean4.setName("1号");
        bean4.setComment("评论一号数据");
        bean4.setTime("1号时间");
        list.add(bean4);

        return list;
    }

    /**
     * Returns three users, each with its own name and identification string.
     */
    public List<UserBean> getCommentGuestDate() {
        List<UserBean> list = new ArrayList<>();

        UserBean bean = new UserBean();
        bean.setName("测试一号君");
        bean.setIdentification("1362397493");
        list.add(bean);

        UserBean bean2 = new UserBean();
        bean2.setName("测试二号君");
        bean2.setIdentification("187398749324");
        list.add(bean2);

        UserBean bean3 = new UserBean();
        bean3.setName("测试三号君");
        bean3.setIdentification("9634763491");
        list.add(bean3);

        return list;
    }

    public List<FilterTwoEntity> getCategoryData() {
        List<FilterTwoEntity> list = new ArrayList<>();
        // Each group gets its own call to getFilterData, so the three groups hold equal but
        // separate six-item lists.
        FilterTwoEntity bean = new FilterTwoEntity("行政区", getFilterData());
        list.add(bean);

        FilterTwoEntity bean2 = new FilterTwoEntity("景区", getFilterData());
        list.add(bean2);

        FilterTwoEntity bean3 = new FilterTwoEntity("商圈", getFilterData());
        list.add(bean3);
        return list;
    }

    /**
     * Six options whose second value runs from "1" to "6" in list order.
     */
    public List<FilterEntity> getFilterData() {
        List<FilterEntity> datas = new ArrayList<>();
        FilterEntity bean = new FilterEntity("中国", "1");
        datas.add(bean);
        FilterEntity bean2 = new FilterEntity("美国", "2");
        datas.add(bean2);
        FilterEntity bean3 = new FilterEntity("英国", "3");
        datas.add(bean3);
        FilterEntity bean4 = new FilterEntity("德国", "4");
        datas.add(bean4);
        FilterEntity bean5 = new FilterEntity("西班牙", "5");
        datas.add(bean5);
        FilterEntity bean6 = new FilterEntity("意大利", "6");
        datas.add(bean6);

        return datas;
    }

    public List<FilterTwoEntity> getCategoryData2() {
        List<FilterTwoEntity> list = new ArrayList<>();
        FilterTwoEntity bean = new FilterTwoEntity("行政区", getFilterData2());
        list.add(bean);

        FilterTwoEntity bean2 = new FilterTwoEntity("景区", getFilterData2());
        list.add(bean2);

        FilterTwoEntity bean3 = new FilterTwoEntity("商圈", getFilterData());
        list.add(bean3);
        return list;
    }

    /**
     * All six entries share one label and differ only in their second value, "1" to "6".
     */
    public List<FilterEntity> getFilterData2() {
        List<FilterEntity> datas = new ArrayList<>();
        FilterEntity bean = new FilterEntity("测试", "1");
        datas.add(bean);
        FilterEntity bean2 = new FilterEntity("测试", "2");
        datas.add(bean2);
        FilterEntity bean3 = new FilterEntity("测试", "3");
        datas.add(bean3);
        FilterEntity bean4 = new FilterEntity("测试", "4");
        datas.add(bean4);
        FilterEntity bean5 = new FilterEntity("测试", "5");
        datas.add(bean5);
        FilterEntity bean6 = new FilterEntity("测试", "6");
        datas.add(bean6);

        return datas;
    }

    /**
     * Four sort options in which both constructor arguments carry the same text.
     */
    public List<FilterEntity> getRecommendData() {
        List<FilterEntity> datas = new ArrayList<>();
        FilterEntity bean = new FilterEntity("默认排序", "默认排序");
        datas.add(bean);
        FilterEntity bean2 = new FilterEntity("价格从高到低", "价格从高到低");
        datas.add(bean2);
        FilterEntity bean3 = new FilterEntity("价格从低到高", "价格从低到高");
        datas.add(bean3);
        FilterEntity bean4 = new FilterEntity("按距离排序", "按距离排序");
        datas.add(bean4);

        return datas;
    }

}
