// Stand-in for the consent SDK's status (it only talks to Google's consent server).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
