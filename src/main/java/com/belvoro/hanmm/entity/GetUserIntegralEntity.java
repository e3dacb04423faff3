/*
 * Holds a point balance, a ratio, a money amount and a text field, with getters and setters only.
 * userMoney is stored as given, not computed from userIntegral and userRatio.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class GetUserIntegralEntity implements Serializable {
    private int userIntegral;
    private double userRatio;
    private double userMoney;
    /**
     * The only capitalised field in the class, and a String rather than a number or boolean.
     */
    private String IntegralWithDraw;

    public int getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(int userIntegral) {
        this.userIntegral = userIntegral;
    }

    public double getUserRatio() {
        return userRatio;
    }

    public void setUserRatio(double userRatio) {
        this.userRatio = userRatio;
    }

    public double getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(double userMoney) {
        this.userMoney = userMoney;
    }

    public String getIntegralWithDraw() {
        return IntegralWithDraw;
    }

    public void setIntegralWithDraw(String integralWithDraw) {
        IntegralWithDraw = integralWithDraw;
    }
}
