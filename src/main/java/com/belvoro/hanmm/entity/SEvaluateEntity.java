/*
 * Holds one rating as two ints, serverType and grade, which can be set through the two-argument
 * constructor or through the setters.
 */
package com.belvoro.hanmm.entity;

public class SEvaluateEntity {

    private int serverType;
    private int grade;

    /**
     * Leaves both ints at 0 until the setters are called.
     */
    public SEvaluateEntity() {

    }

    public SEvaluateEntity(int serverType, int grade) {
        this.serverType = serverType;
        this.grade = grade;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
