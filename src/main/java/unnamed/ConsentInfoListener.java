package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Consent info of request requestId is up to date: show the consent form if one is required. */
public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int requestId;
    public final Activity activity;

    public ConsentInfoListener(int requestId, Activity activity) {
        this.requestId = requestId;
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentState(requestId));
    }
}
