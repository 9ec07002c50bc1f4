/*
 * Shows promotions as tappable rows, each with its kliks price and title, and colors a row as
 * active when the stored balance covers its price or the price is zero. The constructor supplies
 * the context, the list and the balance. onCreateViewHolder inflates a row whose holder binds its
 * views through ButterKnife, and onBindViewHolder hands the promotion at that position to the
 * holder. A tap on a row goes to the PromotionSelectedListener with that row's promotion, and the
 * listener is called without a null check, so it must be set before rows can be tapped.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public class RewardsListAdapter extends RecyclerView.Adapter<RewardsListAdapter.RewardHolder>
{
    private Context mContext;
    private List<PromotionDTO> mPromotions;
    private BalanceDTO mBalance;
    private PromotionSelectedListener mPromotionSelectedListener;

    public RewardsListAdapter(Context context, List<PromotionDTO> promotions, BalanceDTO balance)
    {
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
    public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        View itemView = layoutInflater.inflate(R.layout.adapter_reward_list_item, parent, false);
        return new RewardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RewardHolder holder, int position) {

        PromotionDTO promotion = mPromotions.get(position);
        holder.bindPromotion(promotion);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is requested and onBindViewHolder never reads
        // a null list.
        return mPromotions == null ? 0 : mPromotions.size();
    }

    public void setPromotions(List<PromotionDTO> promotions)
    {
        // This only replaces the reference, so the caller must call a RecyclerView notify method
        // for the shown rows to change.
        this.mPromotions = promotions;
    }

    public interface PromotionSelectedListener {
        void onPromotionSelected(PromotionDTO promotion);
    }

    protected class RewardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_reward_kliks_number_text_view) TextView mKliksTextView;
        @BindView(R.id.adapter_reward_description) TextView mDescriptionTextView;
        @BindColor(R.color.colorPrimaryDark) int textActive;
        @BindColor(R.color.colorAccent) int colorTitleActive;
        @BindColor(R.color.colorSemiTransparentDark) int inactive;

        private PromotionDTO mPromotion;

            public RewardHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The click listener is set once per holder but reads mPromotion at tap time, so a
            // recycled holder reports the promotion it was bound to last.
            itemView.setOnClickListener(v -> {
                mPromotionSelectedListener.onPromotionSelected(mPromotion);
            });
        }

        public void bindPromotion(PromotionDTO promotion)
        {
            mPromotion = promotion;
            mKliksTextView.setText(String.format(mContext.getString(R.string.promotions_kliks_price), mPromotion.getKliks()));
            mDescriptionTextView.setText(mPromotion.getTitle());

            // Example: with 50 points, a 40-klik promotion is active and a 60-klik one is
            // inactive, while a 0-klik promotion is active even with no balance set. Both branches
            // set both colors, so a recycled row never keeps the colors of its previous promotion.
            if ((mBalance != null && mBalance.getPoints() >= mPromotion.getKliks()) || mPromotion.getKliks() == 0)
            {
                mKliksTextView.setTextColor(colorTitleActive);
                mDescriptionTextView.setTextColor(textActive);
            } else
            {
                mKliksTextView.setTextColor(inactive);
                mDescriptionTextView.setTextColor(inactive);
            }
        }


    }


}
