/*
 * Drives the home screen for a single commerce: on each resume it loads the signed-in customer,
 * creating one when the lookup returns none or falling back to the cached copy on failure, then
 * starts the commerce, messages, coupons and survey requests. The commerce response fills shared
 * state (commerce, order, configs, balance, promotion lists) and shows or hides each action
 * button. It counts the visible buttons in mActiveItems so the rewards request's completion can
 * pick the grid size. The public actions read that state, so they assume the customer and commerce
 * have loaded. The booking, payment, order, promotions and rewards actions compare the customer's
 * age with the commerce's minimum legal age. Logout chains device unregistration, the logout
 * request and a credential wipe, and reaches the login screen whether each step succeeds or fails.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.util.Log;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.constants.Category;
import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Also handles clicks for the view, so the view can register this presenter as a click listener;
 * only the navigation button id is acted on.
 */
public class SingleHomePresenter extends BasePresenter implements View.OnClickListener {

    /**
     * Set by attachView; every callback below writes to it, so it must be attached before onResume
     * starts the load chain.
     */
    private SingleHomeView mView;
    private CredentialsPreference mCredentialsPreference;

    private Subscription mLogoutSubscription;
    private Subscription mCustomerSubscription;
    private Subscription mMessagesSubscription;
    private Subscription mCommerceSubscription;
    private Subscription mCouponsSubscription;
    private Subscription mPromotionSubscription;
    private Subscription mGetCheckinPromotionSubscription;
    private Subscription mSurveySubscription;
    private Subscription mGetExternalCommerceSubscription;

    private final GetCustomerUsecase mGetCustomerUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final GetMessagesUsecase mGetMessagesUsecase;
    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;
    private final GetExternalCommerceUseCase mGetExternalCommerceUseCase;

    /**
     * Supplied by setCommerceId before onResume, since getCommerce requests this id and
     * showCommerceInfo passes it on unchanged.
     */
    private String mCommerceId;
    /**
     * Null until the commerce request succeeds; the age-gated actions and getCategory read it, and
     * only getCategory checks it for null.
     */
    private CommerceDTO mCommerce;
    /**
     * Comes from the server, from creation, or from the preference cache, in that order of
     * preference; setCustomer copies it into IxberioSession.
     */
    private CustomerDTO mCustomer;
    /**
     * Built afresh on every successful commerce load from the commerce's request form and id.
     */
    private OrderDTO mOrder;
    private SurveyDTO mSurvey;
    private OrderConfigDTO mOrderConfig;
    private BookingConfigDTO mBookingConfig;
    private PaymentConfigDTO mPaymentConfig;
    /**
     * Built from the commerce's points in setPoints and handed to the rewards screen.
     */
    private BalanceDTO mBalance;

    /**
     * Count of visible grid items: starts at 1 for the info item and gains one for each active
     * order, booking and payment config and for non-empty promotion and reward lists, so it ranges
     * from 1 to 6.
     */
    private int mActiveItems;

    /**
     * Holds only PROMOTION-type entries, and only when the customer meets the age rule; otherwise
     * it keeps its previous value, which is null on first load.
     */
    private List<PromotionDTO> mPromotions;
    /**
     * Holds only REWARD-type entries from the separate rewards request, not from the commerce's
     * own promotion list.
     */
    private List<PromotionDTO> mRewards;

    /**
     * Each use case is injected once and kept for the presenter's lifetime; only the credentials
     * preference field is not final.
     */
    @Inject
    public SingleHomePresenter(GetCustomerUsecase getCustomerUsecase,
                               CreateCustomerUsecase createCustomerUsecase,
                               LogoutUsecase logoutUsecase,
                               GetMessagesUsecase getMessagesUsecase,
                               CredentialsPreference credentialsPreference,
                               GetCommerceUsecase getCommerceUsecase,
                               GetCheckinPromotionUsecase getCheckinPromotionUsecase,
                               GetPromotionsUsecase getPromotionsUsecase,
                               GetCouponsUsecase getCouponsUsecase,
                               UnregisterDeviceUsecase unregisterDeviceUsecase,
                               AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
                               GetSurveyUsecase getSurveyUsecase,
                               SendSurveyUsecase sendSurveyUsecase,
                               GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase, GetExternalCommerceUseCase getExternalCommerceUseCase) {
        mGetCustomerUsecase = getCustomerUsecase;
        mCreateCustomerUsecase = createCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mGetMessagesUsecase = getMessagesUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetCommerceUsecase = getCommerceUsecase;

        mGetCouponsUsecase = getCouponsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
        mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;
        mGetExternalCommerceUseCase = getExternalCommerceUseCase;
    }

