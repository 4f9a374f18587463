/*
 * Callback contract with one confirm and one cancel method for the implementer to handle.
 */
package com.vallavan.timolib.listener;

public interface DialogListener {

    public void confirm();

    public void cancel();

}
