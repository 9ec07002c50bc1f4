/*
 * Connects BookingSuccessActivity's views by id. The TextView is stored in the activity's field,
 * and the two buttons are kept here so unbind can take their listeners off again. Binding and
 * unbinding each happen once per instance, and unbind needs the constructor to have run.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the kliks text and links the calendar and success buttons to addToCalendar and close.
 */
public class BookingSuccessActivity_ViewBinding implements Unbinder {
  private BookingSuccessActivity target;

  private View view7f0a0031;

  private View view7f0a02d6;

  @UiThread
  public BookingSuccessActivity_ViewBinding(BookingSuccessActivity target) {
    // Without a source view, the window's decor view is searched. It holds the layout set in
    // initUi, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingSuccessActivity_ViewBinding(final BookingSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the error
    // message names the field or method it was meant for.
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_to_calendar_button, "method 'addToCalendar'");
    view7f0a0031 = view;
    // A DebouncingOnClickListener ignores a click that comes right after another, so a quick
    // double tap does not open the calendar app twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.success_booking_button, "method 'close'");
    view7f0a02d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingSuccessActivity target = this.target;
    // The first unbind clears target, so a second unbind throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKliksTextView = null;

    view7f0a0031.setOnClickListener(null);
    view7f0a0031 = null;
    view7f0a02d6.setOnClickListener(null);
    view7f0a02d6 = null;
  }
}
