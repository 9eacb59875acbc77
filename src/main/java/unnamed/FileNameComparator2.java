/*
 * Sorts File objects by their plain name using String.compareTo, so the order is case-sensitive
 * and goes character by character; PreAcceptancePage uses it to put cached poster files in a fixed
 * order.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator2
  implements Comparator
{
  final PreAcceptancePage page;
  
  FileNameComparator2(PreAcceptancePage page)
  {
    this.page = page;
  }
  
  private static int compareByName(File paramFile1, File paramFile2)
  {
    return paramFile1.getName().compareTo(paramFile2.getName());
  }
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    paramObject1 = (File)paramObject1;
    paramObject2 = (File)paramObject2;
    // Names are compared character by character, not as numbers, so for example "10.jpg" sorts
    // before "2.jpg" because '1' comes before '2'.
    return ((File)paramObject1).getName().compareTo(((File)paramObject2).getName());
  }
}
