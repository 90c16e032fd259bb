/*
 * Supplies a new FlutterBridgePigeonCodec whenever invoke is called. The type field only picks
 * which API companion is read first, and any value outside 0 to 3 falls to the last branch.
 */
package com.evrevan.wiseguard.flutter;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PigeonCodecFactory implements Function0 {
    public final int type;

    public PigeonCodecFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // All five branches build the same codec type; reading the companion only touches that
        // class before the codec is made.
        switch (this.type) {
            case 0:
                FPFlutterApi.Companion companion = FPFlutterApi.Companion;
                return new FlutterBridgePigeonCodec();
            case 1:
                FPFlutterLocalCamDeviceCoverApi.Companion companion2 = FPFlutterLocalCamDeviceCoverApi.Companion;
                return new FlutterBridgePigeonCodec();
            case 2:
                HostingStatusFlutterApi.Companion hostingCompanion = HostingStatusFlutterApi.Companion;
                return new FlutterBridgePigeonCodec();
            case 3:
                PFNativeApi.Companion companion3 = PFNativeApi.Companion;
                return new FlutterBridgePigeonCodec();
            default:
                RecordFlutterApi.Companion recordCompanion = RecordFlutterApi.Companion;
                return new FlutterBridgePigeonCodec();
        }
    }
}
