package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zthccmp;
import com.caltevik.zj.Zthcwin;
import com.caltevik.zj.Zwku;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.ListIterator;

/**
* Data model for the spool file content.
* <p>Structure:<br>
* - File Id ("JSP"), File version (Short), Number of pages (Int)<br>
* - Data (Varlen: Report Name, Description and Data, GUI or Server printer service<br>
* - Page Definition<br>
* - Total num of page<br>
* - Starting offset of the data for each page.<br>
* - Last starting offset<br>
*/
public class Zprtsplent {

  /**
   * This is the byte offset of the last-page int in the header. The 3 id bytes plus the 2-byte
   * version give 5.
   */
  static final int ZHEAD_TOTAL_NUM_PAGE = 5 ;                     // Total num of page.
  /**
   * Variable-length data always starts at byte 128. The fixed header (3+2+4+2+8 = 19 bytes) fits
   * before it.
   */
  static final int ZHEAD_VARLEN_DATA        = 0x80;               // Variable length field.

  /**
   * Each page-table slot is one 4-byte int, so slot n of a section sits at the section offset +
   * 4n.
   */
  static final int ZOFFSET_SIZE     = 0x4;                       // Offset (int) size.

  //------------------------------------------------------------------------------------------ Error code.
	public static final int ZERR_SPOOLFILE_NOTFOUND = -100;         // Spool file not found.
  //------------------------------------------------------------------------------------------ Work unit id.
  public class Zprtsplentwk extends Zwku {

    public Zprtsplentwk(int wkid) {
      super(wkid);
    }

    /**
     * This is sent only once, when page 0 arrives, so the listener can show the preview before
     * spooling ends.
     */
    public static final int ZWID_PAGE_ADDED     = 10001;          // First page added.

  //_____________________________________________________________________________ Zprtsplentwk.
  }

  Zprtsplsys jetspoolsys;

  /**
   * At most 100 pages are held in memory. Added pages go to disk once 10 are pending. Each section
   * holds offsets for 100 pages.
   */
  static int ZMEMPG_MAX = 100;
  static int ZMEMPG_2WRITE = 10;
  static int ZSPLF_PG_TABLE_SIZE = 100;

  File zsplfile;                                                // Spool file.
  public Zprtparamreport zparamreport;                          // Report parameters.
  Zprtparampage zparampage;                                     // Global parameters.
  Zprtparamsplent zparamsplent;                                 // Spool entry parameter.

  int zsplfileversion;                                          // File version.
  int zpgtbsize;                                                // Page offset table size.
  long zsplfilecreatetime;                                      // File creation time.
  /**
   * This counts the slots already filled in the current section. It only advances when offsets are
   * written to the table.
   */
  int zpgcntlast;                                               // Last page count in the current section.
  int znewpgoffset;                                             // New page data offset.


  /**
   * These are the start offsets of every page section, in file order. Index n covers pages
   * n*zpgtbsize to (n+1)*zpgtbsize-1.
   */
  ArrayList zsecoffsets;

  Zthccmp zcommq;
  boolean zspl2hd;
  boolean zsplfilecreated;
  int zpgnumcreated;
  /**
   * This is -1 while the spool is still being generated. Until then, zpgnumcreated tells how far
   * pages exist.
   */
  int zpgnumlast;                                               // Last page (total pages = 
                                                                // last page+1).

  int zmpgmax;                                                  // Max num of pages in memory at a time.
  ArrayList zmpgread;                                           // The pages in memory read.
  ArrayList zmpgadded;                                          // The pages in memory added.
  int zmpg2write;                                               // When zmpgadded.size is greater,
                                                                // write to disk.
  ArrayList zmpgrecency;                                        // The pages in memory and if they
                                                                // have been used recently.

  Zthcwin zlistener;                                            // Listener.
  //________________________________________________________________________________________ Zprtsplent.

