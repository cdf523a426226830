/*
 * Reads the bundled router login list from the app's assets with Gson and hands it to the view in
 * one call, on the caller's thread.
 */
package com.brirarix.detector.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.brirarix.detector.common.utils.LogUtils;
import com.brirarix.detector.data.PasswordInfo;
import com.brirarix.detector.mvp.view.fragment.contract.PasswordView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Loads the router default logins from assets/router_passwords.json.
 */
public class PasswordPresenter {
    private final Context context;

    public PasswordPresenter(Context context) {
        this.context = context;
    }

    public void attachView(PasswordView view) {
        // try-with-resources closes the asset stream even when parsing throws. A read failure is
        // only logged, and the view is then never called.
        try (Reader reader = new InputStreamReader(context.getAssets().open("router_passwords.json"), "UTF-8")) {
            ArrayList<PasswordInfo> passwords = new Gson().fromJson(reader, new TypeToken<ArrayList<PasswordInfo>>() {
            }.getType());
            view.showPasswords(passwords);
        } catch (IOException e) {
            LogUtils.error(Log.getStackTraceString(e));
        }
    }
}
