/*
 * Wraps one list of PrivateLetterListBean entries for Java serialization. The list is null until
 * set and is returned as stored.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetPrivateLetterListEntity implements Serializable {

    private List<PrivateLetterListBean> PrivateLetterList;

    public List<PrivateLetterListBean> getPrivateLetterList() {
        return PrivateLetterList;
    }

    public void setPrivateLetterList(List<PrivateLetterListBean> privateLetterList) {
        PrivateLetterList = privateLetterList;
    }
}
