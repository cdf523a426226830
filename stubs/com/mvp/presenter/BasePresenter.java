/*
 * Stand-in for the outside MVP library's presenter type (not served by any registry). It is only
 * the declared type of BaseActivity.presenter; nothing calls it.
 */
package com.mvp.presenter;

public interface BasePresenter {
}
