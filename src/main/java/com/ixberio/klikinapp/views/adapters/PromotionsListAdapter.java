/*
 * Lists promotions as cards with a title, a description and the first photo, and reports taps
 * through PromotionSelectedListener. Each holder installs its click listener once, when it is
 * created, and updates mPromotion on every bind. A tap therefore reports whichever promotion the
 * card currently shows. Images load asynchronously through Picasso into the card's image view.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromotionsListAdapter extends RecyclerView.Adapter<PromotionsListAdapter.PromotionHolder> {

    private Context mContext;

    private List<PromotionDTO> mPromotions;
    private BalanceDTO mBalance;

    /**
     * Read on each tap, so it must be set before a card can be tapped; it can be replaced at any
     * time.
     */
    private PromotionSelectedListener mPromotionSelectedListener;

    public PromotionsListAdapter(Context context, List<PromotionDTO> promotions, BalanceDTO balance) {
        mContext = context;
        mPromotions = promotions;
        mBalance = balance;
    }

    public PromotionSelectedListener getPromotionSelectedListener() {
        return mPromotionSelectedListener;
    }

    public void setPromotionSelectedListener(PromotionSelectedListener promotionSelectedListener) {
        mPromotionSelectedListener = promotionSelectedListener;
    }

    @Override
    public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_promotion_list_item, parent, false);
        return new PromotionHolder(v);
    }

    @Override
    public void onBindViewHolder(PromotionHolder holder, int position) {
        holder.bindPromotion(mPromotions.get(position));
    }

    @Override
    public int getItemCount() {
        // A null promotion list counts as empty.
        if (mPromotions == null) {
            return 0;
        }
        return mPromotions.size();
    }

    /**
     * Swaps the reference only; the list changes once rows are rebound.
     */
    public void setPromotions(List<PromotionDTO> promotions) {
        mPromotions = promotions;
    }

    protected class PromotionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_promotion_image)
        ImageView mImageImageView;
        @BindView(R.id.adapter_promotion_title)
        TextView mTitleTextView;
        @BindView(R.id.adapter_promotion_description)
        TextView mDescriptionTextView;

        @BindColor(R.color.colorAccent)
        int colorTitleActive;
        @BindColor(R.color.colorSemiTransparentDark)
        int inactive;
        @BindColor(R.color.colorPrimaryDark)
        int textActive;

        private PromotionDTO mPromotion;

        public PromotionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener reads mPromotion when tapped, not when created, so it follows the
            // rebinding of a recycled card.
            itemView.setOnClickListener(view -> getAdapter().mPromotionSelectedListener.onPromotionSelected(mPromotion));
        }

        public void bindPromotion(final PromotionDTO promotion) {
            mPromotion = promotion;

            mTitleTextView.setText(mPromotion.getTitle());
            mDescriptionTextView.setText(mPromotion.getDescription());

            // With no photos the image view is cleared, and any load still running for it is
            // cancelled, so a recycled card doesn't show the previous promotion's picture.
            if (mPromotion.getPhotos() != null && !mPromotion.getPhotos().isEmpty()) {
                // Only the first photo is used.
                Picasso.with(mContext).load(mPromotion.getPhotos().get(0).getUrl()).into(mImageImageView);
            } else {
                Picasso.with(mContext).cancelRequest(mImageImageView);
                mImageImageView.setImageDrawable(null);
            }
        }

        private PromotionsListAdapter getAdapter() {
            return PromotionsListAdapter.this;
        }
    }

    /**
     * Receives the promotion shown on the tapped card.
     */
    public interface PromotionSelectedListener {
        void onPromotionSelected(PromotionDTO promotion);
    }
}
