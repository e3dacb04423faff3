/*
 * Lifecycle contract for presenters: a start hook and a teardown hook.
 */
package com.belvoro.hanmm;

public interface BasePresenter {
    void start();
    //销毁Presenter中的资源
    void destroy();
}
