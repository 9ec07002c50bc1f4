/*
 * Backs the screen shown after a payment or order. It logs a purchase event, fetches the kliks
 * earned by the payment and shows them if there are any. It also adapts the title and messages to
 * the order's payment method and delivery type. getPoints and setOrder work independently and
 * share only the attached view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.PaymentSuccessView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentSuccessPresenter extends BasePresenter {

    private final GetBalanceUseCase mGetBalanceUseCase;

    private PaymentSuccessView mView;

    @Inject
    public PaymentSuccessPresenter(GetBalanceUseCase getBalanceUseCase) {
        mGetBalanceUseCase = getBalanceUseCase;
    }

    @Override
    public void attachView(View v) {
        mView = (PaymentSuccessView) v;
    }

    public void getPoints(String paymentId) {
        // Logged before the request; analytics errors are printed and swallowed.
        createAnswerEvent(paymentId);

        mSubscription = mGetBalanceUseCase.executeForPayment(paymentId)
                .subscribe(balanceDTO -> {
                    // Zero points or a null balance shows nothing, and request errors are ignored,
                    // so the screen simply lacks the kliks line.
                    if (balanceDTO != null && balanceDTO.getPoints() > 0)
                        mView.showKliks(balanceDTO.getPoints());
                }, throwable -> {
                });
    }

    private void createAnswerEvent(String paymentId) {
        try {
            Answers.getInstance()
                    .logPurchase(new PurchaseEvent()
                        .putItemId(paymentId));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setOrder(OrderDTO order) {

        // A null order leaves the view untouched.
        if (order == null)
            return;

        // Any method other than in-app payment counts as not paid here.
        if (!order.getPaymentMethod().equals(PaymentMethod.APP)) {
            mView.setTitle(R.string.order_done);
            mView.setNotPaidMessage();
        }

        // Delivery time is shown only for delivery orders that have a duration, in place of the
        // not-paid message; paid-in-app orders use the complete variant of the message.
        if (order.getDeliveryDuration() != null && order.getDelivery().equals(OrderType.DELIVERY)) {
            int resId = R.string.average_delivery_time;
            if (order.getPaymentMethod().equals(PaymentMethod.APP)) {
                resId = R.string.average_delivery_time_complete;
            }
            mView.showDeliveryDuration(resId,
                    order.getDeliveryDuration().getQty(),
                    order.getDeliveryDuration().getLocaleUnit());
        }

    }

}
