/*
 * When the tag picker dialog closes, turns off the player tag icon, folds the chosen tags into one
 * summed type and resets their selection, then asks the play model to record a tag event for the
 * selected device. The request carries identifying fields from the fragment and one attribute
 * entry per device in its device list. Nothing is sent when no tag was chosen, when no hosting id
 * is set or when no device is selected.
 */
package com.evrevan.wiseguard.ui;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.evrevan.common.util.LogUtil;
import com.evrevan.common.util.ToastUtils;
import com.evrevan.wiseguard.bean.DeviceData;
import com.evrevan.wiseguard.bean.TagBean;
import com.evrevan.wiseguard.bean.request.CamDeviceAttribute;
import com.evrevan.wiseguard.R;
import com.evrevan.wiseguard.databinding.FragmentNewLiveBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class TagDismissListener implements DialogInterface.OnDismissListener {
    public final GuardNewLiveFragment fragment;
    /**
     * Raw list whose elements are cast to TagBean on dismiss, so any other element type fails with
     * a ClassCastException there.
     */
    public final ArrayList tags;

    public TagDismissListener(GuardNewLiveFragment guardNewLiveFragment, ArrayList arrayList) {
        this.fragment = guardNewLiveFragment;
        this.tags = arrayList;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ImageView imageView;
        GuardNewLiveFragment guardNewLiveFragment = this.fragment;
        ArrayList tagList = this.tags;
        FragmentNewLiveBinding fragmentNewLiveBinding = guardNewLiveFragment.binding;
        if (!(fragmentNewLiveBinding == null || (imageView = fragmentNewLiveBinding.ivPlayerTag) == null)) {
            imageView.setSelected(false);
        }
        // Sum the types of all chosen tags and reset their selection
        Iterator tagIterator = tagList.iterator();
        long tagTypeSum = 0;
        while (tagIterator.hasNext()) {
            TagBean tagBean = (TagBean) tagIterator.next();
            if (tagBean.getChose()) {
                LogUtil.d("GuardNewLiveFragment", "tagType::" + tagBean.getTagType());
                tagBean.setChose(false);
                // Types are added, so tags of type 1 and 4 give 5; the selection is cleared even
                // when the event is not sent below.
                tagTypeSum += tagBean.getTagType();
            }
        }
        // A sum of 0, as when nothing was chosen, skips the request.
        if (tagTypeSum != 0) {
            String tagType = String.valueOf(tagTypeSum);
            if (guardNewLiveFragment.hostingId == null) {
                ToastUtils.show(guardNewLiveFragment.getString(R.string.live_not_hosted));
                return;
            }
            DeviceData selectedDevice = guardNewLiveFragment.getSelectedDevice();
            if (selectedDevice != null) {
                ArrayList devices = guardNewLiveFragment.deviceList;
                // Sized to the device count; every device in the list gets an attribute, not only
                // the selected one, with an empty string in its fourth field.
                Collection attributes = new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10));
                Iterator deviceIterator = devices.iterator();
                while (deviceIterator.hasNext()) {
                    DeviceData deviceData = (DeviceData) deviceIterator.next();
                    attributes.add(new CamDeviceAttribute(deviceData.getDeviceNo(), String.valueOf(deviceData.getChannelId()), String.valueOf(deviceData.getDeviceId()), "", deviceData.getProductKey()));
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("deviceNo", selectedDevice.getDeviceNo());
                params.put("deviceId", selectedDevice.getDeviceId());
                params.put("productKey", selectedDevice.getProductKey());
                params.put("tagType", tagType);
                // Stamped with the device clock at dismissal, in epoch milliseconds.
                params.put("eventTime", Long.valueOf(System.currentTimeMillis()));
                params.put("attributes", attributes);
                params.put("shopCode", guardNewLiveFragment.currentOrgId);
                params.put("shopId", guardNewLiveFragment.currentShopId);
                params.put("hostingId", guardNewLiveFragment.hostingId);
                params.put("eventImg", "");
                guardNewLiveFragment.getPlayModel().addTagEvent(params);
            }
        }
    }
}
