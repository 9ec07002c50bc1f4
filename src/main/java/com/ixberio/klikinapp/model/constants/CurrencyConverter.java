package com.ixberio.klikinapp.model.constants;

import java.math.BigDecimal;

/**
 * Amounts are stored in minor units: a typed major amount divided by MINOR_UNIT, the size of one
 * minor unit, gives them, so "12.5" becomes 1250.
 */
public class CurrencyConverter {

    public static final BigDecimal MINOR_UNIT = new BigDecimal("0.01");
}