    @Override
    public void attachView(com.ixberio.klikinapp.mvp.views.View view) {
        // The cast means attaching any view that is not a SingleHomeView throws
        // ClassCastException.
        mView = (SingleHomeView) view;
    }

    public void setCommerceId(String commerceId) {
        mCommerceId = commerceId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads the customer and, through
        // setCustomer, the commerce, messages, coupons and survey again.
        getCurrentCustomerProfile();
    }

    @Override
    public void onDestroy() {
        // Removes the commerce that getCommerce put in the session, so other screens stop seeing
        // it once this one is gone.
        IxberioSession.getInstance().setCommerce(null);
    }

    private void getCommerce() {
        mActiveItems = 1;  // 1 visible by default (more info)

        // Needs mCustomer to be non-null with an id, which setCustomer guarantees before calling
        // here.
        mCommerceSubscription = mGetCommerceUsecase
                .executeWithCustomerAndConfigs(mCommerceId, mCustomer.getId())
                .subscribe(commerce -> {
                    // A null commerce is treated like a failure: an error dialog and none of the
                    // buttons are set up.
                    if (commerce != null) {
                        mCommerce = commerce;

                        // Prepare an order for this commerce
                        mOrder = new OrderDTO();
                        mOrder.setCommerce(new CommerceRequestDTO(mCommerce));
                        mOrder.setCommerceId(mCommerce.getId());

                        // The subtitle joins street and city with " - "; a commerce without an
                        // address would throw here.
                        mView.setToolbar(mCommerce.getName(), mCommerce.getAddress().getStreet() + " - " + mCommerce.getAddress().getCity());

                        // The order matters: each config step may add to mActiveItems, and
                        // setPromotions must run last because it starts the rewards request whose
                        // completion reads the final count.
                        setPoints();
                        setOrderConfig(mCommerce.getOrdersConfig());
                        setBookingConfig(mCommerce.getBookingConfig());
                        setPaymentConfig(mCommerce.getPaymentsConfig());
                        setPromotions(mCommerce.getPromotions());
                        // The check-in promotion reads the customer from IxberioSession.
                        // setCustomer stores it there before this chain starts.
                        getCheckinPromotion();

                        // The session receives the commerce only after all view updates, so a
                        // failure above leaves the session without it.
                        IxberioSession.getInstance().setCommerce(mCommerce);
                    } else {
                        mView.showErrorDialog("");
                    }
                }, e -> {
                    mView.showErrorDialog("");
                    e.printStackTrace();
                });
    }

    private void setPoints() {
        mBalance = new BalanceDTO();
        // The balance only carries points taken from the commerce response, so it is as fresh as
        // the last getCommerce call.
        mBalance.setPoints(mCommerce.getPoints());
        mView.setKliks(mCommerce.getPoints());
    }

    /**
     * An inactive or missing order config only hides the button and leaves any earlier
     * mOrderConfig in place.
     */
    private void setOrderConfig(OrderConfigDTO orderConfig) {
        if (orderConfig != null && orderConfig.isActive()) {
            mOrderConfig = orderConfig;
            // A null category becomes an empty string so equals cannot throw; the flag passed on
            // is true only for FOOD.
            String category = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
            mView.showOrderButton(category.equals(Category.FOOD));
            mActiveItems++;
        } else {
            mView.hideOrderButton();
        }
    }

    private void setBookingConfig(BookingConfigDTO bookingConfig) {
        if (bookingConfig != null && bookingConfig.isActive()) {
            mBookingConfig = bookingConfig;
            // Same null handling as for orders; here the flag is true only for the BEAUTY
            // category.
            String category = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
            mView.showBookingButton(category.equals(Category.BEAUTY));
            mActiveItems++;
        } else {
            mView.hideBookingButton();
        }
    }

