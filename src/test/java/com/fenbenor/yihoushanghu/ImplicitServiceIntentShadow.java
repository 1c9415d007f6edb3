package com.fenbenor.yihoushanghu;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android's own rule for service intents, which Robolectric applies to every app: an intent with
 * neither component nor package is refused only when the app targets Lollipop (21) or later.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ImplicitServiceIntentShadow extends ShadowContextImpl {

    @Override
    protected void validateServiceIntent(Intent service) {
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            super.validateServiceIntent(service);
        }
    }
}
