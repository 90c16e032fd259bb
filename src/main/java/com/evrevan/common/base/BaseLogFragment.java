package com.evrevan.common.base;

import android.annotation.TargetApi;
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
    /**
     * Every lifecycle override here is final, so subclasses cannot hook these callbacks.
     */
    @Override
    @CallSuper
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public final void U(FragmentActivity context) {
        // The superclass runs first, then the description string is built and discarded.
        super.U(context);
        toString();
    }

    @Override
    @CallSuper
    public final void V(@Nullable Bundle savedInstanceState) {
        super.V(savedInstanceState);
        toString();
    }

    @Override
    @CallSuper
    public final View W(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        toString();
        return null;
    }

    @Override
    @CallSuper
    public final void j0(@NonNull View view, @Nullable Bundle savedInstanceState) {
        toString();
    }

    @Override
    @CallSuper
    public final void k0(@Nullable Bundle savedInstanceState) {
        // Sets the superclass flag H directly instead of calling super, so the superclass body for
        // this callback never runs.
        H = true;
        toString();
    }

    @Override
    @CallSuper
    public final void X() {
        H = true;
        toString();
    }

    @Override
    @CallSuper
    public final void Y() {
        H = true;
        toString();
    }

    @Override
    @CallSuper
    public final void Z() {
        H = true;
        toString();
    }

    @Override
    public final void T() {
        H = true;
        toString();
    }

    @Override
    @CallSuper
    public final void d0() {
        H = true;
        toString();
    }

    @Override
    @CallSuper
    public final void f0() {
        H = true;
        toString();
    }

    @Override
    @CallSuper
    public final void h0() {
        H = true;
        toString();
    }

    @Override
    @CallSuper
    public final void i0() {
        H = true;
        toString();
    }

    @Override
    @CallSuper
    public final void g0(@NonNull Bundle outState) {
        toString();
    }

    @Override
    @CallSuper
    public final void s0(boolean hidden) {
        super.s0(hidden);
        toString();
    }
}
