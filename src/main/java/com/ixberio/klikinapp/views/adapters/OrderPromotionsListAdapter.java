/*
 * Lists the promotions that can apply to an order and lets the user pick at most one, writing the
 * choice straight into the OrderDTO given to the constructor. The adapter keeps a reference to
 * that object, so the caller sees every change made here. Each bound row enables its radio button
 * only when the order amount reaches the promotion's minimum, and checks it when the order already
 * holds that promotion id. A tap on the button or on the whole card goes to selectOneItem. That
 * method unchecks every recorded button, clears the order's ids, then adds back the tapped
 * promotion unless it was already selected.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.ArrayList;
import java.util.List;

public class OrderPromotionsListAdapter
        extends RecyclerView.Adapter<OrderPromotionsListAdapter.ViewHolder> {

    private Context mContext;
    private List<PromotionDTO> mPromotionList;
    /**
     * Holds every radio button bound so far, since each bind adds one; selectOneItem walks this
     * list to uncheck them all before applying the new choice.
     */
    private List<RadioButton> mRadioButtonList = new ArrayList<>();
    /**
     * The order being edited: its promotion ids are read on every bind and rewritten on every
     * selection.
     */
    private OrderDTO mOrder;

    public OrderPromotionsListAdapter(Context context, OrderDTO order, List<PromotionDTO> promotionList) {
        mContext = context;
        mPromotionList = promotionList;
        mOrder = order;
    }

    @Override
    public OrderPromotionsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_promotion_item, parent, false);
        return new OrderPromotionsListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderPromotionsListAdapter.ViewHolder holder, int position) {
        PromotionDTO promotion = mPromotionList.get(position);
        holder.bindPromotion(promotion);
    }

    @Override
    public int getItemCount() {
        // A null promotion list shows as an empty list instead of failing.
        return mPromotionList == null ? 0 : mPromotionList.size();
    }

    // Only one promotion can be selected at a time; selecting the checked one clears it
    private void selectOneItem(RadioButton selectedButton, PromotionDTO promotion) {
        // Read from the order, not the button: a tap on the button itself has already checked it
        // by the time this runs.
        boolean isRadioCheck = mOrder.getPromotionIds() != null && mOrder.getPromotionIds().contains(promotion.getId());
        // Every recorded button is unchecked and the order's ids are then cleared, so at most one
        // promotion id remains on the order after this method.
        Stream.of(mRadioButtonList).forEach(radioButton -> {
            radioButton.setChecked(false);
        });

        if (mOrder.getPromotionIds() != null) {
            mOrder.getPromotionIds().clear();
        }

        // Example: the order holds id 7 and the user taps promotion 7, so isRadioCheck is true,
        // everything is cleared and the button stays unchecked, leaving no promotion; tapping
        // promotion 9 instead drops 7 and records 9.
        if (isRadioCheck) {
            selectedButton.setChecked(false);
        } else {
            // The id is recorded only when the button is enabled, so tapping the card of an
            // unreachable promotion leaves it off the order.
            if (selectedButton.isEnabled()) {
                mOrder.addPromotionId(promotion.getId());
                selectedButton.setChecked(true);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.titleText)
        TextView titleText;

        @BindView(R.id.descriptionText)
        TextView descriptionText;

        @BindView(R.id.minAmountText)
        TextView minAmountText;

        @BindView(R.id.radioButton)
        RadioButton radioButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindPromotion(PromotionDTO promotion) {
            // Enabled when the amount is at least the minimum: an amount of 20 with a minimum of
            // 20 enables it, while a minimum of 25 disables it.
            radioButton.setEnabled(
                    mOrder.getAmount() >= promotion.getMinOrderGiftAmount()
            );

            // Checked exactly when the order holds the promotion, so a recycled holder drops the
            // state it last had.
            radioButton.setChecked(mOrder.getPromotionIds() != null &&
                    Stream.of(mOrder.getPromotionIds()).filter(id -> id.equals(promotion.getId())).findFirst().orElse(null) != null);

            // Recorded so that a later selection on any row can uncheck this button.
            mRadioButtonList.add(radioButton);
            titleText.setText(promotion.getTitle());
            descriptionText.setText(promotion.getDescription());
            // The resource format string receives the minimum amount already formatted in the
            // order's currency.
            minAmountText.setText(String.format(mContext.getString(R.string.cart_promotion_min_amount),
                    Currency.format(mOrder.getCurrency(), promotion.getMinOrderGiftAmount()))
            );

            // The button and the card call the same logic with this row's button and promotion,
            // captured at bind time; binding the holder again replaces both listeners.
            radioButton.setOnClickListener(v -> outerAdapter().selectOneItem(radioButton, promotion));
            cardView.setOnClickListener(v -> outerAdapter().selectOneItem(radioButton, promotion));
        }

        /**
         * Gives the lambdas above an explicit handle on the enclosing adapter instance.
         */
        private OrderPromotionsListAdapter outerAdapter() { return OrderPromotionsListAdapter.this; }
    }
}
