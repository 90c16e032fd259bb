package com.evrevan.wiseguard;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.evrevan.common.util.LogUtil;
import com.evrevan.wiseguard.bean.DeviceData;
import com.evrevan.wiseguard.bean.TagBean;
import com.evrevan.wiseguard.bean.request.CamDeviceAttribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;

/**
 * When the tag dialog closes, sums the chosen tags and submits them for the current device.
 */
public final class TagDismissListener implements DialogInterface.OnDismissListener {

    public final ArrayList tags;

    public final MultiPlayerActivity activity;

    public TagDismissListener(ArrayList arrayList, MultiPlayerActivity multiPlayerActivity) {
        this.tags = arrayList;
        this.activity = multiPlayerActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every chosen tag is unchecked here, so the next dialog opens with none selected.
        Iterator it2 = this.tags.iterator();
        long j2 = 0;
        while (it2.hasNext()) {
            TagBean tagBean = (TagBean) it2.next();
            if (tagBean.getChose()) {
                LogUtil.log("MultiPlayerActivity", "tagType::" + tagBean.getTagType());
                tagBean.setChose(false);
                // Tag types are added as numbers, e.g. chosen types 1 and 4 send "5"; this only
                // stays distinct if the types are separate bit values.
                j2 += tagBean.getTagType();
            }
        }
        // Nothing is sent when no tag was chosen or the chosen types sum to 0.
        if (j2 != 0) {
            String str = "" + j2;
            MultiPlayerActivity multiPlayerActivity = this.activity;
            LinkedHashMap linkedHashMap = multiPlayerActivity.devices;
            DeviceData deviceData = (DeviceData) linkedHashMap.get(multiPlayerActivity.getSelectedIndex());
            // If the current key has no device, the chosen tags are cleared but nothing is sent.
            if (deviceData != null) {
                Collection values = linkedHashMap.values();
                // Attributes list every known device, not only the current one, in map insertion
                // order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
                Iterator it3 = values.iterator();
                while (it3.hasNext()) {
                    DeviceData deviceData2 = (DeviceData) it3.next();
                    String deviceNo = deviceData2.getDeviceNo();
                    String valueOf = String.valueOf(deviceData2.getDeviceId());
                    arrayList.add(new CamDeviceAttribute(deviceNo, String.valueOf(deviceData2.getChannelId()), valueOf, "", deviceData2.getProductKey()));
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("deviceNo", deviceData.getDeviceNo());
                map.put("deviceId", deviceData.getDeviceId());
                map.put("productKey", deviceData.getProductKey());
                map.put("tagType", str);
                map.put("eventTime", Long.valueOf(System.currentTimeMillis()));
                map.put("attributes", arrayList);
                map.put("shopCode", this.activity.shopCode);
                map.put("shopId", this.activity.shopId);
                map.put("hostingId", this.activity.hostingId);
                map.put("eventImg", "");
                MultiPlayerViewModel viewModel = this.activity.getPlayerViewModel();
                // Launched in the view model scope, so the request is cancelled with that view
                // model.
                viewModel.shopAdmitTag(map);
            }
        }
    }
}
