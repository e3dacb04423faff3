/*
 * Carries a single String value, which is null until setValue is called.
 */
package com.belvoro.hanmm.entity;

/**
 * 获取支付宝用户的返回数据
 */
public class GetAlipayEntity {
    private String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
