/*
 * Models one order-details payload: a top-level BigOrderID and Journey string, a list of orders
 * that each hold their own list of line items, and a list of services attached to the same big
 * order. Every class is a plain field holder whose getters return the stored reference, so lists
 * handed out are the entity's own and changes made through them show up in the entity. All nested
 * classes are static and implement Serializable, so the tree can be built without enclosing
 * instances and written with Java serialization, provided the runtime List implementations are
 * serializable too. Numbers default to 0 and objects to null when a value is never set.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsEntity implements Serializable {

    /**
     * Identifies the enclosing order as a whole; each OrdersBean carries its own OrderID, and
     * nothing here checks that they belong to this BigOrderID.
     */
    private int BigOrderID;
    /**
     * Kept as free text; nothing in this class parses or checks it.
     */
    private String Journey;
    /**
     * Stays null until setOrders is called, so iterating it without a null check can throw
     * NullPointerException.
     */
    private List<OrdersBean> Orders;
    private List<ServersBean> Servers;

    public int getBigOrderID() {
        return BigOrderID;
    }

    public void setBigOrderID(int BigOrderID) {
        this.BigOrderID = BigOrderID;
    }

    public String getJourney() {
        return Journey;
    }

    public void setJourney(String Journey) {
        this.Journey = Journey;
    }

    public List<OrdersBean> getOrders() {
        return Orders;
    }

    /**
     * Stores the given list without copying, so later changes to the caller's list show up here.
     */
    public void setOrders(List<OrdersBean> Orders) {
        this.Orders = Orders;
    }

    /**
     * Returns the stored list itself; adding or removing entries through it changes this entity.
     */
    public List<ServersBean> getServers() {
        return Servers;
    }

    public void setServers(List<ServersBean> Servers) {
        this.Servers = Servers;
    }

    /**
     * Describes one service on the big order. ServerType and State are raw ints with no constants
     * or checks here, and this class does not tie any of the seven detail objects to a ServerType,
     * so each one may be null and must be checked before use.
     */
    public static class ServersBean implements Serializable{

        private int ServerType;
        /**
         * Defaults to 0 when never set, so reading the getter can't tell a real 0 from a missing
         * value.
         */
        private int State;
        /**
         * Cost is a double, so sums can pick up binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004; round before showing or comparing amounts.
         */
        private double Cost;
        private int ServerID;
        /**
         * Each detail field holds its own nested class, and Java serialization of a ServersBean
         * succeeds only if every non-null one of them is serializable, which is why each of these
         * classes implements Serializable.
         */
        private PickUpBean PickUp;
        private PickUpLeaveBean PickUpLeave;
        private MedicalAssistantBean MedicalAssistant;
        private AirTicketBean AirTicket;
        private PassPortBean PassPort;
        private HotelBean Hotel;
        private DepositBean Deposit;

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

        public PickUpBean getPickUp() {
            return PickUp;
        }

        public void setPickUp(PickUpBean PickUp) {
            this.PickUp = PickUp;
        }

        public PickUpLeaveBean getPickUpLeave() {
            return PickUpLeave;
        }

        public void setPickUpLeave(PickUpLeaveBean PickUpLeave) {
            this.PickUpLeave = PickUpLeave;
        }

        public MedicalAssistantBean getMedicalAssistant() {
            return MedicalAssistant;
        }

        public void setMedicalAssistant(MedicalAssistantBean MedicalAssistant) {
            this.MedicalAssistant = MedicalAssistant;
        }

        public AirTicketBean getAirTicket() {
            return AirTicket;
        }

        public void setAirTicket(AirTicketBean AirTicket) {
            this.AirTicket = AirTicket;
        }

        public PassPortBean getPassPort() {
            return PassPort;
        }

        public void setPassPort(PassPortBean PassPort) {
            this.PassPort = PassPort;
        }

        public HotelBean getHotel() {
            return Hotel;
        }

        public void setHotel(HotelBean Hotel) {
            this.Hotel = Hotel;
        }

        public DepositBean getDeposit() {
            return Deposit;
        }

        public void setDeposit(DepositBean Deposit) {
            this.Deposit = Deposit;
        }

        /**
         * Holds the contact, time, place, flight and car for a pickup as strings; PickUpDate is
         * not parsed, so its format is whatever was stored.
         */
        public static class PickUpBean implements Serializable{

            private String PickUpMan;
            private String Phone;
            private String PickUpDate;
            private String Station;
            /**
             * Plain text, not linked to AirTicketBean.FlightNo; a pickup and a ticket on the same
             * service list can carry different numbers.
             */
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
         * Has exactly the same seven fields as PickUpBean but is a separate class, so an instance
         * of one can't be assigned to the other's field and copying between them must go field by
         * field.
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
         * The assistant field is lowercase while every other field in this file starts with a
         * capital, so code that matches fields by exact name sees assistant, not Assistant.
         */
        public static class MedicalAssistantBean implements Serializable{

            private String assistant;
            private String Phone;
            /**
             * Days and ServerTimes are set independently and nothing ties the list length to Days;
             * for example Days 3 with two ServerTimes entries is kept as is.
             */
            private int Days;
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

            /**
             * Stores the list as given; passing null leaves getServerTimes returning null, not an
             * empty list.
             */
            public void setServerTimes(List<String> ServerTimes) {
                this.ServerTimes = ServerTimes;
            }
        }

        /**
         * Holds passenger and flight details as strings; its PassPort is a String field, unrelated
         * in type to the PassPortBean object that ServersBean holds under the same name.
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
         * Wraps a single PassPortInfo string; DepositBean has the same one-string shape under
         * ServerInfo.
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
         * InTime and OutTime are stored as strings and never compared, so an OutTime earlier than
         * InTime is kept unchanged.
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

        public static class DepositBean implements Serializable{

            private String ServerInfo;

            public String getServerInfo() {
                return ServerInfo;
            }

            public void setServerInfo(String ServerInfo) {
                this.ServerInfo = ServerInfo;
            }
        }
    }

    /**
     * One order inside the big order, with its hospital, dates and phone and its own list of line
     * items in OrderDetails.
     */
    public static class OrdersBean implements Serializable {

        private int OrderID;
        private String OrderNo;
        private int HospitalID;
        private String HospitalName;
        private String HospitalAddress;
        private String AppointmentDate;
        private String OrderDate;
        private String Phone;
        /**
         * Line items for this order only; like the other lists it is null until set and is
         * returned without copying.
         */
        private List<OrderDetailsBean> OrderDetails;
        /**
         * CanReply is an int, not a boolean; this class gives its values no meaning and leaves it
         * at 0 unless set.
         */
        private int CanReply;

        public int getCanReply() {
            return CanReply;
        }

        /**
         * Assigns without this because the lowercase parameter name doesn't shadow the CanReply
         * field, unlike the other setters whose parameters share the field's name.
         */
        public void setCanReply(int canReply) {
            CanReply = canReply;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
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

        public String getAppointmentDate() {
            return AppointmentDate;
        }

        public void setAppointmentDate(String AppointmentDate) {
            this.AppointmentDate = AppointmentDate;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return OrderDetails;
        }

        public void setOrderDetails(List<OrderDetailsBean> OrderDetails) {
            this.OrderDetails = OrderDetails;
        }

        /**
         * Shares its simple name with NetBean.OrderDetailsBean, which wraps the whole
         * OrderDetailsEntity; the two are unrelated types, so references need the enclosing class
         * name to pick the right one.
         */
        public static class OrderDetailsBean implements Serializable {

            /**
             * Two lines may carry the same ItemID; nothing here merges or rejects duplicates.
             */
            private int OrderDetailID;
            private int ItemID;
            private String ItemName;
            private String ItemIcon;
            /**
             * Price and Count are stored separately and no line total is computed here; Price 99.5
             * with Count 2 gives 199.0 only if a caller multiplies them.
             */
            private double Price;
            private int Count;
            /**
             * A line item's State is independent of ServersBean.State and of every other line's
             * State; each is a bare int with no meaning fixed in this class.
             */
            private int State;
            /**
             * HospitalName appears both here and on the owning OrdersBean, and nothing keeps the
             * two equal.
             */
            private String HospitalName;

            public int getOrderDetailID() {
                return OrderDetailID;
            }

            public void setOrderDetailID(int OrderDetailID) {
                this.OrderDetailID = OrderDetailID;
            }

            public int getItemID() {
                return ItemID;
            }

            public void setItemID(int ItemID) {
                this.ItemID = ItemID;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public String getItemIcon() {
                return ItemIcon;
            }

            public void setItemIcon(String ItemIcon) {
                this.ItemIcon = ItemIcon;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getHospitalName() {
                return HospitalName;
            }

            public void setHospitalName(String HospitalName) {
                this.HospitalName = HospitalName;
            }
        }
    }
}
