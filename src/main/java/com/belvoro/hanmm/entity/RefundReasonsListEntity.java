/*
 * Wraps one list of RefundReasonsEntity; the setter keeps the caller's list by reference, and the
 * getter returns null until it is set.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class RefundReasonsListEntity {

    private List<RefundReasonsEntity> RefundReasons;

    public List<RefundReasonsEntity> getRefundReasons() {
        return RefundReasons;
    }

    public void setRefundReasons(List<RefundReasonsEntity> refundReasons) {
        RefundReasons = refundReasons;
    }
}
