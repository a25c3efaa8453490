package com.caltevik.zp;

import com.caltevik.zj.Ztime;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

/**
* Spool file manaagement system.
* <p>Uses operating system files as file system.
* <p>Given the folder location path, it accounts for the necessary spool files.
*/
public class Zprtsplsys {

  //________________________________________________________________________________________________ Base folder.
  public static String ZSPL_DFAULT_FOLDER  = "C:\\TEMP";          // Default folder for the control and
                                                                  // the spool files.
  //________________________________________________________________________________________________ File ext.
  static final String ZSPL_CTRL_FILE_NAME       = "jetspool.fil";  // Control file.
  /**
   * This is the extension of uncompressed spool files, the ones that jetSpoolEntryFileNonzipget
   * creates.
   */
  public static String ZSPL_FILE_EXT_NONZIP     = "JSF";                      // Non-zip file extension.
  public static String ZSPL_FILE_EXT_ZIP        = "JSZ";                      // Zip file extension.

  String jetspoolfolder;
  MappedByteBuffer  mbb;

  ArrayList jetspoolentries;

  //________________________________________________________________________________________ Zprtsplsys.

  public Zprtsplsys(String spoolfolder            // Spool folder.
                    ) {

    // A null folder falls back to ZSPL_DFAULT_FOLDER.
    if ( spoolfolder == null) {
      jetspoolfolder =  ZSPL_DFAULT_FOLDER;
    } else {
      jetspoolfolder = spoolfolder;
    }
    //_________________________________________________________________________________ Zprtsplsys().
  }

  //_____________________________________________________________________________ jetSpoolEntryIDget.

  public String jetSpoolEntryIDget() {


    Ztime timenow  = new Ztime();
    // The entry id comes from the current time. Zprtsplent tries another name when the resulting
    // file already exists.
    return timenow.zidstrget();

    //_____________________________________________________________________________ jetSpoolEntryIDget().
  }
  public File jetSpoolEntryFileNonzipget() {

    // Compose file name.
    String entryname = jetSpoolEntryIDget();
    // The file name is the entry id plus ".JSF" inside the spool folder. The file itself is not
    // created here.
    return new File(jetspoolfolder, entryname + "." + ZSPL_FILE_EXT_NONZIP);

  }
   //_____________________________________________________________________________ Zprtsplsys.
}
