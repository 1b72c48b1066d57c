// Stand-in for Google Play Services' Result (obfuscated as common.api.p): the value a PendingResult delivers.
package com.google.android.gms.common.api;

public interface p {
}
