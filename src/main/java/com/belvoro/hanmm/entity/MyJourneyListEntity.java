/*
 * Holds a list of journey records, each with an int order ID, hospital name, icon path,
 * introduction text, from and end dates, and a page link. Nothing is parsed or checked, so dates
 * and paths stay as the raw strings the setters stored.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class MyJourneyListEntity implements Serializable {


    /**
     * Null until set; getJourneys returns the stored list itself, so edits made by a caller change
     * this entity.
     */
    private List<JourneysBean> Journeys;

    public List<JourneysBean> getJourneys() {
        return Journeys;
    }

    public void setJourneys(List<JourneysBean> Journeys) {
        this.Journeys = Journeys;
    }

    public static class JourneysBean {
        /**
         * BigOrderID : 1
         * HospitalName : 韩国首尔大学医院
         * Icon : /Images/User/17.jpg
         * Introduce : 历程动态描述
         * FromDate :
         * EndDate :
         * PageLink : /User/Journey.html?id=25
         */

        private int BigOrderID;
        private String HospitalName;
        private String Icon;
        private String Introduce;
        /**
         * Both dates are strings, so no order between them is checked, and an end date earlier
         * than the start is stored unchanged.
         */
        private String FromDate;
        private String EndDate;
        /**
         * Kept exactly as given, such as the relative path with a query string shown in the key
         * list; nothing here resolves it.
         */
        private String PageLink;

        public int getBigOrderID() {
            return BigOrderID;
        }

        public void setBigOrderID(int BigOrderID) {
            this.BigOrderID = BigOrderID;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public String getFromDate() {
            return FromDate;
        }

        public void setFromDate(String FromDate) {
            this.FromDate = FromDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getPageLink() {
            return PageLink;
        }

        public void setPageLink(String PageLink) {
            this.PageLink = PageLink;
        }
    }
}
