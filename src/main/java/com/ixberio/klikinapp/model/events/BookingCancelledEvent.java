/*
 * Holds no fields, so receivers can react only to its type.
 */
package com.ixberio.klikinapp.model.events;

public class BookingCancelledEvent {
}
