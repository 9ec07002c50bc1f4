/*
 * Turns the whole fragment into a camera barcode scanner. Each decoded result goes to the injected
 * presenter as text, and the presenter's answers come back through the view methods, which open
 * dialogs or other screens. The camera is stopped in onPause and started again in onResume.
 * Cancelling or acknowledging most dialogs calls resumeScanner so scanning can continue. The order
 * and payment screens are started for a result with request codes 1 and 2. A successful return
 * from either sets the host activity's result to OK and asks the presenter to show the commerce.
 * The single-mode flag is read from the arguments and passed to the presenter in initPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;

import java.util.List;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class GenericScannerFragment extends BaseFragment
        implements GenericScannerView, ZXingScannerView.ResultHandler, NameInputDialog.NameValueListener {

    private static final String TAG = "GenericScannerActivity";
    /**
     * Argument key for the single-mode flag. Every read uses false as the default, so a fragment
     * built with the no-argument factory runs in normal mode.
     */
    private static final String SINGLE_MODE = "arg.single_mode";

    /**
     * Set by the component built in initInjector. initPresenter and every presenter call below
     * depend on it being injected first.
     */
    @Inject
    GenericScannerPresenter mPresenter;
    /**
     * Created in onCreateView and returned as the fragment's view. onResume, onPause,
     * resumeScanner and pauseScanner use it without a null check.
     */
    private ZXingScannerView mScannerView;
    /**
     * Copy of the single-mode argument, set in initPresenter. showRegistrationPromotionDialog uses
     * it, while other paths read the argument again.
     */
    private boolean mSingleMode;

    /**
     * Sets an empty argument bundle rather than none, because initPresenter and onActivityResult
     * call getArguments().getBoolean and would fail on null arguments.
     */
    public static GenericScannerFragment newInstance() {
        Bundle args = new Bundle();
        GenericScannerFragment fragment = new GenericScannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericScannerFragment newInstance(boolean singleMode) {
        Bundle args = new Bundle();
        args.putBoolean(SINGLE_MODE, singleMode);
        GenericScannerFragment fragment = new GenericScannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Runs before mScannerView is assigned on the next line. If the permission is already
        // granted, the else branch calls startCamera on a null field. The resulting exception is
        // swallowed by requestPermission's catch, and onResume then starts the camera.
        requestPermission(Manifest.permission.CAMERA, 0);
        // Made with the activity as context. Setting this fragment as result handler routes each
        // decoded code to handleResult.
        mScannerView = new ZXingScannerView(getActivity());
        mScannerView.setResultHandler(this);
        mScannerView.setAutoFocus(true);

        // Update the aspect tolerance once the view has been measured
        mScannerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Float division, so 1920/1080 gives about 1.78 and a zero width gives no exception.
            // The listener stays registered, so it runs after every layout pass.
            mScannerView.setAspectTolerance((float) mScannerView.getMeasuredHeight() /
                    mScannerView.getMeasuredWidth());
        });

        // The scanner itself is the fragment's view. Any view the base class call above produced
        // is not used.
        return mScannerView;
    }


    /**
     * If the permission is missing, it asks the system through the fragment, and the answer
     * arrives in onRequestPermissionsResult. If the permission is granted, it starts the camera at
     * once. Any exception is printed and dropped, so a failed check or start leaves the camera off
     * until onResume.
     */
    private void requestPermission(String permission, int code) {
        try {
            int granted = ContextCompat.checkSelfPermission(getActivity(), permission);
            if (granted != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permission}, code);
            } else {
                mScannerView.startCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Pairs permissions[i] with grantResults[i] and acts only on CAMERA. The request code is
        // not checked. A denial shows an explanation dialog: accepting asks again through
        // requestPermission, and the decline button has no listener, so it only closes the dialog.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            if (permission.equals(Manifest.permission.CAMERA)) {
                // Check for the camera permission
                if (result == PackageManager.PERMISSION_GRANTED) {
                    // The answer comes while the screen is paused; onResume starts the camera.
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.scanner_dialog_permissions_description))
                            .setPositiveButton(R.string.scanner_dialog_permissions_accept, (dialog, which) -> {
                                requestPermission(Manifest.permission.CAMERA, 0);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.scanner_dialog_permissions_decline, null)
                            .create()
                            .show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause stopped the camera, so it starts again before the preview resumes.
        mScannerView.startCamera();
        // Also registers this fragment as the result handler again. Without this, the preview
        // stays halted after a scan made before the pause.
        resumeScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera entirely rather than only the preview, so it is released while another
        // screen or dialog activity is in front.
        pauseScanner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the host activity. Returning true for every item marks all menu
        // selections as handled here.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    /**
     * Attaches the view before onCreate so the presenter can call back into it. The single-mode
     * flag is then passed on, defaulting to false when the argument is absent.
     */
    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        mSingleMode = getArguments().getBoolean(SINGLE_MODE, false);
        mPresenter.setSingleMode(mSingleMode);
    }

    @Override
    void initInjector() {
        // Assumes the application is IxberioApplication. Builds a component from the activity
        // module and the app component, and injecting this fragment fills mPresenter.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    GenericScannerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void handleResult(Result rawResult) {
        // A null result is ignored and the preview is not resumed. For a ZXing Result, toString
        // gives the decoded text, which is what the presenter parses.
        if (rawResult == null) {
            return;
        }
        mPresenter.handleResult(rawResult.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: order flow, 2: payment
        if ((requestCode == 1 ||
                requestCode == 2) && resultCode == Activity.RESULT_OK) {
            // Passes success up to the activity's own caller. The flag is read from the arguments
            // again; for example, returning OK from payment (code 2) in a fragment built with
            // newInstance() calls showCommerce(false).
            getActivity().setResult(Activity.RESULT_OK);
            boolean singleMode = getArguments().getBoolean(SINGLE_MODE, false);
            mPresenter.showCommerce(singleMode);
        } else {
            // onResume, which follows, starts the camera again.
            resumeScanner();
        }
    }

    @Override
    public void resumeScanner() {
        // Resumes the preview with this fragment as handler. It does not start a stopped camera,
        // which is why onResume calls startCamera first.
        mScannerView.resumeCameraPreview(this);
    }

    @Override
    public void pauseScanner() {
        // Public as part of the view interface, so the presenter can also stop the camera, for
        // instance while it works on a scan.
        mScannerView.stopCamera();
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment) {
        // The preview is resumed before leaving. The payment screen's answer returns with request
        // code 2 to onActivityResult.
        resumeScanner();
        Intent intent = PaymentOptionsActivity.newIntent(getActivity(), payment, true);
        startActivityForResult(intent, 2);
    }

    @Override
    public void showPointsConfirmationDialog(int points) {
        // The points count fills the message's format argument. OK hands control to the presenter
        // without resuming the scanner, while back or an outside tap resumes scanning.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.qr_points_title)
                .setMessage(String.format(getString(R.string.qr_points_message), points))
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        mPresenter.showCommerce(getArguments().getBoolean(SINGLE_MODE, false)))
                .setOnCancelListener(dialog -> resumeScanner())
                .create()
                .show();
    }

    @Override
    public void showCommerceDetailsScreen(CommerceDTO commerceDTO) {
        Intent intent = CommerceDetailsActivity.newIntent(getActivity(), commerceDTO);
        startActivity(intent);
    }

    @Override
    public void showSingleCommerceDetailsScreen(CommerceDTO commerceDTO) {
        Intent intent = SimpleCommerceDetailsActivity.newIntent(getActivity(), commerceDTO);
        startActivity(intent);
    }

    @Override
    public void showRewardDetailsScreen(CommerceDTO commerceDTO, BalanceDTO balance, PromotionDTO promotionDTO) {
        // Needs a commerce with a non-null logo, because its URL is read directly. The host
        // activity is finished right after the reward screen starts, so back does not return to
        // the scanner.
        Intent intent = RewardDetailsActivity.createIntent(getActivity(), promotionDTO, balance, commerceDTO.getLogo().getUrl());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showPromotionDetailsScreen(CommerceDTO commerceDTO, PromotionDTO promotionDTO) {
        // Same as the reward screen, but no balance is passed and the host activity is finished in
        // the same way.
        Intent intent = PromotionDetailsActivity.createIntent(getActivity(), promotionDTO, null, commerceDTO.getLogo().getUrl());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showOptionsDialog(String commerceName, float amount, String currencyCode) {
        // Offers three paths. The neutral button asks the presenter to earn points, the positive
        // button asks it to pay, and cancelling resumes scanning. The amount is formatted with
        // Currency.format for the given currency code before it goes into the message with the
        // commerce name.
        new AlertDialog.Builder(getActivity())
                .setTitle(commerceName)
                .setMessage(String.format(getString(R.string.qr_bill_option),
                        Currency.format(currencyCode, amount), commerceName))
                .setNeutralButton(R.string.qr_bill_points,
                        (dialog, which) -> mPresenter.earnPoints())
                .setPositiveButton(R.string.qr_bill_pay, (dialog, which) ->
                        mPresenter.pay())
                .setOnCancelListener(dialog -> resumeScanner())
                .create()
                .show();
    }

    @Override
    public void showRegistrationPromotionDialog(String commerceName, float cashback,  String currencyCode, int points) {
        // Not cancelable, so OK is the only way out, and it shows the commerce using the cached
        // single-mode field. The format arguments go in the order points, formatted cashback,
        // commerce name.
        new AlertDialog.Builder(getActivity())
                .setTitle(commerceName)
                .setCancelable(false)
                .setMessage(String.format(getString(R.string.qr_registration_promo),
                        points, Currency.format(currencyCode, cashback), commerceName))
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        mPresenter.showCommerce(mSingleMode))
                .create()
                .show();
    }

    @Override
    public void showNameDialog() {
        // Uses the activity's fragment manager, with this fragment as target because it implements
        // NameValueListener. Dismissing the dialog resumes scanning whatever the outcome.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        NameInputDialog nameDialog = NameInputDialog.newInstance(NameInputDialog.PARENT_TYPE_FRAGMENT);
        nameDialog.setTargetFragment(this, 0);
        nameDialog.setOnDismissListener(dialogInterface -> resumeScanner());
        nameDialog.show(fm, "");
    }

    @Override
    public void onInputName(String name, String phone) {
        // Hands the entered name and phone to the presenter, which starts the order flow.
        mPresenter.startOrderFlow(name, phone);
    }

    @Override
    public void startOrderFlow(OrderDTO order, OrderConfigDTO config,
                               List<PromotionDTO> discountPromotions,
                               List<PromotionDTO> giftPromotions,
                               List<PromotionDTO> rewardPromotions,
                               List<PromotionDTO> regularPromotions,
                               List<PromotionDTO> nxMPromotions,
                               PromotionDTO firstOrderPromotion) {
        // All promotion groups and the order config go to the order screen. Request code 1 brings
        // its result back to onActivityResult.
        Intent intent = NewOrderActivity.createIntent(getActivity(), order, config,
                discountPromotions, giftPromotions, rewardPromotions, regularPromotions,
                nxMPromotions, firstOrderPromotion);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showAgeErrorDialog() {
        // Not cancelable, so the scanner resumes only when OK is pressed.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.age_restriction)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        resumeScanner())
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void showErrorDialog(String message) {
        // Same pattern as the age dialog: OK is the only exit, and it resumes scanning.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setIcon(R.drawable.ic_booking_cancelled)
                .setTitle(R.string.error_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        resumeScanner())
                .create()
                .show();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.activity_my_code;
    }
}
