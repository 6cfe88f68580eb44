/*
 * Builds both dependency components and initialises the VPN SDK once per process, before any
 * screen asks for them. The SDK handle goes into a static field so that code without a context can
 * reach it.
 */
package com.calnelin.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.calnelin.R;
import com.calnelin.di.components.AppComponent;
import com.calnelin.di.components.DaggerAppComponent;
import com.calnelin.di.components.DaggerNetworkComponent;
import com.calnelin.di.components.NetworkComponent;
import com.calnelin.di.modules.AppModule;
import com.calnelin.di.modules.NetworkModule;
import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.VpnSdk;
import com.cyvano.vpn.sdk.config.SdkConfig;

/**
 * The app: builds the app and network components, starts the VPN SDK with the hosts and account
 * of res/values/settings.xml and makes the notification channel of the VPN notifications.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs; it then holds the result of VpnSdk.init.
     */
    public static IVpnSdk vpnSdk;

    private AppComponent appComponent;

    private NetworkComponent networkComponent;

    public static IVpnSdk getVpnSdk() {
        return vpnSdk;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Built from appComponent, so the app component must be created first.
        networkComponent = DaggerNetworkComponent.builder().appComponent(appComponent)
                .networkModule(new NetworkModule()).build();

        String accountName = getString(R.string.vpn_account_name);
        // The account name string is passed as both the first and the third builder argument.
        vpnSdk = VpnSdk.init(this, new SdkConfig.Builder(accountName, getString(R.string.vpn_api_key), accountName)
                .apiHost(getString(R.string.vpn_api_host))
                .ipGeoUrl(getString(R.string.vpn_ip_geo_url))
                .build());

        // Notification channels exist only from API 26 onward, so older versions skip this block.
        // IMPORTANCE_LOW shows the channel's notifications without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("VpnNotificationChannel",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public NetworkComponent getNetworkComponent() {
        return networkComponent;
    }
}
