/*
 * Runs the payment step of an order. Payments whose method equals PaymentMethod.MASTERPASS are
 * sent to a custom tab; all others load the hosted payment page in a WebView whose client checks
 * each resource load against three return addresses. A finish-payment load passes its query
 * parameters to validatePayment, which verifies them through the use case and shows a confirmation
 * only for status PAID. The ok and error addresses show the confirmation or the error dialog
 * directly. Every error dialog ends through cancelOrder, and attachView must run before
 * attachPayment because both branches use mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentWebViewView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PaymentWebViewPresenter extends BasePresenter {

    private final VerifyPaymentUsecase mVerifyPaymentUsecase;
    /**
     * Set by attachView and null until then; every callback below reads it.
     */
    PaymentWebViewView mView;

    @Inject
    public PaymentWebViewPresenter(VerifyPaymentUsecase verifyPaymentUsecase) {
        this.mVerifyPaymentUsecase = verifyPaymentUsecase;
    }

    @Override
    public void attachView(View v) {
        mView = (PaymentWebViewView) v;
    }

    /**
     * equals is called on dto.getMethod(), so the DTO must carry a non-null method.
     */
    public void attachPayment(final PaymentDTO dto, WebView webView) {
        if (dto.getMethod().equals(PaymentMethod.MASTERPASS)) {
            mView.loadCustomTab();
        } else {
            setWebView(dto, webView);
        }
    }

    public void setWebView(final PaymentDTO dto, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                if (isLoadOf(url, "www.loyalty.example/finishPaymentMobile")) {
                    // Loading stops before the view is hidden, so the WebView does not go on
                    // rendering the return page behind the native screens.
                    view.stopLoading();
                    mView.hideWebView();
                    // The result fields arrive in the query string; if there are none,
                    // validatePayment shows an error with an empty message instead of calling the
                    // use case.
                    Map<String, String> params = getParams(Uri.parse(url));
                    validatePayment(dto.getId(), params);
                } else if (isLoadOf(url, getRedsysPaymentOkUrl())) {
                    view.stopLoading();
                    mView.hideWebView();
                    mView.showPaymentConfirmation(dto.getId());
                } else if (isLoadOf(url, getRedsysPaymentKoUrl())) {
                    view.stopLoading();
                    mView.hideWebView();
                    // Each of the three handlers cancels the order, so any way the user leaves the
                    // dialog ends the activity.
                    mView.showErrorDialog(R.string.payment_error_default_message,
                        (dialog, which) -> {
                            cancelOrder();
                        },
                        dialogInterface -> {
                            cancelOrder();
                        },
                        dialogInterface -> {
                            cancelOrder();
                        });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Progress is shown at every page start and hidden at every page finish, so
                // redirects inside the payment page toggle it repeatedly.
                mView.showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mView.hideProgress();
            }
        });
        // The client is installed before loadUrl, so even the first navigation is watched.
        webView.loadUrl(dto.getHppUrl());
    }

    private static boolean isLoadOf(String url, String expectedUrl) {
        boolean hasScheme = expectedUrl.contains("://");
        Uri expected = Uri.parse(hasScheme ? expectedUrl : "https://" + expectedUrl);
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String path = uri.getPath();
        boolean schemeMatches = hasScheme
            ? expected.getScheme().equalsIgnoreCase(scheme)
            : "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
        // A load URL without a host fails here, because equalsIgnoreCase(null) returns false.
        return schemeMatches
            && expected.getHost().equalsIgnoreCase(uri.getHost())
            && path != null
            && path.startsWith(expected.getPath());
    }

    /**
     * For a repeated key, getQueryParameter returns the first value, so later duplicates are
     * dropped. A URL with no query gives an empty map.
     */
    final Map<String, String> getParams(Uri uri) {
        Map<String, String> map = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            map.put(key, uri.getQueryParameter(key));
        }
        return map;
    }

    /**
     * A null or empty map skips verification and shows an error dialog with an empty message.
     * Otherwise the new subscription is stored in the inherited mSubscription field.
     */
    final void validatePayment(String paymentId, Map<String, String> params) {
        if (params != null && params.size() != 0) {
            mView.showProgress();
            mSubscription = mVerifyPaymentUsecase.execute(paymentId, params)
                .subscribe(paymentDTO -> {
                    mView.hideProgress();
                    // The status must equal "PAID" exactly, including case; any other value shows
                    // the error dialog.
                    if (paymentDTO.getStatus().equals("PAID")) {
                        mView.showPaymentConfirmation(paymentId);
                    } else {
                        mView.showErrorDialog(R.string.payment_error_default_message,
                            (dialog, which) -> {
                                cancelOrder();
                            },
                            dialogInterface -> {
                                cancelOrder();
                            },
                            dialogInterface -> {
                                cancelOrder();
                            });
                    }
                },
                throwable -> {
                    // The failure path also hides progress first, so the spinner does not stay up
                    // behind the dialog.
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.payment_error_default_message,
                        (dialog, which) -> {
                            cancelOrder();
                        },
                        dialogInterface -> {
                            cancelOrder();
                        },
                        dialogInterface -> {
                            cancelOrder();
                        });
                });
        } else {
            mView.showErrorDialog("",
                (dialog, which) -> {
                    cancelOrder();
                },
                dialogInterface -> {
                    cancelOrder();
                },
                dialogInterface -> {
                    cancelOrder();
                });
        }
    }

    /**
     * Finishes the hosting activity with RESULT_OK; every error dialog handler in this class ends
     * here.
     */
    final void cancelOrder() {
        mView.getActivity().setResult(Activity.RESULT_OK);
        mView.getActivity().finish();
    }

    /**
     * Includes a scheme, so isLoadOf matches it only over https.
     */
    final String getRedsysPaymentKoUrl() {
        return "https://kpg.loyalty.example/redsys/error";
    }

    /**
     * Includes a scheme, so isLoadOf matches it only over https.
     */
    final String getRedsysPaymentOkUrl() {
        return "https://kpg.loyalty.example/redsys/ok";
    }
}
