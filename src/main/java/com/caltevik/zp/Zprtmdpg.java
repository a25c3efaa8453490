/*
 * Records a printed page as an ordered list of drawing commands and lets that list be saved to a
 * file, loaded back and replayed. Each recording method wraps its arguments in a command object
 * and appends it to zcmdary. zwrite stores a small header (a type byte, then the paper width and
 * height when page parameters exist) followed by each command. zread reads the same header,
 * resizes the paper and replaces the list with the commands read. zreplay runs the commands in
 * list order on a Zgraspace. Recording methods whose command can fail to serialize set zfailseri
 * instead of appending.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zw.Zgraspace;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.RandomAccessFile;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Map;

/**
 * A printed page recorded as a list of graphics commands,
 * which can be written to a file, read back and replayed
 * on a Zgraspace.
 */
public class Zprtmdpg {
   /**
    * Header byte meaning that two shorts (paper width, then height) follow it; zwrite emits it
    * when page parameters exist and zread tests for it.
    */
   public static final int DATY_GRAPHIC = 1;
   /**
    * data type of the page
    * @see #DATY_GRAPHIC
    */
   int zpgdataty = 0;
   /**
    * page number
    */
   int zpgnum = 0;
   /**
    * page parameters (page format)
    */
   Zprtparampage zpageparam;
   /**
    * recorded drawing commands, in drawing order
    */
   protected ArrayList zcmdary;
   /**
    * true when a command could not be serialized
    */
   boolean zfailseri;

