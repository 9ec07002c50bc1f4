package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommercesListPresenter_Factory
        implements Factory<CommercesListPresenter> {
    private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

    private final Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;

    public CommercesListPresenter_Factory(
            Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
            Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
        this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
        this.searchCommercesUsecaseProvider = searchCommercesUsecaseProvider;
    }

    @Override
    public CommercesListPresenter get() {
        return provideInstance(
                getCommercesByFranchiseUsecaseProvider,
                searchCommercesUsecaseProvider);
    }

    public static CommercesListPresenter provideInstance(
            Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
            Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
        return new CommercesListPresenter(
                getCommercesByFranchiseUsecaseProvider.get(),
                searchCommercesUsecaseProvider.get());
    }

    public static CommercesListPresenter_Factory create(
            Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
            Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
        return new CommercesListPresenter_Factory(
                getCommercesByFranchiseUsecaseProvider,
                searchCommercesUsecaseProvider);
    }

    public static CommercesListPresenter newCommercesListPresenter(
            GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
            SearchCommercesUsecase searchCommercesUsecase) {
        return new CommercesListPresenter(
                getCommercesByFranchiseUsecase,
                searchCommercesUsecase);
    }
}
