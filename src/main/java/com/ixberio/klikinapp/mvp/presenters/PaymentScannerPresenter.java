/*
 * Checks a scanned QR text against the payment it was opened for and, if it matches, fills in the
 * amount, QR code and ticket reference and moves on to the payment screen. The text must split on
 * colons into exactly five parts. The commerce id part is compared directly when it has 24
 * characters, or resolved through an asynchronous lookup when it has 32. Every failure ends in the
 * same QR error dialog.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentScannerView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentScannerPresenter extends BasePresenter {

    private final GetCommerceUsecase mGetCommerceUsecase;

    private float mQrPrice;
    private String mQrText;
    private String mTicketReference;
    private PaymentDTO mPaymentDTO;

    private PaymentScannerView mView;

    @Inject
    public PaymentScannerPresenter(GetCommerceUsecase getCommerceUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
    }

    @Override
    public void attachView(View v) {
        mView = (PaymentScannerView) v;
    }

    /**
     * Must be called before handleResult, which writes into this payment.
     */
    public void setPayment(PaymentDTO payment) {
        mPaymentDTO = payment;
    }

    public void handleResult(String text) {
        mView.showProgress();
        mQrText = text;

        String[] segments;

        try {
            // Null or blank text takes the same error path as a malformed code.
            if (mQrText == null || mQrText.trim().equals("")) {
                throw new Exception("Empty result");
            }

            //Segments: [0] commerceId, [1] ticketReference, [3] price
            segments = mQrText.split(":");

            if (segments.length != 5) {
                throw new Exception("Wrong number of segments");
            }

            // The price may use a comma or a dot as decimal point; a non-number throws into the
            // error path.
            mQrPrice = Float.valueOf(segments[3].replace(',', '.'));
            mTicketReference = segments[1];

            // Amount in hundredths, rounded: "12,50" gives 12.5 / 0.01 = 1250.
            mPaymentDTO.setAmount(Math.round(mQrPrice / 0.01F));

            // These fields are written before the commerce check, so a rejected code still leaves
            // them on the payment.
            mPaymentDTO.setQrCode(mQrText);
            mPaymentDTO.setTicketReference(mTicketReference);

            String commerceId = segments[0];

            //Check old id
            if (commerceId.length() == 32) {
                getOldCommerce(commerceId);
            } else if (commerceId.length() == 24) {
                if (commerceId.equals(mPaymentDTO.getCommerceId())) {
                    mView.showPaymentScreen(mPaymentDTO);
                } else {
                    throw new Exception("Wrong commerceId");
                }
            } else {
                throw new Exception("Wrong commerceId");
            }

        } catch (Exception e) {
            showError();
        }
    }

    private void getOldCommerce(String commerceId) {
        mSubscription = mGetCommerceUsecase.executeByOldId(commerceId)
                .subscribe(commerceDTO -> {
                    // A null result or a different commerce rejects the code.
                    if (commerceDTO != null && commerceDTO.getId().equals(mPaymentDTO.getCommerceId())) {
                        mView.showPaymentScreen(mPaymentDTO);
                    } else {
                        showError();
                    }
                }, e -> {
                    showError();
                });
    }

    /**
     * Hides the progress shown by handleResult before the dialog appears.
     */
    private void showError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr);
    }
}
