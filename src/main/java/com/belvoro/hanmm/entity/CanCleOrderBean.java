/*
 * Plain serializable data holders for a list of refund records. The outer object carries only the
 * Refunds list. Each RefundsBean carries ids, text fields, a cost, a state code and one
 * ServerBean, and each ServerBean points at up to seven service detail objects typed from
 * OrderDetailsEntity.ServersBean. Every method reads or writes exactly one field with no checks,
 * so there is no shared state, validation or required call order. A fresh instance has null
 * references, zero numbers and false flags until setters run.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and streams written before the change then fail to deserialize. The
 * same holds for every nested class below.
 */
public class CanCleOrderBean implements Serializable{


    /**
     * Starts null. Serializing this bean succeeds only if the list implementation and its elements
     * are Serializable.
     */
    private List<RefundsBean> Refunds;

    /**
     * Returns the stored list itself or null; it never creates an empty list, so a caller that
     * adds to the result changes this bean.
     */
    public List<RefundsBean> getRefunds() {
        return Refunds;
    }

    /**
     * Stores the reference as given, null included, without copying, so later changes to the
     * passed list show through getRefunds.
     */
    public void setRefunds(List<RefundsBean> Refunds) {
        this.Refunds = Refunds;
    }

    /**
     * One refund record. It is static, so it can be created without a CanCleOrderBean and holds no
     * hidden reference to one, which also keeps the outer object out of its serialized form.
     */
    public static class RefundsBean implements Serializable {


        /**
         * The int ids default to 0 when never set, so these getters cannot tell an unset id from a
         * real 0.
         */
        private int BigOrderID;
        /**
         * DataID and DataType are independent ints; nothing links them or checks DataType against
         * any set of values.
         */
        private int DataID;
        private int DataType;
        /**
         * The String fields start null, and their getters return null rather than an empty string
         * when unset.
         */
        private String RefundNo;
        private String Icon;
        private int HospitalID;
        private String HospitalName;
        private String HospitalAddress;
        private String Introduce;
        /**
         * Held as a double, so amounts such as 0.1 + 0.2 read back as 0.30000000000000004; this
         * class does no rounding.
         */
        private double Cost;
        /**
         * A bare int code; nothing here limits its range or gives meaning to its values.
         */
        private int State;
        /**
         * Kept as text rather than a date type, so setting it does no parsing or format check.
         */
        private String RefundDate;
        /**
         * A single service record per refund, not a list; it starts null, so callers must check
         * before reaching into it.
         */
        private ServerBean Server;
        /**
         * Count has no lower bound here, so zero or negative values are stored as given.
         */
        private int Count;
        private String ItemName;
        private int ItemID;


        public int getBigOrderID() {
            return BigOrderID;
        }

        public void setBigOrderID(int BigOrderID) {
            this.BigOrderID = BigOrderID;
        }

        public int getDataID() {
            return DataID;
        }

        public void setDataID(int DataID) {
            this.DataID = DataID;
        }

        public int getDataType() {
            return DataType;
        }

        public void setDataType(int DataType) {
            this.DataType = DataType;
        }

        public String getRefundNo() {
            return RefundNo;
        }