   /**
    * zwrite accepts a null pageformat, but zread dereferences zpageparam when it sees the
    * DATY_GRAPHIC header, so a page that will be read must be built with non-null parameters.
    */
   public
   Zprtmdpg( Zprtparampage pageformat ) {
      zpageparam = pageformat;
      // A new page has no commands, so replaying it before anything is recorded draws nothing.
      zcmdary = new ArrayList();
      zfailseri = false;
   }
   /**
    * Graphics style:
    * draw a line
    */
   public void
   drawLine( int x1, int y1, int x2, int y2 ) {
      // Commands are appended in call order and replayed in that order, so a setColor recorded
      // before this drawLine is replayed before it.
      Zprtcmddrawline cmd = new Zprtcmddrawline( x1, y1, x2, y2 );
      zcmdary.add( cmd );
   }
   public void
   drawRoundRect( int x, int y, int width, int height, int arcWidth, int arcHeight ) {
      Zprtcmddrawroundrect cmd = new Zprtcmddrawroundrect( x, y
                                                          ,width, height
                                                          ,arcWidth, arcHeight );
      zcmdary.add( cmd );
   }
   /**
    * Graphics and Graphics2D style:
    * draw a string
    * @param str string to draw
    * @param x x coordinate
    * @param y y coordinate
    */
   public void
   drawString( String str, float x, float y ) {
      Zprtcmddrawstring cmd = new Zprtcmddrawstring( str, x, y );
      zcmdary.add( cmd );
   }
   public void
   setPaint( Paint paint ) {
      // If the command constructor throws NotSerializableException, nothing is appended and only
      // zfailseri records the loss, so this setPaint call has no effect on replay or on the
      // written page.
      try {
         Zprtcmdsetpaint cmd = new Zprtcmdsetpaint( paint );
         zcmdary.add( cmd );
      }
      catch( NotSerializableException nse ) {
         zfailseri = true;
         }
   }
   public void
   translate( double tx, double ty ) {
      // The double and int overloads of translate record different command types, so the overload
      // the caller picks decides which command is replayed.
      Zprtcmdtranslaterelative cmd = new Zprtcmdtranslaterelative( tx, ty );
      zcmdary.add( cmd );
   }
   /**
    * If a command could not be serialized, the page would be replaced
    * by a single JPEG command; the inner return skips this.
    */
   public void
   zclose( Graphics2D g ) throws Zmsg {
      try {
         if( zfailseri ) {
            if( zfailseri )
               return;
            Zprtcmdjpeg cmd = new Zprtcmdjpeg( g, zpageparam ) ;
            zcmdary.clear();
            zcmdary.add( cmd );
         }
      }
      catch( IOException ie ) {
         // An IOException from building the JPEG command is wrapped in Zmsg, the same wrapping
         // zread and zwrite use.
         throw new Zmsg( ie );
      }
   }
   public void
   zfontboldset() {
      Zprtcmdzfontboldset cmd = new Zprtcmdzfontboldset();
      zcmdary.add( cmd );
   }
   public void
   zfontnameset( String newname ) {
      Zprtcmdzfontnameset cmd = new Zprtcmdzfontnameset( newname );
      zcmdary.add( cmd );
   }
   /**
    * The two zfontset overloads record different commands: this one keeps name, style and size as
    * given, the Font overload keeps the Font object.
    */
   public void
   zfontset( String newname, int style, int size ) {
      Zprtcmdzfontset cmd = new Zprtcmdzfontset( newname, style, size );
      zcmdary.add( cmd );
   }
   public void
   zfontset( Font font ) {
      Zprtcmdzfontsetfont cmd = new Zprtcmdzfontsetfont( font );
      zcmdary.add( cmd );
   }
   public void
   zfontsizeset( float newsize ) {
      Zprtcmdzfontsizeset cmd = new Zprtcmdzfontsizeset( newsize );
      zcmdary.add( cmd );
   }
   /**
    * @return the data type of the page
    */
   public int
   zpgdaty() {
      return zpgdataty;
   }
   /**
    * read the page from a stream
    */
   public void
   zread( DataInputStream dis ) throws Zmsg {
      try {
         // readByte is the header written by zwrite; any value other than DATY_GRAPHIC, such as
         // the 0 written for null page parameters, leaves the paper as it is and goes straight to
         // the commands.
         int pgdataty = dis.readByte();
         if( pgdataty == DATY_GRAPHIC ) {
            // PageFormat.getPaper returns a copy, so the resized paper has no effect until
            // zpaperset hands it back below.
            Paper paper = zpageparam.zpgformatget().getPaper();
            // Sizes are read as signed 16-bit values, so only widths and heights from 0 to 32767
            // round-trip; a width written as 612 reads back as 612.
            int wid = dis.readShort();
            int hgh = dis.readShort();
            paper.setSize( wid, hgh );
            // sets the paper on the page parameters
            zpageparam.zpaperset( paper );
         }
         // The list read here replaces everything recorded before, and Zprtcmd.zreadpage consumes
         // the command data after the header.
         zcmdary = Zprtcmd.zreadpage( dis );
      }
      catch( IOException ie ) {
         throw new Zmsg( ie );
      }
   }
   /**
    * replay the recorded commands on g
    */
   public void
   zreplay( Zgraspace g ) {
      // Commands run strictly in list order on g; the paper size from the header is not applied
      // here and lives only in zpageparam.
      int totcmds = zcmdary.size();
      int cmdidx;
      for( cmdidx = 0; cmdidx < totcmds; cmdidx++ ) {
         Zprtcmd prtcmd = (Zprtcmd) zcmdary.get( cmdidx );
         prtcmd.zreplay( g );
      }
   }
   /**
    * write the page to a file
    * @throws Zmsg on an I/O error
    */
   public synchronized void
   zwrite( RandomAccessFile out ) throws Zmsg {
      try {
         // the page is buffered in memory and written in one go
         ByteArrayOutputStream bytebuf = new ByteArrayOutputStream();
         // An IOException other than NotSerializableException leaves the loop before out.write, so
         // nothing for this page reaches the file.
         DataOutputStream dos = new DataOutputStream( bytebuf );
         if( zpageparam == null )
               // 0: no paper size follows
            dos.writeByte( 0 );
         else {
            PageFormat pgform = zpageparam.zpgformatget();
            // 1: paper width and height follow
            dos.writeByte( DATY_GRAPHIC );
            // The cast drops the fraction, so a width of 612.7 is written as 612, and writeShort
            // keeps only the low 16 bits.
            dos.writeShort( (int)pgform.getPaper().getWidth() );
            dos.writeShort( (int)pgform.getPaper().getHeight() );
         }
         int totcmds = zcmdary.size();
         int cmdidx;
         for( cmdidx = 0; cmdidx < totcmds; cmdidx++ ) {
            Zprtcmd prtcmd = (Zprtcmd) zcmdary.get( cmdidx );
            try {
               // NotSerializableException is an IOException, so it must be caught inside the loop;
               // otherwise the outer catch would abort the whole page instead of dropping just
               // this command.
               prtcmd.zwrite( dos );
            }
            catch( NotSerializableException e ) {
               // commands that cannot be serialized are skipped
               }
            }
         // Flushing makes sure every byte written through dos is in bytebuf before the buffer is
         // copied into the file.
         dos.flush();
         out.write( bytebuf.toByteArray() );
         dos.close();
         }
      catch( IOException ie ) {
         throw new Zmsg( ie );
         }
   }
   public void
   rotate( double angle ) {
      // rotate(angle) and rotate(theta, x, y) record different command types.
      Zprtcmdrotate cmd = new Zprtcmdrotate( angle );
      zcmdary.add( cmd );
   }
   public void
   scale( double sx, double sy ) {
      Zprtcmdscale cmd = new Zprtcmdscale( sx, sy );
      zcmdary.add( cmd );
   }
   public void
   shear( double shx, double shy ) {
      Zprtcmdshear cmd = new Zprtcmdshear( shx, shy );
      zcmdary.add( cmd );
   }
   public void
   rotate( double theta, double x, double y ) {
      Zprtcmdrotate3 cmd = new Zprtcmdrotate3( theta, x, y );
      zcmdary.add( cmd );
   }
   public void
   translate( int tx, int ty ) {
      Zprtcmdtranslateabsolute cmd = new Zprtcmdtranslateabsolute( tx, ty );
      zcmdary.add( cmd );
   }
   public void
   setBackground( Color color ) {
      // Recorded as a command like every other call; the background takes effect only when the
      // command is replayed.
      ZprtcmdsetBackground cmd = new ZprtcmdsetBackground( color );
      zcmdary.add( cmd );
   }
   public void
   setComposite( Composite composite ) {
      try {
         // Same pattern as setPaint: a composite that cannot be serialized is dropped and
         // zfailseri is set.
         ZprtcmdsetComposite cmd = new ZprtcmdsetComposite(composite);
         zcmdary.add( cmd );
      }
      catch( NotSerializableException nse ) {
         zfailseri = true;
         }
   }
   public void
   clip( Shape shape ) {
      try {
         // clip, draw, fill, setStroke, drawGlyphVector and setClip(Shape) share the setPaint
         // pattern, so a shape or stroke that fails to serialize is missing from the page.
         Zprtcmdclip cmd = new Zprtcmdclip( shape );
         zcmdary.add( cmd );
      }
      catch( NotSerializableException nse ) {
         zfailseri = true;
         }
   }
   public void
   draw( Shape shape ) {
      try {
         Zprtcmddraw cmd = new Zprtcmddraw( shape );
         zcmdary.add( cmd );
      }
      catch( NotSerializableException nse ) {
         zfailseri = true;
         }
   }
   public void
   fill( Shape shape ) {
      try {
         Zprtcmdfill cmd = new Zprtcmdfill( shape );
         zcmdary.add( cmd );
      }
      catch( NotSerializableException nse ) {
         zfailseri = true;
         }
   }
   public void
   setStroke( Stroke stroke ) {
      try {
         ZprtcmdsetStroke cmd = new ZprtcmdsetStroke( stroke );
         zcmdary.add( cmd );
      }
      catch( NotSerializableException nse ) {
         zfailseri = true;
         }
   }
   public void
   drawGlyphVector( GlyphVector glyphVector, float x, float y ) {
      try {
         ZprtcmddrawGlyphVector cmd = new ZprtcmddrawGlyphVector( glyphVector, x, y );
         zcmdary.add( cmd );
      }
      catch( NotSerializableException nse ) {
         zfailseri = true;
         }
   }
   public void
   setTransform( Zgraspace g, AffineTransform transform ) {
      // Unlike the other recording methods, this one also receives a Zgraspace when the command is
      // built, not only when it is replayed.
      ZprtcmdsetTransform cmd = new ZprtcmdsetTransform( g, transform );
      zcmdary.add( cmd );
   }
   public void
   transform( AffineTransform transform ) {
      Zprtcmdtransform cmd = new Zprtcmdtransform( transform );
      zcmdary.add( cmd );
   }
   public void
   drawString( AttributedCharacterIterator iterator, float x, float y ) {
      // The float and int overloads of drawString with an iterator both record ZprtcmddrawStringA,
      // through different constructor overloads.
      ZprtcmddrawStringA cmd = new ZprtcmddrawStringA( iterator, x, y );
      zcmdary.add( cmd );
   }
   public void
   drawString( AttributedCharacterIterator iterator, int x, int y ) {
      ZprtcmddrawStringA cmd = new ZprtcmddrawStringA( iterator, x, y );
      zcmdary.add( cmd );
   }
   public void
   addRenderingHints( Map hints ) {
      // The hint map is handed to the command as is; addRenderingHints and setRenderingHints
      // record different command types.
      ZprtcmdaddRenderingHints cmd = new ZprtcmdaddRenderingHints( hints );
      zcmdary.add( cmd );
   }
   public void
   setRenderingHints( Map hints ) {
      ZprtcmdsetRenderingHints cmd = new ZprtcmdsetRenderingHints( hints );
      zcmdary.add( cmd );
   }
   public void
   drawRenderedImage( RenderedImage image, AffineTransform transform ) {
      // The image and hint commands are built without a catch, so any exception from their
      // constructors reaches the caller and leaves zfailseri unchanged.
      ZprtcmddrawRenderedImage cmd = new ZprtcmddrawRenderedImage( image, transform );
      zcmdary.add( cmd );
   }
   public void
   drawRenderableImage( RenderableImage image, AffineTransform transform ) {
      ZprtcmddrawRenderableImage cmd = new ZprtcmddrawRenderableImage( image, transform );
      zcmdary.add( cmd );
   }
   public void
   drawImage( BufferedImage image, BufferedImageOp op, int x, int y ) {
      ZprtcmddrawImage cmd = new ZprtcmddrawImage( image, op, x, y );
      zcmdary.add( cmd );
   }
   public void
   setRenderingHint( RenderingHints.Key key, Object value ) {
      ZprtcmdsetRenderingHint cmd = new ZprtcmdsetRenderingHint( key, value );
      zcmdary.add( cmd );
   }
   public void
   drawImage( Image image, AffineTransform transform, ImageObserver observer ) {
      ZprtcmddrawImageA cmd = new ZprtcmddrawImageA( image, transform, observer );
      zcmdary.add( cmd );
   }
   public void
   dispose() {
      // dispose is only recorded; the page keeps accepting commands after it.
      Zprtcmddispose cmd = new Zprtcmddispose();
      zcmdary.add( cmd );
   }
   public void
   setPaintMode() {
      ZprtcmdsetPaintMode cmd = new ZprtcmdsetPaintMode();
      zcmdary.add( cmd );
   }
   public void
   clearRect( int x, int y, int width, int height ) {
      // Integer rectangle commands keep x, y, width and height unchanged for replay.
      ZprtcmdclearRect cmd = new ZprtcmdclearRect( x, y, width, height );
      zcmdary.add( cmd );
   }
   public void
   clipRect( int x, int y, int width, int height ) {
      // clipRect and setClip(int, int, int, int) record different command types, and neither is
      // wrapped in the NotSerializableException catch.
      ZprtcmdclipRect cmd = new ZprtcmdclipRect( x, y, width, height );
      zcmdary.add( cmd );
   }
   public void
   drawOval( int x, int y, int width, int height ) {
      ZprtcmddrawOval cmd = new ZprtcmddrawOval( x, y, width, height );
      zcmdary.add( cmd );
   }
   public void
   fillOval( int x, int y, int width, int height ) {
      ZprtcmdfillOval cmd = new ZprtcmdfillOval( x, y, width, height );
      zcmdary.add( cmd );
   }
   public void
   fillRect( int x, int y, int width, int height ) {
      ZprtcmdfillRect cmd = new ZprtcmdfillRect( x, y, width, height );
      zcmdary.add( cmd );
   }
   public void
   setClip( int x, int y, int width, int height ) {
      ZprtcmdsetClip cmd = new ZprtcmdsetClip( x, y, width, height );
      zcmdary.add( cmd );
   }
   public void
   copyArea( int x, int y, int width, int height, int dx, int dy ) {
      ZprtcmdcopyArea cmd = new ZprtcmdcopyArea( x, y, width, height, dx, dy );
      zcmdary.add( cmd );
   }
   public void
   drawArc( int x, int y, int width, int height, int startAngle, int arcAngle ) {
      ZprtcmddrawArc cmd = new ZprtcmddrawArc( x, y, width, height, startAngle, arcAngle );
      zcmdary.add( cmd );
   }
   public void
   fillArc( int x, int y, int width, int height, int startAngle, int arcAngle ) {
      ZprtcmdfillArc cmd = new ZprtcmdfillArc( x, y, width, height, startAngle, arcAngle );
      zcmdary.add( cmd );
   }
   public void
   fillRoundRect( int x, int y, int width, int height, int arcWidth, int arcHeight ) {
      ZprtcmdfillRoundRect cmd = new ZprtcmdfillRoundRect( x, y, width, height, arcWidth, arcHeight );
      zcmdary.add( cmd );
   }
   public void
   drawPolygon( int[] xPoints, int[] yPoints, int nPoints ) {
      // The point arrays go to the command together with nPoints; drawPolygon, drawPolyline and
      // fillPolygon each record their own command type.
      ZprtcmddrawPolygon cmd = new ZprtcmddrawPolygon( xPoints, yPoints, nPoints );
      zcmdary.add( cmd );
   }
   public void
   drawPolyline( int[] xPoints, int[] yPoints, int nPoints ) {
      ZprtcmddrawPolyline cmd = new ZprtcmddrawPolyline( xPoints, yPoints, nPoints );
      zcmdary.add( cmd );
   }
   public void
   fillPolygon( int[] xPoints, int[] yPoints, int nPoints ) {
      ZprtcmdfillPolygon cmd = new ZprtcmdfillPolygon( xPoints, yPoints, nPoints );
      zcmdary.add( cmd );
   }
   public void
   setColor( Color color ) {
      ZprtcmdsetColor cmd = new ZprtcmdsetColor( color );
      zcmdary.add( cmd );
   }
   public void
   setXORMode( Color color ) {
      // setXORMode and setPaintMode are recorded as separate commands, so replay switches modes at
      // the same place in the order as the original calls.
      ZprtcmdsetXORMode cmd = new ZprtcmdsetXORMode( color );
      zcmdary.add( cmd );
   }
   public void
   setClip( Shape shape ) {
      // Unlike setClip with integers, a clip shape that cannot be serialized is dropped and
      // zfailseri is set.
      try {
         ZprtcmdsetClipShape cmd = new ZprtcmdsetClipShape( shape );
         zcmdary.add( cmd );
      }
      catch( NotSerializableException nse ) {
         zfailseri = true;
         }
   }
   public void
   drawImage( Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer ) {
      // Each drawImage overload maps to its own command class chosen by its parameter list, so the
      // command type in the list matches the overload that was called.
      ZprtcmddrawImage9 cmd = new ZprtcmddrawImage9( image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer );
      zcmdary.add( cmd );
   }
   public void
   drawImage( Image image, int x, int y, int width, int height, ImageObserver observer ) {
      ZprtcmddrawImage5 cmd = new ZprtcmddrawImage5( image, x, y, width, height, observer );
      zcmdary.add( cmd );
   }
   public void
   drawImage( Image image, int x, int y, ImageObserver observer ) {
      ZprtcmddrawImage3 cmd = new ZprtcmddrawImage3( image, x, y, observer );
      zcmdary.add( cmd );
   }
   public void
   drawImage( Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer ) {
      ZprtcmddrawImage10 cmd = new ZprtcmddrawImage10( image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer );
      zcmdary.add( cmd );
   }
   public void
   drawImage( Image image, int x, int y, int width, int height, Color bgcolor, ImageObserver observer ) {
      ZprtcmddrawImage6 cmd = new ZprtcmddrawImage6( image, x, y, width, height, bgcolor, observer );
      zcmdary.add( cmd );
   }
   public void
   drawImage( Image image, int x, int y, Color bgcolor, ImageObserver observer ) {
      // The background color and observer are passed to the command together with the position.
      ZprtcmddrawImage4 cmd = new ZprtcmddrawImage4( image, x, y, bgcolor, observer );
      zcmdary.add( cmd );
   }
}
