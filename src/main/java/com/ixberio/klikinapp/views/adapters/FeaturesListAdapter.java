/*
 * Shows a commerce's feature strings in a RecyclerView. Each row is a bare TextView inflated from
 * adapter_feature_item, which FeatureHolder holds directly, so binding needs no view lookups.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;

import java.util.List;

/**
 * A commerce's features (wifi, terrace...), one cell each.
 */
public class FeaturesListAdapter extends RecyclerView.Adapter<FeaturesListAdapter.FeatureHolder> {

    private Context mContext;
    private List<String> mFeatures;

    public FeaturesListAdapter(Context context, List<String> features) {
        mContext = context;
        mFeatures = features;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root to be a TextView; any other root throws
        // ClassCastException here.
        return new FeatureHolder((TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        holder.mFeatureTextView.setText(mFeatures.get(position));
    }

    /**
     * A commerce without features has none to show.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the features arrive.
        return mFeatures == null ? 0 : mFeatures.size();
    }

    public void setFeatures(List<String> features) {
        // Only the list reference changes; this method sends no change notification to the
        // RecyclerView.
        mFeatures = features;
    }

    static class FeatureHolder extends RecyclerView.ViewHolder {

        final TextView mFeatureTextView;

        FeatureHolder(TextView itemView) {
            super(itemView);
            mFeatureTextView = itemView;
        }
    }
}
