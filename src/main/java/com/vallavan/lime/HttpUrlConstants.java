/*
 * Server endpoint addresses, each built by appending a path to the base `home`, which comes from
 * the `lime.server` system property or a built-in default; `baiduMap` is read the same way from
 * `lime.baidu`. Interface fields are initialised once, when the interface is first used, so the
 * property has to be set before that; later changes have no effect. The paths are joined without a
 * separator, so `home` must end with a slash. Trailing comments record which HTTP method each
 * address is called with.
 */
package com.vallavan.lime;

public interface HttpUrlConstants {
    //服务器
    String home = System.getProperty("lime.server", "https://api.example/aiwo/ms-appWeb/");
    //百度地点检索
    String baiduMap = System.getProperty("lime.baidu", "http://api.map.baidu.com/");

    /*version检查升级*/
    String version = home + "app/version";//post

    /*home页面*/
    String homewd = home + "index/roomList";//get 推荐
    /**
     * These category feeds reuse the roomList endpoint with a fixed comma-separated roomTypeId
     * filter, while `homewd` sends no filter.
     */
    String homeApartment = home + "index/roomList?roomTypeId=1,13,14";//get 品牌公寓
    String homeLime = home + "index/roomList?roomTypeId=2,3,8,9,10,12";//get 精选
    String homeHotel = home + "index/roomList?roomTypeId=4,5,6,7,11";//get 酒店

    String homeBanner = home + "index/bannerList";//get
    String homeClassify = home + "index/typeList";//get
    String hotCity = home + "index/cityList";//get
    /**
     * Third-party payment request, posted to the server rather than to the payment provider
     * directly.
     */
    String pay = home + "pay/thirdPay";//post

    /*user用户*/
    String login = home + "user/login";//post
    /**
     * Third-party login and the follow-up binding of that account to a phone number are separate
     * posts.
     */
    String login_other = home + "user/thirdPartyLogin";//post
    String login_other_bind_phone = home + "user/thirdPartyLoginBinding";//post绑定第三方平台与手机
    String register = home + "user/register";//post
    String getSms = home + "dx/send";//post
    String forget_password = home + "user/updatePasswordByUserLoginName";//post
    String getUserInfo = home + "user/userByUserId";//get
    String userinfo_approve = home + "user/saveUserIdCards";//post企业认证
    String user_feedBack = home + "user/feedBack";//post意见反馈
    String user_attention_housing = home + "user/collection";//post获取收藏的房源
    String user_attention_landlord = home + "user/care";//post获取关注的房东
    String user_common_guest = home + "user/commonPeopleListByUserId";//get获取常用住客
    String user_common_guest_add = home + "user/saveCommonPeople";//post添加常用住客
    String user_common_guest_delete = home + "user/deleteCommonPeople";//get删除常用住客
    String userinfo_update = home + "user/saveByUserIdOnAndroid";//get用户信息修改
    String userinfo_photo_update = home + "user/saveByUserId";//get用户头像修改

    //房源分享地址
    String shareUrl = home + "h5/Index.html?roomid=";
    String checkFaceStatus = home + "aliFace/checkFaceStatus";//人脸认证返回的数据标识
    String getVerifyToken = home + "aliFace/getVerifyToken";//人脸认证key
    String appcertification = home + "user/saveCommonPeopleByImg";//人脸认证

    /*find*/
    String find = home + "find/getList";//get

    /*city*/
    String city_all = home + "more/allCityList";//get
    String city_apartment = home + "more/getDistrictList";//get

    /*artical FIND*/
    String artical = home + "h5/zxxq.html?cid=";
    String artical_info = home + "find/info";//post
    String artical_enshrine = home + "find/updateCollectionStatus";//post

    /*user find 最新文章收藏*/
    String user_attention_artical = home + "find/getListByUserId";//post

    String get_order_picture = home + "order/lookUploadFile";//get查询订单照片
    String updata_house_picture = home + "order/uploadImg";

    /*house*/
    String house_more = home + "more/roomList";//post
    /**
     * Ends in `roomId=`, so callers append the room id; `landlord` and `comment` follow the same
     * pattern.
     */
    String house_profile = home + "room/getRoomByRoomId?roomId=";//post
    String house_price = home + "room/priceDateByRoomId";//post
    String housingIsAttention = home + "room/collectionStatus";//post房源是否被收藏
    String housingDoAttention = home + "room/saveUserCollection";//post对房源关注或取消

    /*landlord*/
    String landlord = home + "landlord/landlordBylandlordId?landlordId=";//post
    String landlord_house = home + "landlord/landlordRoomList";//post
    String landlord_status = home + "landlord/careStatus";//post房东关注状态
    String landlord_attention = home + "landlord/saveUserCare";//post对房东关注或取消

    /*入住评论*/
    String comment = home + "room/roomEvaluateListByRoomId?roomId=";
    String order_all = home + "order/getOrderList";//post



    /**
     * Not derived from `home`, so setting `lime.server` leaves it unchanged.
     */
    String pay_wx_id = "YOUR_WX_APP_ID";

    /*order*/
    String createOrder = home + "order/createOrder";//post
    String orderCancel = home + "order/cancelOrder";//get取消订单
    String orderRefund = home + "order/agreeRefund";//post退款
    String order_evaluate = home + "order/evaluate";//get评价
    String order_info = home + "order/getOrderInfo";//post订单详情


    /*KEY*/
    String addDevice = home + "user/addUserDevice";//post添加用户的设备

    /*LOCK*/
    String lock_lockSendInfo = home + "lock/lockSendInfo";//get发钥政策获取
    String lock_lockSendList = home + "lock/lockSendList";//get发钥记录列表
    String lock_openValidate = home + "lock/openValidate";//get智能开关
    String lock_sendKeyToInPeople = home + "lock/sendKeyToInPeople";//get发送钥匙给入住人

}
