/*
 * Runs the contact step of placing an order. It fills the form from the session customer and
 * checks what the user enters, then runs slot lookup, order creation and payment creation in that
 * order, telling the view what to show at each step. attachView must come before setExtras, and
 * setExtras before onResume or updateContact, because those use the view and the order without
 * null checks. The order, payment and config passed to setExtras are changed in place as the steps
 * go on: customer, pickup time, ids and payment URLs. A slot error from order creation reloads the
 * slots and offers the pickup dialog again.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.AddressDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class OrderContactPresenter extends BasePresenter {

    /**
     * Countries whose commerces don't need a zip code, compared against the upper-cased commerce
     * country. A commerce whose country is unknown still needs a zip.
     */
    private final static List<String> ZIP_CODE_NOT_REQUIRED_COUNTRIES = Collections.singletonList("COLOMBIA");

    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final CreateOrderUsecase mCreateOrderUsecase;
    private final EditCustomerUsecase mEditCustomerUsecase;
    private OrderContactView mView;
    private Context mContext;

    /**
     * Set only by setExtras. The same objects are updated by each later step and handed to the
     * view at the end.
     */
    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    private OrderConfigDTO mOrderConfig;
    /**
     * Kept apart from the inherited mSubscription so that onPause can cancel order and payment
     * creation on its own.
     */
    private Subscription mOrderSubscription;
    private Subscription mPaymentSubscription;
    private Subscription mSlotsSubscription;

    @Inject
    public OrderContactPresenter(Context context,
                                 GetOrderSlotsUsecase slotsUsecase,
                                 CreatePaymentUsecase paymentUsecase,
                                 CreateOrderUsecase orderUsecase,
                                 EditCustomerUsecase customerUsecase) {
        mContext = context;
        mGetOrderSlotsUsecase = slotsUsecase;
        mCreatePaymentUsecase = paymentUsecase;
        mCreateOrderUsecase = orderUsecase;
        mEditCustomerUsecase = customerUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCustomer();
        mView.hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mOrder.getDelivery().equals(OrderType.DELIVERY)) {
            return;
        }

        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        AddressDTO address = null;
        if (customer.getAddress() != null && !customer.getAddress().isEmpty()) {
            address = customer.getAddress().get(0);
        }

        if (address != null &&
                !ValidationUtils.isEmpty(mOrder.getSelectedZip()) &&
                !mOrder.getSelectedZip().equals(address.getZip())) {
            mView.showErrorDialog(R.string.order_contact_zip_mismatch);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        if (mOrderSubscription != null) {
            mOrderSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The slots asked for again after a slot error are released here, as no resume asks again.
        if (mSlotsSubscription != null) {
            mSlotsSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View v) {
        // The view must implement OrderContactView, or this cast throws ClassCastException.
        mView = (OrderContactView) v;
    }

    /**
     * Needs the view already attached because it toggles the zip field. When no zip is required,
     * the field is also cleared, so updateContact later reads a null zip unless the user types
     * one.
     */
    public void setExtras(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig) {
        mOrder = order;
        mPayment = payment;
        mOrderConfig = orderConfig;

        if (isZipCodeRequired()) {
            mView.showZip();
        } else {
            mView.hideZip();
            mView.setZip(null);
        }
    }

    private void initCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // trim removes the joining space when the last name is empty, for example "Ana" + " " + ""
        // becomes "Ana".
        mView.setName((customer.getName() + " " + customer.getLastName()).trim());
        mView.setEmail(customer.getEmail());
        mView.setPhone(customer.getPhone());
        // Only the first saved address fills the form.
        if (customer.getAddress() != null && customer.getAddress().size() > 0) {
            AddressDTO address = customer.getAddress().get(0);
            mView.setAddress(address.getStreet());
            mView.setZip(address.getZip());
            mView.setCity(address.getCity());
        }
    }

    /**
     * Checks every field on each call instead of stopping at the first failure, so every error
     * marker is shown or cleared together. Only when all checks pass does it build the customer
     * request, attach it to both payment and order, save the address, and start the slot lookup.
     */
    public void updateContact(String name, String email, String phone,
                              String address, String city, String zip) {
        boolean error = false;

        // Sanitize phone
        if(!ValidationUtils.isEmpty(phone)) {
            // Trimmed before validation so that spaces around the number don't fail isValidPhone,
            // and the trimmed value is what gets sent.
            phone = phone.trim();
        }

        // Validate name
        if (ValidationUtils.isEmpty(name)) {
            mView.showNameError();
            error = true;
        } else {
            mView.hideNameError();
        }

        // Validate Email
        if (!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            error = true;
        } else {
            mView.hideEmailError();
        }

        // Validate Phone
        if (!ValidationUtils.isValidPhone(phone)) {
            mView.showPhoneError();
            error = true;
        } else {
            mView.hidePhoneError();
        }

         // Validate Address
        if (ValidationUtils.isEmpty(address)) {
            mView.showAddressError();
            error = true;
        } else {
            mView.hideAddressError();
        }

        // Validate City
        if (ValidationUtils.isEmpty(city)) {
            mView.showCityError();
            error = true;
        } else {
            mView.hideCityError();
        }

        // When no zip is required, any value passes and the zip error is cleared.
        if (isZipCodeRequired() && !ValidationUtils.isValidZip(zip)) {
            mView.showZipError();
            error = true;
        } else {
            mView.hideZipError();
        }

        // Process contact update
        if (!error) {
            CustomerRequestDTO customer = new CustomerRequestDTO();
            customer.setFullName(name);
            customer.setEmail(email);
            customer.setPhone(phone);
            // The code is copied from the session customer so that the request names the existing
            // customer rather than a new one.
            customer.setCode(IxberioSession.getInstance().getCustomer().getCode());
            AddressDTO addressDTO = new AddressDTO();
            addressDTO.setCity(city);
            addressDTO.setStreet(address);
            addressDTO.setZip(zip);
            customer.setAddress(addressDTO);
            // The same request object is shared by the payment and the order.
            mPayment.setCustomer(customer);
            mOrder.setCustomer(customer);
            // The address save runs alongside the slot lookup and does not gate it. Both assign
            // mSubscription, so the slot lookup's subscription replaces this one there.
            updateCustomerAddress(addressDTO);
            getOrderSlots();
        }
    }

    private void updateCustomerAddress(AddressDTO addressDTO) {
        // Replaces the session customer's address list with only the new address, so a later
        // onResume compares against it.
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        List<AddressDTO> addressList = new ArrayList<>();
        addressList.add(addressDTO);
        customer.setAddress(addressList);
        // A failure here is only printed and never reaches the user.
        mSubscription = mEditCustomerUsecase.execute(customer).subscribe(response -> {}, Throwable::printStackTrace);
    }

    /**
     * Chooses one of three outcomes. If no slots are available, the no-slots dialog shows. If the
     * config doesn't ask for a delivery time, or the slots give no time values, the first
     * available date is used automatically. Otherwise the pickup dialog opens with the slots,
     * timezone and order type.
     */
    private void getOrderSlots() {
        mView.showProgress();
        mSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery()).subscribe(orderSlots -> {
            mView.hideProgress();
            if (orderSlots.isAvailable()) {
                if(!mOrderConfig.shouldAskDeliveryTime() || SlotTimeValueDTO.getFromOrderSlots(orderSlots).isEmpty()) {
                    // Can return null when no date fits, which leads to the hours message below.
                    Date pickupTime = SlotsUtils.getFirstAvailableSlotDate(mContext, orderSlots, mOrderConfig.getTimezone());
                    if(pickupTime != null) {
                        setPickupTime(pickupTime);
                    } else {
                        // No slot date could be found, so the message lists the commerce's
                        // hours for the order's type.
                        mView.showErrorDialog(Html.fromHtml(String.format(
                                mContext.getString(R.string.no_order_type),
                                SlotsUtils.getAvailableHours(mOrderConfig.getSlots(), mOrder.getDelivery()))).toString());
                    }
                }
                else {
                    mView.showPickupDialog(orderSlots, mOrderConfig.getTimezone(), mOrder.getDelivery());
                }
            } else {
                mView.showErrorDialog(R.string.no_available_slots_title, R.string.no_available_slots_message);
            }
        }, e -> {
            mView.hideProgress();
            mView.showErrorDialog(null);
        });
    }

    /**
     * Public so the view can pass in the slot the user picked. It stores the date and creates the
     * order right away.
     */
    public void setPickupTime(Date selectedDate) {
        mOrder.setPickupTime(selectedDate);
        createOrder();
    }

    private void createOrder() {
        mView.showProgress();
        // The new order id goes onto both order and payment before the payment is created, since
        // the payment refers to the order.
        mOrderSubscription = mCreateOrderUsecase.execute(mOrder).subscribe(orderCreated -> {
            mOrder.setId(orderCreated.getId());
            mPayment.setOrderId(orderCreated.getId());
            createPayment();
        }, e -> {
            try {
                // Failures that are not HTTP errors, and a null error, get the generic dialog
                // straight away.
                if (e == null || !HttpException.class.isAssignableFrom(e.getClass())) {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                    return;
                }

                HttpException exception = (HttpException) e;
                // Reading or parsing the error body can throw, for example when there is no body;
                // the catch below turns that into the generic dialog.
                String errorJson = exception.response().errorBody().string();
                ErrorDTO errorDto = new Gson().fromJson(errorJson, ErrorDTO.class);
                // A SLOT_ERROR cause means the chosen slot was refused. The slots are fetched
                // again so the user can pick another one instead of seeing only an error.
                if (errorDto != null && errorDto.getCauses().contains("SLOT_ERROR")) {
                    mSlotsSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery()).subscribe(orderSlots -> {
                        // If fresh time values exist, the dialog's button reopens the pickup
                        // dialog with them; otherwise the no-slots dialog shows.
                        if (orderSlots.isAvailable() && !SlotTimeValueDTO.getFromOrderSlots(orderSlots).isEmpty()) {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.unavailable_slot_title, R.string.unavailable_slot_message,
                                    (dialog, which) -> mView.showPickupDialog(orderSlots, mOrderConfig.getTimezone(), mOrder.getDelivery()));
                        } else {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.no_available_slots_title, R.string.no_available_slots_message);
                        }
                    }, slotsError -> {
                        mView.hideProgress();
                        mView.showErrorDialog(null);
                    });
                    return;
                }
                mView.hideProgress();
                mView.showErrorDialog(null);
            } catch (Exception exception) {
                mView.hideProgress();
                mView.showErrorDialog(null);
            }
        });
    }

    private void createPayment() {
        // For cash, restaurant ticket and dataphone, no payment record is created, and the
        // confirmation gets an empty payment id.
        if (mPayment.getMethod().equals(PaymentMethod.CASH) || mPayment.getMethod().equals(PaymentMethod.TICKET_RESTAURANT) || mPayment.getMethod().equals(PaymentMethod.DATAPHONE)) {
            mView.showPaymentConfirmation("", mOrder, mOrderConfig);
        } else {
            mPaymentSubscription = mCreatePaymentUsecase.execute(mPayment).subscribe(paymentCreated -> {
                // The hosted payment page opens only when there is an amount to charge and the
                // order's method is APP or MASTERPASS. It receives the URLs and id returned by the
                // server. Any other created payment, for example with amount 0, goes straight to
                // confirmation with its id.
                if (mPayment.getAmount() > 0
                        && (mOrder.getPaymentMethod().equals(PaymentMethod.APP) || mOrder.getPaymentMethod().equals(PaymentMethod.MASTERPASS))) {
                    mPayment.setHppUrl(paymentCreated.getHppUrl());
                    mPayment.setOkUrl(paymentCreated.getOkUrl());
                    mPayment.setKoUrl(paymentCreated.getKoUrl());
                    mPayment.setId(paymentCreated.getId());
                    mView.showPaymentScreen(mPayment, mOrder, mOrderConfig);
                } else {
                    mView.showPaymentConfirmation(paymentCreated.getId(), mOrder, mOrderConfig);
                }
            }, e -> {
                mView.hideProgress();
                mView.showErrorDialog(null);
            });
        }
    }

    /**
     * Returns null when the order, its commerce or the commerce address is missing.
     */
    private String getCommerceCountry() {
        return  mOrder != null && mOrder.getCommerce() != null && mOrder.getCommerce().getAddress() != null ?
                          mOrder.getCommerce().getAddress().getCountry() :
                          null;
    }

    private boolean isZipCodeRequired() {
        // For example, "Colombia" upper-cases to "COLOMBIA", which is in the list, so no zip is
        // needed. "Spain" or a null country needs one.
        return getCommerceCountry() == null || !ZIP_CODE_NOT_REQUIRED_COUNTRIES.contains(getCommerceCountry().toUpperCase());
    }

}
