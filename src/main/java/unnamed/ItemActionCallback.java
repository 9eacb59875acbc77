/*
 * Callback for an action on a ContactRecord at a given list position.
 */
package unnamed;

public interface ItemActionCallback {
    public abstract void onItemAction(ContactRecord item, int position);
}
