/*
 * Holds a page setup as a base PageFormat plus a print request attribute set whose orientation,
 * media size and printable area attributes take precedence over the base values. Getters report
 * sizes in points (1/72 inch), and they rotate width and height and re-derive margins when the
 * effective orientation is landscape. Setters record changes as attributes, except setPaper, which
 * rewrites the base paper and drops the overriding attributes. zpgformatget and zpgformatset
 * convert to and from a plain PageFormat. zwrite and zread store and restore the base format and
 * attributes in one fixed binary order.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zdimsize;
import com.caltevik.zj.Zmsg;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

public class Zprtparampageo
{
    static final int ZUM_INCH_SCALE = 72; /* points per inch */
    /**
     * Owned by this object: the constructors store a clone, so setPaper never changes the caller's
     * PageFormat.
     */
    PageFormat zbaseformat; /** base paper format */
    /**
     * Current print attributes; they override the values of the base format.
     */
    public HashPrintRequestAttributeSet zprintattrs;
    /**
     * Construct a new object using the paper format given
     * in parameter
     *
     * @param baseformat base paper format
     */
    public Zprtparampageo(PageFormat baseformat) {
        zaaini(baseformat, null);
    }
    public Zprtparampageo(Zprtparampage src) {
        zaaini(src.zbaseformat, src.zprintattrs);
    }
    /**
     * Leaves both fields null, so every getter would throw NullPointerException until zread has
     * filled them.
     */
    public Zprtparampageo() {
    }
    /**
     * The attribute set is copied when given, so later add or remove calls do not touch the source
     * object's set.
     */
    private void zaaini(PageFormat srcform, HashPrintRequestAttributeSet srcattrs) {
        zbaseformat = (PageFormat)srcform.clone();
        if (srcattrs == null) {
            zprintattrs = new HashPrintRequestAttributeSet();
        } else {
            zprintattrs = new HashPrintRequestAttributeSet(srcattrs);
        }
    }
    public double getHeight() {
        MediaSizeName mediasizename = (MediaSizeName)zprintattrs.get(MediaSizeName.class);
        int curorient = getOrientation();
        if (mediasizename == null) {
            return curorient == PageFormat.PORTRAIT ? zbaseformat.getHeight() : zbaseformat.getWidth();
        }
        // getMediaSizeForName returns null for a name with no registered size, and in that case
        // the base format is used as if no media attribute were set.
        MediaSize mediasize = MediaSize.getMediaSizeForName(mediasizename);
        if (mediasize == null) {
            return curorient == PageFormat.PORTRAIT ? zbaseformat.getHeight() : zbaseformat.getWidth();
        }
        /** Height and width of the media are swapped unless the orientation is portrait */
        return curorient == PageFormat.PORTRAIT ?
        mediasize.getY(MediaSize.INCH) * ZUM_INCH_SCALE : mediasize.getX(MediaSize.INCH) * ZUM_INCH_SCALE;
    }
    /**
     * Returns the portrait left margin even in landscape, because getImageableWidth and
     * getImageableHeight reuse the portrait margins.
     */
    public double getImageableX() {
        return zport_imgab_x();
    }
    public double getImageableY() {
        return zport_imgab_y();
    }
    public double getImageableHeight() {
        MediaPrintableArea printablearea = (MediaPrintableArea) zprintattrs.get(MediaPrintableArea.class);
        int curorient = getOrientation();
        // Example with a 612 x 792 portrait paper, imageable y 72 and imageable height 648: top is
        // 72, bottom is 792 - 72 - 648 = 72, and the result is 612 - 72 - 72 = 468.
        if (curorient == PageFormat.REVERSE_LANDSCAPE || curorient == PageFormat.LANDSCAPE) {
            /**
            * Landscape: keep the portrait top and bottom margins and apply them to the paper width.
            */
            double topmargin = zport_imgab_y();
            double portrait_imgab_hgh = zport_imgab_hgh();
            double portrait_paper_hgh = zport_paper_hgh();
            double bottommargin = portrait_paper_hgh - topmargin - portrait_imgab_hgh;
            double landscape_paper_hgh = zport_paper_wid();
            return landscape_paper_hgh - topmargin - bottommargin;
        } else if (printablearea == null) {
            return zbaseformat.getImageableHeight();
        } else {
            return printablearea.getHeight(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
        }
    }
    public double getImageableWidth() {
        MediaPrintableArea printablearea = (MediaPrintableArea)zprintattrs.get(MediaPrintableArea.class);
        int curorient = getOrientation();
        // Example with a 612 x 792 portrait paper, imageable x 54 and imageable width 504: right
        // is 612 - 54 - 504 = 54, and the result is 792 - 54 - 54 = 684.
        if (curorient == PageFormat.REVERSE_LANDSCAPE || curorient == PageFormat.LANDSCAPE) {
            /** Landscape: keep the portrait left and right margins and apply them to the paper height. */
            double leftmargin = zport_imgab_x();
            double portrait_imgab_wid = zport_imgab_wid();
            double portrait_paper_wid = zport_paper_wid();
            double rightmargin = portrait_paper_wid - leftmargin - portrait_imgab_wid;
            double landscape_paper_wid = zport_paper_hgh();
            return landscape_paper_wid - leftmargin - rightmargin;
        } else if (printablearea == null) {
            return zbaseformat.getImageableWidth();
        } else {
            return printablearea.getWidth(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
        }
    }
    /**
     * Comes from the base format only, so orientation attributes set here do not affect the
     * matrix.
     */
    public double[] getMatrix() {
        return zbaseformat.getMatrix();
    }
    /**
     * Returns the Java orientation from the setting of ANY existing
     * OrientationRequested attribute in internal attribute set.
     * If not present the zbaseformat value is returned.
     *
     * @return the Java constant indicating the PageFormat orientation.
     */
    public int getOrientation()
    {
        OrientationRequested orientreq = (OrientationRequested) zprintattrs.get(OrientationRequested.class);
        if (orientreq == null) {
            return zbaseformat.getOrientation();
        }
        else if (orientreq == OrientationRequested.PORTRAIT || orientreq == OrientationRequested.REVERSE_PORTRAIT) {
            return PageFormat.PORTRAIT;
        }
        else if (orientreq == OrientationRequested.LANDSCAPE) {
            return PageFormat.LANDSCAPE;
        }
        else {
            return PageFormat.REVERSE_LANDSCAPE;
        }
    }
    public Paper getPaper() {
        Paper curpp = new Paper();
        // Both size and imageable area are in the current orientation, unlike zport_paper_get,
        // which always builds the portrait paper.
        curpp.setSize(getWidth(), getHeight());
        curpp.setImageableArea(getImageableX(), getImageableY(), getImageableWidth(), getImageableHeight());
        return curpp;
    }
    Zdimsize getSize() {
        return new Zdimsize (getWidth(), getHeight());
    }
    public double getWidth(){
        MediaSizeName mediasizename = (MediaSizeName)zprintattrs.get(
            MediaSizeName.class);
        int curorient = getOrientation();
        if (mediasizename == null) {
            return curorient == PageFormat.PORTRAIT ? zbaseformat.getWidth() : zbaseformat.getHeight();
        }
        MediaSize mediasize = MediaSize.getMediaSizeForName(mediasizename);
        if (mediasize == null) {
            return curorient == PageFormat.PORTRAIT ? zbaseformat.getWidth() : zbaseformat.getHeight();
        }
        /** Width and height of the media are swapped unless the orientation is portrait */
        return curorient == PageFormat.PORTRAIT ?
        mediasize.getX(MediaSize.INCH) * ZUM_INCH_SCALE : mediasize.getY(MediaSize.INCH) * ZUM_INCH_SCALE;
    }
    public void setOrientation(int orientation) throws IllegalArgumentException {
        int oldorientation = getOrientation();
        // When the requested value already matches the effective one, no attribute is added, so an
        // orientation taken from the base format stays unpinned. Values other than the three
        // PageFormat constants add nothing.
        if (oldorientation != orientation) {
            if (orientation == PageFormat.PORTRAIT) {
                this.zprintattrs.add(OrientationRequested.PORTRAIT);
            } else if (orientation == PageFormat.LANDSCAPE) {
                this.zprintattrs.add(OrientationRequested.LANDSCAPE);
            } else if (orientation == PageFormat.REVERSE_LANDSCAPE) {
                this.zprintattrs.add(OrientationRequested.REVERSE_LANDSCAPE);
            }
        }
    }
    public void setPaper(Paper paper)
    {
        // The new paper becomes the portrait base. Without removing the attributes below, a stale
        // media size or printable area would still override it.
        zbaseformat.setPaper(paper);
        /**
        * Remove the orientation and media attributes so that
        * the values are taken from the base format again.
        */
        zprintattrs.remove(OrientationRequested.class);
        zprintattrs.remove(MediaSizeName.class);
        zprintattrs.remove(MediaPrintableArea.class);
    }
    // Stores the given area, in 1/72 inch, as a MediaPrintableArea
    // attribute in inches in the internal attribute set.
    public void setPrintableArea(float x, float y, float wid, float hgh) {
        // Example: x 72, y 72, wid 468 and hgh 648 points become 1, 1, 6.5 and 9 inches.
        // MediaPrintableArea rejects negative values or a zero width or height with
        // IllegalArgumentException.
        MediaPrintableArea printablearea = new MediaPrintableArea(x/ZUM_INCH_SCALE, y/ZUM_INCH_SCALE, wid/ZUM_INCH_SCALE, hgh/ZUM_INCH_SCALE, MediaPrintableArea.INCH);
        zprintattrs.add(printablearea);
    }

    /**
     * The zport_ helpers ignore orientation. They return the portrait value from the attribute
     * when it is present, otherwise from the base format.
     */
    double zport_imgab_wid() {
        MediaPrintableArea printablearea = (MediaPrintableArea)zprintattrs.get(MediaPrintableArea.class);
        if (printablearea == null) {
            return zbaseformat.getImageableWidth();
        } else {
            return printablearea.getWidth(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
        }
    }

    double zport_imgab_hgh() {
        MediaPrintableArea printablearea = (MediaPrintableArea) zprintattrs.get(MediaPrintableArea.class);
        if (printablearea == null) {
            return zbaseformat.getImageableHeight();
        } else {
            return printablearea.getHeight(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
        }
    }

    double zport_imgab_x() {
        MediaPrintableArea printablearea = (MediaPrintableArea) zprintattrs.get(MediaPrintableArea.class);
        if (printablearea == null) {
            return zbaseformat.getImageableX();
        } else {
            return printablearea.getX(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
        }
    }

    double zport_imgab_y() {
        MediaPrintableArea printablearea = (MediaPrintableArea) zprintattrs.get(MediaPrintableArea.class);
        if (printablearea == null) {
            return zbaseformat.getImageableY();
        } else {
            return printablearea.getY(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
        }
    }

    /** Create a portrait Paper from the current attributes */
    public Paper zport_paper_get() {
        // Built in portrait because PageFormat.setPaper expects portrait paper and applies the
        // orientation itself.
        Paper portpp = new Paper();
        portpp.setSize(zport_paper_wid(), zport_paper_hgh());
        portpp.setImageableArea(zport_imgab_x(), zport_imgab_y(), zport_imgab_wid(), zport_imgab_hgh());
        return portpp;
    }

    double zport_paper_hgh() {
        MediaSizeName mediasizename = (MediaSizeName)zprintattrs.get(
            MediaSizeName.class);
        if (mediasizename == null) {
            return zbaseformat.getHeight();
        }
        MediaSize mediasize = MediaSize.getMediaSizeForName(mediasizename);
        if (mediasize == null) {
            return zbaseformat.getHeight();
        }
        return mediasize.getY(MediaSize.INCH) * ZUM_INCH_SCALE;
    }

    double zport_paper_wid() {
        MediaSizeName mediasizename = (MediaSizeName)zprintattrs.get(MediaSizeName.class);
        if (mediasizename == null) {
            return zbaseformat.getWidth();
        }
        MediaSize mediasize = MediaSize.getMediaSizeForName(mediasizename);
        if (mediasize == null) {
            return zbaseformat.getWidth();
        }
        return mediasize.getX(MediaSize.INCH) * ZUM_INCH_SCALE;
    }

    /** Build a PageFormat from the current settings */
    public PageFormat zpgformatget() {
        PageFormat tarform = new PageFormat();
        /** orient direction */
        int curorient = this.getOrientation();
        // The order does not matter here, since PageFormat keeps orientation and paper separately
        // and combines them only when queried.
        tarform.setOrientation(curorient);
        /** printable region, internal unit 1/72 inch */
        Paper portpp = this.zport_paper_get();
        tarform.setPaper(portpp);
        return tarform;
    }

    /**
    * Applies the orientation and paper of tar where they differ from src. */
    public void zpgformatset(PageFormat src, PageFormat tar) {
        // Orientation is applied first so that a change of orientation alone is kept even when the
        // papers match.
        if (tar.getOrientation() != src.getOrientation()) {
            setOrientation(tar.getOrientation());
        }
        /** The paper is compared and set separately */
        Paper srcpp = src.getPaper();
        Paper tarpp = tar.getPaper();
        // The six values are compared as exact doubles, so any difference in size or imageable
        // area counts as a change.
        if (tarpp.getWidth() != srcpp.getWidth() || tarpp.getHeight() != srcpp.getHeight() ||
        tarpp.getImageableX() != srcpp.getImageableX() || tarpp.getImageableY() != srcpp.getImageableY() ||
        tarpp.getImageableWidth() != srcpp.getImageableWidth() || tarpp.getImageableHeight() != srcpp.getImageableHeight() ) {
            setPaper(tarpp);
            // Needed again because setPaper just removed the OrientationRequested attribute. It
            // adds one only if the target orientation differs from the base format's orientation.
            setOrientation(tar.getOrientation());
        }
    }

    public void zpgformatset(PageFormat src) {
        // The stored base format is the reference, and the argument supplies the new values.
        zpgformatset(this.zbaseformat, src);
    }

    public void zread(RandomAccessFile splfile) throws IOException, Zmsg {
        // Reads fields in exactly the order zwrite writes them: short orientation, paper width and
        // height, four imageable floats, six matrix doubles, then the serialized attribute set.
        zbaseformat = new PageFormat();
        zbaseformat.setOrientation(splfile.readShort());
        Paper globalpaper = new Paper();
        // Java evaluates arguments left to right, so the first float read is the width and the
        // second is the height, matching zwrite.
        globalpaper.setSize(splfile.readFloat(), splfile.readFloat());
        globalpaper.setImageableArea(splfile.readFloat(), splfile.readFloat(), splfile.readFloat(), splfile.readFloat());
        zbaseformat.setPaper(globalpaper);
        double[] atrans = new double[6];
        atrans[0] = splfile.readDouble();
        atrans[1] = splfile.readDouble();
        atrans[2] = splfile.readDouble();
        atrans[3] = splfile.readDouble();
        atrans[4] = splfile.readDouble();
        atrans[5] = splfile.readDouble();
        // The cast fails with ClassCastException if the stored object is not a
        // HashPrintRequestAttributeSet.
        zprintattrs = (HashPrintRequestAttributeSet) Zprtcmdutil.zutiSerializableRead(splfile);
    }

    void zwrite(RandomAccessFile splfile) throws IOException, Zmsg {
        splfile.writeShort(zbaseformat.getOrientation());
        // Paper values are narrowed to float, so restored sizes can differ slightly from the
        // doubles held before writing.
        splfile.writeFloat((float)zbaseformat.getPaper().getWidth());
        splfile.writeFloat((float)zbaseformat.getPaper().getHeight());
        splfile.writeFloat((float)zbaseformat.getPaper().getImageableX());
        splfile.writeFloat((float)zbaseformat.getPaper().getImageableY());
        splfile.writeFloat((float)zbaseformat.getPaper().getImageableWidth());
        splfile.writeFloat((float)zbaseformat.getPaper().getImageableHeight());
        double[] atrans = zbaseformat.getMatrix();
        splfile.writeDouble(atrans[0]);
        splfile.writeDouble(atrans[1]);
        splfile.writeDouble(atrans[2]);
        splfile.writeDouble(atrans[3]);
        splfile.writeDouble(atrans[4]);
        splfile.writeDouble(atrans[5]);
        // The attribute set is serialized into memory first, and the resulting bytes are then
        // written to the spool file through Zprtcmdutil.
        ByteArrayOutputStream byteos = new ByteArrayOutputStream();
        Zprtcmdutil.zutiSerializableCreate(byteos, zprintattrs);
        Zprtcmdutil.zutiSerializableWrite(splfile, byteos);
    }
}
