/*
 * When the tag dialog is dismissed, this collects the chosen tags and sums their tag types. If the
 * sum is non-zero, it sends one tag request for the selected device through the view model's
 * shopAdmitTag. The request carries the selected device's identifiers, the shop and hosting ids
 * from the activity, and the current time. It also carries one attribute entry for every device in
 * the activity's device map. Choice flags on the passed tag list are reset here, so the tags start
 * unselected the next time they are used.
 */
package com.evrevan.wiseguard;

import android.content.DialogInterface;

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

public final class TagDismissListener implements DialogInterface.OnDismissListener {

    public final ArrayList tags;

    public final MultiPlayerActivity activity;

    public TagDismissListener(ArrayList arrayList, MultiPlayerActivity multiPlayerActivity) {
        this.tags = arrayList;
        this.activity = multiPlayerActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Iterator tagIterator = this.tags.iterator();
        long tagTypeSum = 0;
        // Each chosen tag is logged, unchosen and added to the sum, so the selection is cleared
        // whether or not a request follows.
        while (tagIterator.hasNext()) {
            TagBean tagBean = (TagBean) tagIterator.next();
            if (tagBean.getChose()) {
                LogUtil.log("MultiPlayerActivity", "tagType::" + tagBean.getTagType());
                tagBean.setChose(false);
                tagTypeSum += tagBean.getTagType();
            }
        }
        // Example: chosen tags of types 1 and 4 give tagType "5"; with no tag chosen, or types
        // summing to zero, nothing is sent.
        if (tagTypeSum != 0) {
            String tagType = "" + tagTypeSum;
            MultiPlayerActivity multiPlayerActivity = this.activity;
            LinkedHashMap devices = multiPlayerActivity.devices;
            // The device map is looked up with the selected index as key; if no device is stored
            // under it, no request is sent.
            DeviceData selectedDevice = (DeviceData) devices.get(multiPlayerActivity.getSelectedIndex());
            if (selectedDevice != null) {
                Collection values = devices.values();
                ArrayList attributes = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
                Iterator deviceIterator = values.iterator();
                while (deviceIterator.hasNext()) {
                    DeviceData device = (DeviceData) deviceIterator.next();
                    String deviceNo = device.getDeviceNo();
                    String deviceId = String.valueOf(device.getDeviceId());
                    // Each attribute holds the device number, the channel id and device id as
                    // strings, an empty fourth field and the product key, in map iteration order.
                    attributes.add(new CamDeviceAttribute(deviceNo, String.valueOf(device.getChannelId()), deviceId, "", device.getProductKey()));
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("deviceNo", selectedDevice.getDeviceNo());
                map.put("deviceId", selectedDevice.getDeviceId());
                map.put("productKey", selectedDevice.getProductKey());
                map.put("tagType", tagType);
                map.put("eventTime", Long.valueOf(System.currentTimeMillis()));
                map.put("attributes", attributes);
                map.put("shopCode", this.activity.shopCode);
                map.put("shopId", this.activity.shopId);
                map.put("hostingId", this.activity.hostingId);
                map.put("eventImg", "");
                MultiPlayerViewModel viewModel = this.activity.getPlayerViewModel();
                viewModel.shopAdmitTag(map);
            }
        }
    }
}
