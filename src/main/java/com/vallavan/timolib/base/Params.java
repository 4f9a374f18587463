/*
 * Carries the values one screen hands to the next as a single Serializable object.
 * BaseFragment.startActivity places the instance in the launching Intent under
 * BaseConstancts.PARAMES. Every field is a private value with a plain getter and setter, and
 * nothing is validated or derived. Fields are null until set, except the two ints, which start at
 * 0. A few accessor names differ from their field: getPriceDates/setPriceDates use date,
 * getCityList/setCityList use mCityList, and both setClassify and setClassfyBean write classify.
 */
package com.vallavan.timolib.base;

import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.bean.BedBean;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.bean.ClassifyBean;
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.bean.HomeSearchBean;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.bean.OrderBean;
import com.vallavan.timolib.bean.OrderDetailBean;
import com.vallavan.timolib.bean.OrderLimitBean;
import com.vallavan.timolib.bean.OrderPictureListBean;
import com.vallavan.timolib.view.calendar.CalendarPriceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no custom writeObject or readObject, so default Java serialization writes every
 * non-transient field. Any non-null field whose value is not serializable makes writing the Intent
 * extra fail with NotSerializableException.
 */
public class Params implements Serializable {

    /**
     * Kept apart from the String type field and from typeIds, and setting one never touches the
     * others. It defaults to 0, so a reader cannot tell an unset value from an explicit 0.
     */
    private int intType;
    private String title;
    private String url;
    //商品id,文章id...
    private String id;
    private ArticalBean artical;
    /**
     * A free-form string with no fixed set of values enforced here, so sender and receiver must
     * agree on its contents.
     */
    private String type;
    private String valcode;
    private String mobilenumber;
    private String code;
    private String userLoginName;
    private String userPassword;
    private String userImg;
    private String userNickName;

    private String userId;
    private String userBirthday;

    /**
     * A primitive int like intType, so it reads as 0 when never set rather than null.
     */
    private int orderStatusType;
    /**
     * 分类
     */
    private ClassifyBean classify;
    /**
     * 房型
     */
    private String roomTypeId;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 房间ID
     */
    private String roomId;
    /**
     * 租赁类型
     */
    private String rentalIds;
    private String chamberNumbers;
    /**
     * 地址
     */
    private String city;
    private String district;
    /**
     * Both bounds are strings, and no check keeps minMoney at or below maxMoney. Parsing and
     * ordering are left to whoever reads them.
     */
    private String minMoney;
    private String maxMoney;
    /**
     * orderByKm, orderByArea and orderBy are three independent slots. Setting one does not clear
     * the others, so a reader may see several filled at once.
     */
    private String orderByKm;
    private String orderByArea;

    private String orderBy;
    /**
     * Held separately from the city name string and from cityId. Nothing keeps the three
     * consistent, so changing one leaves the others as they were.
     */
    private City cityBean;
    /**
     * 可入住时间
     */
    private String date;
    /**
     * 入住时间
     */
    private String inTime;
    /**
     * 退房时间
     */
    private String leaveTime;
    /**
     * 入住天数
     */
    private String totalDays;
    private String roomNumber;
    /**
     * 最大可入住人数
     */
    private String maxPopulation;

    /**
     * Declared as List, but the list passed in must itself be serializable (an ArrayList is) for
     * the Intent extra to be written. It is stored by reference, not copied.
     */
    private List<CommonGuestBean> commonGuestListData;

    /**
     * 用来判断是否是现在预定
     */
    //0:没有点击立即预定，1：点击立即预定
    private String nowReservation;
    private HouseBean houseData;
    /**
     * The same rule applies here: the List implementation handed to the setter has to be
     * serializable, or launching with these params fails.
     */
    private List<CalendarPriceBean> housePriceList;
    private HomeSearchBean searchBean;
    /**
     * Reached only through getCityList and setCityList, which drop the m prefix. There is no
     * getMCityList.
     */
    private ArrayList<City> mCityList;
    /**
     * 订单数据
     */
    private OrderLimitBean orderLimit;
    /**
     * 预定数据
     */
    private OrderBean order;
    /**
     * 创建订单数据
     */
    private OrderDetailBean createOrder;
    /**
     * 入住人ID列表
     */
    private String inPeopleIds;
    /**
     * 联系人名称
     */
    private String contactsName;
    /**
     * 联系人手机号
     */
    private String contactPhone;
    /**
     * 联系人邮箱
     */
    private String contactEmail;

    /**
     * Two independent strings. Nothing here requires exactly one of onlinePayment and
     * offlinePayment to be set.
     */
    private String onlinePayment;
    private String offlinePayment;
    /**
     * 房间配置id
     */
    private String roomFacilitiesIds;
    /**
     * 入住人及其他相关参数
     */
    private String paramsData;
    private String evaluateContent;
    private String collectionStatus;
    private String normalPrice;

    private OrderPictureListBean orderPictures;
    /**
     * 是否是收藏界面回来
     */
    private String findCollectionStatus;

    private String source;
    private String openid;
    private String findId;
    private String typeIds;

