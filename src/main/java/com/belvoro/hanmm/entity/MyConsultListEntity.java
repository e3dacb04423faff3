package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class MyConsultListEntity implements Serializable {


    private List<ChatsBean> Chats;

    public List<ChatsBean> getChats() {
        return Chats;
    }

    public void setChats(List<ChatsBean> Chats) {
        this.Chats = Chats;
    }

    /**
     * One consultation row per order. The sample's Item packs several entries into one string,
     * each led by a bracketed category and separated by a comma. Splitting the sample on ',' gives
     * two entries.
     */
    public static class ChatsBean {
        /**
         * OrderID : 1
         * HospitalID : 1
         * HospitalName : 韩国首尔大学医院
         * Icon : /Images/User/11.jpg
         * Item : 【常规项目】内科整体检查,【中医保健】保健方案
         * UnRead : 0
         * CanReply : 0
         */

        private int OrderID;
        private int HospitalID;
        private String HospitalName;
        private String Icon;
        private String Item;
        /**
         * UnRead and CanReply are ints, not booleans, so any value the payload sends is kept. Both
         * read 0 when absent.
         */
        private int UnRead;
        private int CanReply;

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

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getItem() {
            return Item;
        }

        public void setItem(String Item) {
            this.Item = Item;
        }

        public int getUnRead() {
            return UnRead;
        }

        public void setUnRead(int UnRead) {
            this.UnRead = UnRead;
        }

        public int getCanReply() {
            return CanReply;
        }

        public void setCanReply(int CanReply) {
            this.CanReply = CanReply;
        }
    }
}
