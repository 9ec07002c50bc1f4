package com.ixberio.klikinapp.model.constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class CurrencyTest {

    private Locale mLocale;

    @Before
    public void setUp() {
        mLocale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(mLocale);
    }

    @Test
    public void amountsAreMinorUnitsUnlessMarkedOtherwise() {
        assertEquals("€12.50", Currency.format("EUR", 1250L));
        // Product prices are major units and say so with the flag.
        assertEquals("€12.50", Currency.format("EUR", 12.5f, false));
        // A commerce without a currency still shows the amount.
        assertEquals("12.50", Currency.format("", 1250));
    }

    @Test
    public void typedMajorAmountBecomesMinorUnits() {
        // The tip fields' conversion: "12.5" typed is stored as 1250, "7" as 700.
        assertEquals(1250, toMinorUnits("12.5"));
        assertEquals(700, toMinorUnits("7"));
    }

    private static long toMinorUnits(String typed) {
        return BigDecimal.valueOf(Double.valueOf(typed))
                .divide(CurrencyConverter.MINOR_UNIT, RoundingMode.HALF_UP)
                .setScale(0, RoundingMode.HALF_UP)
                .longValue();
    }
}
