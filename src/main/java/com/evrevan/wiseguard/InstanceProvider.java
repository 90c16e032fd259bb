package com.evrevan.wiseguard;

import com.evrevan.common.mvvm.callback.EventLiveData;
import com.evrevan.common.mvvm.viewmodel.BaseViewModel;
import com.evrevan.common.network.manager.NetworkStateManager;
import com.evrevan.evrevan_flutter_push.PigeonPushFlutterAPi;
import com.evrevan.evrevan_flutter_push.PigeonPushNativeApi;
import com.evrevan.wiseguard.adapter.DoorAdapter;
import com.evrevan.wiseguard.adapter.EventTypeAdapter;
import com.evrevan.wiseguard.api.ApiConfigAlpha;
import com.evrevan.wiseguard.api.ApiConfigDev;
import com.evrevan.wiseguard.api.ApiConfigProd;
import com.evrevan.wiseguard.api.ApiService;
import com.evrevan.wiseguard.api.HttpRequestManger;
import com.evrevan.wiseguard.api.HttpRequestMangerKt;
import com.evrevan.wiseguard.api.NetworkApi;
import com.evrevan.wiseguard.api.NetworkApiKt;
import com.evrevan.wiseguard.ui.EventsAdapter;
import com.evrevan.wiseguard.ui.GuardNewLiveFragment;
import com.evrevan.wiseguard.util.EvrevanOpenDoorUtil;

import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

/**
 * Factory for lazily created objects; kind picks what invoke builds, and each call builds a new
 * object.
 */
public final class InstanceProvider implements Function0 {
    public final int kind;

    public InstanceProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MultiPlayerActivity.Companion companion = MultiPlayerActivity.Companion;
                return new EventTypeAdapter(2, new ArrayList());
            case 1:
                Object requestManger = HttpRequestMangerKt.httpRequestManger;
                return new HttpRequestManger();
            case 2:
                return new NetworkApi();
            case 3:
                Object apiService = NetworkApiKt.apiService;
                NetworkApi.companion.getClass();
                // Kinds 3 to 5 share one NetworkApi instance and differ only in base URL: dev,
                // prod, alpha.
                return (ApiService) ((NetworkApi) ((Lazy) NetworkApi.instance).getValue()).getApi(ApiConfigDev.DEV.baseUrl);
            case 4:
                Object apiService2 = NetworkApiKt.apiService;
                NetworkApi.companion.getClass();
                return (ApiService) ((NetworkApi) ((Lazy) NetworkApi.instance).getValue()).getApi(ApiConfigProd.PROD.baseUrl);
            case 5:
                Object apiService3 = NetworkApiKt.apiService;
                NetworkApi.companion.getClass();
                return (ApiService) ((NetworkApi) ((Lazy) NetworkApi.instance).getValue()).getApi(ApiConfigAlpha.ALPHA.baseUrl);
            case 6:
                int code = GuardNewLiveFragment.defaultCode;
                return new EventsAdapter(new ArrayList(), true);
            case 7:
                int code2 = GuardNewLiveFragment.defaultCode;
                return new EventTypeAdapter(2, new ArrayList());
            case 8:
                ArrayList doors = EvrevanOpenDoorUtil.doorList;
                // Kinds 8 and 9 wrap the same shared door list with different item layouts and
                // mode values 0 and 1.
                return new DoorAdapter(EvrevanOpenDoorUtil.doorList, R.layout.item_door_guard_new, 0);
            case 9:
                ArrayList doors2 = EvrevanOpenDoorUtil.doorList;
                return new DoorAdapter(EvrevanOpenDoorUtil.doorList, R.layout.item_door_guard_bottom, 1);
            case 10:
                return CharDirectionality.a();
            case 11:
                return new BaseViewModel.UiLoadingChange();
            case 12:
                return new EventLiveData();
            // Kinds 12 and 13 each return a separate new EventLiveData.
            case 13:
                return new EventLiveData();
            case 14:
                return new NetworkStateManager();
            case 15:
                PigeonPushFlutterAPi.Companion companion4 = PigeonPushFlutterAPi.Companion;
                // Both push API kinds get their own codec instance.
                return new StandardMessageCodec();
            default:
                PigeonPushNativeApi.Companion companion5 = PigeonPushNativeApi.Companion.INSTANCE;
                return new StandardMessageCodec();
        }
    }

    public InstanceProvider(BaseViewModel baseViewModel) {
        // The view model argument is not kept; this always makes the loading-change provider.
        this.kind = 11;
    }
}
