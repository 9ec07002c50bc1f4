/*
 * Drives the account screen: setProfile pushes a CustomerDTO into a MyAccountView field by field,
 * hiding each optional row whose value is empty, and keeps the customer for editProfile. The email
 * preference calls and account removal read the customer id from the IxberioSession singleton and
 * report only failures, through an error dialog. Removing the account ends in cleanCredentials,
 * which wipes the session, the stored credentials and the LoginManager login before opening the
 * login screen. attachView has to run first, since every method writes to mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.notifications.GetEmailPreferencesUsecase;
import com.ixberio.klikinapp.domain.notifications.SetEmailPreferencesUsecase;
import com.ixberio.klikinapp.domain.security.RemoveAccountUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class MyAccountPresenter extends BasePresenter {

    MyAccountView mView;
    private CustomerDTO mCustomer;

    private RemoveAccountUsecase mRemoveAccountUsecase;
    private GetEmailPreferencesUsecase mGetEmailPreferencesUsecase;
    private SetEmailPreferencesUsecase mSetEmailPreferencesUsecase;

    private CredentialsPreference mCredentialsPreference;


    @Inject
    public MyAccountPresenter(RemoveAccountUsecase removeAccountUsecase,
                              GetEmailPreferencesUsecase getEmailPreferencesUsecase,
                              SetEmailPreferencesUsecase setEmailPreferencesUsecase,
                              CredentialsPreference credentialsPreference) {
        mRemoveAccountUsecase = removeAccountUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetEmailPreferencesUsecase = getEmailPreferencesUsecase;
        mSetEmailPreferencesUsecase = setEmailPreferencesUsecase;
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException for any view that is not a MyAccountView.
        mView = (MyAccountView) view;
    }

    /**
     * The context lets the gender code and the list of missing fields come out as localized text;
     * calling editProfile before this method passes a null customer to the view.
     */
    public void setProfile(CustomerDTO customerDTO, Context context) {
        mCustomer = customerDTO;
        checkName(customerDTO);
        checkEmail(customerDTO.getEmail());
        checkPhone(customerDTO.getPhone());
        checkBirthDate(customerDTO.getStringBirthDate());
        checkGender(new Gender(customerDTO.getGender()).getLocaleValue(context));
        checkUncompletedData(customerDTO, context);
    }

    public void getEmailPreferences() {
        // Assumes a logged-in session: a null customer in IxberioSession throws here before any
        // request is made.
        mGetEmailPreferencesUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(dto -> mView.displayCurrentPreference(dto.getMailPreferences()),
                (e) -> mView.showErrorDialog(R.string.error_default));
    }

    /**
     * A successful save changes nothing on screen; only a failure reaches the view, as the default
     * error dialog.
     */
    public void setEmailPreferences(String preference) {
        mSetEmailPreferencesUsecase.execute(preference, IxberioSession.getInstance().getCustomer().getId())
                .subscribe((s) -> {
                },
                (e) -> mView.showErrorDialog(R.string.error_default));
    }

    /**
     * An empty first name hides the whole name row even when a last name exists; with first name
     * "Ana" and last name "Ruiz" the row shows "Ana Ruiz", and trim drops spaces left at either
     * end of the joined text.
     */
    private void checkName(CustomerDTO customerDTO) {
        if (ValidationUtils.isEmpty(customerDTO.getName())) {
            mView.hideName();
        } else if (ValidationUtils.isEmpty(customerDTO.getLastName())) {
            mView.showName(customerDTO.getName());
        } else {
            mView.showName((customerDTO.getName() + " " + customerDTO.getLastName()).trim());
        }
    }

    /**
     * The email row is shown with no emptiness check, unlike the other rows.
     */
    private void checkEmail(String email) {
        mView.showEmail(email);
    }

    private void checkPhone(String phone) {
        if (ValidationUtils.isEmpty(phone)) {
            mView.hidePhone();
        } else {
            mView.showPhone(phone);
        }
    }

    private void checkBirthDate(String birthDate) {
        if (ValidationUtils.isEmpty(birthDate)) {
            mView.hideBirthDate();
        } else {
            mView.showBirthDate(birthDate);
        }
    }

    /**
     * Receives the already localized gender text, so emptiness is judged on what the user would
     * see rather than on the raw code.
     */
    private void checkGender(String gender) {
        if (ValidationUtils.isEmpty(gender)) {
            mView.hideGender();
        } else {
            mView.showGender(gender);
        }
    }

    /**
     * Whether the reminder shows depends only on isProfileCompleted, not on the per-field checks
     * above.
     */
    private void checkUncompletedData(CustomerDTO customerDTO, Context context) {
        if (customerDTO.isProfileCompleted()) {
            mView.hideCompleteYourDataMessages();
        } else {
            mView.showCompleteYourDataMessages(customerDTO.getFieldsToComplete(context));
        }
    }

    public void editProfile() {
        mView.showEditProfileScreen(mCustomer);
    }

    /**
     * The session id goes as the first argument and the customer id inside the request body;
     * success and failure both run cleanCredentials, so the user is logged out locally whatever
     * the server answers.
     */
    public void removeAccount() {
        RemoveAccountRequestDTO removeAccountRequestDTO = new RemoveAccountRequestDTO();
        removeAccountRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

        mRemoveAccountUsecase.execute(IxberioSession.getInstance().getId(), removeAccountRequestDTO)
                .subscribe(s -> cleanCredentials(), e -> cleanCredentials());
    }

    /**
     * The in-memory session is cleared outside the try, so it is reset even if writing the stored
     * credentials or the LoginManager logout throws; such an exception is caught, the stored
     * fields after the failing call stay unchanged, and the login screen is still shown.
     */
    private void cleanCredentials() {
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);

        try {
            mCredentialsPreference.setId("");
            mCredentialsPreference.setToken("");
            mCredentialsPreference.setCustomer(null);
            LoginManager.getInstance().logOut();
        } catch(Exception e) {
            //TODO Manage failure
        }

        mView.showLoginScreen();
    }
}
