// Stands in for Answers' PurchaseEvent (Fabric, not served by any registry): its values are kept
// nowhere.
package com.crashlytics.android.answers;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putItemId(String itemId) {
        return this;
    }
}
