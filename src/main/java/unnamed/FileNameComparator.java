/*
 * Orders File objects by name with String.compareTo, which is case-sensitive, so "B.jpg" sorts
 * before "a.jpg". Non-File arguments throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator
  implements Comparator
{
  final AlarmListPage page;
  FileNameComparator(AlarmListPage page)
  {
    this.page = page;
  }

  private static int compareByName(File paramFile1, File paramFile2)
  {
    return paramFile1.getName().compareTo(paramFile2.getName());
  }

  public final int compare(Object _this, Object that)
  {
    File paramFile1 = (File)_this;
    File paramFile2 = (File)that;
	return paramFile1.getName().compareTo(paramFile2.getName());
  }
}
