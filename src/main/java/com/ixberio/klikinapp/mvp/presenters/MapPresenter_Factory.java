/*
 * Dagger Factory for MapPresenter that holds providers for its two usecases. Each get() resolves
 * both providers and builds a new presenter. Static helpers give the same construction from
 * providers or from ready-made usecases.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  /**
   * Stored unresolved, so the usecases are obtained only when a presenter is built.
   */
  private final Provider<GetCommercesByFranchiseUsecase>
      getCommercesByFranchiseUsecaseProvider;

  private final Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;

  public MapPresenter_Factory(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    this.searchCommercesUsecaseProvider = searchCommercesUsecaseProvider;
  }

  @Override
  public MapPresenter get() {
    // Delegates to provideInstance so both paths build the presenter the same way.
    return provideInstance(
        getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
  }

  public static MapPresenter provideInstance(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // The argument order matches the MapPresenter constructor: the commerce-by-franchise usecase
    // first, the search usecase second.
    return new MapPresenter(
        getCommercesByFranchiseUsecaseProvider.get(), searchCommercesUsecaseProvider.get());
  }

  public static MapPresenter_Factory create(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // Each call returns a new factory wrapping the given providers; no instance is shared.
    return new MapPresenter_Factory(
        getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
  }

  public static MapPresenter newMapPresenter(
      GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
      SearchCommercesUsecase searchCommercesUsecase) {
    // Skips providers for callers that already hold both usecases.
    return new MapPresenter(getCommercesByFranchiseUsecase, searchCommercesUsecase);
  }
}