    /**
     * Unlike orders and bookings, the pay button takes no category flag.
     */
    private void setPaymentConfig(PaymentConfigDTO paymentConfig) {
        if (paymentConfig != null && paymentConfig.isActive()) {
            mPaymentConfig = paymentConfig;
            mView.showPayButton();
            mActiveItems++;
        } else {
            mView.hidePayButton();
        }
    }

    @Override
    public void onClick(View view) {
        // Any other view id is ignored.
        if (view.getId() == R.id.nav_button) {
            mView.showMyAccountScreen(mCustomer);
        }
    }

    @Override
    public void onPause() {
        // Cancels every stored request so results that arrive after pause do not touch the view;
        // onResume starts the chain again.
        super.onPause();
        if (mLogoutSubscription != null) {
            mLogoutSubscription.unsubscribe();
        }

        if (mCustomerSubscription != null) {
            mCustomerSubscription.unsubscribe();
        }

        if (mMessagesSubscription != null) {
            mMessagesSubscription.unsubscribe();
        }

        if (mCommerceSubscription != null) {
            mCommerceSubscription.unsubscribe();
        }

        if (mCouponsSubscription != null) {
            mCouponsSubscription.unsubscribe();
        }

        if (mPromotionSubscription != null) {
            mPromotionSubscription.unsubscribe();
        }

        if (mGetExternalCommerceSubscription != null) {
            mGetExternalCommerceSubscription.unsubscribe();
        }

        if (mGetCheckinPromotionSubscription != null) {
            mGetCheckinPromotionSubscription.unsubscribe();
        }

        if (mSurveySubscription != null) {
            mSurveySubscription.unsubscribe();
        }
    }

    private void getCurrentCustomerProfile() {
        // Looks up the customer by the session's user id; the three outcomes are a customer, a
        // null, or an error.
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(
                        (customer) -> {
                            if (customer != null) {
                                mCustomer = customer;
                                // A fresh customer is written to the preference cache so the error
                                // path can reuse it on a later resume.
                                mCredentialsPreference.setCustomer(mCustomer);
                                setCrashlyticsData();
                                setCustomer();
                            } else {
                                // Crashlytics is tagged before creation starts, so the customer
                                // name is not set yet in this branch.
                                setCrashlyticsData();
                                Crashlytics.log("User without associated customer");
                                createCustomer();
                            }
                        },
                        e -> {
                            // keep going with cached info
                            useStoredCustomer();
                            // If nothing was cached, setCustomer returns early and the screen
                            // loads no commerce data.
                            setCustomer();
                        }
                );
    }

    private void createCustomer() {
        // The new customer carries only the session's user id and email; the server's reply
        // replaces it when creation succeeds.
        mCustomer = new CustomerDTO();
        mCustomer.setUserId(IxberioSession.getInstance().getId());
        mCustomer.setEmail(IxberioSession.getInstance().getEmail());

        mCustomerSubscription = mCreateCustomerUsecase.execute(mCustomer)
                .subscribe(customer -> {
                    // A null reply leaves the unsaved local customer in mCustomer but starts
                    // nothing else.
                    if (customer != null) {
                        // The screen chain continues only when creation returns a customer. On
                        // failure the screen stays without commerce data and shows an error.
                        mCustomer = customer;
                        setCustomer();
                    }
                }, e -> mView.showErrorDialog(""));
    }

    private void useStoredCustomer() {
        mCustomer = mCredentialsPreference.getCustomer();
    }

    /**
     * Entry point of the data chain; it runs only with a customer in hand and is reached from
     * lookup, creation or the cache.
     */
    private void setCustomer() {
        if (mCustomer == null) {
            return;
        }

        // Storing the customer in the session first matters: getCheckinPromotion and
        // startPaymentFlow read it from there.
        IxberioSession.getInstance().setCustomer(mCustomer);
        mView.setNavigationEmail(mCustomer.getEmail());

        // The exclamation mark marks an incomplete profile and is cleared once the profile is
        // complete.
        if (mCustomer.isProfileCompleted()) {
            mView.hideExclamationMark();
        } else {
            mView.showExclamationMark();
        }

        mView.registerDevice();
        // These four requests start together and finish in any order; each updates its own part of
        // the view.
        getCommerce();
        getMessages();
        getCoupons();
        getSurvey();
    }

