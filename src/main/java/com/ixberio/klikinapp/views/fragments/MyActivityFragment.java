/*
 * Shows shortcuts to the bookings, orders and payments screens and adapts them to the category
 * passed in. onViewCreated reads the category argument. It swaps in booking and order background
 * images for the food category, and picks the books-button wording for beauty versus every other
 * category. For each shortcut, both the image and the button open the matching activity. No
 * injection or presenter is used: the hooks are empty and getPresenter returns null.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Category;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;

public class MyActivityFragment extends BaseFragment {

    private static final String CATEGORY_ARG = "category.arg";

    /**
     * Found by id in onViewCreated rather than bound by annotation, so both image fields are null
     * until then.
     */
    ImageView mBooksImage;
    ImageView mOrdersImage;

    public static MyActivityFragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_ARG, category);

        MyActivityFragment fragment = new MyActivityFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBooksImage = view.findViewById(R.id.books_bg);
        mOrdersImage = view.findViewById(R.id.orders_bg);

        // The category must be present, which newInstance guarantees by always storing it. A null
        // value would throw on equals.
        String category = getArguments().getString(CATEGORY_ARG);
        // For FOOD both backgrounds are replaced; other categories keep the images set in the
        // layout.
        if (category.equals(Category.FOOD)) {
            mBooksImage.setImageResource(R.drawable.booking_background);
            mOrdersImage.setImageResource(R.drawable.orders_background);
        }

        // Set books button text
        Button booksButton = view.findViewById(R.id.books_button);
        // BEAUTY gets its own wording; every other category, FOOD included, uses the shared others
        // text.
        if (category.equals(Category.BEAUTY))
            booksButton.setText(R.string.my_activity_books_beauty);

        else
            booksButton.setText(R.string.my_activity_books_others);
    }

    @Override
    void initInjector() {

    }

    @Override
    void initPresenter() {

    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_activity;
    }

    /**
     * No presenter backs this fragment, so null is returned.
     */
    @Override
    Presenter getPresenter() {
        return null;
    }

    /**
     * The image and the button share one handler, so either view opens the bookings screen.
     */
    @OnClick({R.id.books_bg, R.id.books_button})
    void showBooksScreen() {
        Intent intent = MyBookingsActivity.newIntent(getActivity());
        startActivity(intent);
    }

    @OnClick({R.id.orders_bg, R.id.orders_button})
    void showOrdersScreen() {
        Intent intent = MyOrdersActivity.newIntent(getActivity());
        startActivity(intent);
    }

    @OnClick({R.id.payments_bg, R.id.payments_button})
    void showPaymentsScreen() {
        Intent intent = MyPaymentsActivity.newIntent(getActivity());
        startActivity(intent);
    }
}
