/*
 * Declares the Dagger component that fills the injected members of each listed screen fragment.
 * Its bindings come from ActivityModule, which supplies the Context it was built with, and from
 * what AppComponent exposes. The generated builder needs both an AppComponent and an
 * ActivityModule before build(), since ActivityModule has no no-argument constructor.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.injector.PerActivity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.MapFragment;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.MyBookingsListFragment;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment;
import com.ixberio.klikinapp.views.fragments.NewExternalBookingFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;
import com.ixberio.klikinapp.views.fragments.PromotionsListFragment;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;

import dagger.Component;

/**
 * A binding marked PerActivity is made once per instance of this component, so fragments injected
 * by the same instance share it.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface FragmentsComponent {
    /**
     * Dagger picks the overload by the argument's static type and injects that type's members and
     * its supertypes' members, so a subclass passed here gets none of its own injected members
     * set.
     */
    void inject(FavoriteCommercesListFragment favoriteCommercesListFragment);

    void inject(MapFragment mapFragment);

    void inject(CommercesListFragment commercesListFragment);

    void inject(CommerceDetailsFragment commerceDetailsFragment);

    void inject(SimpleCommerceDetailsFragment simpleCommerceDetailsFragment);

    void inject(CommerceMoreInfoFragment commerceMoreInfoFragment);

    void inject(OrderCategoriesFragment orderCategoriesFragment);

    void inject(OrderCategoryDetailsFragment orderCategoryDetailsFragment);

    void inject(ProductsByCategoryListFragment productsByCategoryListFragment);

    void inject(GenericScannerFragment genericScannerFragment);

    void inject(PromotionsListFragment promotionsListFragment);

    void inject(PromotionDetailsFragment promotionDetailsFragment);

    void inject(RewardDetailsFragment rewardDetailsFragment);

    void inject(MyBookingsListFragment myBookingsListFragment);

    void inject(NewBookingFragment newBookingFragment);

    void inject(NewExternalBookingFragment newExternalBookingFragment);

    void inject(MyAccountFragment myAccountFragment);

    void inject(TutorialFragment tutorialFragment);

    void inject(MessagesFragment messagesFragment);
}
