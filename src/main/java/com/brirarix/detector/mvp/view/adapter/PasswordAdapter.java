/*
 * Lists router logins in two-line rows and narrows them by brand through Android's Filter.
 * performFiltering runs off the main thread and builds a fresh match list from the full list.
 * publishResults runs on the main thread, swaps that list into shown and redraws. passwords is
 * never changed here, and every row position is read from shown.
 */
package com.brirarix.detector.mvp.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.detector.data.PasswordInfo;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Router logins, filtered by brand: a brand is shown when it contains the query, in any case.
 */
public class PasswordAdapter extends RecyclerView.Adapter<RowHolder> implements Filterable {
    private final Context context;
    private final ArrayList<PasswordInfo> passwords;
    /**
     * Starts as the same list as passwords and is replaced by each published filter result, so the
     * item count always follows the latest query.
     */
    private ArrayList<PasswordInfo> shown;

    public PasswordAdapter(Context context, ArrayList<PasswordInfo> passwords) {
        this.context = context;
        this.passwords = passwords;
        this.shown = passwords;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        PasswordInfo info = shown.get(position);
        holder.title.setText(info.brand);
        holder.detail.setText(context.getString(R.string.router_login, info.username, info.password));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query becomes empty, and every string contains the empty string, so a
                // null, empty or blank query restores every entry; " LINK " becomes "link".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<PasswordInfo> matches = new ArrayList<>();
                for (PasswordInfo info : passwords) {
                    // Lower-casing both sides with Locale.ROOT keeps the match independent of the
                    // device language.
                    if (info.brand.toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(info);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (ArrayList<PasswordInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
