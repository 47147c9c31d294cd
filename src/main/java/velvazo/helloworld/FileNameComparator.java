/*
 * Orders File entries by kind first and then by name, for sorting arrays or lists of files.
 */
package velvazo.helloworld;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator
  implements Comparator<File>
{
  final BackupOptionsListener outer;

  FileNameComparator(BackupOptionsListener outer)
  {
    this.outer = outer;
  }

  // Directories first, then files; names in descending order.
  @Override
  public final int compare(File file1, File file2)
  {
    // A mixed pair is ordered by kind alone; two directories or two files fall through to the name
    // compare.
    if ((file1.isDirectory()) && (file2.isFile()))
      return -1;
    if ((file1.isFile()) && (file2.isDirectory()))
      return 1;
    // The arguments are swapped, so "b.txt" sorts before "a.txt".
    return file2.getName().compareTo(file1.getName());
  }
}
