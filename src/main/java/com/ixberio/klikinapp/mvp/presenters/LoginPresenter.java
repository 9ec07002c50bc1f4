/*
 * Drives email/password and Facebook login. Each path stores the returned id, token and email both
 * in the IxberioSession singleton and in CredentialsPreference, then moves the view on. Each
 * resume fetches franchise public info and caches it in mFranchisePublicInfoDTO. A later email
 * login reads that cache to decide whether the user's LOPD records must be checked before logging
 * in, and showFbConditionsDialog reads it to pick the terms text. A new Facebook user is routed by
 * how many commerces a lookup returns. attachView must run before the login methods or
 * showFbConditionsDialog, since they call mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class LoginPresenter extends BasePresenter {

    /**
     * Set only by attachView through a cast, so attaching a view that is not a LoginView throws
     * ClassCastException there.
     */
    private LoginView mView;

    private final LoginUsecase mLoginUsecase;
    private final RegistrationUsecase mRegistrationUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    private final GetLopdInfoUsecase mGetLopdInfoUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;

    private CredentialsPreference mCredentialsPreference;

    /**
     * loginByEmail sets these, and the asynchronous steps read them later: getLopdSettings passes
     * mUser, and doLogin sends both.
     */
    private String mUser;
    private String mPass;
    /**
     * Last franchise info received. A null emission keeps the earlier value and an error sets it
     * to null, and null makes email login skip the LOPD check.
     */
    private FranchisePublicInfoDTO mFranchisePublicInfoDTO;
    /**
     * Kept so onPause can cancel a pending franchise or LOPD request. onResume issues the
     * franchise fetch again, so a fetch cut off by a pause is retried.
     */
    private Subscription mFranchiseSubscription;
    private Subscription mLopdSubscription;
    private Subscription mCommercesSubscription;

    /**
     * Dagger calls this through LoginPresenter_Factory; it only stores the collaborators.
     */
    @Inject
    public LoginPresenter(LoginUsecase loginUsecase,
                          RegistrationUsecase registrationUsecase,
                          GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
                          GetLopdInfoUsecase getLopdInfoUsecase,
                          CredentialsPreference credentialsPreference,
                          GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        mLoginUsecase = loginUsecase;
        mRegistrationUsecase = registrationUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        mGetLopdInfoUsecase = getLopdInfoUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetching on each resume means the cached info matches the franchise settings whenever
        // the screen comes back.
        getFranchiseInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both subscriptions stay null until their first request, so the checks keep a pause
        // before any fetch from throwing.
        if (mFranchiseSubscription != null) {
            mFranchiseSubscription.unsubscribe();
        }
        if (mLopdSubscription != null) {
            mLopdSubscription.unsubscribe();
        }
    }

    /**
     * The commerce lookup of a new Facebook user is not restarted on resume, so it is only dropped
     * when the screen goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (LoginView) view;
    }

    public void loginByEmail(String user, String pass) {
        mView.hideEmailError();
        mView.hidePasswordError();

        if (ValidationUtils.isValidEmail(user)) {
            if (!ValidationUtils.isEmpty(pass)) {
                mView.showProgress();
                mUser = user;
                mPass = pass;
                checkFranchiseInfo();
            } else {
                mView.showPasswordError();
            }
        } else {
            mView.showEmailError();
        }
    }

    /**
     * With cached info whose isDoubleLopd() is true, the user's LOPD records are fetched before
     * login. When the info is null (not loaded yet, or the last fetch failed) or single LOPD,
     * login goes straight through.
     */
    private void checkFranchiseInfo() {
        if (!"587ddbf8c7367a0001e6a7ba".equals("")) {
            if (mFranchisePublicInfoDTO != null && mFranchisePublicInfoDTO.isDoubleLopd()) {
                getLopdSettings();
            } else {
                doLogin();
            }
        } else {
            doLogin();
        }
    }

    private void getFranchiseInfo() {
        mFranchiseSubscription = mGetFranchisePublicInfoUsecase.execute("587ddbf8c7367a0001e6a7ba")
                .subscribe(franchisePublicInfoDTO -> {
                    // A null emission is ignored, so the previously cached info stays in place.
                    if (franchisePublicInfoDTO != null) {
                        mFranchisePublicInfoDTO = franchisePublicInfoDTO;
                    }
                }, throwable -> {
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null to the logger.
                    Log.e("ERROR", String.valueOf(throwable.getMessage()));
                    mFranchisePublicInfoDTO = null;
                });
    }

    private void getLopdSettings() {
        // A failure to load LOPD records does not block the user: the error path goes on to
        // doLogin.
        mLopdSubscription = mGetLopdInfoUsecase.execute(mUser).subscribe(
                lopdInfoDTOs -> checkLopd(lopdInfoDTOs),
                throwable -> doLogin()
        );
    }

    /**
     * Consent counts as given when any record's contract id equals the franchise's contract id.
     * For example, records with ids X and Y against franchise contract Y lead to login. A null
     * list or no match hides progress and shows the LOPD dialog, and no login request is sent on
     * that path.
     */
    private void checkLopd(List<LopdInfoDTO> lopdInfoDTOs) {
        boolean acceptLopd = false;

        if (lopdInfoDTOs != null) {
            for (LopdInfoDTO lopdInfo : lopdInfoDTOs) {
                if (lopdInfo.getContractId().equals(mFranchisePublicInfoDTO.getContractId())) {
                    acceptLopd = true;
                }
            }
        }

        if (!acceptLopd) {
            mView.hideProgress();
            mView.showLopdDialog("587ddbf8c7367a0001e6a7ba", mFranchisePublicInfoDTO.getName());
        } else {
            doLogin();
        }
    }

    /**
     * Reads mUser and mPass, so loginByEmail must have stored them before this runs. On success
     * the session and the stored preferences get the same id, token and email, then the attempt is
     * logged and the home screen opens.
     */
    public void doLogin() {
        mSubscription = mLoginUsecase.execute(mUser, mPass).subscribe(
                (loginDTO) -> {
                    IxberioSession.getInstance().setId(loginDTO.getId());
                    IxberioSession.getInstance().setToken(loginDTO.getToken());
                    IxberioSession.getInstance().setEmail(mUser);
                    mCredentialsPreference.setToken(loginDTO.getToken());
                    mCredentialsPreference.setId(loginDTO.getId());
                    mCredentialsPreference.setEmail(mUser);
                    createAnswerEvent(mUser, "email", true);
                    launchHomeScreen();
                },
                throwable -> {
                    mView.hideProgress();
                    createAnswerEvent(mUser, "email", false);
                    // An HTTP 400 shows the login error string. Any non-HTTP failure shows the
                    // error dialog with empty text.
                    if (throwable instanceof HttpException) {
                        if (((HttpException) throwable).code() == 400) {
                            mView.showErrorDialog(R.string.error_login);
                        }
                    } else {
                        mView.showErrorDialog("");
                    }
                }
        );
    }

    /**
     * The response's customer id and user id are packed into a CustomerDTO that is stored in the
     * session and the preferences along with the token, id and email. Returning users go home. New
     * users go through checkWhiteLabelGroup. Failures show the throwable's message.
     */
    public void loginByFacebook(String email, String userId, String accessToken) {
        mView.showProgress();
        mSubscription = mRegistrationUsecase.executeByFacebook(
                new FacebookRegistrationDTO(email, userId, accessToken)
        ).subscribe(
                loginDTO -> {
                    CustomerDTO customer = new CustomerDTO();
                    customer.setId(loginDTO.getCustomerId());
                    customer.setUserId(loginDTO.getId());
                    IxberioSession.getInstance().setId(loginDTO.getId());
                    IxberioSession.getInstance().setToken(loginDTO.getToken());
                    IxberioSession.getInstance().setEmail(email);
                    IxberioSession.getInstance().setCustomer(customer);
                    mCredentialsPreference.setToken(loginDTO.getToken());
                    mCredentialsPreference.setId(loginDTO.getId());
                    mCredentialsPreference.setEmail(email);
                    mCredentialsPreference.setCustomer(customer);
                    createAnswerEvent(email, "facebook", true);
                    // For a new user the progress indicator stays up until checkWhiteLabelGroup's
                    // callbacks hide it.
                    if (loginDTO.isNewUser()) {
                        checkWhiteLabelGroup(email);
                    } else {
                        launchHomeScreen();
                    }
                },
                throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(throwable.getMessage());
                    createAnswerEvent(email, "facebook", false);
                }
        );
    }

    private void launchHomeScreen() {
        mView.hideProgress();
        mView.showHomeScreen();
    }

    /**
     * Sends a Crashlytics Answers login event with the method ("email" or "facebook"), the user
     * and the success flag. Any exception from logging is caught and printed, so an analytics
     * failure does not break the login callbacks that call this.
     */
    private void createAnswerEvent(String user, String method, boolean success) {
        try {
            Answers.getInstance().logLogin(new LoginEvent()
                    .putMethod(method)
                    .putCustomAttribute("loginUser", user)
                    .putSuccess(success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With cached double-LOPD info, the double-terms string is formatted with the franchise name
     * and the id string. Otherwise, including when no info has loaded yet, the plain terms text is
     * shown. Either text is parsed as HTML.
     */
    public void showFbConditionsDialog(Context context) {
        if (mFranchisePublicInfoDTO != null && mFranchisePublicInfoDTO.isDoubleLopd()) {
            mView.showConditionsDialog(
                    Html.fromHtml(String.format(context.getString(R.string.registration_accept_double_terms_label), mFranchisePublicInfoDTO.getName(), "587ddbf8c7367a0001e6a7ba")));
        } else {
            mView.showConditionsDialog(Html.fromHtml(String.format(context.getString(R.string.registration_accept_terms_label))));
        }
    }

    /**
     * Routes a new Facebook user by result size. More than one commerce opens the favourite
     * commerce screen, and exactly one opens account confirmation with that commerce. Zero opens
     * confirmation with null. For example, three results lead to the favourite screen.
     */
    private void checkWhiteLabelGroup(String email) {
        mCommercesSubscription = mGetCommercesByFranchiseUsecase.execute("587ddbf8c7367a0001e6a7ba", "")
                .subscribe(commercesDTOs -> {
                    mView.hideProgress();
                    if (commercesDTOs.size() > 1) {
                        mView.showFavouriteCommerceScreen(email);
                    } else if (commercesDTOs.size() == 1) {
                        mView.showConfirmationAccountScreen(email, commercesDTOs.get(0));
                    } else {
                        mView.showConfirmationAccountScreen(email, null);
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
