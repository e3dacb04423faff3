package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Hyphenate chat SDK's EMChatManager: one in-memory list of text messages per
 * user id. Sent messages are only stored; no reply ever arrives.
 */
public class EMChatManager {

    private Map<String, List<EMMessage>> conversations = new HashMap<>();

    /**
     * Conversations are kept in memory only, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
    }

    /**
     * The messages exchanged with userId, oldest first; the list is created when first asked for.
     */
    public synchronized List<EMMessage> getConversation(String userId) {
        List<EMMessage> messages = conversations.get(userId);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(userId, messages);
        }
        return messages;
    }
}
