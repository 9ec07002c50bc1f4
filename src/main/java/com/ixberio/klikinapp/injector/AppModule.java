/*
 * Supplies the object graph's application-wide dependencies: the application object passed in at
 * construction, eleven repositories and one SharedPreferences handle. Each repository method
 * receives a matching factory from the injector and returns what that factory's create() builds,
 * so construction details live in the factories rather than here. Every method is scoped
 * @Singleton, so a component of that scope keeps the first result and hands the same instance to
 * every later request. The module must be built with the application before the component uses it,
 * because the application and preferences providers both read the stored field.
 */
package com.ixberio.klikinapp.injector;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
import com.ixberio.klikinapp.model.factories.ThirdPartiesRepositoryFactory;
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

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * The application given at construction. It is returned unchanged as the injectable
     * application and is the Context used to open the preferences file.
     */
    private final IxberioApplication mIxberioApplication;

    public AppModule(IxberioApplication ixberioApplication) {
        mIxberioApplication = ixberioApplication;
    }

    /**
     * Builds nothing. It returns the stored field so classes can inject IxberioApplication
     * directly, and the checking wrapper rejects it if it was null.
     */
    @Provides
    @Singleton
    IxberioApplication provideIxberioApplicationContext() { return mIxberioApplication; }

    @Provides
    @Singleton
    SecurityRepository provideSecurityRepository(SecurityRepositoryFactory securityRepositoryFactory) {
        // A null from create() is not allowed; the matching AppModule_Provide…RepositoryFactory
        // wrapper throws rather than pass it on.
        return securityRepositoryFactory.create();
    }

    @Provides
    @Singleton
    CustomersRepository provideCustomersRepository(CustomersRepositoryFactory customersRepositoryFactory) {
        return customersRepositoryFactory.create();
    }

    @Provides
    @Singleton
    CommercesRepository provideCommercesRepository(CommercesRepositoryFactory commercesRepositoryFactory) {
        return commercesRepositoryFactory.create();
    }

    @Provides
    @Singleton
    PaymentsRepository providePaymentsRepository(PaymentsRepositoryFactory paymentsRepositoryFactory) {
        return paymentsRepositoryFactory.create();
    }

    @Provides
    @Singleton
    OrdersRepository provideOrdersRepository(OrdersRepositoryFactory ordersRepositoryFactory) {
        return ordersRepositoryFactory.create();
    }

    @Provides
    @Singleton
    BookingsRepository provideBookingsRepository(BookingsRepositoryFactory bookingsRepositoryFactory) {
        return bookingsRepositoryFactory.create();
    }

    @Provides
    @Singleton
    PromotionsRepository providePromotionsRepository(PromotionsRepositoryFactory promotionsRepositoryFactory) {
        return promotionsRepositoryFactory.create();
    }

    @Provides
    @Singleton
    PointsRepository providePointsRepository(PointsRepositoryFactory pointsRepositoryFactory) {
        return pointsRepositoryFactory.create();
    }

    @Provides
    @Singleton
    NotificationsRepository provideNotificationsRepository(NotificationsRepositoryFactory notificationsRepositoryFactory) {
        return notificationsRepositoryFactory.create();
    }

    @Provides
    @Singleton
    QrCodesRepository provideQrCodesRepository(QrCodesRepositoryFactory qrCodesRepositoryFactory) {
        return qrCodesRepositoryFactory.create();
    }

    @Provides
    @Singleton
    ThirdPartiesRepository provideThirdPartiesRepository(ThirdPartiesRepositoryFactory thirdPartiesRepositoryFactory) {
        return thirdPartiesRepositoryFactory.create();
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // The fixed file name means every caller gets the same store. MODE_PRIVATE keeps the file
        // readable only by this app, and Android returns the same SharedPreferences object for a
        // given name within a process.
        return mIxberioApplication.getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE);
    }
}
