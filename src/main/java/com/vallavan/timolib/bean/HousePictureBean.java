/*
 * Holds one room condition photo: its own id, the id of the room it belongs to, and the image
 * address, all as strings with plain accessors.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

public class HousePictureBean extends BaseBean {

//    roomPresentSituationId  房间现状照片ID
//            roomId 房间ID
//    roomPresentSituationImgUrl

    private String roomPresentSituationId;
    /**
     * Links the photo to a room by id only; no room object is held, so lookups go through that id.
     */
    private String roomId;
    private String  roomPresentSituationImgUrl;

    public String getRoomPresentSituationId() {
        return roomPresentSituationId;
    }

    public void setRoomPresentSituationId(String roomPresentSituationId) {
        this.roomPresentSituationId = roomPresentSituationId;
    }

    public String getRoomPresentSituationImgUrl() {
        return roomPresentSituationImgUrl;
    }

    public void setRoomPresentSituationImgUrl(String roomPresentSituationImgUrl) {
        this.roomPresentSituationImgUrl = roomPresentSituationImgUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


}
