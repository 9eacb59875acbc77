/*
 * Callback type for AutoUpdateDialog buttons; it adds nothing to ConfirmCancelListener.
 */
package unnamed;

public interface AutoUpdateListener extends ConfirmCancelListener {
    
}
