package com.calnelin.base;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calnelin.R;
import com.calnelin.data.ApiCalneLinService;
import com.calnelin.data.models.BaseResponse;
import com.calnelin.data.models.VerificationResponse;
import com.calnelin.utils.AppUtils;
import com.calnelin.utils.Prefs;
import com.calnelin.utils.constants.ApiParams;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import retrofit2.Response;

/**
 * Base of the view models: calls the app API by the codes of ApiParams ("1" to "13"), tells the
 * screen about errors, the loader and a logout through its LiveData.
 */
public class BaseViewModel extends AndroidViewModel {

    public Prefs prefsObj;

    public final MutableLiveData<String> apiErrorMessage = new MutableLiveData<>();

    public final MutableLiveData<Throwable> vpnThrowable = new MutableLiveData<>();

    /** true while an API call runs */
    public final MutableLiveData<Boolean> loader = new MutableLiveData<>();

    /** true once the user is logged out: the screen goes back to log in */
    public final MutableLiveData<Boolean> userLoggedOut = new MutableLiveData<>();

    public String lastCalledApi = "";

    private HashMap<String, String> lastParams;

    /** the last call failed on the network and may be sent again */
    private boolean lastApiFailed;

    private ApiCalneLinService apiCalneLinService;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        prefsObj = Prefs.getInstance(application);
        // this install's id, sent as "deviceid" by the app API calls
        if (TextUtils.isEmpty(prefsObj.getString("deviceToken", ""))) {
            prefsObj.save("deviceToken", UUID.randomUUID().toString());
        }
    }

    public void injectPrefs(Prefs prefs) {
        prefsObj = prefs;
    }

    public void injectApiServices(ApiCalneLinService apiCalneLinService) {
        this.apiCalneLinService = apiCalneLinService;
    }

    public MutableLiveData<Throwable> getVpnThrowable() {
        return vpnThrowable;
    }

    public void callRestApi(HashMap<String, String> params, String apiCode) {
        lastCalledApi = apiCode;
        lastParams = params;
        lastApiFailed = false;
        Observable<Response<VerificationResponse>> call;
        switch (apiCode) {
            case ApiParams.API_LOGIN: call = apiCalneLinService.apiLogin(params); break;
            case ApiParams.API_EMAIL_VERIFICATION:
            case ApiParams.API_RESEND_VERIFICATION_CODE: call = apiCalneLinService.apiEmailVerification(params); break;
            case ApiParams.API_FORGOT_PASSWORD: call = apiCalneLinService.apiForgotPassword(params); break;
            case ApiParams.API_CHANGE_PASSWORD: call = apiCalneLinService.apiChangePassword(params); break;
            case ApiParams.API_VERIFICATION_CODE: call = apiCalneLinService.apiVerifyCode(params); break;
            case ApiParams.API_SET_PASSWORD: call = apiCalneLinService.apiSetPassword(params); break;
            case ApiParams.API_SET_NEW_PASSWORD: call = apiCalneLinService.apiSetNewPassword(params); break;
            case ApiParams.API_SELECT_PLAN: call = apiCalneLinService.apiSelectPlan(params); break;
            case ApiParams.API_PURCHASE_SUCCESS: call = apiCalneLinService.apiPurchaseSuccess(params); break;
            case ApiParams.API_CANCEL_SUBSCRIPTION: call = apiCalneLinService.apiCancelSubscription(params); break;
            case ApiParams.API_GET_PLAN_DETAIL: call = apiCalneLinService.apiGetPlanDetail(params); break;
            case ApiParams.API_LOGOUT: call = apiCalneLinService.apiLogout(params); break;
            default: throw new IllegalArgumentException("No API with code " + apiCode);
        }
        onApiStart();
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResponse, this::handleError));
    }

    /** Sends the last call again if it failed on the network (e.g. when the screen is made anew). */
    public void reCallLastApi() {
        if (lastApiFailed && AppUtils.INSTANCE.hasInternet(getApplication())) {
            callRestApi(lastParams, lastCalledApi);
        }
    }

    /** Subclasses call this first; a logout answer ("13") logs the user out here. */
    public <T extends BaseResponse> void handleResponse(Response<T> response) {
        onApiFinish();
        if (ApiParams.API_LOGOUT.equals(lastCalledApi)) {
            logoutFromVpn();
        }
    }

    /** A 2xx answer with a body; else its message (from the error body if it has one) is shown. */
    public <T extends BaseResponse> boolean isValidResponse(Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            return true;
        }
        String message = response.message();
        try {
            BaseResponse error = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
            if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                message = error.getMessage();
            }
        } catch (Exception ignored) {
            // no readable error body: the HTTP message stays
        }
        apiErrorMessage.setValue(message);
        return false;
    }

    public void handleError(Throwable throwable) {
        onApiFinish();
        lastApiFailed = throwable instanceof IOException;
        apiErrorMessage.setValue(throwable.getMessage());
        vpnThrowable.setValue(throwable);
    }

    public void onApiStart() {
        loader.setValue(true);
    }

    public void onApiFinish() {
        loader.setValue(false);
    }

    public void onInternetError() {
        apiErrorMessage.setValue(getApplication().getString(R.string.msg_no_internet));
    }

    /** Logs out of the app API ("13"); the answer logs out of the VPN too. */
    public void callApiForLogoutUser() {
        VerificationResponse.Data data = prefsObj.getVerificationResponseData();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", data == null ? "" : data.getEmail());
        params.put("deviceid", prefsObj.getString("deviceToken", ""));
        callRestApi(params, ApiParams.API_LOGOUT);
    }

    /** Logs out of the VPN SDK, clears the prefs and sends the screen back to log in. */
    public void logoutFromVpn() {
        BaseApplication.vpnSdk.logout()
                .onNext(unit -> loggedOut())
                .onError(throwable -> loggedOut())
                .subscribe();
    }

    private Unit loggedOut() {
        prefsObj.clearAll(getApplication());
        userLoggedOut.setValue(true);
        return Unit.INSTANCE;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