    /**
     * One of several separate city ids in this class, along with findCityId and userCityId. Each
     * has its own accessors and none is copied into another.
     */
    private String cityId;
    private String evaluateScore;

    private String careStatus;

    /* 入住人表ID */
    private String commonPeopleId;
    /* 入住人资料 */
    private CommonGuestBean commonGuestBean;

    /**
     * These five guest fields are stored independently of commonGuestBean. Setting the bean does
     * not fill them, and setting them does not change the bean.
     */
    private String cpRealName;
    private String cpBirthDate;
    private String cpSex;
    private String cpCertificatesType;
    private String cpIdCards;

    private String introduction;//民宿介绍
    private String content;//广告内容

    private String tuisong;
    /**
     * Coordinates are held as strings with no range or format check. Setting one leaves the other
     * unchanged, so readers should expect either to be null.
     */
    private String latitude;
    private String longitude;

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getKeySendId() {
        return keySendId;
    }

    public void setKeySendId(String keySendId) {
        this.keySendId = keySendId;
    }

    /**
     * Declared after its accessors. Where a field appears in the class body has no effect on
     * access or on its default value, and the same holds for page, phone, userCityName,
     * findCityId, orderId, userSex, userCityId and bedList below.
     */
    private String keySendId;//订单发送门锁的验证码

    public String getTuisong() {
        return tuisong;
    }

