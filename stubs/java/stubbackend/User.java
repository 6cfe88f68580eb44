/*
 * Stand-in (stubs/): one account in the stub backend's user store (see StubBackend). Shared by its app
 * API and its VPN API. Test code may read and change the fields; dates are epoch seconds, 0 = none.
 */
package stubbackend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

public final class User {
    /** Account states as the app reads them (LoginViewModel, SplashActivity, PurchasePlanViewModel). */
    public static final int UNVERIFIED = 3;   // signed up, email code not yet confirmed, no password
    public static final int REGISTERED = 2;   // password set, no plan
    public static final int PLAN_SELECTED = 1; // plan chosen, purchase not yet confirmed
    public static final int SUBSCRIBED = 5;   // purchase confirmed, runs until nextPayment
    public static final int CANCELLED = 4;    // cancelled, still runs until nextPayment
    public static final int EXPIRED = 6;      // nextPayment passed without a running subscription

    static final SecureRandom RANDOM = new SecureRandom();

    public final String email;
    public volatile String password;
    public volatile int status = UNVERIFIED;
    /** The last verification code mailed (null once used). */
    public volatile String code;
    public volatile long codeSentAt;
    public volatile boolean codeVerified;
    public volatile String deviceId;
    public volatile boolean loggedIn;
    public volatile String planId;
    public volatile String planName;
    public volatile String provider;
    public volatile String subscriptionId;
    public volatile String providerToken;
    public volatile String paidAmount;
    public volatile long trialStart;
    public volatile long trialEnd;
    public volatile long nextPayment;
    /** Credentials for the VPN servers, handed out by the VPN API login (loginRequestAuth). */
    public volatile String vpnUsername;
    public volatile String vpnPassword;

    public User(String email) {
        this.email = email;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    void makeVpnCredentials() {
        if (vpnUsername == null) {
            vpnUsername = "vpn" + randomHex(5);
            vpnPassword = randomHex(10);
        }
    }

    /** A paid or cancelled subscription whose end has passed becomes EXPIRED. */
    void checkExpiry(long now) {
        if ((status == SUBSCRIBED || status == CANCELLED) && nextPayment > 0 && now >= nextPayment) {
            status = EXPIRED;
        }
    }

    static String formatDate(long epochSeconds) {
        if (epochSeconds <= 0) return "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(epochSeconds * 1000));
    }

    /** The "data" object of the app API answers (VerificationResponse.Data). */
    Map<String, Object> data() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("email", email);
        d.put("status", status);
        d.put("deviceid", deviceId == null ? "" : deviceId);
        d.put("plan_id", planId == null ? "" : planId);
        d.put("planName", planName == null ? "" : planName);
        d.put("provider", provider == null ? "" : provider);
        d.put("subscription_id", subscriptionId == null ? "" : subscriptionId);
        d.put("final_paid_amount", paidAmount == null ? "" : paidAmount);
        d.put("trial_period_start_date", formatDate(trialStart));
        d.put("trial_period_end_date", formatDate(trialEnd));
        d.put("next_payment_date", formatDate(nextPayment));
        d.put("isCouponCode", false);
        return d;
    }
}
