/*
 * Groups the grades for one big order: one server message, a list of server grades and a list of
 * per-hospital grades. The nested beans are plain holders, and the outer class only stores
 * references to the lists it is given.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class EvaluateEntity {
    /**
     * An int defaults to 0 until set, so 0 cannot be told apart from an unset order ID.
     */
    private int BigOrderID;
    private String ServerMessage;
    /**
     * The getters return these list references as they are, so changes made through a returned
     * list also change this object, and a null list stays null.
     */
    private List<ServerGradesBean> ServerGrades;
    private List<HospitalGradesBean> HospitalGrades;

    public int getBigOrderID() {
        return BigOrderID;
    }

    public void setBigOrderID(int BigOrderID) {
        this.BigOrderID = BigOrderID;
    }

    public String getServerMessage() {
        return ServerMessage;
    }

    public void setServerMessage(String ServerMessage) {
        this.ServerMessage = ServerMessage;
    }

    public List<ServerGradesBean> getServerGrades() {
        return ServerGrades;
    }

    public void setServerGrades(List<ServerGradesBean> ServerGrades) {
        this.ServerGrades = ServerGrades;
    }

    public List<HospitalGradesBean> getHospitalGrades() {
        return HospitalGrades;
    }

    public void setHospitalGrades(List<HospitalGradesBean> HospitalGrades) {
        this.HospitalGrades = HospitalGrades;
    }

    /**
     * Pairs a server type code with an int grade; neither value is range-checked here.
     */
    public static class ServerGradesBean {
        private int ServerType;
        private int Grade;

        public int getServerType() {
            return ServerType;
        }

        public void setServerType(int ServerType) {
            this.ServerType = ServerType;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }
    }

    /**
     * One grading entry for a hospital within an order, with three int scores and a free-text
     * message.
     */
    public static class HospitalGradesBean {
        private int OrderID;
        private int HospitalID;
        private String HospitalName;
        /**
         * Service, CureSatisfaction and HospitalEnvironment are separate int scores with no bounds
         * enforced in this class, and each reads 0 until set.
         */
        private int Service;
        private int CureSatisfaction;
        private int HospitalEnvironment;
        private String Message;

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getHospitalID() {
            return HospitalID;
        }

        public void setHospitalID(int HospitalID) {
            this.HospitalID = HospitalID;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public int getService() {
            return Service;
        }

        public void setService(int Service) {
            this.Service = Service;
        }

        public int getCureSatisfaction() {
            return CureSatisfaction;
        }

        public void setCureSatisfaction(int CureSatisfaction) {
            this.CureSatisfaction = CureSatisfaction;
        }

        public int getHospitalEnvironment() {
            return HospitalEnvironment;
        }

        public void setHospitalEnvironment(int HospitalEnvironment) {
            this.HospitalEnvironment = HospitalEnvironment;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
