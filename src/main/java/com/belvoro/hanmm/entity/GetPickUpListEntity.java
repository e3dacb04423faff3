/*
 * Wraps a list of ServersBean rows, each holding an order id, a data id, a service type, display
 * text and a state, all with plain accessors. Neither class implements Serializable.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class GetPickUpListEntity {
    /**
     * Null until set, and the getter returns the list without copying it.
     */
    private List<ServersBean> Servers;

    public List<ServersBean> getServers() {
        return Servers;
    }

    public void setServers(List<ServersBean> Servers) {
        this.Servers = Servers;
    }

    public static class ServersBean {
        private int OrderID;
        private int DataID;
        /**
         * ServerType and State are plain ints with no constants here. Both read 0 when unset,
         * which cannot be told apart from a real 0.
         */
        private int ServerType;
        private String ShowInfo;
        private int State;

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getDataID() {
            return DataID;
        }

        public void setDataID(int DataID) {
            this.DataID = DataID;
        }

        public String getShowInfo() {
            return ShowInfo;
        }

        public void setShowInfo(String ShowInfo) {
            this.ShowInfo = ShowInfo;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getServerType() {
            return ServerType;
        }

        public void setServerType(int ServerType) {
            this.ServerType = ServerType;
        }
    }
}
