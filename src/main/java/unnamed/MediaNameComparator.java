/*
 * Orders MediaItem2 objects by fileName in descending order, because the arguments are compared in
 * swapped order.
 */
package unnamed;

import com.obdenix.android.surfingeyes.ShowMediaFromNotify;

import java.util.Comparator;

public final class MediaNameComparator implements Comparator {
    final ShowMediaFromNotify activity;

    public MediaNameComparator(ShowMediaFromNotify notify) {
        activity = notify;
    }

    private static int compareByName(MediaItem2 album1, MediaItem2 album2) {
        // String.compareTo compares UTF-16 units, so it is case-sensitive. Reversed here, "b"
        // sorts before "a", and "a" before "Z".
        return album2.fileName.compareTo(album1.fileName);
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        MediaItem2 album1 = (MediaItem2) obj1;
        MediaItem2 album2 = (MediaItem2) obj2;
        return compareByName(album1, album2);
    }
}
