/*
 * Shows a searchable list of router passwords provided by PasswordPresenter, with a notice at the
 * top that the user can dismiss. initData builds the presenter and attaches it to this view.
 * showPasswords then creates the adapter on its first call and only asks for a redraw after that.
 * Search text, whether typed or submitted, is passed to the adapter's filter only while the list
 * is not scrolling, using the scroll state tracked by a listener. Dismissing the notice is stored
 * in preferences under router_notice_show, so it stays hidden on later visits.
 */
package com.brirarix.detector.mvp.view.fragment;

import android.os.Bundle;
import com.google.android.material.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.View;

import com.brirarix.detector.databinding.PasswordFragmentBinding;
import com.brirarix.detector.common.utils.LogUtils;
import com.brirarix.detector.common.util.PreferenceUtils;
import com.brirarix.detector.data.PasswordInfo;
import com.brirarix.detector.mvp.presenter.PasswordPresenter;
import com.brirarix.detector.mvp.view.adapter.PasswordAdapter;
import com.brirarix.detector.mvp.view.fragment.contract.PasswordView;
import com.brirarix.detector.mvp.view.fragment.base.BaseFragment;

import java.util.ArrayList;

public class PasswordFragment extends BaseFragment<PasswordFragmentBinding> implements SearchView.OnQueryTextListener,
        View.OnClickListener, PasswordView {

    private PasswordPresenter presenter;

    private PasswordAdapter adapter;
    /**
     * Starts as idle so that searches made before any scroll event are still applied.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    protected int getLayoutId() {
        // Fully qualified because R here is the imported material R.
        return com.brirarix.whousemywifi.wifirouter.wifisecurity.R.layout.fragment_password;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The default of true shows the notice until the user taps it.
        if (PreferenceUtils.getInstance().getBoolean("router_notice_show", true)) {
            binding.tvPasswordNotice.setVisibility(View.VISIBLE);
        }

        binding.rvPasswords.setLayoutManager(new LinearLayoutManager(getContext()));

        presenter = new PasswordPresenter(getContext());
        presenter.attachView(this);

        ((SearchView.SearchAutoComplete) binding.searchView.findViewById(R.id.search_src_text)).setTextSize(14);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing focus on pause stops the search field from holding focus while the fragment is
        // not in front.
        binding.searchView.clearFocus();
    }

    @Override
    protected void setListeners() {
        binding.searchView.setOnQueryTextListener(this);
        binding.tvPasswordNotice.setOnClickListener(this);
        binding.rvPasswords.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.log("scrolltest", newState + "...");
                // Holds the latest state, which the posted filter tasks read.
                scrollState = newState;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.brirarix.whousemywifi.wifirouter.wifisecurity.R.id.tv_password_notice:
                binding.tvPasswordNotice.setVisibility(View.GONE);
                // Saving false keeps the notice hidden the next time initData runs.
                PreferenceUtils.getInstance().putBoolean("router_notice_show", false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The filter runs on a later turn of the UI loop and is skipped if the list is scrolling
        // then; a skipped query is not tried again.
        binding.rvPasswords.post(new Runnable() {
            @Override
            public void run() {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // adapter is set only in showPasswords, so filtering depends on the presenter
                    // having delivered passwords first.
                    adapter.getFilter().filter(query);
                }
            }
        });
        // Returning false lets the SearchView carry out its own default handling of the submit.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        binding.rvPasswords.post(new Runnable() {
            @Override
            public void run() {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.getFilter().filter(query);
                }
            }
        });
        return false;
    }

    @Override
    public void showPasswords(ArrayList<PasswordInfo> passwords) {
        if (adapter == null) {
            adapter = new PasswordAdapter(getContext(), passwords);
            binding.rvPasswords.setAdapter(adapter);
        } else {
            // Later lists are not handed to the adapter; only a redraw of its existing data is
            // requested.
            adapter.notifyDataSetChanged();
        }
    }
}
