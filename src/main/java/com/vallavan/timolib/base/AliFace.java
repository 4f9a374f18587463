package com.vallavan.timolib.base;

/**
 * Request of the face check: the Params fields (userId) plus the verification ticketId.
 */
public class AliFace extends Params {

    private String ticketId;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
