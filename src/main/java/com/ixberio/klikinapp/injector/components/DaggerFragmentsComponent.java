// Hand-written in the shape Dagger 2.16 generates: annotation processing is off, because the
// processor would recreate the committed *_Factory files.
// A screen X is added with `void inject(X x);` on FragmentsComponent, and here:
//   @Override public void inject(X x) { injectX(x); }
//   private X injectX(X instance) {
//     X_MembersInjector.injectMPresenter(instance, getXPresenter());
//     return instance;
//   }
//   private XPresenter getXPresenter() { return XPresenter_Factory.newXPresenter(...); }
// A class with a committed _Factory is built with its static newX(...), any other (most use
// cases) with `new`, fed from appComponent's provisions, each wrapped in
// Preconditions.checkNotNull(..., "Cannot return null from a non-@Nullable component method"),
// and from activityModule.provideContext(). X_MembersInjector is written in X's package in
// Dagger's MembersInjector shape; its static injectMPresenter(X, XPresenter) sets the field.
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter_Factory;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFragmentsComponent implements FragmentsComponent {
  private AppComponent appComponent;

  private ActivityModule activityModule;

  private DaggerFragmentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private GetCommercesByFranchiseUsecase getGetCommercesByFranchiseUsecase() {
    return new GetCommercesByFranchiseUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchCommercesUsecase getSearchCommercesUsecase() {
    return new SearchCommercesUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private FavoriteCommercesListPresenter getFavoriteCommercesListPresenter() {
    return FavoriteCommercesListPresenter_Factory.newFavoriteCommercesListPresenter(
        getGetCommercesByFranchiseUsecase(), getSearchCommercesUsecase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
  }

  @Override
  public void inject(FavoriteCommercesListFragment favoriteCommercesListFragment) {
    injectFavoriteCommercesListFragment(favoriteCommercesListFragment);
  }

  private FavoriteCommercesListFragment injectFavoriteCommercesListFragment(
      FavoriteCommercesListFragment instance) {
    FavoriteCommercesListFragment_MembersInjector.injectMPresenter(
        instance, getFavoriteCommercesListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
