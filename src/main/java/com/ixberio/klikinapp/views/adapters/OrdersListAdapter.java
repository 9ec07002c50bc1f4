/*
 * Shows a user's orders, one row per OrderDTO: commerce name, reference, creation date, delivery
 * type, amount and a status label. The status text colour tells cancelled orders from ones that
 * went through. Each row has two buttons. Details opens OrderDetailsActivity for that row's order,
 * started for a result when the context is an Activity, and repeat hands the order to the
 * Callbacks given to the constructor. The holder keeps the order it was last bound to, so both
 * click handlers act on the row as it is currently shown.
 */
package com.ixberio.klikinapp.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.OrderHolder> {

    /**
     * Implemented by the screen that owns the list; the adapter only forwards the order whose
     * repeat button was tapped.
     */
    public interface Callbacks {
        void onRepeatOrderSelected(OrderDTO order);
    }

    private Context mContext;
    private List<OrderDTO> mOrders;
    /**
     * May be null, in which case the repeat button does nothing.
     */
    private Callbacks mCallbacks;

    public OrdersListAdapter(Context context, List<OrderDTO> orders, Callbacks callbacks) {
        mContext = context;
        mOrders = orders;
        mCallbacks = callbacks;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_item, parent, false);
        return new OrderHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        OrderDTO order = mOrders.get(position);
        holder.bindOrder(order);
    }

    @Override
    public int getItemCount() {
        // The order list must be non-null here; its size is the row count.
        return mOrders.size();
    }

    /**
     * Only the reference is replaced: rows already drawn keep showing the old orders until the
     * adapter is notified of the change.
     */
    public void setOrders(List<OrderDTO> orders) {
        mOrders = orders;
    }

    protected class OrderHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.colorPrimary) protected int colorPrimary;
        @BindColor(R.color.orderConfirmed) protected int colorConfirmed;
        @BindColor(R.color.orderCancelled) protected int colorCancelled;
        @BindView(R.id.commerce_name_text_view) protected TextView commerceNameTextView;
        @BindView(R.id.order_reference_text_view) protected TextView referenceTextView;
        @BindView(R.id.order_details_button) protected Button orderDetailsButton;
        @BindView(R.id.order_repeat_button) protected Button orderRepeatButton;
        @BindView(R.id.order_date_text_view) protected TextView dateTextView;
        @BindView(R.id.order_type_text_view) protected TextView typeTextView;
        @BindView(R.id.order_price_text_view) protected TextView priceTextView;
        @BindView(R.id.order_status_text_view) protected TextView statusTextView;

        /**
         * The order this row shows, replaced on every bind and read by both click handlers.
         */
        private OrderDTO mOrder;
        // The status text's colours from the layout, for statuses in neither group below.
        private ColorStateList mStatusColors;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured in the constructor, before any bind changes the colour, so it keeps the
            // layout's own text colours.
            mStatusColors = statusTextView.getTextColors();

            // Compound drawable slots that are empty come back as null and are skipped; SRC_ATOP
            // keeps each icon's shape and paints it in the primary colour, once per holder.
            for (Drawable drawable : orderDetailsButton.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
                }
            }
            for (Drawable drawable : orderRepeatButton.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        public void bindOrder(OrderDTO order) {
            mOrder = order;

            commerceNameTextView.setText(mOrder.getCommerce().getName());
            // A missing reference is shown as "-".
            referenceTextView.setText((mOrder.getReference() == null) ? "-" : mOrder.getReference());
            // A new SimpleDateFormat is built on each bind from the resource pattern and the
            // device's default locale.
            dateTextView.setText(new SimpleDateFormat(mContext.getString(R.string.my_orders_list_item_date_format), Locale.getDefault()).format(mOrder.getCreated()));
            // The delivery value is wrapped in an OrderType to get its localised label.
            typeTextView.setText(new OrderType(mOrder.getDelivery()).getLocaleValue(mContext));
            priceTextView.setText(Currency.format(mOrder.getCurrency(), mOrder.getAmount()));
            OrderStatus status = new OrderStatus();
            status.setValue(mOrder.getStatus());
            statusTextView.setText(status.getLocaleValue(mContext));

            // Statuses outside these two groups get the layout's text colour back, so a recycled
            // row doesn't keep the colour of the order it showed before.
            switch (mOrder.getStatus()) {
                // Example: a row bound to a PAID order and then recycled for a USER_CANCELLED one
                // switches from the confirmed colour to the cancelled colour.
                case OrderStatus.REFUSED_PAYMENT:
                case OrderStatus.MERCHANT_CANCELLED:
                case OrderStatus.USER_CANCELLED:
                    statusTextView.setTextColor(colorCancelled);
                    break;
                case OrderStatus.FINISHED:
                case OrderStatus.PAID:
                case OrderStatus.CONFIRMED:
                    statusTextView.setTextColor(colorConfirmed);
                    break;
                default:
                    statusTextView.setTextColor(mStatusColors);
            }
        }

        @OnClick(R.id.order_details_button)
        public void onOrderDetailsButtonClicked() {
            // Only an Activity can start another activity for a result, so any other kind of
            // context starts the details screen plainly.
            if (Activity.class.isAssignableFrom(mContext.getClass())) {
                ((Activity) mContext).startActivityForResult(OrderDetailsActivity.newIntent(mContext, mOrder), 14);
            } else {
                mContext.startActivity(OrderDetailsActivity.newIntent(mContext, mOrder));
            }
        }

        @OnClick(R.id.order_repeat_button)
        public void onRepeatOrderButtonClicked() {
            // With no callbacks registered the tap is ignored.
            if (mCallbacks != null) {
                mCallbacks.onRepeatOrderSelected(mOrder);
            }
        }
    }
}
