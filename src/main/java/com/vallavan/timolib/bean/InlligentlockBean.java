package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * A smart-lock key in the key list; lockType "1" is the ID-card lock.
 */
public class InlligentlockBean extends BaseBean {

    private String keySendId;
    private String lockName;
    private String lockType;

    public String getKeySendId() {
        return keySendId;
    }

    public String getLockName() {
        return lockName;
    }

    public String getLockType() {
        return lockType;
    }
}
