/*
 * Shows the session customer's coupons on a MyCouponsView and opens a coupon's details when the
 * list adapter reports a selection. The request starts in onCreate, so attachView must already
 * have run. The result fills the list; a null or empty result or a failed request shows the
 * no-items message instead, with no error dialog.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.LogUtils;
import com.ixberio.klikinapp.views.adapters.MyCouponsListAdapter;

import javax.inject.Inject;

public class MyCouponsPresenter extends BasePresenter implements MyCouponsListAdapter.CouponSelectedListener {

    private MyCouponsView mView;
    private GetCouponsUsecase mGetCouponsUsecase;

    @Inject
    public MyCouponsPresenter(GetCouponsUsecase getCouponsUsecase) {
        mGetCouponsUsecase = getCouponsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MyCouponsView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetching here means the list loads once per onCreate; nothing in this class reloads it
        // later.
        getCoupons();
    }

    @Override
    public void onCouponSelected(CouponDTO couponDTO) {
        mView.showCouponDetails(couponDTO);
    }

    private void getCoupons() {
        // Held in the inherited mSubscription; a session without a customer throws before the
        // request starts.
        mSubscription = mGetCouponsUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(couponDTOs -> {
                            if (couponDTOs != null && !couponDTOs.isEmpty()) {
                                LogUtils.d("Coupons received: " + couponDTOs.size());
                                mView.showList();
                                mView.updateList(couponDTOs);
                                mView.hideNoItemsMessage();
                            } else {
                                LogUtils.d("Coupons received: nOOOOOOOOOOOOOOOOSOOOP");
                                mView.showNoItemsMessage();
                                mView.hideList();
                            }
                        },
                        error -> {
                            // A failed request looks the same on screen as an empty result.
                            mView.showNoItemsMessage();
                            mView.hideList();
                        });
    }
}