    public void setTuisong(String tuisong) {
        this.tuisong = tuisong;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Marks which screen a value came from or is meant for. The strings are whatever callers agree
     * on, since none are defined here.
     */
    private String page;//页面标识

    public String getPhone() {
        return phone;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * A separate slot from mobilenumber and contactPhone. Writing one does not change the other
     * two.
     */
    private String phone;

    public OrderPictureListBean getOrderPictures() {
        return orderPictures;
    }

    public void setOrderPictures(OrderPictureListBean orderPictures) {
        this.orderPictures = orderPictures;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserCityName() {
        return userCityName;
    }

    public void setUserCityName(String userCityName) {
        this.userCityName = userCityName;
    }

    private String userCityName;
    /**
     * Stored by reference, so a caller that keeps the list and adds paths after setImages changes
     * what this object will serialize.
     */
    private ArrayList<String> images;//提交申请的图片路径

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getValcode() {
        return valcode;
    }

    public void setValcode(String valcode) {
        this.valcode = valcode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getFindCollectionStatus() {
        return findCollectionStatus;
    }

    public void setFindCollectionStatus(String findCollectionStatus) {
        this.findCollectionStatus = findCollectionStatus;
    }

    public String getFindId() {
        return findId;
    }

    public void setFindId(String findId) {
        this.findId = findId;
    }

    public ArticalBean getArtical() {
        return artical;
    }

    public void setArtical(ArticalBean artical) {
        this.artical = artical;
    }

    public String getFindCityId() {
        return findCityId;
    }

    public void setFindCityId(String findCityId) {
        this.findCityId = findCityId;
    }

    /**
     * Independent of cityId and userCityId, and follows the same null-until-set rule.
     */
    private String findCityId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Distinct from the general id field, so an order screen and an article screen can each read
     * their own id from one Params.
     */
    private String orderId;//订单表id

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public OrderDetailBean getCreateOrder() {
        return createOrder;
    }

    public void setCreateOrder(OrderDetailBean createOrder) {
        this.createOrder = createOrder;
    }


    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getInPeopleIds() {
        return inPeopleIds;
    }

    public void setInPeopleIds(String inPeopleIds) {
        this.inPeopleIds = inPeopleIds;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(String onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public String getOfflinePayment() {
        return offlinePayment;
    }

    public void setOfflinePayment(String offlinePayment) {
        this.offlinePayment = offlinePayment;
    }

    public List<CommonGuestBean> getCommonGuestListData() {
        return commonGuestListData;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getCommonGuestListData until the object is serialized. The receiver then gets its own
     * deserialized copy.
     */
    public void setCommonGuestListData(List<CommonGuestBean> commonGuestListData) {
        this.commonGuestListData = commonGuestListData;
    }

    public OrderLimitBean getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(OrderLimitBean orderLimit) {
        this.orderLimit = orderLimit;
    }

    public List<CalendarPriceBean> getHousePriceList() {
        return housePriceList;
    }

    public void setHousePriceList(List<CalendarPriceBean> housePriceList) {
        this.housePriceList = housePriceList;
    }

    public HouseBean getHouseData() {
        return houseData;
    }

    public void setHouseData(HouseBean houseData) {
        this.houseData = houseData;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }


    public String getOrderByArea() {
        return orderByArea;
    }

    public void setOrderByArea(String orderByArea) {
        this.orderByArea = orderByArea;
    }


    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public String getMaxPopulation() {
        return maxPopulation;
    }

    public void setMaxPopulation(String maxPopulation) {
        this.maxPopulation = maxPopulation;
    }

    public String getRoomFacilitiesIds() {
        return roomFacilitiesIds;
    }

    public void setRoomFacilitiesIds(String roomFacilitiesIds) {
        this.roomFacilitiesIds = roomFacilitiesIds;
    }

    public String getNowReservation() {
        return nowReservation;
    }

    public void setNowReservation(String nowReservation) {
        this.nowReservation = nowReservation;
    }

    public String getChamberNumbers() {
        return chamberNumbers;
    }

    public void setChamberNumbers(String chamberNumbers) {
        this.chamberNumbers = chamberNumbers;
    }

    public String getRentalIds() {
        return rentalIds;
    }

    public void setRentalIds(String rentalIds) {
        this.rentalIds = rentalIds;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrderByKm() {
        return orderByKm;
    }

    public void setOrderByKm(String orderByKm) {
        this.orderByKm = orderByKm;
    }

    /**
     * Returns the stored list itself, or null if setCityList was never called, so callers must
     * check for null before iterating.
     */
    public ArrayList<City> getCityList() {
        return mCityList;
    }

    public void setCityList(ArrayList<City> cityList) {
        this.mCityList = cityList;
    }

    /**
     * Reads the field named date. For example, after setPriceDates("a,b") this returns "a,b". No
     * other accessor touches date.
     */
    public String getPriceDates() {
        return date;
    }

    /**
     * Writes the field date, replacing any earlier value. Passing null clears it.
     */
    public void setPriceDates(String priceDates) {
        this.date = priceDates;
    }

    public HomeSearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(HomeSearchBean searchBean) {
        this.searchBean = searchBean;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public City getCityBean() {
        return cityBean;
    }

    public void setCityBean(City cityBean) {
        this.cityBean = cityBean;
    }


    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }


    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }


    public String getCareStatus() {
        return careStatus;
    }

    public void setCareStatus(String careStatus) {
        this.careStatus = careStatus;
    }

    /**
     * Returns 0 when never set, the same as an explicit setOrderStatusType(0).
     */
    public int getOrderStatusType() {
        return orderStatusType;
    }

    public void setOrderStatusType(int orderStatusType) {
        this.orderStatusType = orderStatusType;
    }

    public String getCpRealName() {
        return cpRealName;
    }

    public void setCpRealName(String cpRealName) {
        this.cpRealName = cpRealName;
    }

    public String getCpBirthDate() {
        return cpBirthDate;
    }

    public void setCpBirthDate(String cpBirthDate) {
        this.cpBirthDate = cpBirthDate;
    }

    public String getCpSex() {
        return cpSex;
    }

    public void setCpSex(String cpSex) {
        this.cpSex = cpSex;
    }

    public String getCpCertificatesType() {
        return cpCertificatesType;
    }

    public void setCpCertificatesType(String cpCertificatesType) {
        this.cpCertificatesType = cpCertificatesType;
    }

    public String getCpIdCards() {
        return cpIdCards;
    }

    public void setCpIdCards(String cpIdCards) {
        this.cpIdCards = cpIdCards;
    }

    public String getCommonPeopleId() {
        return commonPeopleId;
    }

    public void setCommonPeopleId(String commonPeopleId) {
        this.commonPeopleId = commonPeopleId;
    }

    public CommonGuestBean getCommonGuestBean() {
        return commonGuestBean;
    }

    public void setCommonGuestBean(CommonGuestBean commonGuestBean) {
        this.commonGuestBean = commonGuestBean;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * Held apart from cpSex, which describes a guest rather than the user. The two are never
     * synchronised.
     */
    private String userSex;

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserCityId() {
        return userCityId;
    }

    public void setUserCityId(String userCityId) {
        this.userCityId = userCityId;
    }

    /**
     * Set only through setUserCityId. It is not derived from userCityName or cityBean.
     */
    private String userCityId;

    public String getParamsData() {
        return paramsData;
    }

    public void setParamsData(String paramsData) {
        this.paramsData = paramsData;
    }

    public ClassifyBean getClassify() {
        return classify;
    }

    public void setClassify(ClassifyBean classify) {
        this.classify = classify;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the same ArrayList that was passed in, not a copy, so mutating it changes this
     * object's contents.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<BedBean> getBedList() {
        return bedList;
    }

    public void setBedList(ArrayList<BedBean> bedList) {
        this.bedList = bedList;
    }

    /**
     * Like images, this is an ArrayList kept by reference, and it must contain serializable
     * elements for the Intent extra to be written.
     */
    private ArrayList<BedBean> bedList;

    //房东ID
    private String landlordId;

    public String getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }


    /**
     * Reads 0 both when never set and when set to 0.
     */
    public int getIntType() {
        return intType;
    }

    public void setIntType(int intType) {
        this.intType = intType;
    }


    /**
     * Another getter for the single classify field, equivalent to getClassify. For example, after
     * setClassify(a), this returns a.
     */
    public ClassifyBean getClassfyBean() {
        return classify;
    }

    /**
     * Writes classify, so this replaces whatever setClassify stored.
     */
    public void setClassfyBean(ClassifyBean classify) {
        // Passing null clears the value seen by both getClassify and getClassfyBean.
        this.classify = classify;
    }
}
