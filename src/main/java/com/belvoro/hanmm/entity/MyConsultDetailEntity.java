/*
 * Holds one consultation's chat history as a list of ChatDetailsBean messages, each a plain record
 * of sender name, icon path, time, text, picture and an integer type. The outer class only stores
 * and returns the list reference, and each entry keeps whatever values its setters last received.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class MyConsultDetailEntity implements Serializable {


    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ChatDetailsBean> ChatDetails;

    public List<ChatDetailsBean> getChatDetails() {
        return ChatDetails;
    }

    public void setChatDetails(List<ChatDetailsBean> ChatDetails) {
        this.ChatDetails = ChatDetails;
    }

    /**
     * Serializable like its outer class, so a Java-serialized MyConsultDetailEntity can include
     * its messages.
     */
    public static class ChatDetailsBean implements Serializable {
        /**
         * ChatID : 1
         * UserName : 测试
         * UserIcon : /Images/User/11.jpg
         * ChatTime :
         * ChatContent :
         * ChatPic :
         * ChatType : 1
         */

        private int ChatID;
        private String UserName;
        private String UserIcon;
        private String ChatTime;
        private String ChatContent;
        private String ChatPic;
        /**
         * A plain int with no range check; the sample in the key list is 1, and this class gives
         * no value a meaning.
         */
        private int ChatType;


        public int getChatID() {
            return ChatID;
        }

        public void setChatID(int ChatID) {
            this.ChatID = ChatID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public String getChatTime() {
            return ChatTime;
        }

        public void setChatTime(String ChatTime) {
            this.ChatTime = ChatTime;
        }

        public String getChatContent() {
            return ChatContent;
        }

        public void setChatContent(String ChatContent) {
            this.ChatContent = ChatContent;
        }

        public String getChatPic() {
            return ChatPic;
        }

        public void setChatPic(String ChatPic) {
            this.ChatPic = ChatPic;
        }

        public int getChatType() {
            return ChatType;
        }

        public void setChatType(int ChatType) {
            this.ChatType = ChatType;
        }
    }
}
