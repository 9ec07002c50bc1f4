/*
 * Supplies MyCouponsPresenter instances to Dagger from a GetCouponsUsecase provider, or builds
 * them directly from a use case through the static helpers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponsPresenter_Factory implements Factory<MyCouponsPresenter> {
  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  
  public MyCouponsPresenter_Factory(Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    
    this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
  }

  @Override
  public MyCouponsPresenter get() {
    // Each call resolves the provider once and returns a new presenter, which only starts loading
    // coupons when its own onCreate runs.
    return provideInstance(getCouponsUsecaseProvider);
  }

  public static MyCouponsPresenter provideInstance(Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    return new MyCouponsPresenter(getCouponsUsecaseProvider.get());
  }

  /**
   * Wraps the provider in a factory without resolving it.
   */
  public static MyCouponsPresenter_Factory create(Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    return new MyCouponsPresenter_Factory(getCouponsUsecaseProvider);
  }

  public static MyCouponsPresenter newMyCouponsPresenter(GetCouponsUsecase getCouponsUsecase) {
    return new MyCouponsPresenter(getCouponsUsecase);
  }
}
