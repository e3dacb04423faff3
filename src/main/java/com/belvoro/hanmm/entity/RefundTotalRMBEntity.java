package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * Payload of the refund-total reply. The refund screen reads only the envelope's state and message,
 * so it declares no fields.
 */
public class RefundTotalRMBEntity implements Serializable {
}
