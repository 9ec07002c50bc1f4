/*
 * RecyclerView adapter that shows one card per booking. Each BookingHolder fills in the commerce,
 * date, time and status, and then either the treatment, professional and price or the number of
 * people, plus optional comments and discount details. The status string picks the icon, the
 * colour and which parts stay visible, and the adapter-wide mPending flag can hide the cancel
 * button on every row. Cancel taps go to the CancelBookingListener with the booking shown on that
 * card. setBookings only swaps the list reference, so the caller must trigger a refresh.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.BookingStatus;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingDTO;

import java.util.List;

public class BookingsListAdapter extends RecyclerView.Adapter<BookingsListAdapter.BookingHolder> {
    /**
     * Held by reference, so any change the caller makes to the list appears at the next rebind.
     */
    private List<BookingDTO> mBookings;
    private Context mContext;
    private CancelBookingListener mCancelBookingListener;

    /**
     * When true, the cancel button's visibility follows the booking status; when false, bindBooking
     * hides it on every row.
     */
    private boolean mPending = true;

    public BookingsListAdapter(Context context, List<BookingDTO> bookings) {
        mContext = context;
        mBookings = bookings;
    }

    public CancelBookingListener getCancelBookingListener() {
        return mCancelBookingListener;
    }

    /**
     * The listener is checked when a row is bound, so a listener set later affects only rows bound
     * after that.
     */
    public void setCancelBookingListener(CancelBookingListener cancelBookingListener) {
        mCancelBookingListener = cancelBookingListener;
    }

    public void setPending(boolean pending) {
        this.mPending = pending;
    }

    @Override
    public BookingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the view itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_booking_list_item, parent,false);
        return new BookingHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingHolder holder, int position) {
        // Holders are reused for different positions, so bindBooking has to reset every visibility
        // it changes.
        holder.bindBooking(mBookings.get(position));
    }

    @Override
    public int getItemCount() {
        return mBookings.size();
    }

    public void setBookings(List<BookingDTO> bookings) {
        this.mBookings = bookings;
    }

    protected class BookingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.booking_commerce)
        TextView mCommerceTextView;

        @BindView(R.id.booking_date)
        TextView mDateTextView;

        @BindView(R.id.booking_time)
        TextView mTimeTextView;

        @BindView(R.id.booking_people)
        TextView mPeopleTextView;

        @BindView(R.id.booking_treatment)
        TextView mTreatmentTextView;

        @BindView(R.id.booking_professional)
        TextView mProfessionalTextView;

        @BindView(R.id.booking_price)
        TextView mPriceTextView;

        @BindView(R.id.booking_comments)
        TextView mCommentsTextView;

        @BindView(R.id.booking_discount)
        TextView mBookingDiscountTextView;

        @BindView(R.id.booking_discount_conditions)
        TextView mBookingConditionsTextView;

        @BindView(R.id.pending_bookings_layout)
        View mPendingLayout;

        @BindView(R.id.booking_status)
        TextView mStatusTextView;

        @BindView(R.id.booking_cancel_button)
        Button mCancelButton;

        @BindView(R.id.booking_modify_button)
        Button mModifyButton;

        /**
         * Drawables and colours are resolved once, when ButterKnife binds the holder, and reused
         * on every bind.
         */
        @BindDrawable(R.drawable.ic_booking_confirmed)
        Drawable icConfirmed;

        @BindDrawable(R.drawable.ic_booking_cancelled)
        Drawable icCancelled;

        @BindColor(R.color.colorConfirmed)
        int colorConfirmed;

        @BindColor(R.color.colorAccentLight)
        int colorPending;

        @BindColor(R.color.colorCancelled)
        int colorCancelled;

        /**
         * Holds the booking currently shown, and the cancel lambda reads it at click time, so a
         * reused holder reports its latest booking.
         */
        private BookingDTO mBooking;

        public BookingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindBooking(BookingDTO booking) {
            mBooking = booking;

            mCommerceTextView.setText(mBooking.getCommerce().getName());
            // The date is inserted into a localized template, and Html.fromHtml then renders any
            // markup the template contains.
            mDateTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_date),
                    mBooking.getDateString())));
            mTimeTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_time),
                    mBooking.getTimeString())));
            mStatusTextView.setText(new BookingStatus(mBooking.getStatus()).getLocaleValue(mContext));
            // Status and cancel are made visible on every bind because the cancelled branch and
            // the mPending check below may have hidden them on a reused holder.
            mStatusTextView.setVisibility(View.VISIBLE);
            mCancelButton.setVisibility(View.VISIBLE);

            // A treatment with a resource marks a service booking. getTreatment() must be non-null
            // here, since it is dereferenced without a check.
            if (mBooking.getTreatment().getResource() != null) {
                mPeopleTextView.setVisibility(View.GONE);
                mProfessionalTextView.setVisibility(View.VISIBLE);
                mTreatmentTextView.setVisibility(View.VISIBLE);
                mTreatmentTextView.setText(mBooking.getTreatment().getService().getName());
                mProfessionalTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_professional),
                        mBooking.getTreatment().getResource().getName())));
                mPriceTextView.setVisibility(View.VISIBLE);
                mPriceTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_price),
                        Currency.format(mBooking.getTreatment().getService().getCurrency(), mBooking.getTreatment().getService().getPrice()))));
            } else if (mBooking.getPax() > 0) {
                mPeopleTextView.setVisibility(View.VISIBLE);
                mPriceTextView.setVisibility(View.GONE);
                mTreatmentTextView.setVisibility(View.GONE);
                mProfessionalTextView.setVisibility(View.GONE);
                mPeopleTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_people),
                        mBooking.getPax())));
            } else {
                mPeopleTextView.setVisibility(View.GONE);
                mPriceTextView.setVisibility(View.GONE);
                mTreatmentTextView.setVisibility(View.GONE);
                mProfessionalTextView.setVisibility(View.GONE);
            }

            // A null or empty observation hides the comments line.
            if (mBooking.getObservations() != null && !mBooking.getObservations().equals("")) {
                mCommentsTextView.setVisibility(View.VISIBLE);
                mCommentsTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_comments),
                        mBooking.getObservations())));
            } else {
                mCommentsTextView.setVisibility(View.GONE);
            }

            if (mBooking.getDiscount() > 0) {
                // The percent sign is added here, so a discount of 15 is shown as "15%" inside the
                // template.
                mBookingDiscountTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_discount),
                        mBooking.getDiscount() + "%")));
                mBookingDiscountTextView.setVisibility(View.VISIBLE);
                // Conditions that are exactly a single newline count as empty and hide the
                // conditions line.
                if (mBooking.getConditions() != null && !mBooking.getConditions().isEmpty() && !mBooking.getConditions().equals("\n")) {
                    mBookingConditionsTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_discount_conditions),
                            mBooking.getConditions())));
                    mBookingConditionsTextView.setVisibility(View.VISIBLE);
                } else {
                    mBookingConditionsTextView.setVisibility(View.GONE);
                }
            } else {
                mBookingDiscountTextView.setVisibility(View.GONE);
                mBookingConditionsTextView.setVisibility(View.GONE);
            }

            // Switching on a string calls equals on it, so a null status throws. Unknown statuses
            // fall to the default and are styled as confirmed.
            switch(mBooking.getStatus()) {
                case BookingStatus.AUTO_CONFIRMED:
                case BookingStatus.MANUAL_CONFIRMED:
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icConfirmed, null);
                    mStatusTextView.setTextColor(colorConfirmed);
                    mPendingLayout.setVisibility(View.GONE);
                    break;
                // Cancelled or expired bookings hide both the pending layout and the cancel
                // button.
                case BookingStatus.CUSTOMER_CANCELLED:
                case BookingStatus.MERCHANT_CANCELLED:
                case BookingStatus.EXPIRED:
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icCancelled, null);
                    mStatusTextView.setTextColor(colorCancelled);
                    mPendingLayout.setVisibility(View.GONE);
                    mCancelButton.setVisibility(View.GONE);
                    break;
                // Pending bookings keep the cancel button and show the pending layout, with no
                // icon and the accent colour.
                case BookingStatus.PENDING:
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mStatusTextView.setTextColor(colorPending);
                    mPendingLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icConfirmed, null);
                    mStatusTextView.setTextColor(colorConfirmed);
                    mPendingLayout.setVisibility(View.GONE);
            }

            if (mCancelBookingListener != null) {
                // The lambda looks up the adapter's listener when the tap happens, not the
                // listener present at bind time.
                mCancelButton.setOnClickListener(view -> getOuterAdapter().mCancelBookingListener.onCancelBookingRequested(BookingHolder.this.mBooking));
            }

            // This runs last so that it overrides any cancel visibility the status switch set.
            if (!mPending) {
                mCancelButton.setVisibility(View.GONE);
            }
        }

        /**
         * Gives the lambda an explicit reference to the enclosing adapter to read its listener.
         */
        private BookingsListAdapter getOuterAdapter() {
            return BookingsListAdapter.this;
        }
    }

    /**
     * Receives the booking whose cancel button was tapped.
     */
    public interface CancelBookingListener {
        void onCancelBookingRequested(BookingDTO booking);
    }
}
