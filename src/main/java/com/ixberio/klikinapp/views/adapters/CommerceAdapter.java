/*
 * Shows commerces in a RecyclerView, one row per CommerceDTO. Each row is inflated from
 * adapter_commerce_item and filled by CommerceHolder. The adapter stores the list reference it is
 * given; setCommerces swaps that reference and redraws every row. Each bind sets the row's click
 * to pass that row's commerce to the listener given at construction.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * Commerces with their name and address; a tapped row goes to the CommerceSelectedListener.
 */
public class CommerceAdapter extends RecyclerView.Adapter<CommerceAdapter.CommerceHolder> {

    private Context mContext;
    private List<CommerceDTO> mCommerces;
    private CommerceSelectedListener mListener;

    public CommerceAdapter(Context context, List<CommerceDTO> commerces, CommerceSelectedListener listener) {
        mContext = context;
        mCommerces = commerces;
        mListener = listener;
    }

    @Override
    public CommerceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes its layout params from the RecyclerView while
        // RecyclerView adds the row to itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_commerce_item, parent, false);
        return new CommerceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommerceHolder holder, int position) {
        holder.bindCommerce(mCommerces.get(position));
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, from the constructor or from setCommerces.
        return mCommerces.size();
    }

    public void setCommerces(List<CommerceDTO> commerces) {
        mCommerces = commerces;
        // Redraws all rows with no item animations, because no finer change set is known.
        notifyDataSetChanged();
    }

    public interface CommerceSelectedListener {
        void onCommerceSelected(CommerceDTO commerce);
    }

    protected class CommerceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_commerce_name_text_view) TextView mNameTextView;
        @BindView(R.id.adapter_commerce_address_text_view) TextView mAddressTextView;

        public CommerceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCommerce(CommerceDTO commerce) {
            mNameTextView.setText(commerce.getName());
            // The address line is left empty for a commerce without one.
            mAddressTextView.setText(commerce.getAddress() == null ? ""
                    : commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
            // The listener is set again on every bind, so a recycled row reports the commerce it
            // shows now, not the one it was created for.
            itemView.setOnClickListener(v -> mListener.onCommerceSelected(commerce));
        }
    }
}
