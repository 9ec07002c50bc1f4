/*
 * Turns the wallet's coupons into RecyclerView rows. onBindViewHolder passes the coupon at a
 * position to its holder, which shows it and keeps it for taps. Each tap hands that coupon to the
 * listener. The list is the caller's own, kept without a copy, and its size is the row count.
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
import com.ixberio.klikinapp.model.entities.CouponDTO;

import java.util.List;

/**
 * Shows the wallet's coupons as rows of promotion title and commerce name; a tap goes to the
 * listener set via setCouponSelectedListener.
 */
public class MyCouponsListAdapter extends RecyclerView.Adapter<MyCouponsListAdapter.CouponHolder> {

    private Context mContext;
    private List<CouponDTO> mCoupons;
    private CouponSelectedListener mCouponSelectedListener;

    public MyCouponsListAdapter(Context context, List<CouponDTO> coupons) {
        mContext = context;
        mCoupons = coupons;
    }

    /**
     * Has to be set before any row is tapped, since the click handler calls the listener without a
     * null check.
     */
    public void setCouponSelectedListener(CouponSelectedListener couponSelectedListener) {
        mCouponSelectedListener = couponSelectedListener;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_coupon_list_item, parent, false);
        return new CouponHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        holder.bindCoupon(mCoupons.get(position));
    }

    @Override
    public int getItemCount() {
        return mCoupons.size();
    }

    public interface CouponSelectedListener {
        void onCouponSelected(CouponDTO coupon);
    }

    protected class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_coupon_title) TextView mTitleTextView;
        @BindView(R.id.adapter_coupon_commerce) TextView mCommerceTextView;

        private CouponDTO mCoupon;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads mCoupon at tap time, so the coupon passed on is the one most recently bound to
            // this recycled holder.
            itemView.setOnClickListener(v -> mCouponSelectedListener.onCouponSelected(mCoupon));
        }

        public void bindCoupon(CouponDTO coupon) {
            mCoupon = coupon;
            mTitleTextView.setText(coupon.getPromotion().getTitle());
            // A coupon without a commerce shows an empty text, which also clears what a recycled
            // row showed before; the promotion is read without such a check.
            mCommerceTextView.setText(coupon.getCommerce() != null ? coupon.getCommerce().getName() : "");
        }
    }
}
