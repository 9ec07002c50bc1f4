/*
 * Lists past payments, one row per PaymentDTO: commerce name, date, an optional ticket reference,
 * amount and tip in the payment's currency, and the kliks earned and used. Each text is a resource
 * format string filled with String.format and then parsed with Html.fromHtml, so those strings can
 * carry markup. The reference line is hidden when a payment has none.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;

public class PaymentsListAdapter extends RecyclerView.Adapter<PaymentsListAdapter.PaymentHolder> {

    private Context mContext;
    private List<PaymentDTO> mPayments;

    public PaymentsListAdapter(Context context, List<PaymentDTO> payments) {
        mContext = context;
        mPayments = payments;
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_payments_item, parent, false);
        return new PaymentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {
        PaymentDTO payment = mPayments.get(position);
        holder.bindPayment(payment);
    }

    @Override
    public int getItemCount() {
        // The payment list must be non-null here; its size is the row count.
        return mPayments.size();
    }

    /**
     * Only the reference is replaced: rows already drawn keep showing the old payments until the
     * adapter is notified of the change.
     */
    public void setPayments(List<PaymentDTO> payments) {
        mPayments = payments;
    }

    protected class PaymentHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.white) int white;
        @BindColor(R.color.colorPrimaryLight) int gray;
        @BindView(R.id.adapter_payments_header_text_view) TextView mHeaderTextView;
        @BindView(R.id.adapter_payments_date_text_view) TextView mDateTextView;
        @BindView(R.id.adapter_payments_price_text_view) TextView mPriceTextView;
        @BindView(R.id.adapter_payments_tip_text_view) TextView mTipTextView;
        @BindView(R.id.adapter_payments_used_kliks_text_view) TextView mUsedKliksTextView;
        @BindView(R.id.adapter_payments_kliks_text_view) TextView mKliksTextView;
        @BindView(R.id.adapter_payments_reference_text_view) TextView mReferenceTextView;

        /**
         * The payment this row shows, replaced on every bind.
         */
        private PaymentDTO mPayment;

        public PaymentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPayment(PaymentDTO payment){
            mPayment = payment;

            mHeaderTextView.setText(mPayment.getCommerce().getName());
            // The date arrives already formatted from getStringDate and is inserted as it is.
            mDateTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_date), mPayment.getStringDate())));
            // Example: a null or empty reference sets the line to GONE so it takes no space, while
            // a non-empty one shows it. Visibility is set on both branches because a recycled row
            // that showed a reference must hide it for a payment without one.
            if (mPayment.getTicketReference() != null && !mPayment.getTicketReference().isEmpty()) {
                mReferenceTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_reference), (mPayment.getTicketReference() == null) ? "-" : mPayment.getTicketReference())));
                mReferenceTextView.setVisibility(View.VISIBLE);
            } else {
                mReferenceTextView.setVisibility(View.GONE);
            }
            // The amount and the tip are both formatted with the payment's own currency.
            mPriceTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_price), Currency.format(mPayment.getCurrency(), mPayment.getAmount()))));
            mTipTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_tip), Currency.format(mPayment.getCurrency(), mPayment.getTip()))));
            // Earned kliks come from getKliksEarned and the used ones shown below from getKliks,
            // passed to the format strings unchanged.
            mKliksTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_earned_kliks), mPayment.getKliksEarned())));
            mUsedKliksTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_used_kliks), mPayment.getKliks())));
        }
    }
}
