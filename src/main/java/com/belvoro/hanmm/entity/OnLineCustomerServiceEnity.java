/*
 * Holds a customer service account string and an icon string as plain fields; unlike its sibling
 * entities it does not implement Serializable.
 */
package com.belvoro.hanmm.entity;

public class OnLineCustomerServiceEnity {

    private String  ServiceAccount;

    private String ServiceIcon;

    public String getServiceAccount() {
        return ServiceAccount;
    }

    public void setServiceAccount(String serviceAccount) {
        ServiceAccount = serviceAccount;
    }

    public String getServiceIcon() {
        return ServiceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        ServiceIcon = serviceIcon;
    }
}
