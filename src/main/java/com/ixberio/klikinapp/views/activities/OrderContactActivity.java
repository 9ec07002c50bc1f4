/*
 * Drives the contact form of a delivery order. initPresenter decodes the order, the payment and
 * the order config, and the presenter then works the form through the setters, the paired show and
 * hide error methods and the zip visibility. Continue sends the raw text of the six fields to
 * updateContact, and a delivery time chosen in the slot dialog comes back through onSlotSelected
 * as a date. Both payment screens start with REQUEST_PAYMENT.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.views.fragments.dialogs.OrderSlotSelectionDialog;

import java.util.Date;

import javax.inject.Inject;

/**
 * The contact and address of a delivery order, prefilled from the customer; continuing saves them,
 * asks for a delivery time and places the order, then goes to the card page or the confirmation.
 * A finished order closes this screen with RESULT_OK.
 */
public class OrderContactActivity extends BaseActivity implements OrderContactView,
        OrderSlotSelectionDialog.SlotSelectionListener {

    /**
     * Keys shared by newIntent and initPresenter; each value is Gson JSON.
     */
    private static final String EXTRA_ORDER = "extra.order";
    private static final String EXTRA_PAYMENT = "extra.payment";
    private static final String EXTRA_ORDER_CONFIG = "extra.order_config";
    /**
     * Both payment screens use this code, so onActivityResult treats an OK from either the same
     * way.
     */
    private static final int REQUEST_PAYMENT = 1;

    @Inject
    OrderContactPresenter mPresenter;

    @BindView(R.id.order_contact_name_layout)
    TextInputLayout mNameLayout;
    @BindView(R.id.order_contact_name_edit_text)
    EditText mNameEditText;
    @BindView(R.id.order_contact_email_layout)
    TextInputLayout mEmailLayout;
    @BindView(R.id.order_contact_email_edit_text)
    EditText mEmailEditText;
    @BindView(R.id.order_contact_phone_layout)
    TextInputLayout mPhoneLayout;
    @BindView(R.id.order_contact_phone_edit_text)
    EditText mPhoneEditText;
    @BindView(R.id.order_contact_address_layout)
    TextInputLayout mAddressLayout;
    @BindView(R.id.order_contact_address_edit_text)
    EditText mAddressEditText;
    @BindView(R.id.order_contact_city_layout)
    TextInputLayout mCityLayout;
    @BindView(R.id.order_contact_city_edit_text)
    EditText mCityEditText;
    @BindView(R.id.order_contact_zip_layout)
    TextInputLayout mZipLayout;
    @BindView(R.id.order_contact_zip_edit_text)
    EditText mZipEditText;

    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig) {
        // One Gson instance serializes all three objects; a null object is stored as the text
        // null.
        Gson gson = new Gson();
        Intent intent = new Intent(context, OrderContactActivity.class);
        intent.putExtra(EXTRA_ORDER, gson.toJson(order));
        intent.putExtra(EXTRA_PAYMENT, gson.toJson(payment));
        intent.putExtra(EXTRA_ORDER_CONFIG, gson.toJson(orderConfig));
        return intent;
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
    void initUi() {
        setContentView(R.layout.activity_order_contact);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        Gson gson = new Gson();
        mPresenter.attachView(this);
        // onCreate fills the form from the customer first, so that setExtras can still clear a zip
        // that the commerce's country doesn't use.
        mPresenter.onCreate();
        // The three extras are decoded here and reach the presenter in one call; a missing extra
        // becomes null.
        mPresenter.setExtras(gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class),
                gson.fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class),
                gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER_CONFIG), OrderConfigDTO.class));
    }

    @Override
    OrderContactPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result, such as backing out of the card page, leaves this screen
        // open with its fields as typed.
        if (requestCode == REQUEST_PAYMENT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.order_contact_continue_button)
    void onContinueClicked() {
        // No checks happen here; the error markers below change only when the presenter calls
        // them.
        mPresenter.updateContact(mNameEditText.getText().toString(), mEmailEditText.getText().toString(),
                mPhoneEditText.getText().toString(), mAddressEditText.getText().toString(),
                mCityEditText.getText().toString(), mZipEditText.getText().toString());
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO value, Date date) {
        // Only the date reaches the presenter.
        mPresenter.setPickupTime(date);
    }

    @Override
    public void setName(String name) {
        // Each setter overwrites the field's current text, including anything the user has typed.
        mNameEditText.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setEmail(String email) {
        mEmailEditText.setText(email);
    }

    @Override
    public void setAddress(String address) {
        mAddressEditText.setText(address);
    }

    /**
     * The presenter never sends one, and the form has no field for it.
     */
    @Override
    public void setAddressExtra(String addressExtra) {
    }

    @Override
    public void setCity(String city) {
        mCityEditText.setText(city);
    }

    @Override
    public void setZip(String zip) {
        mZipEditText.setText(zip);
    }

    @Override
    public void showNameError() {
        // setError with a string shows the message under the field, and the matching hide method
        // passes null, which removes it.
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideNameError() {
        mNameLayout.setError(null);
    }

    @Override
    public void showPhoneError() {
        // Phone, email and zip errors use format messages, while name, address and city use the
        // empty-field message.
        mPhoneLayout.setError(getString(R.string.error_phone_format));
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setError(null);
    }

    @Override
    public void showEmailError() {
        mEmailLayout.setError(getString(R.string.error_email_format));
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setError(null);
    }

    @Override
    public void showAddressError() {
        mAddressLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideAddressError() {
        mAddressLayout.setError(null);
    }

    @Override
    public void showCityError() {
        mCityLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideCityError() {
        mCityLayout.setError(null);
    }

    @Override
    public void showZip() {
        mZipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideZip() {
        // GONE takes the zip row out of the layout, but its text stays in the EditText and still
        // goes to updateContact.
        mZipLayout.setVisibility(View.GONE);
    }

    @Override
    public void showZipError() {
        mZipLayout.setError(getString(R.string.error_zip_format));
    }

    @Override
    public void hideZipError() {
        mZipLayout.setError(null);
    }

    @Override
    public void showPickupDialog(OrderSlotsDTO slots, String timezone, String orderType) {
        // The dialog gets the slots, the timezone and the delivery-time title, and is added under
        // the tag slots.
        OrderSlotSelectionDialog.newInstance(OrderSlotSelectionDialog.PARENT_TYPE_ACTIVITY,
                R.string.order_delivery_time_title, slots, timezone).show(getSupportFragmentManager(), "slots");
    }

    /**
     * The presenter passes the title first.
     */
    @Override
    public void showErrorDialog(int title, int message) {
        showErrorDialog(title, message, null);
    }

    @Override
    public void showErrorDialog(int title, int message, DialogInterface.OnClickListener listener) {
        // Building the dialog is left to CartPromotionsActivity's static helper, with this
        // activity as context.
        CartPromotionsActivity.showErrorDialog(this, title, message, listener);
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig) {
        // The card page gets the payment, the order and its config, and reports back through
        // onActivityResult.
        startActivityForResult(PaymentWebViewActivity.newIntent(this, payment, order, orderConfig), REQUEST_PAYMENT);
    }

    @Override
    public void showPaymentConfirmation(String paymentId, OrderDTO order, OrderConfigDTO orderConfig) {
        // This takes the payment id rather than the payment object, with the same request code as
        // the card page.
        startActivityForResult(PaymentSuccessActivity.newIntent(this, paymentId, order, orderConfig), REQUEST_PAYMENT);
    }
}
