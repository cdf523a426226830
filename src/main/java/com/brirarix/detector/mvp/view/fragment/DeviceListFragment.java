/*
 * Shows the current Wi-Fi connection in a header and lists the devices found on it, with counts of
 * online and total hosts. initData attaches a DeviceListPresenter and starts it only after the
 * RecyclerView and adapter are ready; the overridden view methods (resetCounts, onHostsFound,
 * onHostsUpdated, showRescanToast, showNewDeviceSnackbar) are where scan results and notices
 * arrive. Each host update copies the found hosts and removes, in place, any stored known host
 * with a matching MAC from the second list. It then posts both lists and the counts to the UI
 * thread. On resume, hosts held in the application's backup slot are shown once against the stored
 * hosts, and the slot is then cleared.
 */
package com.brirarix.detector.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.wifi.netdiscovery.data.HostInfo;
import com.brirarix.detector.HackerApplication;
import com.brirarix.detector.databinding.DeviceListFragmentBinding;
import com.brirarix.detector.callback.Callback;
import com.brirarix.detector.common.util.ActionUtils;
import com.brirarix.detector.common.utils.HostStorage;
import com.brirarix.detector.common.util.ScanUtils;
import com.brirarix.detector.common.util.ThreadUtils;
import com.brirarix.detector.common.util.WifiUtils;
import com.brirarix.detector.mvp.presenter.DeviceListPresenter;
import com.brirarix.detector.mvp.presenter.contract.DeviceListContract;
import com.brirarix.detector.mvp.view.adapter.DeviceListAdapter;
import com.brirarix.detector.mvp.view.fragment.contract.DeviceListView;
import com.brirarix.detector.mvp.view.fragment.base.BaseFragment;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceListFragment extends BaseFragment<DeviceListFragmentBinding> implements View.OnClickListener, DeviceListView {

    private DeviceListAdapter adapter;
    private Toast toast;

    /**
     * Created in initData and released in onDestroy; onDestroy calls destroy without a null check,
     * so it relies on initData having run.
     */
    private DeviceListContract presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showWifiInfo();

        presenter = new DeviceListPresenter();
        presenter.attachView(activity, this);

        // Starts without lists; rows arrive later through setData in updateHostList and
        // onHostsUpdated.
        adapter = new DeviceListAdapter(getActivity(), null, null);
        adapter.setFragment(this);

        binding.rvDevices.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvDevices.setAdapter(adapter);
        binding.recyclerHeader.attachTo(binding.rvDevices);

        // Started last, after the adapter is attached, so any results delivered to the view
        // methods find the list ready.
        presenter.start();

        HackerApplication.getInstance().setScanned(true);
    }

    @Override
    protected void setListeners() {
        binding.llHeader.setOnClickListener(this);
        binding.fabDevice.setOnClickListener(this);
        binding.header.cvSpeedTest.setOnClickListener(this);
        binding.header.cvWifiAnalyzer.setOnClickListener(this);
        // The floating rescan button hides while the list is dragged or settling and comes back
        // once scrolling is idle.
        binding.rvDevices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabDevice.setVisibility(View.GONE);
                } else {
                    binding.fabDevice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_device:
                // The scan and Wi-Fi info actions go through ActionUtils.runAction, while the
                // analyzer and speed test cards open directly.
                ActionUtils.runAction(new Callback() {
                    @Override
                    public void execute() {
                        ScanUtils.startScan(activity, true);
                    }
                });
                break;
            case R.id.cv_wifi_analyzer:
                ActionUtils.openWifiAnalyzer(getContext());
                break;
            case R.id.cv_speed_test:
                ActionUtils.openSpeedTest(getContext());
                break;
            case R.id.ll_header:
                ActionUtils.runAction(new Callback() {
                    @Override
                    public void execute() {
                        ScanUtils.openWifiInfo(activity);
                    }
                });
        }
    }

    public void onScanComplete() {

    }

    @Override
    public void resetCounts() {
        // Zeroes both counters and switches to the loading view; updateHostList is what switches
        // back to the results.
        binding.header.tvOnlineCount.setText("0");
        binding.header.tvTotalCount.setText("0");
        setLoading(true);
    }

    @Override
    public void onHostsFound(final List<HostInfo> hosts, final List<HostInfo> unscannedKnownHosts) {
        HackerApplication.getInstance().setScanned(true);
        updateHostList(hosts, unscannedKnownHosts);
    }

    public void updateHostList(final List<HostInfo> hosts, final List<HostInfo> unscannedKnownHosts) {
        // The adapter gets its own copy of the found hosts, so the caller's list is not shared
        // with it.
        final List<HostInfo> displayedHosts = new ArrayList<>();
        displayedHosts.addAll(hosts);
        // Example: found MACs A and B, stored known hosts A and C; A is removed from the known
        // list, leaving C as unavailable.
        final List<HostInfo> unavailableHosts = removeKnownHosts(displayedHosts, unscannedKnownHosts);

        // Views may only be touched on the main thread, and this method is reached from
        // onHostsFound as well as from onResume.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLoading(false);
                binding.header.tvOnlineCount.setText(hosts.size() + "");
                // unavailableHosts is null when no known-host list was given, which counts as
                // zero.
                int unavailableCount = unavailableHosts == null ? 0 : unavailableHosts.size();
                // Total is online plus unavailable; in the A, B / A, C example that is 2 + 1 = 3.
                binding.header.tvTotalCount.setText((hosts.size() + unavailableCount) + "");
                adapter.setData(displayedHosts, unavailableHosts, false);
            }
        });
    }

    private void showWifiInfo() {
        String ssid = WifiUtils.getSsid(activity);

        // With no SSID the label keeps whatever text it already has.
        if (!TextUtils.isEmpty(ssid)) {
            binding.header.tvSsid.setText(ssid + " " + getString(R.string.connected));
        }

        binding.header.tvWifiDetail.setText(ActionUtils.getWifiDetail(activity));

        // The connection info's integer IP address is turned into display text by
        // ActionUtils.formatIpAddress.
        binding.header.tvIp.setText(ActionUtils.formatIpAddress(WifiUtils.getConnectionInfo(activity).getIpAddress()));
    }

    /**
     * Exactly one of the loading and result views is visible after each call.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.resultView.setVisibility(View.GONE);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.resultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRescanToast() {
        String content = activity.getString(R.string.rescan_toast);
        // Reuses one Toast instance, so repeated rescan notices update a single toast instead of
        // creating a new one each time.
        if (toast != null) {
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(activity, activity.getString(R.string.rescan_toast), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onHostsUpdated(final List<HostInfo> hosts, final List<HostInfo> unscannedKnownHosts) {
        final List<HostInfo> displayedHosts = new ArrayList<>();
        displayedHosts.addAll(hosts);
        final List<HostInfo> unavailableHosts = removeKnownHosts(displayedHosts, unscannedKnownHosts);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.header.tvOnlineCount.setText(hosts.size() + "");
                int unavailableCount = unavailableHosts == null ? 0 : unavailableHosts.size();
                binding.header.tvTotalCount.setText((hosts.size() + unavailableCount) + "");

                adapter.setData(displayedHosts, unavailableHosts, false);
            }
        });
    }

    @Override
    public void showNewDeviceSnackbar() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The explicit 8 * 1000 ms duration (8 seconds) overrides LENGTH_LONG.
                Snackbar.make(binding.fabDevice, activity.getString(R.string.discover_new_device), Snackbar.LENGTH_LONG)
                        .setDuration(8 * 1000)
                        .setAction(activity.getString(R.string.rescan), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The snackbar action starts the scan directly, without the
                                // runAction wrapper that the floating button uses.
                                ScanUtils.startScan(activity, true);
                            }
                        })
                        .setActionTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                        .show();
            }
        });
    }

    private void refreshConnectionInfo() {
        // The label holds the SSID plus the connected suffix, so a containment test tells whether
        // the network changed. Example: label "Home connected" with SSID "Home" contains it, so
        // nothing is re-read.
        String oldSsid = binding.header.tvSsid.getText().toString();
        String ssid = WifiUtils.getSsid(activity);

        if (!TextUtils.isEmpty(ssid)) {
            if (!oldSsid.contains(ssid)) {
                binding.header.tvSsid.setText(ssid + " " + getString(R.string.connected));

                binding.header.tvWifiDetail.setText(ActionUtils.getWifiDetail(activity));

                binding.header.tvIp.setText(ActionUtils.formatIpAddress(WifiUtils.getConnectionInfo(activity).getIpAddress()));
            }
        } else {
            // Without an SSID only the name shows "---"; the detail and IP lines keep their old
            // text.
            binding.header.tvSsid.setText("---");
        }
    }

    // Drops every known host whose MAC address is among the given hosts.
    private List<HostInfo> removeKnownHosts(List<HostInfo> hosts, List<HostInfo> unscannedKnownHosts) {
        // A null known-host list passes through as null, which the callers count as zero
        // unavailable hosts.
        if (unscannedKnownHosts == null) {
            return null;
        }

        List<String> hostMacs = new ArrayList<>();
        if (hosts != null) {
            for (HostInfo host : hosts) {
                hostMacs.add(host.hardwareAddress);
            }
        }

        // When nothing was found, nothing is removed and every known host stays listed as
        // unavailable.
        if (hostMacs.size() > 0) {
            Iterator<HostInfo> it = unscannedKnownHosts.iterator();
            while (it.hasNext()) {
                HostInfo unscannedHost = it.next();
                if (hostMacs.contains(unscannedHost.hardwareAddress)) {
                    it.remove();
                }
            }
        }

        // The returned list is the same object that was passed in, now with the matches removed.
        return unscannedKnownHosts;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The network may have changed while the fragment was paused, so the header is checked
        // again.
        refreshConnectionInfo();

        binding.fabDevice.setVisibility(View.VISIBLE);
        onScanComplete();

        List<HostInfo> backupInfo = HackerApplication.getInstance().getBackupHosts();
        if (backupInfo != null && backupInfo.size() > 0) {
            // Backup hosts are shown against the known hosts loaded from HostStorage, in the same
            // way as a live result.
            updateHostList(backupInfo, HostStorage.loadHosts(activity));

            // Clearing the slot makes the backup list show only once, not on every later resume.
            HackerApplication.getInstance().setBackupHosts(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose request and result codes are both 2 redraws the rows, using the
        // adapter's current data.
        if (requestCode == 2 && resultCode == 2) {
            adapter.notifyDataSetChanged();
        }
    }
}