    private void addToFranchise() {
        // Only logs a failure message; success has no effect on the screen.
        mAddCustomerToFranchiseUsecase
                .execute(new WhitelabelCustomerDTO(mCustomer.getId()))
                .subscribe(v -> {
                    // Success
                }, e -> {
                    Log.e("ERROR", String.valueOf(e.getMessage()));
                });
    }

    /**
     * Identifies the device by hardware id and push token from the session.
     */
    public void unregisterDevice() {
        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        device.setPushToken(IxberioSession.getInstance().getPushToken());

        mUnregisterDeviceUsecase.execute(device)
                .subscribe(result -> logout(), e -> logout());
    }

    private void logout() {
        // Both outcomes clear credentials, so logging out always ends on the login screen.
        mLogoutSubscription = mLogoutUsecase.execute()
                .subscribe(result -> {
                    cleanCredentials();
                }, e -> cleanCredentials());
    }

    private void cleanCredentials() {
        // The in-memory session is cleared before the preference writes, so it is empty even if a
        // later step throws.
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);

        // Any exception from the stored credentials or the Facebook logout is swallowed so the
        // login screen is still shown.
        try {
            mCredentialsPreference.setId("");
            mCredentialsPreference.setToken("");
            mCredentialsPreference.setCustomer(null);
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            // Nothing to do here
        }