  public Zprtsplent( boolean spool2harddisk
                  , Zprtsplsys jss
                  , Zthcwin listener
                  , Zprtparamsplent jetparamsplent   // Spool entry parameter.
                  , Zprtparamreport jetparamreport   // Report parameter.
                  , Zprtparampage jetparampage       // Page global parameters.
  ) {
      
     zaaini( spool2harddisk
           , jss, listener, jetparamsplent
           , jetparamreport, jetparampage
           );
     zsplfile = null;
  }
   //________________________________________________________________________________________ Zprtsplent.
  public Zprtsplent( File splfile                 // Spool file.
                    , boolean initfromfile        // If true, initialize the data model from file.
  ) throws Zmsg {
    zaaini (false, null, null, null, null, null );
    zsplfile = splfile;
    // If initfromfile is false, only the file is recorded. The header and offsets load on the
    // first zread that misses memory.
    if (initfromfile) zreadfile(zsplfile);

  }
  //________________________________________________________________________________________ Zprtsplent.

 public Zprtsplent( ) {
    zaaini (false, null, null, null, null, null );

  }
  //________________________________________________________________________________________ zaaini.

  void zaaini( boolean spool2harddisk
                , Zprtsplsys jss
                , Zthcwin listener
                , Zprtparamsplent jetparamsplent   // Spool entry parameter.
                , Zprtparamreport jetparamreport   // Report parameter.
                , Zprtparampage jetparampage       // Page global parameters.
  ) {
    zsplfilecreated = false;
    zpgnumcreated = -1;
    zpgnumlast = -1;

    jetspoolsys =  jss;
    zlistener = listener;
    zparamsplent = jetparamsplent;
    zparamreport = jetparamreport;
    zparampage = jetparampage;
    if(zlistener!=null) {
      // zcommq exists only when there is a listener. The page-0 notice checks the listener before
      // using it.
      zcommq = new Zthccmp(listener);
    }

    zspl2hd = spool2harddisk;

    zsecoffsets = new ArrayList();

    zmpgmax = ZMEMPG_MAX;
    zmpgread = new ArrayList();
    zmpgadded = new ArrayList();
    zmpg2write = ZMEMPG_2WRITE;
    zmpgrecency = new ArrayList();
    //________________________________________________________________________________________ zaaini.
  }

  /**
  * Write data section.
  */
  //_________________________________________________________________________________________ zdatasecwrite.
  void zdatasecwrite(RandomAccessFile splfile) throws IOException {
    // This writes zpgtbsize+1 zero ints: one slot per page plus a trailing slot that later holds
    // the next section offset. A zero slot means the page is not on disk yet.
    for(int i=0; i<=zpgtbsize; i++) {
      splfile.writeInt(0);
    }

    //_________________________________________________________________________________________ zdatasecwrite().
  }
  /**
  * Free pages.
  */
  //_________________________________________________________________________________________ zfreepages.
  public void zfreepages(int maxmem) {

    // The oldest pages that were read are dropped first. A maxmem of 0 or less empties the list.
    while(zmpgread.size()>maxmem) {
      zmpgread.remove(0);
    }
    //_______________________________________________________________________________ zfreepages().
  }
  //_________________________________________________________________________________________ zlistenerset.

  public void zlistenerset() { 
  } 

  //_________________________________________________________________________________________ zpgnumchk.

  public Zmsg zpgnumchk(int pgnum) {

    Zmsg msg = null;
    // While generating, pages up to zpgnumcreated are valid, and code -1 is returned past them.
    // Once closed, the limit is zpgnumlast and the code is -2. A null result means the page number
    // is accepted.
    if(zpgnumlast==-1) { 
      if(pgnum>zpgnumcreated) {
        msg = new Zmsg(-1, "Page not ready."); 
      }
    } else {
      if(pgnum>zpgnumlast) {
        msg = new Zmsg(-2, "Page number exceeds maximum number of page.");
      }
    }
    return msg;
    //_________________________________________________________________________________________ zpgnumchk().

  }


  //_________________________________________________________________________________________ zpgnumtot.

  public int zpgnumtot() {
    
    if(zpgnumlast==-1)  {
      // For example, if pages 0 to 4 have been created, this gives 5.
      return zpgnumcreated+1;
    } else {
      return zpgnumlast+1;
    }
    //_________________________________________________________________________________________ zpgnumtot().
  }
  
  //_________________________________________________________________________________________ zsplclose.

  public synchronized void zsplclose() throws Zmsg {
   if(zspl2hd) {
     // In disk mode this writes the remaining pages and stores the final page count in the header.
     zwrite(true); // Writes the last Pages. 
   } else {
     // In memory-only mode this only fixes the last page, and nothing is written.
     zpgnumlast = zpgnumcreated;
   }
   //_________________________________________________________________________________________ zsplclose().

  }
  //_________________________________________________________________________________________ zspldataappend.

