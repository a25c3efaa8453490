// Stand-in for a printer: these machines have none. Registered in META-INF/services, it
// offers a default print service that writes each print job as its own PostScript file
// (zprtjob*.ps) through the JDK's PostScript stream service, into the folder named by the
// system property zprtfile.dir (default: the temp folder). Listing services writes nothing.
package com.caltevik.stub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

public class Zprtfilelookup extends PrintServiceLookup {

  static final StreamPrintServiceFactory zpsfactory = StreamPrintServiceFactory
      .lookupStreamPrintServiceFactories(DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0];
  static final PrintService zservice = new Zprtfileservice();

  public PrintService getDefaultPrintService() { return zservice; }

  public PrintService[] getPrintServices() { return new PrintService[] { zservice }; }

  /**
   * Attributes are ignored in this stub: any supported or null flavor gives the one service
   * whatever attributes are asked, unlike PrintServiceLookup, whose lookup filters by both.
   */
  public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
    if (flavor != null && !zservice.isDocFlavorSupported(flavor)) return new PrintService[0];
    return getPrintServices();
  }

  public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
    return new MultiDocPrintService[0];
  }

  // The PostScript stream service answers every question; each job gets its own file.
  static class Zprtfileservice implements PrintService {
    PrintService zps = zpsfactory.getPrintService(new ByteArrayOutputStream());

    public String getName() { return "PostScript file printer"; }

    public DocPrintJob createPrintJob() {
      return new DocPrintJob() {
        public PrintService getPrintService() { return Zprtfileservice.this; }
        public PrintJobAttributeSet getAttributes() { return new HashPrintJobAttributeSet(); }
        // Job listeners are dropped in this stub, so no PrintJobEvent ever reaches a caller,
        // unlike a standard DocPrintJob, which reports job progress to its listeners.
        public void addPrintJobListener(PrintJobListener listener) {}
        public void removePrintJobListener(PrintJobListener listener) {}
        public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {}
        public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {}
        public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
          String dir = System.getProperty("zprtfile.dir", System.getProperty("java.io.tmpdir"));
          try {
            FileOutputStream out = new FileOutputStream(File.createTempFile("zprtjob", ".ps", new File(dir)));
            try {
              zpsfactory.getPrintService(out).createPrintJob().print(doc, attributes);
            } finally {
              out.close();
            }
          } catch (IOException e) {
            throw new PrintException(e);
          }
        }
      };
    }

    /**
     * Attribute listeners are ignored in this stub, so no service attribute change is reported,
     * unlike a standard print service.
     */
    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {}
    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {}
    public PrintServiceAttributeSet getAttributes() { return zps.getAttributes(); }
    public PrintServiceAttribute getAttribute(Class category) { return zps.getAttribute(category); }
    public DocFlavor[] getSupportedDocFlavors() { return zps.getSupportedDocFlavors(); }
    public boolean isDocFlavorSupported(DocFlavor flavor) { return zps.isDocFlavorSupported(flavor); }
    public Class[] getSupportedAttributeCategories() { return zps.getSupportedAttributeCategories(); }
    public boolean isAttributeCategorySupported(Class category) { return zps.isAttributeCategorySupported(category); }
    public Object getDefaultAttributeValue(Class category) { return zps.getDefaultAttributeValue(category); }
    public Object getSupportedAttributeValues(Class category, DocFlavor flavor, AttributeSet attributes) {
      return zps.getSupportedAttributeValues(category, flavor, attributes);
    }
    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
      return zps.isAttributeValueSupported(attrval, flavor, attributes);
    }
    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
      return zps.getUnsupportedAttributes(flavor, attributes);
    }
    public ServiceUIFactory getServiceUIFactory() { return null; }
  }
}
