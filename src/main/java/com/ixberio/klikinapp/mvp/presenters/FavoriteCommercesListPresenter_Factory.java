/*
 * Dagger factory that builds the commerce list presenter from two providers for its use cases.
 * create wraps the providers in a factory, and get hands them to provideInstance, which pulls one
 * instance from each provider on every call. Whether presenters share use cases therefore depends
 * on how those providers are scoped. newFavoriteCommercesListPresenter skips the providers and
 * takes ready instances.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCommercesListPresenter_Factory implements Factory<FavoriteCommercesListPresenter> {
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private final Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;

  public FavoriteCommercesListPresenter_Factory(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    this.searchCommercesUsecaseProvider = searchCommercesUsecaseProvider;
  }

  @Override
  public FavoriteCommercesListPresenter get() {
    // Each get yields a new presenter; nothing here caches it.
    return provideInstance(
        getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
  }

  public static FavoriteCommercesListPresenter provideInstance(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // The arguments follow the constructor order: the franchise use case first, then the search
    // use case.
    return new FavoriteCommercesListPresenter(
        getCommercesByFranchiseUsecaseProvider.get(), searchCommercesUsecaseProvider.get());
  }

  public static FavoriteCommercesListPresenter_Factory create(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // Each create call makes a new factory; unlike the no-argument factories there is no shared
    // instance, since the providers can differ.
    return new FavoriteCommercesListPresenter_Factory(
        getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
  }

  public static FavoriteCommercesListPresenter newFavoriteCommercesListPresenter(
      GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
      SearchCommercesUsecase searchCommercesUsecase) {
    return new FavoriteCommercesListPresenter(
        getCommercesByFranchiseUsecase, searchCommercesUsecase);
  }
}