 public synchronized void zspldataappend(Zprtmdpg pagedata) throws Zmsg {
   // Pages are numbered 0, 1, 2 and so on in append order. The disk page table relies on this
   // numbering.
   pagedata.zpgnum = zpgnumcreated+1; // Assigns page number.
   zmpgadded.add(pagedata);
   zpgnumcreated++;
   // When this is page 0, notify thread to display to the user. 
   if(zlistener!=null && zpgnumcreated==0) {
     Zprtsplentwk pg1ready = new Zprtsplentwk(Zprtsplentwk.ZWID_PAGE_ADDED);
     pg1ready.zdtot = this;
     zcommq.zwkrqs(pg1ready);
   }
   if(zspl2hd) {

     // Write to disk?
     if(zmpgadded.size()>=this.zmpg2write) {
       // Once 10 pages are pending they are written to disk, and writing moves them into zmpgread.
       zwrite(false);
     }

     // Do we have to release some memory?
     if(zmpgmax!=-1 && zmpgread.size()+zmpgadded.size()>zmpgmax) {
       // If no read pages can be dropped, writing first moves the added pages into zmpgread so
       // they can be released.
       if(zmpgread.size()==0) {
         this.zwrite(false);
       }
       if(zmpgread.size()>0) {
         // This trims read pages so that read plus added stays within zmpgmax. For example, with a
         // maximum of 100 and 3 added pages, 97 read pages are kept.
         this.zfreepages(this.zmpgmax-this.zmpgadded.size());
       }
     }
   }
   //_________________________________________________________________________________________ zspldataappend().

 }
   //_________________________________________________________________________________________ zsplentrynonzipcreate.
  public RandomAccessFile zsplentrynonzipcreate( ) throws Zmsg {

    //--------------------------------------------------------------------------------------- Create file.
    for(int i=1; i<=10; i++) {
      // A new name is tried while the name already exists. After the tenth clash, creation fails.
      this.zsplfile = jetspoolsys.jetSpoolEntryFileNonzipget();
      if(!zsplfile.exists()) {
        break;
      }
      if(i==10) {
        throw new Zmsg(-1, "Cannot create spool file.");
      }
    }
    RandomAccessFile dest = null;
    try {
      // "rw" creates the file, so FileNotFoundException here means the folder is missing.
      dest = new RandomAccessFile(zsplfile, "rw");
    } catch(FileNotFoundException fnf) {
      throw new Zmsg(-1, "Spool folder does not exist.");
    }
    return dest;
    //________________________________________________________________________________ zsplentrynonzipcreate().
  }
  //_______________________________________________________________________________ zsplentrynonzipopen.

  public RandomAccessFile zsplentrynonzipopen(String accessmode) throws Zmsg {

    RandomAccessFile dest = null;
    try {
      dest = new RandomAccessFile(zsplfile, accessmode);
    } catch(FileNotFoundException fnf) {
      throw new Zmsg(-1, "Spool folder does not exist.");
    }
    return dest;
    //___________________________________________________________________________ zsplentrynonzipopen().
  }
  //________________________________________________________________________________________ zread.

