package com.ixberio.klikinapp.model.constants;

import java.math.BigDecimal;

/**
 * Amounts are stored in minor units: a typed major amount divided by DEFAULT_BIG_DECIMAL gives
 * them, so "12.5" becomes 1250.
 */
public class CurrencyConverter {

    public static final BigDecimal DEFAULT_BIG_DECIMAL = new BigDecimal("0.01");
}
