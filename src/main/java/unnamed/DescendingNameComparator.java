/*
 * Orders MediaItem2 objects by fileName in reverse lexicographic order. For example, "b.jpg" sorts
 * before "a.jpg".
 */
package unnamed;

import java.util.Comparator;

final class DescendingNameComparator  implements Comparator
{
    DescendingNameComparator(ThumbnailPage thumbnailpage)
    {
        owner = thumbnailpage;
    }

    private static int compareNames(MediaItem2 mediaitem, MediaItem2  mediaitem2)
    {
        String s = mediaitem.fileName;
        return mediaitem2.fileName.compareTo(s);
    }

    @Override
    public final int compare(Object obj, Object obj2)
    {
    	MediaItem2 mediaitem = (MediaItem2)obj;
    	MediaItem2 mediaitem2 = (MediaItem2)obj2;
        String s = mediaitem.fileName;
        // The arguments are swapped in compareTo, so the larger name comes first. A null fileName
        // on the second item throws NullPointerException.
        return mediaitem2.fileName.compareTo(s);
    }
    
    final ThumbnailPage owner;
}
