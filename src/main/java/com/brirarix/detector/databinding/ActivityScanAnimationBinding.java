/*
 * Holds the scan animation screen's views: a count label and three images named point, radar and
 * ripple, each looked up by id under the root view.
 */
package com.brirarix.detector.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

public class ActivityScanAnimationBinding extends BaseBinding {
    public final TextView tvCount;
    public final ImageView ivPoint;
    public final ImageView ivRadar;
    public final ImageView ivRipple;

    public ActivityScanAnimationBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById gives null when the layout lacks the id, and the final field then stays
        // null for the binding's whole life.
        tvCount = root.findViewById(R.id.tv_count);
        ivPoint = root.findViewById(R.id.iv_point);
        ivRadar = root.findViewById(R.id.iv_radar);
        ivRipple = root.findViewById(R.id.iv_ripple);
    }
}
