package com.obdenix.android.surfingeyes;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in an app process of its own, as a fresh install would: Robolectric keeps one
 * class loader, and with it the app's static state, for every test of a configuration, so each
 * test is given a configuration of its own.
 */
public class FreshProcess extends RobolectricTestRunner {
	private static int process;

	public FreshProcess(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquireClass("process" + (++process)).build();
	}
}
