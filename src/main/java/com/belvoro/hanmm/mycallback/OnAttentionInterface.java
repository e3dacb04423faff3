/*
 * Declares one callback that reports a new attention state as a boolean.
 */
package com.belvoro.hanmm.mycallback;

public interface OnAttentionInterface {
    void setOnAttention(boolean attention);
}
