/*
 * Stand-in (stubs/): the app API part of the stub backend (see StubBackend), the twelve endpoints of
 * com.calnelin.data.ApiCalneLinService. Each is a POST of a flat JSON object and answers HTTP 200 with
 * {success, message, data} (VerificationResponse); refused input answers success=false and a message.
 */
package stubbackend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class AppApi {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final long CODE_LIFETIME_SECONDS = 15 * 60;

    private final StubBackend backend;

    AppApi(StubBackend backend) {
        this.backend = backend;
    }

    StubBackend.Reply handle(String endpoint, JsonObject body) {
        String email = StubBackend.str(body, "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return fail("Please enter a valid email address");
        }
        email = email.trim().toLowerCase();
        User u = backend.user(email);
        if (u != null) u.checkExpiry(StubBackend.now());
        switch (endpoint) {
            case "emailverification": return emailVerification(email, u);
            case "forgotpassword": return forgotPassword(u);
            case "verificationcode": return verificationCode(u, StubBackend.str(body, "verificationCode"));
            case "setpassword": return setPassword(u, StubBackend.str(body, "password"), StubBackend.str(body, "deviceid"));
            case "setnewpassword": return setNewPassword(u, StubBackend.str(body, "password"));
            case "login": return login(u, StubBackend.str(body, "password"), StubBackend.str(body, "deviceid"));
            case "changepassword":
                return changePassword(u, StubBackend.str(body, "oldPassword"), StubBackend.str(body, "newPassword"));
            case "logout": return logout(u);
            case "selectplan": return selectPlan(u, StubBackend.str(body, "provider"));
            case "purchasesuccess": return purchaseSuccess(u, body);
            case "cancelsubscription": return cancelSubscription(u);
            case "getplandetails": return planDetails(u);
            default: return new StubBackend.Reply(404, answer(false, "No such endpoint: " + endpoint, null));
        }
    }

    private static Map<String, Object> answer(boolean success, String message, Map<String, Object> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("message", message);
        m.put("data", data == null ? new LinkedHashMap<String, Object>() : data);
        return m;
    }

    private static StubBackend.Reply ok(String message, User u) {
        return new StubBackend.Reply(200, answer(true, message, u.data()));
    }

    private static StubBackend.Reply fail(String message) {
        return new StubBackend.Reply(200, answer(false, message, null));
    }

    private static boolean registered(User u) {
        return u != null && u.password != null;
    }

    private static void mailCode(User u) {
        u.code = String.format("%06d", User.RANDOM.nextInt(1000000));
        u.codeSentAt = StubBackend.now();
        u.codeVerified = false;
        StubBackend.log("mail to " + u.email + ": your CalneLin verification code is " + u.code);
    }

    private StubBackend.Reply emailVerification(String email, User u) {
        if (registered(u)) return fail("This email is already registered. Please log in.");
        if (u == null) {
            u = new User(email);
            backend.users().put(email, u);
        }
        mailCode(u);
        return ok("A verification code has been sent to " + email, u);
    }

    private StubBackend.Reply forgotPassword(User u) {
        if (!registered(u)) return fail("No account found with this email");
        mailCode(u);
        return ok("A verification code has been sent to " + u.email, u);
    }

    private StubBackend.Reply verificationCode(User u, String code) {
        if (u == null || u.code == null) return fail("No verification code was requested for this email");
        if (StubBackend.now() - u.codeSentAt > CODE_LIFETIME_SECONDS) {
            return fail("The verification code has expired. Please request a new one.");
        }
        if (!u.code.equals(code)) return fail("Invalid verification code");
        u.code = null;
        u.codeVerified = true;
        return ok("Your email has been verified", u);
    }

    private StubBackend.Reply setPassword(User u, String password, String deviceId) {
        if (registered(u)) return fail("This email is already registered. Please log in.");
        if (u == null || !u.codeVerified) return fail("Please verify your email first");
        if (password == null || password.isEmpty()) return fail("Please enter a password");
        u.password = password;
        u.codeVerified = false;
        u.status = User.REGISTERED;
        u.deviceId = deviceId;
        u.makeVpnCredentials();
        return ok("Your password has been set", u);
    }

    private StubBackend.Reply setNewPassword(User u, String password) {
        if (!registered(u) || !u.codeVerified) return fail("Please verify the code sent to your email first");
        if (password == null || password.isEmpty()) return fail("Please enter a password");
        u.password = password;
        u.codeVerified = false;
        return ok("Your password has been changed. Please log in.", u);
    }

    private StubBackend.Reply login(User u, String password, String deviceId) {
        if (!registered(u) || !u.password.equals(password)) return fail("Invalid email or password");
        u.loggedIn = true;
        u.deviceId = deviceId;
        return ok("Login successful", u);
    }

    private StubBackend.Reply changePassword(User u, String oldPassword, String newPassword) {
        if (!registered(u)) return fail("No account found with this email");
        if (!u.password.equals(oldPassword)) return fail("Your current password is incorrect");
        if (newPassword == null || newPassword.isEmpty()) return fail("Please enter a new password");
        u.password = newPassword;
        return ok("Your password has been changed", u);
    }

    private StubBackend.Reply logout(User u) {
        if (!registered(u)) return fail("No account found with this email");
        u.loggedIn = false;
        u.deviceId = null;
        return ok("You have been logged out", u);
    }

    private StubBackend.Reply selectPlan(User u, String provider) {
        if (!registered(u)) return fail("No account found with this email");
        if (u.status == User.SUBSCRIBED || u.status == User.CANCELLED) {
            return fail("Your subscription is active until " + User.formatDate(u.nextPayment));
        }
        u.planId = StubBackend.PLAN_ID;
        u.planName = StubBackend.PLAN_NAME;
        u.provider = provider;
        u.paidAmount = StubBackend.PLAN_PRICE;
        u.status = User.PLAN_SELECTED;
        return ok("Plan selected", u);
    }

    private StubBackend.Reply purchaseSuccess(User u, JsonObject body) {
        if (!registered(u) || u.status != User.PLAN_SELECTED) return fail("Please select a plan first");
        String token = StubBackend.str(body, "provider_token");
        if (token == null || token.isEmpty()) return fail("The purchase token is missing");
        if (!StubBackend.PLAN_CODE.equals(StubBackend.str(body, "subscription_id"))) {
            return fail("Unknown subscription");
        }
        long start;
        try {
            start = Long.parseLong(StubBackend.str(body, "trial_period_start_date"));
        } catch (RuntimeException e) {
            start = StubBackend.now();
        }
        u.providerToken = token;
        u.subscriptionId = StubBackend.PLAN_CODE;
        u.provider = StubBackend.str(body, "provider");
        String paid = StubBackend.str(body, "final_paid_amount");
        u.paidAmount = paid == null ? StubBackend.PLAN_PRICE : paid;
        u.trialStart = start;
        u.trialEnd = start + StubBackend.TRIAL_DAYS * 86400L;
        u.nextPayment = u.trialEnd;
        u.status = User.SUBSCRIBED;
        u.checkExpiry(StubBackend.now());
        return ok("Your subscription is active", u);
    }

    private StubBackend.Reply cancelSubscription(User u) {
        if (!registered(u)) return fail("No account found with this email");
        if (u.status == User.CANCELLED) return fail("Your subscription is already cancelled");
        if (u.status != User.SUBSCRIBED) return fail("You have no active subscription");
        u.status = User.CANCELLED;
        StubBackend.Reply reply = ok("Your subscription has been cancelled", u);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) reply.body).get("data");
        data.put("message", "Your subscription has been cancelled. You can use the VPN until");
        return reply;
    }

    private StubBackend.Reply planDetails(User u) {
        if (!registered(u)) return fail("No account found with this email");
        if (u.planId == null) return fail("You have no plan yet");
        return ok("Plan details", u);
    }
}
