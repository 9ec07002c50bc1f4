/*
 * Runs email sign-up. onCreate asks the franchise public-info use case whether the view should use
 * setDoubleLopd or setSingleLopd, so attachView must come first. createAccount checks the consent
 * flag and the fields, then registers the user. On success it stores the returned id, token and
 * email, plus a new customer, in both IxberioSession and CredentialsPreference. It then logs an
 * Answers sign-up event and lists the franchise's commerces to choose the next screen. The
 * franchise and commerce subscriptions are cancelled in onPause, while registration uses the
 * inherited mSubscription.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.RegistrationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class RegistrationPresenter extends BasePresenter {

    private final RegistrationUsecase mRegistrationUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    /**
     * Unlike the use cases this field is not final, though it is only assigned in the constructor.
     */
    private CredentialsPreference mCredentialsPreference;
    private RegistrationView mView;
    private Subscription mFranchiseSubscription;
    private Subscription mCommercesSubscription;

    @Inject
    public RegistrationPresenter(RegistrationUsecase registrationUsecase,
            GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
            CredentialsPreference credentialsPreference,
            GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        mRegistrationUsecase = registrationUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFranchiseSubscription != null) {
            mFranchiseSubscription.unsubscribe();
        }
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getFranchiseInfo();
    }

    private void getFranchiseInfo() {
        if (!"587ddbf8c7367a0001e6a7ba".equals("")) {
            mFranchiseSubscription = mGetFranchisePublicInfoUsecase.execute("587ddbf8c7367a0001e6a7ba")
                    .subscribe(info -> {
                        // Null info, info without the double flag, and any error all end in
                        // setSingleLopd, so each outcome makes exactly one of the two view calls.
                        if (info != null && info.isDoubleLopd()) {
                            mView.setDoubleLopd("587ddbf8c7367a0001e6a7ba", info.getName());
                        } else {
                            mView.setSingleLopd();
                        }
                    }, e -> {
                        mView.setSingleLopd();
                    });
        } else {
            mView.setSingleLopd();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (RegistrationView) view;
    }

    public void createAccount(String email, String password,
                              String repeatPassword, boolean lopdAccepted, boolean notifications) {
        // Returns before the field errors below are cleared, so errors from an earlier attempt
        // stay visible alongside the terms message.
        if (!lopdAccepted) {
            mView.showTermsErrorMessage();
            return;
        }

        // Clearing first means only the error from the current validation run is shown.
        mView.hidePasswordError();
        mView.hideEmailError();
        mView.hideRepeatPasswordError();

        if (validateRegistrationData(email, password, repeatPassword)) {
            mView.showProgress();
            // The notifications checkbox picks the mode: true sends "ALL_EMAILS" and false sends
            // "ONLY_TRANSACTIONS".
            final EmailRegistrationDTO emailRegistrationDTO = new EmailRegistrationDTO(email, password, notifications ? "ALL_EMAILS" : "ONLY_TRANSACTIONS");
            mSubscription = mRegistrationUsecase.executeByEmail(emailRegistrationDTO).subscribe(securityDTO -> {
                // The customer carries only the customer id and user id taken from the security
                // response.
                final CustomerDTO customer = new CustomerDTO();
                customer.setId(securityDTO.getCustomerId());
                customer.setUserId(securityDTO.getId());
                IxberioSession.getInstance().setId(securityDTO.getId());
                IxberioSession.getInstance().setToken(securityDTO.getToken());
                IxberioSession.getInstance().setEmail(emailRegistrationDTO.getUsername());
                IxberioSession.getInstance().setCustomer(customer);
                // Writes the same token, id, email and customer to CredentialsPreference as to the
                // session.
                mCredentialsPreference.setToken(securityDTO.getToken());
                mCredentialsPreference.setId(securityDTO.getId());
                mCredentialsPreference.setEmail(emailRegistrationDTO.getUsername());
                mCredentialsPreference.setCustomer(customer);
                createSuccessAnswerEvent();

                // Progress stays visible here, and checkWhiteLabelGroup hides it in both of its
                // callbacks.
                checkWhiteLabelGroup();

            }, e -> {
                mView.hideProgress();
                if (e instanceof HttpException) {
                    // 412 means the email is taken; other HTTP codes are reported like any other
                    // failure.
                    if (((HttpException) e).code() == 412) {
                        try {
                            // Parses the error body with Gson into ErrorDTO. A missing body, bad
                            // JSON or a null franchise name throws and lands in the catch, which
                            // shows the plain same-email message. Unlike other failures, a 412
                            // logs no failed sign-up event.
                            String errorString = ((HttpException)e).response().errorBody().string();
                            ErrorDTO errorDTO = new Gson().fromJson(errorString, ErrorDTO.class);

                            // With an empty franchise name the plain message is shown; otherwise
                            // the name is formatted into the use-your-account string.
                            if (errorDTO.getLastLoginFranchiseName().isEmpty()) {
                                mView.showErrorDialog(R.string.error_same_email);
                            } else {
                                mView.showErrorDialog(String.format(IxberioApplication.getContext().getString(R.string.error_same_email_use_your_account),
                                        errorDTO.getLastLoginFranchiseName()));
                            }
                        } catch (Exception parseException) {
                            mView.showErrorDialog(R.string.error_same_email);
                        }
                    } else {
                        createErrorAnswerEvent();
                        mView.showErrorDialog("");
                    }
                } else {
                    createErrorAnswerEvent();
                    mView.showErrorDialog("");
                }
            });
        }
    }

    /**
     * Picks the screen by commerce count. Three commerces open the favourite picker, one is passed
     * to the confirmation screen, and zero pass null to it.
     */
    private void checkWhiteLabelGroup() {
        mCommercesSubscription = mGetCommercesByFranchiseUsecase.execute("587ddbf8c7367a0001e6a7ba", "")
                .subscribe(commerces -> {
            mView.hideProgress();

            if (commerces.size() > 1) {
                mView.showFavouriteCommerceScreen();
            } else {
                CommerceDTO commerce = null;

                if (commerces.size() == 1) {
                    commerce = commerces.get(0);
                }
                mView.showConfirmationAccountScreen(commerce);
            }
        }, e -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    /**
     * Checks email, then non-empty password, then that both passwords match, stopping at the first
     * failure. For example, a valid email with "abc" and "abd" shows only the match error and
     * returns false.
     */
    private boolean validateRegistrationData(String email, String password, String repeatPassword) {
        if (!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            return false;
        }

        if (ValidationUtils.isEmpty(password)) {
            mView.showPasswordError();
            return false;
        }

        if (password.equals(repeatPassword)) {
            return true;
        } else {
            mView.showMatchPasswordsError();
            return false;
        }
    }

    private void createSuccessAnswerEvent() {
        // Any exception from Answers is caught and printed, so analytics failures never interrupt
        // the sign-up flow.
        try {
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putSuccess(true)
                    .putMethod("email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createErrorAnswerEvent() {
        try {
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putSuccess(false)
                    .putMethod("email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
