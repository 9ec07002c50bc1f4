/*
 * Fills the screen that explains how points are earned. getPointsConfig loads a customer's points
 * configuration, shows the currency-to-points rate and picks the check-in layout from the policy
 * type. getBookingConfig separately loads one commerce's booking reward and shows or hides that
 * section. The two calls are independent and each handles its own failure by hiding its section.
 * The points load uses the inherited mSubscription and the booking load uses mBookingSubscription,
 * which onPause cancels.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CheckinPolicyDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.mvp.views.HowToGetKliksView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class HowToGetKliksPresenter extends BasePresenter {

    /**
     * Set by attachView, and used by every result handler.
     */
    private HowToGetKliksView mView;

    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetBookingConfigUsecase mGetBookingConfigUsecase;

    /**
     * Kept apart from the inherited mSubscription so the booking load can run at the same time as
     * the points load.
     */
    private Subscription mBookingSubscription;

    @Inject
    public HowToGetKliksPresenter(GetPointsConfigUsecase getPointsConfigUsecase,
                                  GetBookingConfigUsecase getBookingConfigUsecase) {
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetBookingConfigUsecase = getBookingConfigUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (HowToGetKliksView) view;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBookingSubscription != null) {
            mBookingSubscription.unsubscribe();
        }
    }

    public void getPointsConfig(String customerId) {
        // The progress indicator is hidden in both the success and the error branch.
        mView.showProgress();
        mSubscription = mGetPointsConfigUsecase.execute(customerId)
                .subscribe(new Action1<PointsConfigDTO>() {
                    @Override
                    public void call(PointsConfigDTO pointsConfigDTO) {
                        mView.hideProgress();

                        // Gearing for kliks.
                        mView.setKliks(pointsConfigDTO.getCurrencyToPoints(), pointsConfigDTO.getCurrency());

                        // Set checkin information.
                        setCheckinData(pointsConfigDTO.getCheckinPolicy());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the check-in section is hidden too, so no partial policy is
                        // shown.
                        mView.hideProgress();
                        mView.showErrorDialog("");
                        mView.hideCheckinLayout();
                    }
                });
    }

    public void getBookingConfig(String commerceId) {
        mBookingSubscription = mGetBookingConfigUsecase.execute(commerceId)
                .subscribe(new Action1<BookingConfigDTO>() {
                    @Override
                    public void call(BookingConfigDTO bookingConfigDTO) {
                        // Only a positive reward shows the booking section; zero or a negative
                        // value hides it. E.g. 10 shows the section with 10 points.
                        if (bookingConfigDTO.getPointsPerBooking() > 0) {
                            mView.showBookingLayout(bookingConfigDTO.getPointsPerBooking());
                        } else {
                            mView.hideBookingLayout();
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        mView.hideBookingLayout();
                    }
                });
    }

    /**
     * Sets checkin information into view depending on checkin type.
     */
    private void setCheckinData(CheckinPolicyDTO checkinPolicy) {
        // No checkin policy or no type defined: hide layout.
        if (checkinPolicy == null || checkinPolicy.getType() == null) {
            // Returning here means neither the type nor any content is sent to the view.
            mView.hideCheckinLayout();
            return;
        }

        // The type reaches the view before the content is chosen, for every policy that has a
        // type.
        mView.setCheckinType(checkinPolicy.getType());

        // The two single-reward types show one point value, and zero hides the section, e.g.
        // "ONE_PER_DAY" with 5 points shows simple content of 5.
        if (checkinPolicy.getType().equals("ONE_PER_CHECKIN") || checkinPolicy.getType().equals("ONE_PER_DAY")) {
            if (checkinPolicy.getPoints() == 0) {
                mView.hideCheckinLayout();
            } else {
                mView.setSimpleCheckinContent(checkinPolicy.getPoints());
            }
        } else {
            // Every other type string, including ones not known here, is shown as points plus
            // slots.
            mView.setSlotContent(checkinPolicy.getPoints(), checkinPolicy.getSlots());
        }
    }
}
