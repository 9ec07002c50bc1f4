/*
 * Loads the session customer's messages on every resume and switches the view between the list and
 * an empty-state message. No request is made when the customer id is empty, and failures show an
 * error dialog with empty text.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MessagesView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class MessagesPresenter extends BasePresenter {

    /**
     * Set only by attachView; package-private, so other classes in this package can read it.
     */
    MessagesView mView;

    private final GetMessagesUsecase mGetMessagesUsecase;

    @Inject
    public MessagesPresenter(GetMessagesUsecase getMessagesUsecase) {
        mGetMessagesUsecase = getMessagesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MessagesView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate refreshes the list each time the screen returns.
        searchMessages();
    }

    private void searchMessages() {
        // With an empty customer id nothing is requested, and the view keeps whatever it showed
        // before.
        if (ValidationUtils.isEmpty(IxberioSession.getInstance().getCustomer().getId())) {
            return;
        }

        mSubscription = mGetMessagesUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(
                        messagesDTOs -> {
                            // A null or empty result shows the no-items message and hides the
                            // list. For example, 0 messages leads to the empty state, while 2
                            // messages show the list and pass both to updateList.
                            if (messagesDTOs != null && messagesDTOs.size() > 0) {
                                mView.showList();
                                mView.updateList(messagesDTOs);
                                mView.hideNoItemsMessage();
                            } else {
                                mView.showNoItemsMessage();
                                mView.hideList();
                            }
                        },
                        throwable -> mView.showErrorDialog("")
                );
    }
}
