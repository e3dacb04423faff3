/*
 * Holds the messages of one inquiry chat as a single list, kept in the order the reply lists them;
 * unlike most replies here its keys are lower case, and the field names follow them so Gson can
 * fill them.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetNewInquiryChatEntity implements Serializable {

    private List<ChatsBean> Chats;

    public List<ChatsBean> getChats() {
        return Chats;
    }

    public void setChats(List<ChatsBean> Chats) {
        this.Chats = Chats;
    }

    /**
     * One message of an inquiry chat.
     */
    public static class ChatsBean implements Serializable {

        /**
         * type 1 is the user's own message, 2 the doctor's.
         */
        private int type;
        /**
         * 1 and 2 carry a full report at dataUrl, 4 is a notice only.
         */
        private int dataType;
        private String message;
        /**
         * Read only for dataType 1 and 2; a type-4 notice carries no report, so its message alone
         * is the content.
         */
        private String dataUrl;
        private String userIcon;
        /**
         * Picture addresses as strings; null rather than empty when the key is absent.
         */
        private List<String> pics;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
