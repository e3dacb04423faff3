/*
 * Generic view contract through which a presenter of type T gets attached.
 */
package com.belvoro.hanmm;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
