/*
 * Carries one room listing: identity, status, capacity, pricing, location, text descriptions,
 * images, and nested landlord, price rule, bed and facility objects. Every member is a plain field
 * with accessors, and nothing computes, validates or keeps related fields in step. Several facts
 * exist twice in different shapes, such as imgUrls as one string beside the roomImgUrl list,
 * roomFacilitiesIds beside the roomFacilities list, and roomPriceRuleId beside roomPriceRule;
 * setting one leaves its partner unchanged. Nested objects and lists are stored and returned by
 * reference, so a caller who edits them changes this bean.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

import java.util.List;

public class HouseBean extends BaseBean {

    private String rentalId;
    private String roomInfoId;
    /**
     * Only int storage is fixed here and its codes are not defined in this class;
     * roomStatusMessage is a separate string.
     */
    private int roomStatus;
    private String roomStatusMessage;
    private String roomDescribeId;
    private String roomName;
    /**
     * maxPopulation and eligiblePopulation are independent ints, both 0 until set, and no check
     * keeps one within the other.
     */
    private int maxPopulation;
    private int eligiblePopulation;
    private int area;
    private int bedNumber;
    private int chamberNumber;
    private String landlordId;
    /**
     * The score and normalPrice are strings, so arithmetic or sorting on them needs parsing first,
     * and the caller must handle a null or non-numeric value.
     */
    private String evaluateScore;
    private int evaluateNumber;
    private String roomId;
    private String normalPrice;
    /**
     * A single string, unlike the roomImgUrl list below; nothing splits it into that list or joins
     * the list back into it.
     */
    private String imgUrls;
    private LandlordBean landlord;
    private String roomPriceRuleId;
    /**
     * Nested price rule object; roomPriceRuleId above is a separate field and is not read from it.
     */
    private ReserveRuleBean roomPriceRule;
    private List<BedBean> roomBed;
    private List<String> roomImgUrl;
    private List<ConfigBean> roomFacilities;
    /**
     * roomAddress and roomAdrees are two distinct fields with their own accessors, and writing one
     * does not touch the other.
     */
    private String roomAddress;
    private int roomCityId;
    private String roomAdrees ;
    private String roomImgIds ;
    private int roomTypeId ;  //房间类型 大床等
    private String roomTypeName ;  //房间类型 大床等
    /**
     * The coordinates are strings, so map or distance code must parse them, and null means the
     * position was never set.
     */
    private String latitude ;  //纬度
    private String longitude;  //经度
    private String roomDescribeIntroduce;
    private String roomDescribeTraffic;
    private String roomDescribePeriphery;
    private String roomFacilitiesNmae;
    private String roomFacilitiesIds;
    private String roomPassMessage;
    private int collectionStatus;//收藏状态  0 未收藏  1 已收藏
    /**
     * In metres, so 1500 stands for 1.5 km; as an int it cannot hold fractions of a metre.
     */
    private int distance;//距离  单位米m

    /**
     * These accessors appear before the field they use; Java allows this and it does not change
     * behavior.
     */
    public String getSimilarRoomNumber() {
        return similarRoomNumber;
    }

    public void setSimilarRoomNumber(String similarRoomNumber) {
        this.similarRoomNumber = similarRoomNumber;
    }

    private String similarRoomNumber;

    /**
     * The getter is named getRoompUrl while the setter is setRoomUrl; both act on roomUrl, so
     * callers must use these exact names.
     */
    public String getRoompUrl() {
        return roomUrl;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    private String roomUrl;

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getRoomStatusMessage() {
        return roomStatusMessage;
    }

    public void setRoomStatusMessage(String roomStatusMessage) {
        this.roomStatusMessage = roomStatusMessage;
    }

    public int getChamberNumber() {
        return chamberNumber;
    }

    public void setChamberNumber(int chamberNumber) {
        this.chamberNumber = chamberNumber;
    }

    public LandlordBean getLandlord() {
        return landlord;
    }

    public void setLandlord(LandlordBean landlord) {
        this.landlord = landlord;
    }

    /**
     * Bed entries are stored as given; bedNumber is a separate count and is not derived from the
     * size of this list.
     */
    public List<BedBean> getRoomBed() {
        return roomBed;
    }

    public void setRoomBed(List<BedBean> roomBed) {
        this.roomBed = roomBed;
    }

    public List<String> getRoomImgUrl() {
        return roomImgUrl;
    }

    public void setRoomImgUrl(List<String> roomImgUrl) {
        this.roomImgUrl = roomImgUrl;
    }

    /**
     * Returns the stored list itself; each ConfigBean carries its own selectId, so toggling one in
     * place changes this listing's data.
     */
    public List<ConfigBean> getRoomFacilities() {
        return roomFacilities;
    }

    public void setRoomFacilities(List<ConfigBean> roomFacilities) {
        this.roomFacilities = roomFacilities;
    }

    public ReserveRuleBean getRoomPriceRule() {
        return roomPriceRule;
    }

    public void setRoomPriceRule(ReserveRuleBean roomPriceRule) {
        this.roomPriceRule = roomPriceRule;
    }

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    /**
     * Returns the single-string form; getRoomImgUrl returns the separate list form.
     */
    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }



    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String name) {
        this.roomName = name;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }


    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomImgIds() {
        return roomImgIds;
    }

    public void setRoomImgIds(String roomImgIds) {
        this.roomImgIds = roomImgIds;
    }

    public int getRoomCityId() {
        return roomCityId;
    }

    public void setRoomCityId(int roomCityId) {
        this.roomCityId = roomCityId;
    }


    /**
     * Pairs with roomAdrees, not roomAddress, so use the accessor that matches the field the data
     * was written to.
     */
    public String getRoomAdrees() {
        return roomAdrees;
    }

    public void setRoomAdrees(String roomAdrees) {
        this.roomAdrees = roomAdrees;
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

    public String getRentalId() {
        return rentalId;
    }

    public void setRentalId(String rentalId) {
        this.rentalId = rentalId;
    }

    public String getRoomInfoId() {
        return roomInfoId;
    }

    public void setRoomInfoId(String roomInfoId) {
        this.roomInfoId = roomInfoId;
    }

    public String getRoomDescribeId() {
        return roomDescribeId;
    }

    public void setRoomDescribeId(String roomDescribeId) {
        this.roomDescribeId = roomDescribeId;
    }

    /**
     * This id string is kept apart from getRoomFacilities, and the two may disagree because
     * nothing syncs them.
     */
    public String getRoomFacilitiesIds() {
        return roomFacilitiesIds;
    }

    public void setRoomFacilitiesIds(String roomFacilitiesIds) {
        this.roomFacilitiesIds = roomFacilitiesIds;
    }

    public String getRoomPriceRuleId() {
        return roomPriceRuleId;
    }

    public void setRoomPriceRuleId(String roomPriceRuleId) {
        this.roomPriceRuleId = roomPriceRuleId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getRoomPassMessage() {
        return roomPassMessage;
    }

    public void setRoomPassMessage(String roomPassMessage) {
        this.roomPassMessage = roomPassMessage;
    }

    public String getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getEligiblePopulation() {
        return eligiblePopulation;
    }

    public void setEligiblePopulation(int eligiblePopulation) {
        this.eligiblePopulation = eligiblePopulation;
    }

    public int getMaxPopulation() {
        return maxPopulation;
    }

    public void setMaxPopulation(int maxPopulation) {
        this.maxPopulation = maxPopulation;
    }

    public String getRoomDescribeIntroduce() {
        return roomDescribeIntroduce;
    }

    public void setRoomDescribeIntroduce(String roomDescribeIntroduce) {
        this.roomDescribeIntroduce = roomDescribeIntroduce;
    }

    public String getRoomDescribeTraffic() {
        return roomDescribeTraffic;
    }

    public void setRoomDescribeTraffic(String roomDescribeTraffic) {
        this.roomDescribeTraffic = roomDescribeTraffic;
    }

    public String getRoomDescribePeriphery() {
        return roomDescribePeriphery;
    }

    public void setRoomDescribePeriphery(String roomDescribePeriphery) {
        this.roomDescribePeriphery = roomDescribePeriphery;
    }


    public int getBedNumber() {
        return bedNumber;
    }

    public void setBedNumber(int bedNumber) {
        this.bedNumber = bedNumber;
    }

    /**
     * Facility name string held on the listing itself; each ConfigBean also has its own name
     * field.
     */
    public String getRoomFacilitiesNmae() {
        return roomFacilitiesNmae;
    }

    public void setRoomFacilitiesNmae(String roomFacilitiesNmae) {
        this.roomFacilitiesNmae = roomFacilitiesNmae;
    }

    public int getEvaluateNumber() {
        return evaluateNumber;
    }

    public void setEvaluateNumber(int evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    /**
     * Defaults to 0, which the field note reads as not collected.
     */
    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

}
