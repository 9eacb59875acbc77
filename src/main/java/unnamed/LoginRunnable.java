/*
 * Whatever thread runs it sets the listener on AppServiceHub.loginRequest before it passes on the
 * new and current passwords, so the listener is in place first.
 */
package unnamed;

/** Sends AppServiceHub.loginRequest on its own thread, when AppServiceHub.asyncMode asks for it. */
final class LoginRunnable implements Runnable {
	private final ResponseListener listener;
	private final String newPassword;
	private final String password;

	LoginRunnable(AppServiceHub hub, ResponseListener listener, String newPassword, String password) {
		this.listener = listener;
		this.newPassword = newPassword;
		this.password = password;
	}

	@Override
	public void run() {
		AppServiceHub.loginRequest.setListener(listener);
		AppServiceHub.loginRequest.setPasswords(newPassword, password);
	}
}