        public void setRefundNo(String RefundNo) {
            this.RefundNo = RefundNo;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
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

        public String getHospitalAddress() {
            return HospitalAddress;
        }

        public void setHospitalAddress(String HospitalAddress) {
            this.HospitalAddress = HospitalAddress;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public double getCost() {
            return Cost;
        }

        public void setCost(double Cost) {
            this.Cost = Cost;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getRefundDate() {
            return RefundDate;
        }

        public void setRefundDate(String RefundDate) {
            this.RefundDate = RefundDate;
        }

        public ServerBean getServer() {
            return Server;
        }

        /**
         * Replaces the whole ServerBean reference, and null clears it; the previous object is
         * neither copied nor changed.
         */
        public void setServer(ServerBean Server) {
            this.Server = Server;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getItemName() {
            return ItemName;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment writes the
         * field without needing this.
         */
        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public int getItemID() {
            return ItemID;
        }

        public void setItemID(int itemID) {
            ItemID = itemID;
        }

        /**
         * Service record for a refund. Serializing it also serializes each non-null detail object
         * it points to, so those types must be Serializable as well.
         */
        public static class ServerBean implements Serializable{

            /**
             * ServerType is an int code that nothing here ties to the detail fields, so a record
             * may hold any, none or several of them filled.
             */
            private int ServerType;
            /**
             * State and Cost are separate from the same-named fields of the enclosing RefundsBean.
             * Setting one never updates the other, and nothing sums or compares them.
             */
            private int State;
            private double Cost;
            private int ServerID;
            /**
             * These seven fields use the classes nested in OrderDetailsEntity.ServersBean. An
             * instance of a same-named class nested in this ServerBean is a different type, and
             * the compiler rejects it in these setters.
             */
            private OrderDetailsEntity.ServersBean.PickUpBean PickUp;
            private OrderDetailsEntity.ServersBean.PickUpLeaveBean PickUpLeave;
            private OrderDetailsEntity.ServersBean.MedicalAssistantBean MedicalAssistant;
            private OrderDetailsEntity.ServersBean.AirTicketBean AirTicket;
            private OrderDetailsEntity.ServersBean.PassPortBean PassPort;
            private OrderDetailsEntity.ServersBean.HotelBean Hotel;
            private OrderDetailsEntity.ServersBean.DepositBean Deposit;

            public int getServerType() {
                return ServerType;
            }

            public void setServerType(int ServerType) {
                this.ServerType = ServerType;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public double getCost() {
                return Cost;
            }

            public void setCost(double Cost) {
                this.Cost = Cost;
            }

            public int getServerID() {
                return ServerID;
            }

            public void setServerID(int ServerID) {
                this.ServerID = ServerID;
            }

            public OrderDetailsEntity.ServersBean.PickUpBean getPickUp() {
                return PickUp;
            }

            public void setPickUp(OrderDetailsEntity.ServersBean.PickUpBean PickUp) {
                this.PickUp = PickUp;
            }

            public OrderDetailsEntity.ServersBean.PickUpLeaveBean getPickUpLeave() {
                return PickUpLeave;
            }

            public void setPickUpLeave(OrderDetailsEntity.ServersBean.PickUpLeaveBean PickUpLeave) {
                this.PickUpLeave = PickUpLeave;
            }

            public OrderDetailsEntity.ServersBean.MedicalAssistantBean getMedicalAssistant() {
                return MedicalAssistant;
            }

            public void setMedicalAssistant(OrderDetailsEntity.ServersBean.MedicalAssistantBean MedicalAssistant) {
                this.MedicalAssistant = MedicalAssistant;
            }

            public OrderDetailsEntity.ServersBean.AirTicketBean getAirTicket() {
                return AirTicket;
            }

            public void setAirTicket(OrderDetailsEntity.ServersBean.AirTicketBean AirTicket) {
                this.AirTicket = AirTicket;
            }

            public OrderDetailsEntity.ServersBean.PassPortBean getPassPort() {
                return PassPort;
            }

            public void setPassPort(OrderDetailsEntity.ServersBean.PassPortBean PassPort) {
                this.PassPort = PassPort;
            }

            public OrderDetailsEntity.ServersBean.HotelBean getHotel() {
                return Hotel;
            }

            public void setHotel(OrderDetailsEntity.ServersBean.HotelBean Hotel) {
                this.Hotel = Hotel;
            }

            public OrderDetailsEntity.ServersBean.DepositBean getDeposit() {
                return Deposit;
            }

            public void setDeposit(OrderDetailsEntity.ServersBean.DepositBean Deposit) {
                this.Deposit = Deposit;
            }

            /**
             * Deposit detail with one text field; it is independent of the Deposit field above,
             * whose type lives in OrderDetailsEntity.
             */
            public static class DepositBean implements Serializable{

                private String ServerInfo;

                public String getServerInfo() {
                    return ServerInfo;
                }

                public void setServerInfo(String ServerInfo) {
                    this.ServerInfo = ServerInfo;
                }
            }

            /**
             * Hotel detail. InTime and OutTime are plain strings, so nothing checks that one comes
             * before the other.
             */
            public static class HotelBean implements Serializable{

                private String HotelName;
                private String Address;
                private String InTime;
                private String OutTime;

                public String getHotelName() {
                    return HotelName;
                }

                public void setHotelName(String HotelName) {
                    this.HotelName = HotelName;
                }

                public String getAddress() {
                    return Address;
                }

                public void setAddress(String Address) {
                    this.Address = Address;
                }

                public String getInTime() {
                    return InTime;
                }

                public void setInTime(String InTime) {
                    this.InTime = InTime;
                }

                public String getOutTime() {
                    return OutTime;
                }

                public void setOutTime(String OutTime) {
                    this.OutTime = OutTime;
                }
            }

            /**
             * Passport detail held as one free-text field.
             */
            public static class PassPortBean implements Serializable{

                private String PassPortInfo;

                public String getPassPortInfo() {
                    return PassPortInfo;
                }

                public void setPassPortInfo(String PassPortInfo) {
                    this.PassPortInfo = PassPortInfo;
                }
            }

            /**
             * Flight detail. Its PassPort field is a String, unrelated to the PassPortBean type or
             * to ServerBean's PassPort field.
             */
            public static class AirTicketBean implements Serializable{

                private String Name;
                private String Phone;
                private String PassPort;
                private String TakeoffTime;
                private String FlightNo;
                private String AirPort;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getPhone() {
                    return Phone;
                }

                public void setPhone(String Phone) {
                    this.Phone = Phone;
                }

                public String getPassPort() {
                    return PassPort;
                }

                public void setPassPort(String PassPort) {
                    this.PassPort = PassPort;
                }

                public String getTakeoffTime() {
                    return TakeoffTime;
                }

                public void setTakeoffTime(String TakeoffTime) {
                    this.TakeoffTime = TakeoffTime;
                }

                public String getFlightNo() {
                    return FlightNo;
                }

                public void setFlightNo(String FlightNo) {
                    this.FlightNo = FlightNo;
                }

                public String getAirPort() {
                    return AirPort;
                }

                public void setAirPort(String AirPort) {
                    this.AirPort = AirPort;
                }
            }

            /**
             * Assistant detail. Nothing keeps the ServerTimes list length in step with Days; for
             * example, Days 3 with two entries is accepted.
             */
            public static class MedicalAssistantBean implements Serializable{

                /**
                 * Unlike the other fields in this class it is lower-case, but its accessors are
                 * still getAssistant and setAssistant.
                 */
                private String assistant;
                private String Phone;
                private int Days;
                /**
                 * Starts null rather than empty, and getServerTimes returns the stored list
                 * itself.
                 */
                private List<String> ServerTimes;

                public String getAssistant() {
                    return assistant;
                }

                public void setAssistant(String assistant) {
                    this.assistant = assistant;
                }

                public String getPhone() {
                    return Phone;
                }

                public void setPhone(String Phone) {
                    this.Phone = Phone;
                }

                public int getDays() {
                    return Days;
                }

                public void setDays(int Days) {
                    this.Days = Days;
                }

                public List<String> getServerTimes() {
                    return ServerTimes;
                }

                public void setServerTimes(List<String> ServerTimes) {
                    this.ServerTimes = ServerTimes;
                }
            }

            /**
             * Has the same seven text fields as PickUpBean below, but is a separate type, so a
             * value of one cannot be stored where the other is expected.
             */
            public static class PickUpLeaveBean implements Serializable{

                private String PickUpMan;
                private String Phone;
                private String PickUpDate;
                private String Station;
                private String FlightNo;
                private String Car;
                private String Destination;

                public String getPickUpMan() {
                    return PickUpMan;
                }

                public void setPickUpMan(String PickUpMan) {
                    this.PickUpMan = PickUpMan;
                }

                public String getPhone() {
                    return Phone;
                }

                public void setPhone(String Phone) {
                    this.Phone = Phone;
                }

                public String getPickUpDate() {
                    return PickUpDate;
                }

                public void setPickUpDate(String PickUpDate) {
                    this.PickUpDate = PickUpDate;
                }

                public String getStation() {
                    return Station;
                }

                public void setStation(String Station) {
                    this.Station = Station;
                }

                public String getFlightNo() {
                    return FlightNo;
                }

                public void setFlightNo(String FlightNo) {
                    this.FlightNo = FlightNo;
                }

                public String getCar() {
                    return Car;
                }

                public void setCar(String Car) {
                    this.Car = Car;
                }

                public String getDestination() {
                    return Destination;
                }

                public void setDestination(String Destination) {
                    this.Destination = Destination;
                }
            }

            /**
             * Pick-up detail whose fields are all strings, PickUpDate included, so dates are
             * stored as given with no parsing.
             */
            public static class PickUpBean implements Serializable{

                private String PickUpMan;
                private String Phone;
                private String PickUpDate;
                private String Station;
                private String FlightNo;
                private String Car;
                private String Destination;

                public String getPickUpMan() {
                    return PickUpMan;
                }

                public void setPickUpMan(String PickUpMan) {
                    this.PickUpMan = PickUpMan;
                }

                public String getPhone() {
                    return Phone;
                }

                public void setPhone(String Phone) {
                    this.Phone = Phone;
                }

                public String getPickUpDate() {
                    return PickUpDate;
                }

                public void setPickUpDate(String PickUpDate) {
                    this.PickUpDate = PickUpDate;
                }

                public String getStation() {
                    return Station;
                }

                public void setStation(String Station) {
                    this.Station = Station;
                }

                public String getFlightNo() {
                    return FlightNo;
                }

                public void setFlightNo(String FlightNo) {
                    this.FlightNo = FlightNo;
                }

                public String getCar() {
                    return Car;
                }

                public void setCar(String Car) {
                    this.Car = Car;
                }

                public String getDestination() {
                    return Destination;
                }

                public void setDestination(String Destination) {
                    this.Destination = Destination;
                }
            }
        }
    }
}
