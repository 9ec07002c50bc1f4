/*
 * Wires click listeners for MyActivityFragment's six tappable views, in ButterKnife's binding
 * style: an image and a button for each of bookings, orders and payments. No fragment fields are
 * set here, because the fragment looks up the images it changes by itself. Each view is kept so
 * unbind can detach its listener later.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyActivityFragment_ViewBinding implements Unbinder {

    /**
     * Nulled first in unbind, which is how a repeated unbind is detected.
     */
    private MyActivityFragment target;
    private View booksButtonView;
    private View booksBgView;
    private View ordersButtonView;
    private View ordersBgView;
    private View paymentsButtonView;
    private View paymentsBgView;

    @UiThread
    public MyActivityFragment_ViewBinding(final MyActivityFragment target, View source) {
        this.target = target;

        View view;
        // A missing id throws from findRequiredView, with the quoted handler name in the message.
        view = Utils.findRequiredView(source, R.id.books_button, "method 'showBooksScreen'");
        booksButtonView = view;
        // The button and the background image of each pair call the same handler, but each view
        // has its own debouncing listener. Repeat taps are therefore filtered per view rather than
        // per pair.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showBooksScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.books_bg, "method 'showBooksScreen'");
        booksBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showBooksScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.orders_button, "method 'showOrdersScreen'");
        ordersButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showOrdersScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.orders_bg, "method 'showOrdersScreen'");
        ordersBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showOrdersScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.payments_button, "method 'showPaymentsScreen'");
        paymentsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPaymentsScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.payments_bg, "method 'showPaymentsScreen'");
        paymentsBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPaymentsScreen();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActivityFragment target = this.target;
        // Throws on a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every listener captures the fragment, so each one is detached before its stored view is
        // released; otherwise the views would keep the fragment reachable.
        booksButtonView.setOnClickListener(null);
        booksButtonView = null;
        booksBgView.setOnClickListener(null);
        booksBgView = null;
        ordersButtonView.setOnClickListener(null);
        ordersButtonView = null;
        ordersBgView.setOnClickListener(null);
        ordersBgView = null;
        paymentsButtonView.setOnClickListener(null);
        paymentsButtonView = null;
        paymentsBgView.setOnClickListener(null);
        paymentsBgView = null;
    }
}
