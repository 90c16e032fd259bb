/*
 * Fragment base class whose lifecycle callbacks are all declared final, so a subclass cannot
 * override any of them and can only change what each call computes by overriding toString(). Most
 * of these callbacks first delegate to the Fragment superclass and then call toString().
 * onCreateView, onViewCreated and onSaveInstanceState call toString() alone.
 */
package com.evrevan.common.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// Each callback builds the fragment's description string and discards it.
public class BaseLogFragment extends Fragment {
    @Override
    @CallSuper
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // toString() runs after super.onAttach, so an overriding toString() already sees the
        // fragment attached to its host.
        toString();
    }

    @Override
    @CallSuper
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toString();
    }

    @Override
    @CallSuper
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout is inflated and null is returned, so the fragment has no view. The
        // FragmentManager then skips onViewCreated and getView() stays null.
        toString();
        return null;
    }

    @Override
    @CallSuper
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        toString();
    }

    @Override
    @CallSuper
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        toString();
    }

    @Override
    @CallSuper
    public final void onDestroy() {
        super.onDestroy();
        toString();
    }

    @Override
    @CallSuper
    public final void onDestroyView() {
        super.onDestroyView();
        toString();
    }

    @Override
    @CallSuper
    public final void onDetach() {
        super.onDetach();
        toString();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        toString();
    }

    @Override
    @CallSuper
    public final void onPause() {
        super.onPause();
        toString();
    }

    @Override
    @CallSuper
    public final void onResume() {
        super.onResume();
        toString();
    }

    @Override
    @CallSuper
    public final void onStart() {
        super.onStart();
        toString();
    }

    @Override
    @CallSuper
    public final void onStop() {
        super.onStop();
        toString();
    }

    @Override
    @CallSuper
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        toString();
    }

    @Override
    @CallSuper
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        toString();
    }
}
