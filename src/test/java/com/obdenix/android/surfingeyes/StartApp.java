package com.obdenix.android.surfingeyes;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (README: "Start"), and saves each screen it shows to
 * target/screens/ as a PNG with its visible texts. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() {
		Host host = new Host();
		host.screens = new File("target/screens");
		host.launch();
	}
}
