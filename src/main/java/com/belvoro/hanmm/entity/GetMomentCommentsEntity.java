/*
 * Holds the parsed comment list of a moment: the outer object wraps one list, and each comment
 * carries its author, text, like count and like flag, with the replies made to it nested inside.
 * Field names keep the reply's key spelling, capitals included, because Gson matches keys to field
 * names, so a renamed field silently stays at its default. Every nested type is Serializable too,
 * since serializing the outer object writes the whole tree and any member that is not Serializable
 * makes it throw NotSerializableException.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetMomentCommentsEntity implements Serializable {

    private List<CommentsBean> Comments;

    public List<CommentsBean> getComments() {
        return Comments;
    }

    public void setComments(List<CommentsBean> Comments) {
        this.Comments = Comments;
    }

    /**
     * A zero GoodCount and a false IsLike are also what a missing key yields, so a comment whose
     * reply lacks these keys looks unliked.
     */
    public static class CommentsBean implements Serializable {

        private int CommentID;
        private int UserID;
        private String Username;
        private String UserImg;
        private String CommentContent;
        /**
         * Seconds timestamp.
         */
        private long CreateDate;
        private int GoodCount;
        /**
         * The getter is named isIsLike because the field itself starts with Is; Gson reads the
         * field, not the getter, so only the field name must match the key.
         */
        private boolean IsLike;
        /**
         * Replies hang under their comment rather than in a list of their own; this stays null
         * when the reply omits the key, so check it before iterating.
         */
        private List<ReplyInfoBean> ReplyInfo;

        public int getCommentID() {
            return CommentID;
        }

        public void setCommentID(int CommentID) {
            this.CommentID = CommentID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public String getUserImg() {
            return UserImg;
        }

        public void setUserImg(String UserImg) {
            this.UserImg = UserImg;
        }

        public String getCommentContent() {
            return CommentContent;
        }

        public void setCommentContent(String CommentContent) {
            this.CommentContent = CommentContent;
        }

        public long getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(long CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getGoodCount() {
            return GoodCount;
        }

        public void setGoodCount(int GoodCount) {
            this.GoodCount = GoodCount;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public List<ReplyInfoBean> getReplyInfo() {
            return ReplyInfo;
        }

        public void setReplyInfo(List<ReplyInfoBean> ReplyInfo) {
            this.ReplyInfo = ReplyInfo;
        }

        /**
         * A reply holds only its author, the user it answers and its text, with no id or time of
         * its own.
         */
        public static class ReplyInfoBean implements Serializable {

            private String Username;
            private String ReceiveUserName;
            private String CommentContent;

            public String getUsername() {
                return Username;
            }

            public void setUsername(String Username) {
                this.Username = Username;
            }

            public String getReceiveUserName() {
                return ReceiveUserName;
            }

            public void setReceiveUserName(String ReceiveUserName) {
                this.ReceiveUserName = ReceiveUserName;
            }

            public String getCommentContent() {
                return CommentContent;
            }

            public void setCommentContent(String CommentContent) {
                this.CommentContent = CommentContent;
            }
        }
    }
}
