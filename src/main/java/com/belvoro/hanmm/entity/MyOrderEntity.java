/*
 * Wraps a single MyAppointmentFormEntity under the name MyOrder, which is null until set and
 * returned by reference.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class MyOrderEntity implements Serializable {
    private MyAppointmentFormEntity MyOrder;

    public MyAppointmentFormEntity getMyOrder() {
        return MyOrder;
    }

    public void setMyOrder(MyAppointmentFormEntity MyOrder) {
        this.MyOrder = MyOrder;
    }
}
