// Stands in for Answers' StartCheckoutEvent (Fabric, not served by any registry): its values are
// kept nowhere.
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class StartCheckoutEvent extends AnswersEvent<StartCheckoutEvent> {

    public StartCheckoutEvent putTotalPrice(BigDecimal totalPrice) {
        return this;
    }
}
