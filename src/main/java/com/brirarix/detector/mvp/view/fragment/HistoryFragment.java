/*
 * Shows the saved history entries from DataUtils.getHistory in a list, or an empty view when there
 * are none. initData loads the history once. loadHistory is public, so it can be called again, and
 * each call builds a new HistoryAdapter and layout manager instead of updating the old ones.
 */
package com.brirarix.detector.mvp.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.brirarix.detector.databinding.HistoryFragmentBinding;
import com.brirarix.detector.common.util.DataUtils;
import com.brirarix.detector.data.HistoryInfo;
import com.brirarix.detector.mvp.view.adapter.HistoryAdapter;
import com.brirarix.detector.mvp.view.fragment.base.BaseFragment;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

import java.util.ArrayList;

public class HistoryFragment extends BaseFragment<HistoryFragmentBinding> implements View.OnClickListener {

    private HistoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadHistory();
    }

    @Override
    public void onClick(View v) {
        // The switch has only a default branch, so every click is ignored.
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void loadHistory() {
        // Returns without touching the views while no activity is attached.
        if (activity == null) {
            return;
        }
        ArrayList<HistoryInfo> history = DataUtils.getHistory(activity);
        // A null result and an empty result both show the empty view and hide the list.
        if (history == null || history.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.rvHistory.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.VISIBLE);
            adapter = new HistoryAdapter(activity, history);
            binding.rvHistory.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvHistory.setAdapter(adapter);
        }
    }
}
