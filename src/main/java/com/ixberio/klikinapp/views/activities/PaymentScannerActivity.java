/*
 * Scans a barcode with the camera and passes the decoded text to the presenter, which either opens
 * the payment options screen or shows an error. The payment being made arrives as a Gson JSON
 * extra and is decoded in initPresenter. When the user types a bill instead of scanning, that same
 * object is updated. The camera starts on every resume and stops on every pause. It also stops
 * after each decoded code, and restarts when the payment screen comes back without success or the
 * error dialog is dismissed. A successful payment screen result is passed on to the caller as
 * RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentScannerView;
import com.ixberio.klikinapp.views.fragments.dialogs.BillDialog;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class PaymentScannerActivity extends BaseActivity
        implements PaymentScannerView, ZXingScannerView.ResultHandler, BillDialog.BillInputListener {

    private static final String TAG = "PaymentScannerActivity";
    private static final String PAYMENT_EXTRA = "extras.payment";

    private ZXingScannerView mScannerView;

    private PaymentDTO mPayment;

    /**
     * Puts the payment in the intent as a Gson JSON string under PAYMENT_EXTRA; initPresenter
     * decodes it with the same key into a new PaymentDTO.
     */
    public static Intent newIntent(Context context, PaymentDTO payment) {
        Intent intent = new Intent(context, PaymentScannerActivity.class);
        Gson gson = new Gson();
        intent.putExtra(PAYMENT_EXTRA, gson.toJson(payment));
        return intent;
    }

    @Inject
    PaymentScannerPresenter mPresenter;

    @Override
    void initUi() {
        // Request code 0 is not checked by onRequestPermissionsResult, which closes the screen on
        // any refusal whatever the code.
        requestPermission(Manifest.permission.CAMERA, 0);
        mScannerView = new ZXingScannerView(this); // Programmatically initialize the scanner view
        mScannerView.resumeCameraPreview(PaymentScannerActivity.this);
        mScannerView.setAutoFocus(true);
        // Runs on every layout pass, so the tolerance follows the view's current shape; a view
        // 1920 high and 1080 wide gets 1920 / 1080 ≈ 1.78.
        mScannerView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> mScannerView.setAspectTolerance((float) mScannerView.getMeasuredHeight() / mScannerView.getMeasuredWidth()));
        setContentView(mScannerView);                // Set the scanner view as the content view
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Asks for the permission only when it is not already held; when it is held, the camera is
     * started straight away through resumeScanner.
     */
    private void requestPermission(String permission, int requestCode) {
        try {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                resumeScanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        try {
            // Finishes when the result array is empty, as happens when the request is interrupted,
            // or when the first permission was denied; a grant needs no work here because onResume
            // starts the camera.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        } catch (Exception e) {
            // Any failure while reading the result also closes the screen.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the activity is in the foreground.
        resumeScanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here releases the camera whenever another screen or dialog takes over.
        pauseScanner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_payment_scanner, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_bill) {
            BillDialog.newInstance(BillDialog.PARENT_TYPE_ACTIVITY).show(getSupportFragmentManager(), "bill");
        }
        // Every item counts as handled, including ones that match neither branch.
        return true;
    }

    /**
     * A typed bill goes on as a scanned one: the price comes in hundredths and the payment options
     * open with the share options.
     */
    @Override
    public void onBillInput(float price, String reference) {
        // Math.round picks the nearest int, with halves going up: 12.5 becomes 13 and 12.4 becomes
        // 12.
        mPayment.setAmount(Math.round(price));
        mPayment.setTicketReference(reference);
        // mPayment is changed in place, so the amount and reference stay on it for any later bill
        // typed on this screen.
        showPaymentScreen(mPayment);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        Gson gson = new Gson();
        String paymentJson = getIntent().getStringExtra(PAYMENT_EXTRA);
        // The presenter is handed this same instance, so onBillInput later edits the object the
        // presenter was given.
        mPayment = gson.fromJson(paymentJson, PaymentDTO.class);

        mPresenter.setPayment(mPayment);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    PaymentScannerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void handleResult(Result rawResult) {
        if (rawResult != null) {
            // Stops the camera before handing off, so no more codes are decoded while the
            // presenter works; onActivityResult or the error dialog restarts it.
            pauseScanner();

            // The presenter receives the decoded content in the string form Result.toString()
            // gives.
            mPresenter.handleResult(rawResult.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the one showPaymentScreen uses; only a successful payment closes this
        // screen and reports RESULT_OK upward.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            // A cancelled or failed payment screen, or any other request, returns the user to a
            // live scanner.
            hideProgress();
            resumeScanner();
        }
    }

    @Override
    public void resumeScanner() {
        mScannerView.startCamera();
        // The handler is set again after each start, so decoded codes keep reaching handleResult.
        mScannerView.setResultHandler(this);
    }

    @Override
    public void pauseScanner() {
        mScannerView.stopCamera();
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment) {
        // Uses request code 2, the code onActivityResult checks for.
        startActivityForResult(PaymentOptionsActivity.newIntent(this, payment, true), 2);
    }

    @Override
    public void showErrorDialog(String message) {
        // Not cancelable, so only the OK button closes it, and that button restarts the scanner
        // stopped in handleResult.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setIcon(R.drawable.ic_booking_cancelled)
                .setTitle(R.string.error_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> resumeScanner())
                .create()
                .show();
    }
}
