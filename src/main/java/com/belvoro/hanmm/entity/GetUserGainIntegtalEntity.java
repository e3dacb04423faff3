/*
 * Holds two point amounts, a code string and a boolean flag, with plain accessors and no logic. It
 * does not implement Serializable.
 */
package com.belvoro.hanmm.entity;

public class GetUserGainIntegtalEntity {
    private int FriendGainIntegtal;
    private int MeGainIntegtal;
    private String MyInvitedCode;
    /**
     * Primitive, so it reads false until set. The getter is isIfHaveGetIntegal, so the JavaBeans
     * property name is ifHaveGetIntegal.
     */
    private boolean IfHaveGetIntegal;

    public int getFriendGainIntegtal() {
        return FriendGainIntegtal;
    }

    public void setFriendGainIntegtal(int friendGainIntegtal) {
        FriendGainIntegtal = friendGainIntegtal;
    }

    public int getMeGainIntegtal() {
        return MeGainIntegtal;
    }

    public void setMeGainIntegtal(int meGainIntegtal) {
        MeGainIntegtal = meGainIntegtal;
    }

    public String getMyInvitedCode() {
        return MyInvitedCode;
    }

    public void setMyInvitedCode(String myInvitedCode) {
        MyInvitedCode = myInvitedCode;
    }

    public boolean isIfHaveGetIntegal() {
        return IfHaveGetIntegal;
    }

    public void setIfHaveGetIntegal(boolean ifHaveGetIntegal) {
        IfHaveGetIntegal = ifHaveGetIntegal;
    }
}