  public synchronized Zprtmdpg zread(int pagenum) throws Zmsg {

  try {

      Zprtmdpg mdfound = null;

      // Look for the page from currently held pages.
      boolean tryharddisk = false;
      // Once the last page is known, numbers past it return null without touching the file.
      if(zpgnumlast==-1 || pagenum<=zpgnumlast) {
        // Read pages are searched before added ones. A page found in neither list is looked up in
        // the file.
        ListIterator itrpg = zmpgread.listIterator();
        Zprtmdpg pgmd = null;
        boolean pgfound = false; 
        while(itrpg.hasNext()) {
          pgmd = (Zprtmdpg)itrpg.next();
          if(pgmd.zpgnum==pagenum) {
            pgfound = true;
            break;
          }
        }
        if(pgfound) {
          mdfound = pgmd;
        } else {
          itrpg = zmpgadded.listIterator();
          while(itrpg.hasNext()) {
            pgmd = (Zprtmdpg)itrpg.next();
            if(pgmd.zpgnum==pagenum) {
              pgfound = true;
              break;
            }
          }
          if(pgfound) {
            mdfound = pgmd;
          } else {
            tryharddisk = true;
          }
        }
      }


      //----------------------------------------------------------------------------------------- Try harddisk?
      if(tryharddisk) {

        // Open spool file to look for the page. 
        RandomAccessFile splfile;
        // With no file, a memory-only entry returns null. A disk spool that has not created its
        // file yet reports ZERR_SPOOLFILE_NOTFOUND instead.
        if(zsplfile==null) {
          if(this.zspl2hd) {
            throw new Zmsg(ZERR_SPOOLFILE_NOTFOUND, "Page not ready.");
          }
        } else {
          splfile = zsplentrynonzipopen("r");

          // Has the metadata been read?
          if(zsecoffsets.size()==0) {
            // The first disk access loads the header and all section offsets.
            zreadmd(splfile, true);
          } else {

            // Has last page num been read?
            if(this.zpgnumlast==-1) {
              // The file may still have been growing when it was first read. The page count is
              // read again, and the section list is extended from the last known section.
              splfile.seek(ZHEAD_TOTAL_NUM_PAGE);
              zpgnumlast = splfile.readInt();
              zsecoffsetload(splfile);
            }
          }
          mdfound = zreadpg(pagenum, splfile);


          try {
            splfile.close();
          } catch(IOException ie) {
            throw new Zmsg(ie);
          }
        }
      //----------------------------------------------------------------------------------------- Harddisk.
      }
      return mdfound;

    } catch(IOException ie) {
      throw new Zmsg(-1, "" + ie);
    }
    //_______________________________________________________________________________ zread().
  }
 //________________________________________________________________________________________ zreadfile.

  public void zreadfile(File splfile) throws Zmsg {


  try {

      zsplfile = splfile;
      RandomAccessFile raf = zsplentrynonzipopen("r");
      try { zreadmd(raf, false); } finally { raf.close(); }
    } catch(IOException ie) {
      throw new Zmsg(ie);
    }
    //_______________________________________________________________________________ zreadfile().
  }
 //_____________________________________________________________________________ zreadmd.

