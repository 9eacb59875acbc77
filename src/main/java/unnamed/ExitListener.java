/*
 * Callback type for ExitDialog buttons; it adds nothing to ConfirmCancelListener.
 */
package unnamed;

public interface ExitListener extends ConfirmCancelListener {
    
}
