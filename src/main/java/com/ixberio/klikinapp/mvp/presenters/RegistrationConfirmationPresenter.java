/*
 * Collects profile data on the registration confirmation screen into one CustomerDTO, created in
 * onCreate with a male default gender. setSpinner and updateDate change that object as the user
 * picks gender and birth date. updateCustomer then fills the remaining fields, sends the object
 * through the edit use case, and moves to the home screen on success. updateCustomer also posts a
 * zero-point login transaction whose outcome is ignored. onCreate must run before anything that
 * touches mCustomer, and attachView before anything that touches mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.WhiteLabelLoginTransactionDTO;
import com.ixberio.klikinapp.mvp.views.RegistrationConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class RegistrationConfirmationPresenter extends BasePresenter {

    private RegistrationConfirmationView mView;
    private EditCustomerUsecase mEditCustomerUsecase;
    private AddWhiteLabelLoginTransactionUsecase mAddWhiteLabelLoginTransactionUsecase;
    private CustomerDTO mCustomer;
    private Subscription mAddWhiteLabelLoginTransactionSubscription;

    @Inject
    public RegistrationConfirmationPresenter(EditCustomerUsecase editCustomerUsecase,
            AddWhiteLabelLoginTransactionUsecase addWhiteLabelLoginTransactionUsecase) {
        mEditCustomerUsecase = editCustomerUsecase;
        mAddWhiteLabelLoginTransactionUsecase = addWhiteLabelLoginTransactionUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A fresh customer on each onCreate discards any gender or date picked before.
        mCustomer = new CustomerDTO();
        // Male matches spinner position 0, so the default holds until the user selects another
        // item.
        mCustomer.setGender(Gender.MALE);
    }

    @Override
    public void attachView(View view) {
        mView = (RegistrationConfirmationView) view;
    }

    public void updateCustomer(String id, String name, String lastName, String email, String phone, CommerceDTO commerce) {
        // Overwrites identity and contact fields but keeps the gender and birth date set earlier
        // through the spinner and updateDate.
        mCustomer.setId(id);
        mCustomer.setName(name);
        mCustomer.setLastName(lastName);
        mCustomer.setPhone(phone);
        mCustomer.setEmail(email);
        // Both outcomes hide progress; only failure shows the create-customer error instead of
        // navigating.
        mSubscription = mEditCustomerUsecase.execute(mCustomer).subscribe(customer -> {
            mView.hideProgress();
            mView.showHomeScreen();
        }, e -> {
            mView.hideProgress();
            mView.showCreateCustomerError();
        });

        // Record the white-label login when a franchise id is configured
        if (!"587ddbf8c7367a0001e6a7ba".isEmpty()) {
            // The transaction does not depend on the edit result and reuses the id passed in, not
            // a value returned by the edit.
            WhiteLabelLoginTransactionDTO loginTransaction = new WhiteLabelLoginTransactionDTO();
            loginTransaction.setCustomerId(id);
            loginTransaction.setEvent("WHITE_LABEL_LOGIN");
            loginTransaction.setPoints(0);
            // The commerce id is set only when a commerce was passed; with null it is left unset.
            if (commerce != null) {
                loginTransaction.setCommerceId(commerce.getId());
            }
            // Both callbacks are empty, so success or failure of this request changes nothing on
            // screen.
            mAddWhiteLabelLoginTransactionSubscription = mAddWhiteLabelLoginTransactionUsecase.execute(loginTransaction).subscribe(transaction -> {
            }, e -> {
            });
        }
    }

    public void updateDate(Date date) {
        mCustomer.setBirthDate(date);
        // The view receives the string formatted by CustomerDTO, not the Date itself.
        mView.updateDate(mCustomer.getStringBirthDate());
    }

    public void setSpinner(Context context, Spinner spinner) {
        // genders and localeValues are filled in the same order, so a spinner position indexes
        // both. For example, position 1 shows the localized female label and maps back to
        // Gender.FEMALE.
        final List<String> genders = new ArrayList<>();
        genders.add(Gender.MALE);
        genders.add(Gender.FEMALE);
        List<String> localeValues = new ArrayList<>();
        localeValues.add(new Gender(Gender.MALE).getLocaleValue(context));
        localeValues.add(new Gender(Gender.FEMALE).getLocaleValue(context));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, localeValues);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Stores the gender constant, not the localized label the user saw.
                mCustomer.setGender(genders.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
    }
}
