package app.checklist.consent.callback;

/**
 * Told when the consent request or its form fails.
 */
public interface ConsentCallback {

    /**
     * The only method here; success is not reported through this interface.
     */
    void onError(String error);
}
