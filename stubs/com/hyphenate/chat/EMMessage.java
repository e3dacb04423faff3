package com.hyphenate.chat;

/**
 * Stands in for the Hyphenate chat SDK's EMMessage, text messages only.
 */
public class EMMessage {

    private String from;
    private String to;
    private String text;

    /**
     * A text message from the signed-in user to toChatUsername.
     */
    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = toChatUsername;
        message.text = content;
        return message;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }
}
