/*
 * Drives a password-reminder screen: sendEmail validates the address, and only a valid one is
 * passed to the remember-password use case, whose result ends the progress indicator and then
 * shows either a confirmation screen or an error dialog. attachView must run before sendEmail,
 * since every step uses the stored view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.mvp.views.ReminderView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class ReminderPresenter extends BasePresenter {
    private ReminderView mView;
    private RememberPasswordUsecase mRememberPasswordUsecase;

    @Inject
    public ReminderPresenter(final RememberPasswordUsecase rememberPasswordUsecase) {
        mRememberPasswordUsecase = rememberPasswordUsecase;
    }

    @Override
    public void attachView(final View view) {
        mView = (ReminderView) view;
    }

    public void sendEmail(final String email) {
        // Clears any earlier error first, so a retry that passes validation leaves no stale
        // message on screen.
        mView.hideEmailError();
        // A null address fails here without reaching the validator.
        if (email == null || !ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
        } else {
            mView.showProgress();
            // The subscription is kept in the inherited mSubscription field; each callback hides
            // progress before showing its outcome.
            mSubscription = mRememberPasswordUsecase.execute(email)
                                                    .subscribe(dto -> {
                                                                   mView.hideProgress();
                                                                   mView.showConfirmationScreen();
                                                               },
                                                               throwable -> {
                                                                   mView.hideProgress();
                                                                   mView.showErrorDialog("");
                                                               });
        }
    }
}
