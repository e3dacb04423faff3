/*
 * Holds an order list as a tree: OrdersEntity has a list of BigOrdersBean, each with one
 * ServerBean and a list of OrdersBean, and each OrdersBean pairs one OrderBean with a list of
 * OrderDetailsBean. The types carry data only. Every setter stores the value it gets, null
 * included. Every list getter returns the stored list itself, so changes made through it alter
 * this object. Every type in the tree implements Serializable, which Java serialization needs of
 * each object it reaches through a field, so the whole tree can be written as one value.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class OrdersEntity implements Serializable {

    /**
     * Null until setBigOrders runs. For serialization the list object must itself be serializable
     * (ArrayList is), since the List interface promises nothing about it.
     */
    private List<BigOrdersBean> BigOrders;

    public List<BigOrdersBean> getBigOrders() {
        return BigOrders;
    }

    public void setBigOrders(List<BigOrdersBean> BigOrders) {
        this.BigOrders = BigOrders;
    }

    /**
     * One group of orders. BigOrderID and StateType are plain ints; nothing in this class checks
     * or maps their values, and an unset one reads 0.
     */
    public static class BigOrdersBean implements Serializable {

        private int BigOrderID;
        private int StateType;
        private ServerBean Server;
        private List<OrdersBean> Orders;

        public int getBigOrderID() {
            return BigOrderID;
        }

        public void setBigOrderID(int BigOrderID) {
            this.BigOrderID = BigOrderID;
        }

        public int getStateType() {
            return StateType;
        }

        public void setStateType(int StateType) {
            this.StateType = StateType;
        }

        public ServerBean getServer() {
            return Server;
        }

        public void setServer(ServerBean Server) {
            this.Server = Server;
        }

        public List<OrdersBean> getOrders() {
            return Orders;
        }

        public void setOrders(List<OrdersBean> Orders) {
            this.Orders = Orders;
        }

        /**
         * One per group, shared by all of its OrdersBean. Amount is a double, so sums of it carry
         * binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
         */
        public static class ServerBean implements Serializable {

            private String Icon;
            private String Introduce;
            private double Amount;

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

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }
        }

        /**
         * One order within a group: Order gives its header and OrderDetails its lines, and either
         * stays null if never set.
         */
        public static class OrdersBean implements Serializable {

            private OrderBean Order;
            private List<OrderDetailsBean> OrderDetails;

            public OrderBean getOrder() {
                return Order;
            }

            public void setOrder(OrderBean Order) {
                this.Order = Order;
            }

            public List<OrderDetailsBean> getOrderDetails() {
                return OrderDetails;
            }

            public void setOrderDetails(List<OrderDetailsBean> OrderDetails) {
                this.OrderDetails = OrderDetails;
            }

            public static class OrderBean implements Serializable {

                private String HospitalName;

                public String getHospitalName() {
                    return HospitalName;
                }

                public void setHospitalName(String HospitalName) {
                    this.HospitalName = HospitalName;
                }
            }

            /**
             * One line of an order. Price and Count are held apart and no line total is computed
             * here, so one has to be worked out from them, e.g. Price 99.5 with Count 2 gives
             * 199.0.
             */
            public static class OrderDetailsBean implements Serializable {

                private String ItemName;
                private String ItemIcon;
                private double Price;
                private int Count;
                private int OrderState;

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

                public int getOrderState() {
                    return OrderState;
                }

                public void setOrderState(int OrderState) {
                    this.OrderState = OrderState;
                }
            }
        }
    }
}
