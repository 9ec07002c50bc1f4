/*
 * Exercises CheckQrUsecase through the app component's QR code repository against the freshly
 * reset BackendStandIn, where one code's commerce belongs to the app's franchise and the other's
 * does not. Each lookup goes through a helper that subscribes, pumps the main looper until the
 * answer arrives and hands it back.
 */
package com.ixberio.klikinapp.domain.qrcodes;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CheckQrUsecaseTest {

    /** A commerce's code passes only when the commerce belongs to the app's franchise. */
    @Test
    public void keepsOnlyCodesOfTheFranchise() {
        TestBackend.start();
        IxberioApplication app = (IxberioApplication) RuntimeEnvironment.getApplication();
        CheckQrUsecase usecase = new CheckQrUsecase(app.getAppComponent().qrCodesRepository());

        assertEquals("5c8a1d5b0e2f4a0011a1f001", check(usecase, "QR-TRATTORIA").getCommerce().getId());
        assertNull(check(usecase, "QR-NORTE"));
    }

    private static QrCodeConfigDTO check(CheckQrUsecase usecase, String code) {
        QrCodeConfigRequestDTO request = new QrCodeConfigRequestDTO();
        request.setQrCode(code);
        AtomicReference<QrCodeConfigDTO> result = new AtomicReference<>();
        // A separate flag marks arrival because a rejected code arrives as null, which the result
        // reference alone could not tell apart from no answer yet.
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        usecase.execute(request).subscribe(config -> {
            result.set(config);
            done.set(true);
        });
        TestBackend.await(done::get);
        return result.get();
    }
}
