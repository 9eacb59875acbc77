/*
 * Orders MediaItem2 objects by fileName in descending string order, because each comparison is
 * name2.compareTo(name1); for example, "b.jpg" sorts before "a.jpg". Arguments that are not
 * MediaItem2 fail the cast.
 */
package unnamed;

import java.util.Comparator;

final class MediaNameComparator2 implements Comparator {
	final MediaShowPage page;

	MediaNameComparator2(MediaShowPage currentItem) {
		page= currentItem;
	}

	private static int compareByName(MediaItem2 obj1, MediaItem2 obj2) {
		String name1= obj1.fileName;
		String name2= obj2.fileName;
		return name2.compareTo(name1);
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		MediaItem2 media1= (MediaItem2) obj1;
		MediaItem2 media2= (MediaItem2) obj2;
		String name1= media1.fileName;
		String name2= media2.fileName;
		return name2.compareTo(name1);
	}
}
