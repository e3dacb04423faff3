package com.belvoro.hanmm.entity;

/**
 * EventBus event that makes the order screens reload. service tells the order details screen
 * which tab to show: true for the service tab, false for the item tab.
 */
public class RefreshEvent {
    private boolean service;

    public RefreshEvent(boolean service) {
        this.service = service;
    }

    public boolean isService() {
        return service;
    }
}
