/*
 * Declares the per-screen injection graph as a Dagger component: it takes shared objects such as
 * repositories and the credentials preference from AppComponent, and takes screen-level objects
 * from ActivityModule. A screen passes itself to the matching inject overload to have its
 * injectable fields filled. DaggerActivitiesComponent implements the interface and must be built
 * with both an AppComponent and an ActivityModule before any inject call. Each call wires one
 * screen instance and returns nothing, so the caller reads the result only through the screen's
 * own fields.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.injector.PerActivity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity;
import com.ixberio.klikinapp.views.activities.CouponDetailsActivity;
import com.ixberio.klikinapp.views.activities.EditAccountActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.MasterpassPaymentFinishedActivity;
import com.ixberio.klikinapp.views.activities.MessageDetailsActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.RegistrationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ReminderActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivitiesComponent {
    /**
     * The compiler picks an overload by the static type of the argument. A screen must be passed
     * as its own class; a subclass passed as a listed parent type gets only the parent's fields
     * set.
     */
    void inject(HomeActivity homeActivity);

    void inject(SingleHomeActivity singleHomeActivity);

    void inject(SplashActivity splashActivity);

    void inject(LoginActivity loginActivity);

    void inject(RegistrationActivity registrationActivity);

    void inject(RegistrationConfirmationActivity registrationConfirmationActivity);

    void inject(ReminderActivity reminderActivity);

    void inject(FavoriteCommercesActivity favoriteCommercesActivity);

    void inject(MapContainerActivity mapContainerActivity);

    /**
     * This screen receives two presenters, a payment success presenter and an order details
     * presenter. Both must be settable on PaymentSuccessActivity for the implementation to
     * compile.
     */
    void inject(PaymentSuccessActivity paymentSuccessActivity);

    void inject(MyPaymentsActivity myPaymentsActivity);

    void inject(MyOrdersActivity myOrdersActivity);

    void inject(OrderDetailsActivity orderDetailsActivity);

    void inject(PaymentScannerActivity paymentScannerActivity);

    void inject(PaymentOptionsActivity paymentOptionsActivity);

    /**
     * Together with the Masterpass finished screen below, this completes the payment flow screens,
     * whose presenters depend on the payments repository exposed by AppComponent.
     */
    void inject(PaymentWebViewActivity paymentWebViewActivity);

    void inject(MasterpassPaymentFinishedActivity masterpassPaymentFinishedActivity);

    void inject(CartCheckoutActivity cartCheckoutActivity);

    void inject(CartPromotionsActivity cartPromotionsActivity);

    void inject(OrderContactActivity orderContactActivity);

    void inject(CartDetailsActivity cartDetailsActivity);

    void inject(OrderConfirmationActivity orderConfirmationActivity);

    void inject(OrderTypeActivity orderTypeActivity);

    /**
     * The new-order and product-details screens get presenters whose factories take no arguments,
     * so injection only creates an object and sets a field.
     */
    void inject(NewOrderActivity newOrderActivity);

    void inject(ProductDetailsActivity productDetailsActivity);

    void inject(RewardsListActivity rewardsListActivity);

    void inject(MyCouponsActivity myCouponsActivity);

    void inject(CouponDetailsActivity couponDetailsActivity);

    void inject(HowToGetKliksActivity howToGetKliksActivity);

    void inject(ServiceDetailsActivity serviceDetailsActivity);

    void inject(ServiceConfirmationActivity serviceConfirmationActivity);

    /**
     * Unlike the other screens, this one is not given a presenter. Injection sets a create-booking
     * use case directly on the activity.
     */
    void inject(CheckBookingActivity checkBookingActivity);

    void inject(MessageDetailsActivity messageDetailsActivity);

    /**
     * Editing the account reuses the edit-customer use case that the registration confirmation and
     * order contact screens also receive, each as a separate instance.
     */
    void inject(EditAccountActivity editAccountActivity);
}
