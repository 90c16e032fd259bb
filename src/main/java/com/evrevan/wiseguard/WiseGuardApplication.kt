/*
 * Application entry point whose onCreate sets up process-wide state in a fixed order: preferences
 * storage, the static instance, pull-to-refresh defaults, toasts, permission hooks, a pre-started
 * Flutter engine, logging flags and the stored locale, then lifecycle and connectivity listeners.
 * Preferences are wired before the locale is written, and the instance is set before anything
 * reads it.
 */
package com.evrevan.wiseguard

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle
import com.hjq.toast.style.LocationToastStyle
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evrevan.common.base.AppInfo
import com.evrevan.common.network.manager.NetworkStateReceive
import com.evrevan.common.player.IjkVideoView
import com.evrevan.common.util.LogUtil
import com.evrevan.common.util.SPUtil
import com.evrevan.common.util.permission.PermissionDescription
import com.evrevan.common.util.permission.PermissionInterceptor
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import java.util.Locale

class WiseGuardApplication : Application() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var flutterEngines: FlutterEngineGroup
    override fun onCreate() {
        super.onCreate()
        // The SPUtil singleton is created only when it is absent and is then given the private
        // Config preferences, which the locale write further down relies on.
        if (null == SPUtil.getInstance()) {
            SPUtil.setInstance(SPUtil())
        }
        SPUtil.getInstance().setSharedPreferences(getSharedPreferences("Config", MODE_PRIVATE))
        instance = this@WiseGuardApplication
        AppInfo.setApplication(this@WiseGuardApplication)

        // The creator lambda reads instance only when a header is built, which is after the
        // assignment above; the title and accent use the same gray, and the last-refresh time is
        // hidden.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            ClassicsHeader(instance).setTextSizeTitle(13f)
                .setPrimaryColorId(com.evrevan.eventsecurityc1.R.color.color_pramaryGray_29)
                .setAccentColorId(com.evrevan.eventsecurityc1.R.color.color_pramaryGray_29).setEnableLastTime(false)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setTextSizeTitle(13f)
        }
        // Toaster is initialised with the application before its style is set.
        Toaster.init(this@WiseGuardApplication)
        Toaster.setStyle(LocationToastStyle(Toaster.getStyle()))
        Toaster.setStyle(BlackToastStyle())

        // These setters hand over the permission interceptor and description classes
        // used by XXPermissions.
        XXPermissions.setPermissionInterceptor(PermissionInterceptor::class.java)
        XXPermissions.setPermissionDescription(PermissionDescription::class.java)


        //缓存 Dart 代码编译产物
        flutterEngines = FlutterEngineGroup(this);
        // The engine runs the Dart function main from the app bundle with the argument list [prod]
        // and is cached under the id main, so screens can attach to an engine that is already
        // running.
        val entrypoint = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(), "main"
        );
        val options = FlutterEngineGroup.Options(this)
        options.apply {
            setDartEntrypoint(entrypoint)
            setDartEntrypointArgs(listOf("prod"))
        }
        val engine: FlutterEngine = flutterEngines.createAndRunEngine(options)
        FlutterEngineCache.getInstance().put("main", engine)


        IjkVideoView.LOG_LEVEL = 16
        LogUtil.enabled = false

        // Only the first configured locale counts; for en-US the stored locale value is en.
        val defaultLocale: Locale =
            applicationContext.resources.configuration.locales[0]
        val language: String = defaultLocale.language
        SPUtil.getInstance().putString("locale", language)

        // Registered once here, so every activity created afterwards passes through
        // WindowLifecycleControl.
        registerActivityLifecycleCallbacks(WindowLifecycleControl())
        // Connectivity changes reach NetworkStateManager's observers; the sticky broadcast of the
        // registration is the one NetworkStateReceive skips.
        registerReceiver(NetworkStateReceive(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }


    companion object {
        lateinit var instance: WiseGuardApplication
    }
}
