package velvazo.helloworld;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator
  implements Comparator<File>
{
  final BackupOptionsListener outer;

  FileNameComparator(BackupOptionsListener paramBackupOptionsListener)
  {
    this.outer = paramBackupOptionsListener;
  }

  // Directories first, then files; names in descending order.
  @Override
  public final int compare(File paramFile1, File paramFile2)
  {
    if ((paramFile1.isDirectory()) && (paramFile2.isFile()))
      return -1;
    if ((paramFile1.isFile()) && (paramFile2.isDirectory()))
      return 1;
    return paramFile2.getName().compareTo(paramFile1.getName());
  }
}
