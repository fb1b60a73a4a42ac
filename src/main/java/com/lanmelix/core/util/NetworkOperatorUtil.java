package com.lanmelix.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The phone's network operator, its SIM's operator and whether it roams. */
public final class NetworkOperatorUtil {

    private NetworkOperatorUtil() {
    }

    public static final class NetworkOperatorDetails {
        public final String phoneOperatorDetails;
        public final String simOperatorDetails;
        public final boolean isRoaming;

        NetworkOperatorDetails(String phoneOperatorDetails, String simOperatorDetails, boolean isRoaming) {
            this.phoneOperatorDetails = phoneOperatorDetails;
            this.simOperatorDetails = simOperatorDetails;
            this.isRoaming = isRoaming;
        }
    }

    /** Null where the device has no telephony. */
    public static NetworkOperatorDetails getPhoneOperatorDetails(IContext context) {
        TelephonyManager telephony = (TelephonyManager) context.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return null;
        }
        return new NetworkOperatorDetails(telephony.getNetworkOperatorName(), telephony.getSimOperatorName(),
                telephony.isNetworkRoaming());
    }
}
