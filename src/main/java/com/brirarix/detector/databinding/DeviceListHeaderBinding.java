/*
 * Holds the views of the device list's header: labels for the network name, Wi-Fi detail and IP,
 * the online and total counts, and two cards for the speed test and the Wi-Fi analyzer.
 */
package com.brirarix.detector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

public class DeviceListHeaderBinding extends BaseBinding {
    public final TextView tvSsid;
    public final TextView tvWifiDetail;
    public final TextView tvIp;
    public final TextView tvOnlineCount;
    public final TextView tvTotalCount;
    public final CardView cvSpeedTest;
    public final CardView cvWifiAnalyzer;

    public DeviceListHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Every lookup searches only below the view passed as root, so the same ids used elsewhere
        // on the page do not clash with these.
        tvSsid = root.findViewById(R.id.tv_ssid);
        tvWifiDetail = root.findViewById(R.id.tv_wifi_detail);
        tvIp = root.findViewById(R.id.tv_ip);
        tvOnlineCount = root.findViewById(R.id.tv_online_count);
        tvTotalCount = root.findViewById(R.id.tv_total_count);
        cvSpeedTest = root.findViewById(R.id.cv_speed_test);
        cvWifiAnalyzer = root.findViewById(R.id.cv_wifi_analyzer);
    }
}
