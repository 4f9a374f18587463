package com.vallavan.lime;

public interface Constants {
    boolean isTest = true;//TODO 是否为测试版（调试的默认ture）
    String city = "city";//城市变量
    /**
     * These request codes must stay distinct so returned results can be told apart.
     */
    int city_requestcode = 997;//跳转城市页面的请求码
    int rich_scan_requestcode = 996;//跳转扫一扫页面的请求码
    String calendar = "calendar";//输入日历的时间的类型
    int calendar_requestcode = 998;//跳转日历页面的请求码
    String add = "add";//进入选择入住时间页面
    String selectadd = "selectadd";//进入地图页面
    String subtract = "subtract";//返回选择入住时间页面

    String filtrate = "filtrate";//进入筛选页页面
    String userName = "userName";//打开登录，注册，找回密码要加的类型
    String payTag = "payTag";//启动微信主程序

    //注册，登录，忘记密码参数
    String USER_FORGET_PASSWORD = "user_forget_password";
    String USER_REGISTER = "user_register";
    String USER_LOGOUT = "user_logout";
}
