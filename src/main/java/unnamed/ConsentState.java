package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** End of consent request requestId: its info update failed, or its consent form is done. */
public final class ConsentState implements ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentForm.OnConsentFormDismissedListener {
    public final int requestId;

    public ConsentState(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        ConsentFlow.finish(requestId);
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentFlow.finish(requestId);
    }
}
