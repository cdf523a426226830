/*
 * Callback through which the router login list reaches the screen showing it.
 */
package com.brirarix.detector.mvp.view.fragment.contract;

import com.brirarix.detector.data.PasswordInfo;

import java.util.ArrayList;

public interface PasswordView {
    void showPasswords(ArrayList<PasswordInfo> passwords);
}
