/*
 * Holds one article entry as plain fields with a getter and a setter for each, with no logic,
 * validation or copying. Strings and lists start as null and the two status ints start at 0, so a
 * bean nobody has filled reads as not collected. The list setter keeps the caller's list itself,
 * so later edits to that list show through getImgUrls.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

import java.util.List;

public class ArticalBean extends BaseBean {

    private String findForwardUrl;
    private String findContent;
    private String findCreateTime;
    private String findImgUrl;
    private String findId;
    private String findIntroduction;
    private String findCityId;
    private int findCollectionStatus;//收藏状态   0 未收藏  1已收藏
    /**
     * No value codes are given for this flag; the getter returns whatever int was set, or 0 if
     * none.
     */
    private int findGoodStatus;//点赞状态

    public String getFindForwardUrl() {
        return findForwardUrl;
    }

    public void setFindForwardUrl(String findForwardUrl) {
        this.findForwardUrl = findForwardUrl;
    }

    /**
     * Declared after the first accessors; where a field sits in the class body has no effect on
     * how the bean behaves.
     */
    private String findTitle;
    private List<String> imgUrls;


    public List<String> getImgUrls() {
        return imgUrls;
    }

    /**
     * Stores the reference it is given, not a copy, and accepts null.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getFindCreateTime() {
        return findCreateTime;
    }

    public void setFindCreateTime(String findCreateTime) {
        this.findCreateTime = findCreateTime;
    }


    public String getFindId() {
        return findId;
    }

    public void setFindId(String findId) {
        this.findId = findId;
    }

    public String getFindTitle() {
        return findTitle;
    }

    public void setFindTitle(String findTitle) {
        this.findTitle = findTitle;
    }

    public String getFindImgUrl() {
        return findImgUrl;
    }

    public void setFindImgUrl(String findImgUrl) {
        this.findImgUrl = findImgUrl;
    }

    public String getFindIntroduction() {
        return findIntroduction;
    }

    public void setFindIntroduction(String findIntroduction) {
        this.findIntroduction = findIntroduction;
    }

    public String getFindContent() {
        return findContent;
    }

    public void setFindContent(String findContent) {
        this.findContent = findContent;
    }

    public String getFindCityId() {
        return findCityId;
    }

    public void setFindCityId(String findCityId) {
        this.findCityId = findCityId;
    }


    public int getFindGoodStatus() {
        return findGoodStatus;
    }

    public void setFindGoodStatus(int findGoodStatus) {
        this.findGoodStatus = findGoodStatus;
    }

    public int getFindCollectionStatus() {
        return findCollectionStatus;
    }

    public void setFindCollectionStatus(int findCollectionStatus) {
        this.findCollectionStatus = findCollectionStatus;
    }

}