  public synchronized void zreadmd(RandomAccessFile splfile, boolean loadsecoffsets) throws Zmsg {

  try {

      //------------------------------------------------------------------------------------- File header.
      byte c1 = splfile.readByte(); byte c2 = splfile.readByte(); byte c3 = splfile.readByte();
      // The file must begin with the bytes 'J', 'S', 'P'.
      if(c1!='J' || c2 != 'S' || c3 != 'P') {
        throw(new Zmsg(-1, "Invalid spool file."));
      }
      zsplfileversion = splfile.readShort();
      // This is -1 while the file is still being generated.
      zpgnumlast = splfile.readInt(); // Can be changed if the file is still being generated.
      zpgtbsize = splfile.readShort();
      zsplfilecreatetime = splfile.readLong();

      // Sets to the Varlen data.
      splfile.seek(ZHEAD_VARLEN_DATA);

      // Report parameter.
      String reportname = splfile.readUTF();
      String reportdes = splfile.readUTF();
      String reportdata = splfile.readUTF();
      zparamreport = new Zprtparamreport(reportname, reportdes, reportdata);
      byte servicename = splfile.readByte();
      // The printer service name follows only when the flag byte is 1. It is read only to move
      // past it.
      if(servicename==1) {
        String pname = splfile.readUTF();
      }

      // Global parameters.
      zparampage = new Zprtparampage();
      zparampage.zread(splfile);

      if(loadsecoffsets) {
        long fileptr = splfile.getFilePointer();
        // The first section starts right after the page parameters, which is where zwrite places
        // it.
        zsecoffsets.add(new Integer((int)fileptr));
        zsecoffsetload(splfile);
      }
      //______________________________________________________________________________ zreadmd().

    } catch(IOException ie) {
      throw new Zmsg(-1, ""+ie);
    }

  }
  //_______________________________________________________________________________ zreadpg.
  public synchronized Zprtmdpg zreadpg(int pagenum, RandomAccessFile splfile) throws Zmsg {

    Zprtmdpg mdfound = null;

    //--------------------------------------------------------------------------------------- Locate page data.
    try {
      // For example, with a table size of 100, page 234 is in section 2, slot 34, at the section
      // offset + 136.
      int datasecidx = pagenum/this.zpgtbsize;
      if(datasecidx < zsecoffsets.size()) {
        // Finds the page.
        int secoffset = ((Integer) zsecoffsets.get(datasecidx)).intValue();
        int pageoffset = secoffset + (pagenum%zpgtbsize)*ZOFFSET_SIZE;
        splfile.seek(pageoffset);
        int pagecontentsoffset = splfile.readInt();
        // A zero slot means the page has not been written yet, so null is returned.
        if(pagecontentsoffset != 0) {

          //----------------------------------------------------------------------------------- Page found.
          int nextoffset = splfile.readInt(); // Always the next page starting offset.
          // The next slot holds the next page's offset, or the end of the data after the last
          // written page, so the difference is the page length.
          int pagelen = nextoffset-pagecontentsoffset;
          splfile.seek(pagecontentsoffset);
          byte[] bytebuf = new byte[pagelen];
          int readcnt = splfile.read(bytebuf);
          if(readcnt!=bytebuf.length) {
           throw new Zmsg(-1, "Error reading file.");
          }
          // Reads the contents of the paged.
          ByteArrayInputStream bis = new ByteArrayInputStream( bytebuf );
          DataInputStream dis = new DataInputStream(bis);
          mdfound = new Zprtmdpg(this.zparampage);
          mdfound.zpgnum = pagenum;

          // Release old memory of page read before we add this.
          if(zmpgread.size()+zmpgadded.size()>zmpgmax) {
            this.zfreepages(this.zmpgmax-this.zmpgadded.size());
          }
          mdfound.zread(dis);
          zmpgread.add(mdfound);
        }
      }
      return mdfound;
    } catch(IOException ie) {
      throw new Zmsg(-1, ""+ie);
    }
    //___________________________________________________________________________ zreadpg().
  }
  //___________________________________________________________________________ zsecoffsetload.
  void zsecoffsetload(RandomAccessFile splfile) throws Zmsg {


  try {

      long filesize = splfile.length();

      // Initialize.
      long fileptr;
      // This starts from the last known section. Each section's trailing slot, zpgtbsize ints in,
      // holds the next section offset.
      fileptr = ((Integer) zsecoffsets.get(zsecoffsets.size()-1)).intValue();
      while(true) {

        fileptr += zpgtbsize*ZOFFSET_SIZE;
        splfile.seek(fileptr);
        fileptr = splfile.readInt();
        // A value of 0 means there is no next section. An offset at or past the end means the
        // previous section filled exactly and the next one is not written yet.
        if(fileptr==0 || fileptr>=filesize) {
          break;
        }
        zsecoffsets.add(new Integer((int)fileptr));

      }

  //------------------------------------------------------------------------------------------- Error.
      } catch(IOException ie) {
        throw new Zmsg(-1, ""+ie);
      }
      //___________________________________________________________________________ zsecoffsetload().

    }
    //___________________________________________________________________________ zwrite.

