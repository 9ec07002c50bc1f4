/*
 * Lists services as rows that reuse the product order item layout, showing each service's name,
 * formatted price and duration. onBindViewHolder passes the service at a position to its holder,
 * which fills the text views. A tap on a row reports that holder's last-bound service through the
 * Callbacks given to the constructor.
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
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

public class ServicesListAdapter extends RecyclerView.Adapter<ServicesListAdapter.ServiceHolder>
{
    private Context mContext;
    private List<ServiceDTO> mServices;
    private Callbacks mCallbacks;

    public ServicesListAdapter(Context context, List<ServiceDTO> services, Callbacks callbacks)
    {
        mContext = context;
        mCallbacks = callbacks;
        mServices = services;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        View itemView = layoutInflater.inflate(R.layout.adapter_product_order_item, parent, false);
        return new ServiceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        ServiceDTO service = mServices.get(position);
        holder.bindService(service);
    }

    @Override
    public int getItemCount() {
        // The list is read with no null check, so the list passed to the constructor or to
        // setServices must not be null.
        return mServices.size();
    }

    public void setServices(List<ServiceDTO> services)
    {
        // This only replaces the reference, so a RecyclerView notify method must follow for the
        // rows to show the new services.
        this.mServices = services;
    }

    public interface Callbacks {
        void onServiceSelected(ServiceDTO service);
    }

    protected class ServiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_item_name) TextView mNameTextView;
        @BindView(R.id.product_item_price) TextView mPriceTextView;
        @BindView(R.id.product_item_description) TextView mDescriptionTextView;
        @BindView(R.id.product_item_number) TextView mNumberTextView;
        @BindView(R.id.product_see_photo_text) TextView mSeePhotoTextView;
        private ServiceDTO mService;

        public ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // mService is read when the tap happens, so a recycled holder reports the service it
            // was bound to last.
            itemView.setOnClickListener(v -> {
                mCallbacks.onServiceSelected(mService);
            });
        }

        public void bindService(ServiceDTO service)
        {
            // The item number and see photo labels are not used for a service, so they are hidden
            // with INVISIBLE, which keeps their space in the layout, unlike GONE.
            mNumberTextView.setVisibility(View.INVISIBLE);
            mSeePhotoTextView.setVisibility(View.INVISIBLE);

            mService = service;
            mNameTextView.setText(service.getName());
            // The price is first formatted with Currency.format for the service's own currency and
            // then placed into the set_price string.
            mPriceTextView.setText(String.format(mContext.getString(R.string.set_price), Currency.format(service.getCurrency(), service.getPrice())));
            // getLocaleUnit is passed to Context.getString, so it yields a string resource id for
            // the duration unit that is shown after the quantity.
            mDescriptionTextView.setText(String.format(mContext.getString(R.string.booking_duration), service.getDuration().getQty(), mContext.getString(service.getDuration().getLocaleUnit())));
        }
    }
}
