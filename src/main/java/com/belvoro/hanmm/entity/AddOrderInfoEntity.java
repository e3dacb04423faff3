/*
 * Holds a total amount and a list of order ids, named exactly as the keys in the sample JSON
 * above, capital O included.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * //{"totleMoney":4600,"OrderIds":[18484,18485]}
 */

public class AddOrderInfoEntity implements Serializable {



    /**
     * The sample's 4600 reads back as 4600.0.
     */
    private double totleMoney;

    private List<Integer> OrderIds;

    public double getTotleMoney() {
        return totleMoney;
    }

    public void setTotleMoney(double totleMoney) {
        this.totleMoney = totleMoney;
    }

    public List<Integer> getOrderIds() {
        return OrderIds;
    }

    public void setOrderIds(List<Integer> orderIds) {
        OrderIds = orderIds;
    }
}
