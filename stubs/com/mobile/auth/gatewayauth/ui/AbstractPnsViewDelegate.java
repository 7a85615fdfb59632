// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): fills in a custom layout on the auth page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    /** Called with the inflated custom layout once the auth page shows it. */
    public abstract void onViewCreated(View rootView);
}
