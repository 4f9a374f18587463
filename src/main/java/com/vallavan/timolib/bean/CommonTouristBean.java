package com.vallavan.timolib.bean;

/**
 * Ticket and token of one face verification.
 */
public class CommonTouristBean {

    private String ticketId;
    private String token;

    public String getTicketId() {
        return ticketId;
    }

    public String getToken() {
        return token;
    }
}
