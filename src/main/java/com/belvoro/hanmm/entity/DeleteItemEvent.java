/*
 * Carries one message string set at construction; unlike the other delete event classes,
 * setMessage lets it change later.
 */
package com.belvoro.hanmm.entity;

public class DeleteItemEvent {
    private String message;

    public DeleteItemEvent(String deleteItemEvent) {
        message=deleteItemEvent;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
