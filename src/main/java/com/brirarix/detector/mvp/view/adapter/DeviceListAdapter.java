/*
 * Shows one row per host in a single list: positions below the online count come from the current
 * scan, and the rest come from the offline list after it. Each row is titled by host name, or by
 * IP when there is no name, with the IP, the MAC and the flags below. setData swaps both lists and
 * redraws every row.
 */
package com.brirarix.detector.mvp.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;
import com.wifi.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * The hosts found in this scan, then the known hosts not seen in it, marked offline.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<RowHolder> {
    private final Context context;
    private List<HostInfo> hosts;
    private List<HostInfo> unavailableHosts;
    private Fragment fragment;

    public DeviceListAdapter(Context context, List<HostInfo> hosts, List<HostInfo> unavailableHosts) {
        this.context = context;
        this.hosts = hosts;
        this.unavailableHosts = unavailableHosts;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The rows are redrawn at once; animate is taken as the callers pass it, and no row animates.
     */
    public void setData(List<HostInfo> hosts, List<HostInfo> unavailableHosts, boolean animate) {
        this.hosts = hosts;
        this.unavailableHosts = unavailableHosts;
        notifyDataSetChanged();
    }

    private int getOnlineCount() {
        return hosts == null ? 0 : hosts.size();
    }

    @Override
    public int getItemCount() {
        // Either list may be null, and a null list counts as empty.
        return getOnlineCount() + (unavailableHosts == null ? 0 : unavailableHosts.size());
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        boolean online = position < getOnlineCount();
        // For example, with 3 online and 2 offline hosts, position 4 reads unavailableHosts index
        // 1.
        HostInfo host = online ? hosts.get(position) : unavailableHosts.get(position - getOnlineCount());
        holder.title.setText(TextUtils.isEmpty(host.hostName) ? host.ipAddress : host.hostName);
        StringBuilder detail = new StringBuilder(host.ipAddress);
        if (host.hardwareAddress != null) {
            detail.append("  ").append(host.hardwareAddress);
        }
        if (!online) {
            detail.append("  ").append(context.getString(R.string.offline));
        }
        if (host.isMine) {
            detail.append("  ").append(context.getString(R.string.this_device));
        }
        if (host.isGateWay) {
            detail.append("  ").append(context.getString(R.string.router));
        }
        holder.detail.setText(detail);
    }
}
