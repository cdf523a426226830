/*
 * Holds the router password page's views: a notice label, a search field and the list of default
 * logins, each looked up by id under the root view.
 */
package com.brirarix.detector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

public class PasswordFragmentBinding extends BaseBinding {
    public final TextView tvPasswordNotice;
    public final SearchView searchView;
    public final RecyclerView rvPasswords;

    public PasswordFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvPasswordNotice = root.findViewById(R.id.tv_password_notice);
        searchView = root.findViewById(R.id.search_view);
        rvPasswords = root.findViewById(R.id.rv_passwords);
    }
}
