/*
 * Runs the kernel inside a service. onCreate records the running instance in a static field and
 * builds a KernelManager whose helper and callback are the same ServiceHelper, then attaches the
 * service to it. The two permission names come from string resources, and the remaining hooks do
 * nothing or return null.
 */
package com.obdenix.android.surfingeyes;

import android.os.Bundle;

import unnamed.BaseKernelService;
import unnamed.KernelManager;
import unnamed.ServiceHelper;

public class KernelService extends BaseKernelService {

    private static KernelService currentService;
    public ServiceHelper kernelHelper;

    /**
     * Performs the same steps as onCreate, in the same order.
     */
    private void initServices() {
        kernelManager = new KernelManager();
        kernelHelper = new ServiceHelper();
        kernelManager.setHelper(kernelHelper);
        kernelManager.setCallback(kernelHelper);
        kernelManager.attachService(this);
    }

    private static void releaseStatic() {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        currentService = this;

        kernelManager = new KernelManager();
        kernelHelper = new ServiceHelper();
        kernelManager.setHelper(kernelHelper);
        kernelManager.setCallback(kernelHelper);
        kernelManager.attachService(this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points to this instance, so a newer
        // instance that has registered itself is kept.
        if (currentService == this) currentService = null;
    }

    @Override
    protected final Bundle getExtras() {
        return null;
    }

    @Override
    public final void onKernelReady() {

    }

    @Override
    protected final void onStatus(String status) {

    }

    @Override
    protected final void onStatusDetail(String status, String detail) {

    }

    @Override
    protected final String getClientPermission() {
        return getString(R.string.permission_client);
    }

    @Override
    protected final String getServicePermission() {
        return getString(R.string.permission_service);
    }

    @Override
    protected final void onNotice(String title, String content, String extra) {
    }

    @Override
    protected final void onCommand(int type, Bundle bundle) {
    }
}
