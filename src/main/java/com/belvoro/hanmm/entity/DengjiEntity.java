/*
 * Holds the rule tables of the level page as three lists of beans: daily rules with an Upper value
 * (DailyExpBean), one-time rules with a Remark (OnceExpBean), and reduction rules with an Upper
 * value (ReduceExpBean). These are plain get/set fields with no logic, and they are Serializable
 * so the whole set can be passed between screens.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The three experience tables of the level page.
 */
public class DengjiEntity implements Serializable {

    /**
     * Each list stays null when unset, so a table with no rows may be null rather than empty.
     */
    private List<DailyExpBean> DailyExp;
    private List<OnceExpBean> OnceExp;
    private List<ReduceExpBean> ReduceExp;

    public List<DailyExpBean> getDailyExp() {
        return DailyExp;
    }

    public void setDailyExp(List<DailyExpBean> DailyExp) {
        this.DailyExp = DailyExp;
    }

    public List<OnceExpBean> getOnceExp() {
        return OnceExp;
    }

    public void setOnceExp(List<OnceExpBean> OnceExp) {
        this.OnceExp = OnceExp;
    }

    public List<ReduceExpBean> getReduceExp() {
        return ReduceExp;
    }

    public void setReduceExp(List<ReduceExpBean> ReduceExp) {
        this.ReduceExp = ReduceExp;
    }

    public static class DailyExpBean implements Serializable {

        private String ProjectName;
        /**
         * The experience value of the row, stored exactly as given.
         */
        private int Exp;
        /**
         * 0 means no upper limit.
         */
        private int Upper;

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public int getExp() {
            return Exp;
        }

        public void setExp(int Exp) {
            this.Exp = Exp;
        }

        public int getUpper() {
            return Upper;
        }

        public void setUpper(int Upper) {
            this.Upper = Upper;
        }
    }

    /**
     * One-time rules have no Upper field, and Remark holds free text in its place.
     */
    public static class OnceExpBean implements Serializable {

        private String ProjectName;
        private int Exp;
        private String Remark;

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public int getExp() {
            return Exp;
        }

        public void setExp(int Exp) {
            this.Exp = Exp;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }

    /**
     * Has the same shape as DailyExpBean; Exp is stored as given, so whether a deduction is
     * written as a positive or a negative number depends on the data.
     */
    public static class ReduceExpBean implements Serializable {

        private String ProjectName;
        private int Exp;
        /**
         * 0 means no upper limit.
         */
        private int Upper;

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public int getExp() {
            return Exp;
        }

        public void setExp(int Exp) {
            this.Exp = Exp;
        }

        public int getUpper() {
            return Upper;
        }

        public void setUpper(int Upper) {
            this.Upper = Upper;
        }
    }
}