        mView.showLoginScreen();
    }

    private void setCrashlyticsData() {
        // Id and email come from the session, not from mCustomer, so they are set even when no
        // customer exists yet.
        Crashlytics.setUserIdentifier(IxberioSession.getInstance().getId());
        Crashlytics.setUserEmail(IxberioSession.getInstance().getEmail());
        if (mCustomer != null) {
            // Trimming drops the space left by an empty part, so a name with an empty last name
            // still gives a clean value.
            Crashlytics.setUserName((mCustomer.getName() + " " + mCustomer.getLastName()).trim());
        }
    }

    private void getMessages() {
        // Skips the request when there is no customer or its id is empty; the unread badge then
        // keeps its last value.
        if (mCustomer == null || ValidationUtils.isEmpty(mCustomer.getId())) {
            return;
        }

        mMessagesSubscription = mGetMessagesUsecase.execute(mCustomer.getId())
                .subscribe(this::updateMessagesBallon,
                        (e) -> updateMessagesBallon(new ArrayList<>()));
    }

    private void getCoupons() {
        // Unlike messages and survey, this assumes mCustomer is non-null and has an id, which
        // setCustomer ensures.
        mCouponsSubscription = mGetCouponsUsecase.execute(mCustomer.getId())
                .subscribe(this::updateCouponsBallon, e -> {
                    // TODO: Manage error
                });
    }

    private void updateCouponsBallon(List<CouponDTO> coupons) {
        // A null list is shown as zero coupons.
        int count = coupons != null ? coupons.size() : 0;
        mView.updateCurrentCoupons(count);
    }

    /**
     * A message counts as unread while its read value is null: for three messages with one read
     * value set, the badge shows 2. The list itself must not be null.
     */
    private void updateMessagesBallon(List<MessageDTO> messages) {
        int count = 0;
        for (MessageDTO message : messages) {
            if (message.getRead() == null) {
                count++;
            }
        }

        mView.updateUnreadMessages(count);
    }

    public void showCommerceInfo() {
        // Passes the stored id rather than the loaded commerce, so it works before the commerce
        // request finishes.
        mView.showCommerceDetails(mCommerceId);
    }

    public void showBookings() {
        // The check passes at the limit, for example age 18 against a minimum of 18. Needs both
        // customer and commerce loaded.
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // BEAUTY commerces go straight to the services screen with no request; every other
            // category first fetches the external commerce.
            if (Category.BEAUTY.equals(mCommerce.getCategory())) {
                mView.showServicesScreen(mCommerce, mBookingConfig);
            } else {
                mView.showProgress();
                // The literal "cover" is passed through to the use case; progress is hidden on
                // both outcomes before the next screen or the error.
                mGetExternalCommerceSubscription = mGetExternalCommerceUseCase.execute(mCommerce.getId(), "cover").subscribe(externalCommerce -> {
                    mView.hideProgress();
                    mView.showBookingScreen(mCommerce, mBookingConfig, externalCommerce, mCustomer);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startPaymentFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // The request reuses the commerce request form and takes its currency from the payment
            // config, which is set only when payments are active.
            PaymentDTO paymentRequest = new PaymentDTO();
            paymentRequest.setCommerce(new CommerceRequestDTO(mCommerce));
            paymentRequest.setCommerceId(mCommerce.getId());
            paymentRequest.setCurrency(mPaymentConfig.getCurrency());
            // The customer id comes from IxberioSession rather than mCustomer. setCustomer keeps
            // the two in step.
            paymentRequest.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

            mView.showPayScreen(paymentRequest);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startOrderFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // SlotsUtils filters the configured slots against the current time in the order
            // config's timezone; the flow starts only if at least one remains.
            List<SlotDTO> slots = SlotsUtils.getValidSlots(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone());
            if (slots != null && slots.size() > 0) {
                mView.startOrderFlow(new CommerceRequestDTO(mCommerce), mOrderConfig);
            } else {
                // A null or empty slot list shows the unavailable dialog instead of an empty order
                // flow.
                mView.showUnavailableDialog();
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    private void setPromotions(List<PromotionDTO> promotions) {
        // An underage customer hides the button just like an empty list, but the rewards request
        // below still runs.
        if (promotions == null || promotions.size() == 0 ||
                mCustomer.getAge() < mCommerce.getMinLegalAge()) {
            mView.hidePromotionsButton();
        } else {
            // Only the PROMOTION type is kept; for example, two promotions and one reward give a
            // list of two and one added item.
            mPromotions = Stream.of(promotions)
                    .filter(promotion -> promotion.getType().equals(PromotionType.PROMOTION))
                    .collect(Collectors.toList());

            if (mPromotions.size() > 0) {
                mView.showPromotionsButton();
                mActiveItems++;
            } else {
                mView.hidePromotionsButton();
            }
        }

        // Called on every path, since the rewards completion is what shows the info button and
        // sets the grid.
        getRewards();
    }

    private void getRewards() {
        // A failed request counts as no rewards, so the completion below still runs.
        mPromotionSubscription = mGetPromotionsUsecase.executeByCommerce(mCommerce.getId())
                .onErrorReturn(e -> null)
                .subscribe(promotions -> {
                    if (promotions != null && promotions.size() > 0) {
                        mRewards = Stream.of(promotions)
                                .filter(promotion -> promotion.getType().equals(PromotionType.REWARD))
                                .collect(Collectors.toList());

                        if (mRewards.size() > 0) {
                            mView.showRewardsButton();
                            // This is the last increment of mActiveItems before setGrid reads it.
                            mActiveItems++;
                        } else {
                            mView.hideRewardsButton();
                        }
                    } else {
                        mView.hideRewardsButton();
                    }
                }, e -> {
                    mView.hideRewardsButton();
                }, () -> {
                    // "FOOD" commerces label the info button as menu; every other category, or none,
                    // uses catalogue.
                    int label = Category.FOOD.equals(mCommerce.getCategory()) ? R.string.more_info_and_menu : R.string.more_info_and_catalogue;
                    mView.showInfoButton(label);
                    setGrid();
                });
    }

    /**
     * Three or fewer items switch to the small grid: info, order and payment make 3 and shrink it,
     * while adding promotions makes 4 and keeps the default.
     */
    private void setGrid() {
        try {
            if (mActiveItems <= 3) {
                mView.setSmallGrid();
            }
        } catch (Exception e) {
            // Nothing to do here
        }

    }

    public void viewPromotions() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            String currency = "";
            // Currency comes from the order config, not the payment config, and is an empty string
            // when orders are off or have no currency.
            if (mOrderConfig != null && mOrderConfig.getCurrency() != null) {
                currency = mOrderConfig.getCurrency();
            }
            String logoUrl = null;
            // Any null in the logo chain throws, which is caught and leaves the logo URL as null.
            try {
                logoUrl = mCommerce.getLogo().getThumbnails().getLarge();
            } catch (Exception e) {
                // Nothing to do here
            }

            // mPromotions is passed as it stands and can be null if the button was never shown.
            mView.showPromotionsScreen(mPromotions, mCommerce.getId(), currency, logoUrl);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void viewRewards() {
        // Same currency and logo rules as viewPromotions; this screen also gets the points balance
        // from setPoints.
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            String currency = "";
            if (mOrderConfig != null && mOrderConfig.getCurrency() != null) {
                currency = mOrderConfig.getCurrency();
            }
            String logoUrl = null;
            try {
                logoUrl = mCommerce.getLogo().getThumbnails().getLarge();
            } catch (Exception e) {
                // Nothing to do here
            }

            mView.showRewardsScreen(mRewards, mBalance, mCommerce.getId(), currency, logoUrl);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public String getCategory() {
        // Before the commerce loads, FOOD is returned as the default category.
        return mCommerce != null ? mCommerce.getCategory() : Category.FOOD;
    }

    private void getCheckinPromotion() {
        // The check-in area is hidden before the request, so a stale promotion is not shown while
        // loading.
        mView.hideCheckinPromotion(false);
        // The customer id is read from the session, which setCustomer filled before getCommerce
        // ran.
        mGetCheckinPromotionSubscription = mGetCheckinPromotionUsecase.execute(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId())
                .subscribe(promotion -> {
                    if (promotion != null) {
                        mView.setCheckinPromotion(promotion);
                        mView.showCheckinPromotion(true);
                    } else {
                        // A null promotion and an error both end with the area hidden.
                        mView.hideCheckinPromotion(false);
                    }
                }, (e) -> mView.hideCheckinPromotion(false));
    }

    public void onCheckinClicked(PromotionDTO promotion) {
        // Opens the given promotion together with the current commerce, which must already be
        // loaded.
        mView.showPromotionScreen(mCommerce, promotion);
    }

    private void getSurvey() {
        // Same guard as getMessages: no customer or empty id means no survey.
        if (mCustomer == null || ValidationUtils.isEmpty(mCustomer.getId())) {
            return;
        }
        mSurveySubscription = mGetSurveyUsecase.execute(mCustomer.getId())
                .subscribe(survey -> {
                    if (survey != null) {
                        mSurvey = survey;
                        // The survey is kept in mSurvey, which submitSurvey and skipSurvey later
                        // need; the dialog names the survey's own commerce, not necessarily this
                        // one.
                        mView.showSurveyDialog(mSurvey.getCommerce().getName());
                    }
                }, e -> {
                    // Nothing to do here
                });
    }

    /**
     * Requires a survey stored by getSurvey; the score and comments are written into it before it
     * is sent.
     */
    public void submitSurvey(int score, String comments) {
        mSurvey.setScore(score);
        mSurvey.setComments(comments);

        mSurveySubscription = mSendSurveyUsecase.submit(mSurvey.getId(), mSurvey)
                .subscribe(sent -> {
                    // The follow-up dialog shows when the survey gives points, or when
                    // getTripadvisor() is non-empty and the score is 100. For example, zero points
                    // with a non-empty value and score 80 shows nothing, while score 100 shows it.
                    if (mSurvey.getPoints() > 0 || (mSurvey.getTripadvisor() != null && !mSurvey.getTripadvisor().equals("")
                            && score == 100)) {
                        mView.showTripadvisorDialog(mSurvey.getTripadvisor(), mSurvey.getPoints(), mSurvey.getScore());
                    }
                }, e -> {
                    // Nothing to do here
                });
    }

    public void skipSurvey() {
        // Like submitSurvey, this needs mSurvey set; both outcomes are ignored, so the screen does
        // not change.
        mSurveySubscription = mSendSurveyUsecase.skip(mSurvey.getId())
                .subscribe(skipped -> {
                    // Nothing to do here
                }, e -> {
                    // Nothing to do here
                });
    }

}
