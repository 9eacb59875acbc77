/*
 * Callback for selecting a ContactRecord at a given list position.
 */
package unnamed;

public interface ItemSelectCallback {
    public abstract void onItemSelect(ContactRecord item, int position);
}
