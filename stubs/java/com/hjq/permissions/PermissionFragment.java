// Part of the XXPermissions stand-in: a headless fragment that asks for the runtime permissions
// and hands the outcome to XXPermissions.dispatchResult.
package com.hjq.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x2a17;

    private List<String> mPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;

    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            // No host to ask from: report the permissions as they stand.
            XXPermissions.dispatchResult(activity, permissions, interceptor, callback, false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            // Recreated by the system without a request: nothing to ask.
            detach();
            return;
        }
        // Every permission goes through requestPermissions here, POST_NOTIFICATIONS below Android
        // 13 included; XXPermissions sends such special permissions to their settings pages
        // instead.
        requestPermissions(mPermissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        detach();
        XXPermissions.dispatchResult(activity, mPermissions, mInterceptor, mCallback, false);
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
