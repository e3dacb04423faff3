/*
 * Wraps one list of ServiceInfoEntity; setServiceInfo keeps the caller's list by reference, and
 * the getter returns null until it is set.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class ServiceInfoListEntity {
    private List<ServiceInfoEntity> ServiceInfo;

    public List<ServiceInfoEntity> getServiceInfo() {
        return ServiceInfo;
    }

    public void setServiceInfo(List<ServiceInfoEntity> serviceInfo) {
        ServiceInfo = serviceInfo;
    }
}
