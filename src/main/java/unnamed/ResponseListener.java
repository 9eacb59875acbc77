/*
 * Three-way callback: onSuccess gets an untyped result, onError a code and message, onFinish
 * nothing.
 */
package unnamed;

public interface ResponseListener {

	public void onFinish();

	public void onError(int errno, String error);

	public void onSuccess(Object result);

}
