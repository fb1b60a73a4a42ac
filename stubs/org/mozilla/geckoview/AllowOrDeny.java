/* Stand-in for GeckoView's org.mozilla.geckoview.AllowOrDeny (not served). */
package org.mozilla.geckoview;

public enum AllowOrDeny {
    ALLOW, DENY
}
