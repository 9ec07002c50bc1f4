/*
 * Declares the Dagger component that exposes twelve repositories and the CredentialsPreference,
 * built from AppModule, PrefsModule and WhiteLabelModule under @Singleton scope. Each method here
 * is a parameterless provision method, and DaggerAppComponent implements every one by returning
 * the value of a DoubleCheck-wrapped provider, so repeated calls on one component give back the
 * same instance.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.repository.ThirdPartiesRepository;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide graph. Its provisions are what the screen components hand to the presenters and
 * use cases.
 */
@Singleton
@Component(modules = {AppModule.class, PrefsModule.class, WhiteLabelModule.class})
public interface AppComponent {

    SecurityRepository securityRepository();

    CustomersRepository customersRepository();

    CommercesRepository commercesRepository();

    PaymentsRepository paymentsRepository();

    OrdersRepository ordersRepository();

    BookingsRepository bookingsRepository();

    PromotionsRepository promotionsRepository();

    PointsRepository pointsRepository();

    NotificationsRepository notificationsRepository();

    QrCodesRepository qrCodesRepository();

    ThirdPartiesRepository thirdPartiesRepository();

    // In DaggerAppComponent this comes from WhiteLabelModule, the only repository not provided
    // through AppModule.
    WhiteLabelRepository whiteLabelRepository();

    // Built by PrefsModule from the SharedPreferences that AppModule supplies.
    CredentialsPreference credentialsPreference();
}
