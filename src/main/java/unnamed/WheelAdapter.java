/*
 * Gives a wheel its item count, item text by index, and widest item length.
 */
package unnamed;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {


    int getItemsCount();

    String getItem(int index);


    int getMaximumLength();
}
