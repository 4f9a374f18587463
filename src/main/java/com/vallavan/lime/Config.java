/*
 * Shared constants: the tag used to mark QR codes and the customer-service phone string.
 */
package com.vallavan.lime;

public interface Config {
    /*二维码的标识*/
    String qRTag = "lykj";
    String servicePhone = "010-55501234";
}