  public synchronized void zwrite(boolean closefile) throws Zmsg {


  try {

      RandomAccessFile splfile = null;

      //------------------------------------------------------------------------------------- File header.
      if(!this.zsplfilecreated) {
        // The version and table size are written only when the file is created. Later calls append
        // to the existing file.
        this.zsplfileversion = 10;
        this.zpgtbsize = this.ZSPLF_PG_TABLE_SIZE;
        splfile = zsplentrynonzipcreate();
        splfile.writeByte('J'); splfile.writeByte('S'); splfile.writeByte('P');
        splfile.writeShort(zsplfileversion);
        // A value of -1 marks the file as still being generated, and it is replaced on close.
        splfile.writeInt(-1);    // Total page. Can be changed if the spool is still being generated.
        splfile.writeShort(zpgtbsize);
        zsplfilecreatetime = System.currentTimeMillis();
        splfile.writeLong(zsplfilecreatetime);

        // Sets to the Varlen data.
        splfile.seek(ZHEAD_VARLEN_DATA);

        // Report parameter.
        if(zparamreport==null || zparamreport.zreportname ==null) {
          splfile.writeUTF("");
        } else {
          splfile.writeUTF(zparamreport.zreportname);
        }
        if(zparamreport==null || zparamreport.zreportdes ==null) {
          splfile.writeUTF("");
        } else {
          splfile.writeUTF(zparamreport.zreportdes);
        }
        if(zparamreport==null || zparamreport.zreportdata ==null) {
          splfile.writeUTF("");
        } else {
          splfile.writeUTF(zparamreport.zreportdata);
        }
        if(zparamreport==null || zparamreport.zprintservice==null) {
          splfile.writeByte(0);
        } else {
          splfile.writeByte(1);
          splfile.writeUTF(zparamreport.zprintservice.getName());
        }

        // Global parameters.
        zparampage.zwrite(splfile);

        // Section offset.
        long fileptr = splfile.getFilePointer();
        znewpgoffset = (int)fileptr;
        zpgcntlast = 0;
        // Creates array for section offset and write empty offset array.
        zsecoffsets.add(new Integer(znewpgoffset));
        this.zdatasecwrite(splfile);
        zsplfilecreated = true;
      } else {
        splfile = zsplentrynonzipopen("rw");
        // When appending, new page data goes to the end of the file.
        splfile.seek(splfile.length());
      }
      //__________________________________________________________________ Header done.

    int numpg = this.zmpgadded.size();
    if(numpg!=0) {

      long fileptr;
      int newtotpg;
      boolean endloop;
      boolean pgtbfull;
      Zprtmdpg pgmd = null;
      ListIterator itrpg = this.zmpgadded.listIterator();
      // Page data offsets are collected here and written into the table in one pass, when the
      // section fills or the pages run out.
      ArrayList pgwritten_offset = new ArrayList(); // If the offset table is full, we write all offset at once.

      // Page table first entry.
      newtotpg = zpgcntlast;
      
      //----------------------------------------------------------------------------------- Page table.
      while(true) {

        endloop = !itrpg.hasNext();
        // newtotpg counts the slots of the current section, including pages written in this call
        // but not yet in the table.
        pgtbfull = newtotpg==this.zpgtbsize;
        if(endloop || pgtbfull) {
          int nextsecoffset = (int)splfile.getFilePointer(); // Next page.
          // Collected offsets are written from the first free slot. The following slot then gets
          // the current end of data, which is the page end for the reader, or the next section
          // offset when the table is full.
          splfile.seek(znewpgoffset+zpgcntlast*ZOFFSET_SIZE);
          ListIterator it2 = pgwritten_offset.listIterator();
          while(it2.hasNext()) {
            int pgoffset = ((Integer)it2.next()).intValue();
            splfile.writeInt(pgoffset);
            zpgcntlast++;
          }
          splfile.writeInt(nextsecoffset); 
          pgwritten_offset.clear();
          // This returns to the end of data after updating the table.
          splfile.seek(nextsecoffset);
          // Added pages move to zmpgread only after all of them are written and indexed.
          if(endloop) { 

            // Transfer all added to read.
            itrpg = zmpgadded.listIterator();
            while(itrpg.hasNext()) {
              zmpgread.add(itrpg.next());
              itrpg.remove();
            }
            break;
          }
        }

        // A new section.
        if(pgtbfull) {

          // Write a new section. 
          newtotpg = 0;
          // The new section starts right after the last page data, matching the offset just stored
          // in the full table's trailing slot.
          fileptr = splfile.getFilePointer();
          znewpgoffset = (int)fileptr;
          zpgcntlast = 0;
          zsecoffsets.add(new Integer(znewpgoffset));
          this.zdatasecwrite(splfile); // Write the section. 
        }

        //------------------------------------------------------------------------------- Next page data.
        pgmd = (Zprtmdpg)itrpg.next();
        fileptr = splfile.getFilePointer();
        pgwritten_offset.add(new Integer((int)fileptr));

        pgmd.zwrite(splfile);
        newtotpg++;


      }//_____________________________________________________________ Page data done.

    //------------------------------------------------------------------------------------- All added pages written.
      } // if there are pages to write.

      if(closefile) {
        //------------------------------------------------------------------------------------- Total page.
        // When the file is finally closed, total page will be available.
        this.zpgnumlast = this.zpgnumcreated;
        // The page count is written only on close. Until then, readers see -1.
        splfile.seek(ZHEAD_TOTAL_NUM_PAGE);
        splfile.writeInt(zpgnumlast);
      }

      splfile.close();
     //___________________________________________________________________ Data done.
    }

    //------------------------------------------------------------------------------------------- Error.
    catch(IOException ie) {
      throw new Zmsg(-1, "" + ie);
    }
    //___________________________________________________________________________ zwrite().
  }
  //___________________________________________________________________________ Zprtsplent.
}
