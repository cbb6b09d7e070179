/*
 * Presenters may override onDestroy to release work; by default it does nothing.
 */
package com.project.WhiteCoat.base;

public interface BasePresenter {

    default void onDestroy() {
    }
}
