/*
 * Runs the home screen: each resume loads the customer for the session id, shows it in the
 * navigation area, then starts loading unread messages, coupons and any pending survey. If the
 * service returns no customer, one is created from the session user and shown once the reply
 * arrives. If the load fails, the copy saved in CredentialsPreference is shown instead. Logout
 * goes unregisterDevice, then logout, then cleanCredentials, moving on whether each call works or
 * fails, so the login screen is always reached. attachView must run before onResume, because every
 * result handler writes to mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Handles the navigation button click and commerce list selections as well as the lifecycle
 * callbacks.
 */
public class HomePresenter extends BasePresenter
        implements View.OnClickListener, CommerceAdapter.CommerceSelectedListener {

    /**
     * Null until attachView casts the attached view.
     */
    private HomeView mView;

    /**
     * Cancelled in onPause, so a messages reply that arrives after pausing does not update the
     * view. The next resume loads the messages again.
     */
    private Subscription mMessagesSubscription;
    /**
     * Cancelled in onPause like the messages, and loaded again on resume.
     */
    private Subscription mCouponsSubscription;
    /**
     * Survey load, submit and skip all reuse this field, so each new call overwrites the previous
     * handle. The one running is cancelled in onPause; the next resume loads the survey again.
     */
    private Subscription mSurveySubscription;

    /**
     * Set by a successful profile load, by the stored fallback or by customer creation. While it
     * is null, setCustomer does nothing and the nav button passes null to the account screen.
     */
    private CustomerDTO mCustomer;
    /**
     * Set only when a non-null survey arrives, and read by submitSurvey and skipSurvey, so those
     * two expect a survey dialog to have been shown first.
     */
    private SurveyDTO mSurvey;

    private final GetCustomerUsecase mGetCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    /**
     * Holds only the create-customer call. The profile load itself is stored in the inherited
     * mSubscription.
     */
    private Subscription mCustomerSubscription;
    private Subscription mLogoutSubscription;
    /**
     * Persisted copy of the customer, used when the profile service call fails.
     */
    private CredentialsPreference mCredentialsPreference;
    private final GetMessagesUsecase mGetMessagesUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;

    @Inject
    public HomePresenter(GetCustomerUsecase getCustomerUsecase, LogoutUsecase logoutUsecase,
                         CreateCustomerUsecase createCustomerUsecase,
                         CredentialsPreference credentialsPreference,
                         GetMessagesUsecase getMessagesUsecase,
                         GetCouponsUsecase getCouponsUsecase,
                         UnregisterDeviceUsecase unregisterDeviceUsecase,
                         AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
                         GetSurveyUsecase getSurveyUsecase,
                         SendSurveyUsecase sendSurveyUsecase,
                         GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
        this.mGetCustomerUsecase = getCustomerUsecase;
        this.mLogoutUsecase = logoutUsecase;
        this.mCreateCustomerUsecase = createCustomerUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetMessagesUsecase = getMessagesUsecase;
        mGetCouponsUsecase = getCouponsUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;
    }

    @Override
    public void onResume() {
        super.onResume();

        getCurrentCustomerProfile();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each stored request handle is cancelled. The device-unregister and franchise calls keep
        // no handle, so they are not cancelled here.
        if (mLogoutSubscription != null) {
            mLogoutSubscription.unsubscribe();
        }

        if (mCustomerSubscription != null) {
            mCustomerSubscription.unsubscribe();
        }

        if (mMessagesSubscription != null) {
            mMessagesSubscription.unsubscribe();
        }

        if (mCouponsSubscription != null) {
            mCouponsSubscription.unsubscribe();
        }

        if (mSurveySubscription != null) {
            mSurveySubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(com.ixberio.klikinapp.mvp.views.View view) {
        // A view that does not implement HomeView fails here with a ClassCastException.
        mView = (HomeView) view;
    }

    @Override
    public void onClick(android.view.View v) {
        // Only the navigation button is handled; clicks from any other view id are ignored.
        if (v.getId() == R.id.nav_button) {
            mView.showMyAccountScreen(mCustomer);
        }
    }

    /**
     * Get's the customer profile information. Calls the service using the session id.
     */
    private void getCurrentCustomerProfile() {
        // The result goes into the inherited mSubscription, not mCustomerSubscription.
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(new Action1<CustomerDTO>() {

                    @Override
                    public void call(CustomerDTO customer) {
                        // Saving to preferences before showing gives a later failed load a copy to
                        // fall back on. Crashlytics data is set after mCustomer is assigned, so
                        // the user name comes from this customer.
                        if (customer != null) {
                            mCustomer = customer;
                            mCredentialsPreference.setCustomer(customer);
                            setCrashlyticsData();
                            setCustomer();
                        } else {
                            // Here the Crashlytics user name comes only from a customer an earlier
                            // resume left in mCustomer. On a first load only the session id and
                            // email are set.
                            setCrashlyticsData();
                            Crashlytics.log("User without associated customer");
                            createCustomer();
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // If preferences hold no customer either, setCustomer returns early and
                        // nothing is shown or loaded.
                        useStoredCustomer();
                        setCustomer();
                    }
                });
    }

    /**
     * Creates a new customer associated with this user.
     */
    private void createCustomer() {
        // The new customer is built from the session user. The service reply, which carries the
        // new customer's id, is then shown by setCustomer.
        mCustomer = new CustomerDTO();
        // Only the user id and email are filled in; the id of the new customer comes from the
        // service reply.
        mCustomer.setUserId(IxberioSession.getInstance().getId());
        mCustomer.setEmail(IxberioSession.getInstance().getEmail());

        mCustomerSubscription = mCreateCustomerUsecase.execute(mCustomer)
                .subscribe(new Action1<CustomerDTO>() {
                    @Override
                    public void call(CustomerDTO customerDTO) {
                        // The created customer is not saved to preferences here, so a later
                        // offline start has no stored copy. An error is shown.
                        if (customerDTO != null) {
                            mCustomer = customerDTO;
                            setCustomer();
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // The locally built customer stays in mCustomer without an id, and
                        // setCustomer is not called, so nothing is loaded for it.
                        mView.showErrorDialog("");
                    }
                });
    }

    /**
     * Get the stored user information and customer data.
     */
    private void useStoredCustomer() {
        // Whatever the preference returns is used as is; a null makes the following setCustomer a
        // no-op.
        mCustomer = mCredentialsPreference.getCustomer();
    }

    /**
     * Sets the current customer information into view.
     */
    private void setCustomer() {
        // Guards every caller against a missing customer, including the stored-copy fallback.
        if (mCustomer == null) return;

        // Publishes the customer on the session singleton before the view is updated.
        IxberioSession.getInstance().setCustomer(mCustomer);

        mView.setNavigationEmail(mCustomer.getEmail());

        // The exclamation mark stays visible until the customer's profile reports itself as
        // completed.
        if (mCustomer.isProfileCompleted()) {
            mView.hideExclamationMark();
        } else {
            mView.showExclamationMark();
        }

        // Asked on every setCustomer, so each resume asks the view to register the device again.
        mView.registerDevice();

        // The three loads start together without waiting for one another, and each result updates
        // only its own part of the view.
        getMessages();
        getCoupons();
        getSurvey();
    }

    /**
     * Sends the customer id as a franchise membership request. Success is ignored and failure is
     * only logged. The call keeps no handle, so onPause cannot cancel it.
     */
    private void addToFranchise() {
        mAddCustomerToFranchiseUsecase.execute(new WhitelabelCustomerDTO(mCustomer.getId()))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // String.valueOf turns a null error message into the text "null" before it
                        // is logged.
                        Log.e(HomePresenter.class.getName(), String.valueOf(throwable.getMessage()));
                    }
                });
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        // The selected commerce is passed straight to the view, with no service call.
        mView.showCommerceDetails(commerce);
    }

    /**
     * Device id and push token come from the session. Logout follows whether the unregistration
     * succeeds or fails, so an offline user can still sign out.
     */
    public void unregisterDevice() {
        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        device.setPushToken(IxberioSession.getInstance().getPushToken());

        mUnregisterDeviceUsecase.execute(device)
                .subscribe(new Action1<DeviceDTO>() {
                    @Override
                    public void call(DeviceDTO deviceDTO) {
                        logout();
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        logout();
                    }
                });
    }

    /**
     * Services call to log out the current user.
     */
    private void logout() {
        // Credentials are cleaned on both success and failure, so the user always ends on the
        // login screen.
        mLogoutSubscription = mLogoutUsecase.execute()
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String response) {
                        cleanCredentials();
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        cleanCredentials();
                    }
                });
    }

    private void cleanCredentials() {
        // The in-memory session is cleared first, so it is empty even if clearing preferences
        // below throws.
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);

        // Any exception from preferences or the Facebook logout is swallowed, so showLoginScreen
        // still runs. A throw part way skips the remaining steps in this block.
        try {
            mCredentialsPreference.setId("");
            mCredentialsPreference.setToken("");
            mCredentialsPreference.setCustomer(null);

            LoginManager.getInstance().logOut(); // Logout with Facebook.
        } catch (Exception e) {
        }

        mView.showLoginScreen();
    }

    /**
     * Sets information about the current user that is being used in the current session into Crashlytics.
     */
    private void setCrashlyticsData() {
        // Id and email come from the session, so they are set even when no customer exists yet.
        Crashlytics.setUserIdentifier(IxberioSession.getInstance().getId());
        Crashlytics.setUserEmail(IxberioSession.getInstance().getEmail());

        if (mCustomer != null) {
            // trim drops the joining space when a part is empty, e.g. name "Ana" with last name ""
            // gives "Ana".
            String userName = mCustomer.getName() + " " + mCustomer.getLastName();
            Crashlytics.setUserName(userName.trim());
        }
    }

    /**
     * Services call to get a list of messages to a determined customer.
     */
    private void getMessages() {
        // Skipped when there is no customer or its id is empty, for example a stored copy without
        // an id.
        if (mCustomer != null && !ValidationUtils.isEmpty(mCustomer.getId())) {
            mMessagesSubscription = mGetMessagesUsecase.execute(mCustomer.getId())
                    .subscribe(new Action1<List<MessageDTO>>() {
                        @Override
                        public void call(List<MessageDTO> messageDTOs) {
                            updateMessagesBallon(messageDTOs);
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            // A failure counts as zero unread, so the badge is reset rather than
                            // left with an old count.
                            updateMessagesBallon(new ArrayList<MessageDTO>());
                        }
                    });
        }
    }

    /**
     * Services call to get a list of coupons to a determined customer.
     */
    private void getCoupons() {
        // A failed coupon load is ignored, so the badge keeps its previous value.
        mCouponsSubscription = mGetCouponsUsecase.execute(mCustomer.getId())
                .subscribe(new Action1<List<CouponDTO>>() {
                    @Override
                    public void call(List<CouponDTO> coupons) {
                        updateCouponsBallon(coupons);
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


    /**
     * Updates view's counter of unread messages.
     *
     * @param messages List of messages to check for unread.
     */
    private void updateMessagesBallon(List<MessageDTO> messages) {
        int counter = 0;
        for (MessageDTO message : messages) {
            // A message counts as unread only while getRead() is null; any other value means read.
            // E.g. read values null, set, null give a count of 2.
            if (message.getRead() == null) {
                counter++;
            }
        }

        mView.updateUnreadMessages(counter);
    }

    /**
     * Updates view's counter of coupons.
     *
     * @param coupons List of coupons. Calculates size.
     */
    private void updateCouponsBallon(List<CouponDTO> coupons) {
        int counter = 0;
        // A null list counts as zero coupons.
        if (coupons != null) {
            counter = coupons.size();
        }

        mView.updateCurrentCoupons(counter);
    }

    /**
     * Service call to get current survey, if any.
     */
    private void getSurvey() {
        // Same guard as getMessages: there is no survey request without a customer id.
        if (mCustomer != null && !ValidationUtils.isEmpty(mCustomer.getId())) {
            mSurveySubscription = mGetSurveyUsecase.execute(mCustomer.getId())
                    .subscribe(new Action1<SurveyDTO>() {
                        @Override
                        public void call(SurveyDTO survey) {
                            // A null reply shows no dialog and leaves any earlier survey in
                            // mSurvey.
                            if (survey != null) {
                                mSurvey = survey;
                                // The dialog is labelled with the name of the commerce the survey
                                // belongs to.
                                mView.showSurveyDialog(mSurvey.getCommerce().getName());
                            }
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Services call to submit a response to a survey.
     *
     * @param score    Satisfaction score.
     * @param comments The user's feedback.
     */
    public void submitSurvey(final int score, String comments) {
        // The score and comments are written into mSurvey before sending and stay there even if
        // the submission fails.
        mSurvey.setScore(score);
        mSurvey.setComments(comments);

        mSurveySubscription = mSendSurveyUsecase.submit(mSurvey.getId(), mSurvey)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        // The follow-up dialog appears only for a score of exactly 100 with
                        // positive points or a non-empty Tripadvisor value. E.g. points 0 with
                        // Tripadvisor "" shows nothing, while points 5 with Tripadvisor null shows
                        // the dialog with a null link and 5 points.
                        if (score == 100) {
                            if (mSurvey.getPoints() > 0 ||
                                    (mSurvey.getTripadvisor() != null && !mSurvey.getTripadvisor().equals(""))) {
                                mView.showTripadvisorDialog(mSurvey.getTripadvisor(), mSurvey.getPoints(),
                                        score);
                            }
                        }
                    }
                }, new Action1<Throwable>() {

                    // Submission errors are ignored and no message is shown.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Services call to dismiss a survey.
     */
    public void skipSurvey() {
        // Both outcomes are ignored, and mSurvey keeps the skipped survey.
        mSurveySubscription = mSendSurveyUsecase.skip(mSurvey.getId())
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
