package unnamed;

import com.obdenix.android.surfingeyes.KernelService;

/** Ties the kernel service to its helper, which serves as its callback too. */
public final class KernelManager {
	private ServiceHelper helper;
	private ServiceHelper callback;
	private KernelService service;

	public void setHelper(ServiceHelper helper) {
		this.helper = helper;
	}

	public void setCallback(ServiceHelper callback) {
		this.callback = callback;
	}

	public void attachService(KernelService service) {
		this.service = service;
	}

	boolean isAttached() {
		return service != null && helper != null && callback != null;
	}
}
