/*
 * Fixes BaseListBean's element type to BedBean and adds no members.
 */
package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseListBean;

public class BedListBean extends BaseListBean<BedBean> {
}
