package com.obdenix.android.surfingeyes;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.manipulation.Filter;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.RunnerScheduler;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each test under Robolectric in an app process of its own, as a fresh install would start:
 * a JVM per test. Within one JVM the app's static state would carry over from test to test, and
 * a native library can be loaded by one class loader only.
 */
public class FreshProcess extends BlockJUnit4ClassRunner {

	public FreshProcess(Class<?> testClass) throws InitializationError {
		super(testClass);
		// The processes are independent, so a class's tests run three at a time.
		final ExecutorService pool = Executors.newFixedThreadPool(3);
		setScheduler(new RunnerScheduler() {
			@Override
			public void schedule(Runnable child) {
				pool.submit(child);
			}

			@Override
			public void finished() {
				pool.shutdown();
				try {
					pool.awaitTermination(1, TimeUnit.HOURS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
	}

	@Override
	protected void runChild(FrameworkMethod method, RunNotifier notifier) {
		Description description = describeChild(method);
		if (isIgnored(method)) {
			notifier.fireTestIgnored(description);
			return;
		}
		notifier.fireTestStarted(description);
		try {
			File log = File.createTempFile("fresh-process", ".log");
			List<String> command = new ArrayList<String>();
			command.add(System.getProperty("java.home") + "/bin/java");
			command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
			command.add("-cp");
			command.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
			command.add(FreshProcess.class.getName());
			command.add(getTestClass().getName());
			command.add(method.getName());
			Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
			int exit = process.waitFor();
			String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
			log.delete();
			if (exit != 0 || System.getenv("FRESH_PROCESS_OUTPUT") != null) {
				System.out.println(output);
			}
			if (exit != 0) {
				int at = output.indexOf("FAILED ");
				notifier.fireTestFailure(new Failure(description, new AssertionError(at < 0 ? output : output.substring(at))));
			}
		} catch (Exception e) {
			notifier.fireTestFailure(new Failure(description, e));
		} finally {
			notifier.fireTestFinished(description);
		}
	}

	/** In the process of one test: runs it under Robolectric and exits with its outcome. */
	public static void main(String[] args) throws Exception {
		Class<?> testClass = Class.forName(args[0]);
		Request request = Request.runner(new RobolectricTestRunner(testClass))
				.filterWith(Filter.matchMethodDescription(Description.createTestDescription(testClass, args[1])));
		Result result = new JUnitCore().run(request);
		for (Failure failure : result.getFailures()) {
			System.out.println("FAILED " + failure.getTrace());
		}
		System.out.flush();
		System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
	}
}
