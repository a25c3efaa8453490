/*
 * Wraps a device Graphics2D so that one set of drawing calls for a report page can be printed,
 * recorded for preview and spooling, or both. The two flags are fixed at construction: each
 * pixel-producing call checks zout2prt before it touches zg, and each draw or state call checks
 * zout2md before it is replayed on zpagemd. Queries such as getColor, getClip, getFontMetrics and
 * hit are answered by zg alone and are never recorded. A recorded page is started by the
 * constructor or by zoutmdreset and finished by zpageclose. Copies made by create keep writing
 * into the same record.
 */
package com.caltevik.zw;

import com.caltevik.zj.Zmsg;
import com.caltevik.zp.Zprtmdpg;
import com.caltevik.zp.Zprtparampage;
import com.caltevik.zp.Zprtutil;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * The <code>Graphics2D</code> every page is drawn on. It wraps a Graphics2D:
 * drawing goes to the wrapped graphics when zout2prt is set, and is recorded
 * in the page record zpagemd when zout2md is set. State always goes to the
 * wrapped graphics, so getters and font metrics stay right.
 */
public class Zgraspace extends Graphics2D {
  /**
   * The device graphics. It receives every state change and every query, but receives drawing only
   * when zout2prt is set.
   */
  Graphics2D zg;
  /**
   * Output switches. create carries both into each copy, so they hold for every graphics derived
   * from this one.
   */
  boolean zout2prt, zout2md;
  /**
   * Page settings handed to each new Zprtmdpg. The column test passes null together with out2md
   * false, so no record is ever built from it.
   */
  Zprtparampage zpageparam;
  /**
   * Record of the page being drawn. It stays null until a zoutmdreset, so with out2md false it is
   * never set, and every use is guarded by zout2md except zpageclose, which needs it set.
   */
  public Zprtmdpg zpagemd;
  public AffineTransform zorigTransform;

  /**
   * The caller chooses the outputs once. With out2md true, the first page record is ready when the
   * constructor returns, so drawing can start at once.
   */
  public Zgraspace(Graphics2D g, boolean out2prt, boolean out2md, Zprtparampage pageparam) {
    zg = g;
    zout2prt = out2prt;
    zout2md = out2md;
    zpageparam = pageparam;
    // Captured before any report drawing, so later translate, scale or rotate calls never change
    // the base that ztransformreset restores.
    zorigTransform = g.getTransform();
    if (out2md) zoutmdreset();
  }

  // starts a new page record
  public void zoutmdreset(){zpagemd = new Zprtmdpg(zpageparam);} 

  /**
   * Finishes the current record against the wrapped graphics. zpagemd still points at that record
   * afterwards, so zoutmdreset must come before the next page is drawn.
   */
  public void zpageclose() throws Zmsg {zpagemd.zclose(zg);} 

  /**
   * Passes zg rather than this wrapper, so the measuring call never goes through the recording
   * branches. The column test sizes its fields with it.
   */
  public Rectangle2D zstrboundsget(String s){return Zprtutil.zstrboundsget(zg, s);} 

  /**
   * Goes through setTransform rather than zg directly, so when recording, the reset is replayed on
   * zpagemd as well.
   */
  public void ztransformreset(){setTransform(zorigTransform);} 

  public void rotate(double theta){zg.rotate(theta); if (zout2md) zpagemd.rotate(theta);} 

  public void rotate(double theta, double x, double y){zg.rotate(theta, x, y); if (zout2md) zpagemd.rotate(theta, x, y);} 

  /**
   * Example: with only zout2md set, translate(10, 20) followed by drawLine(0, 0, 5, 0) paints
   * nothing on zg, yet zg is moved by 10, 20 and getTransform reports that move.
   */
  public void translate(int x, int y){zg.translate(x, y); if (zout2md) zpagemd.translate(x, y);} 

  public void translate(double tx, double ty){zg.translate(tx, ty); if (zout2md) zpagemd.translate(tx, ty);} 

  public void transform(AffineTransform Tx){zg.transform(Tx); if (zout2md) zpagemd.transform(Tx);} 

  public void scale(double sx, double sy){zg.scale(sx, sy); if (zout2md) zpagemd.scale(sx, sy);} 

  public void shear(double shx, double shy){zg.shear(shx, shy); if (zout2md) zpagemd.shear(shx, shy);} 

  public void setPaintMode(){zg.setPaintMode(); if (zout2md) zpagemd.setPaintMode();} 

  /**
   * Getters read only zg, so the record is written to but never read from in this class.
   */
  public Color getBackground(){return zg.getBackground();} 

  public void setBackground(Color color){zg.setBackground(color); if (zout2md) zpagemd.setBackground(color);} 

  public Composite getComposite(){return zg.getComposite();} 

  public void setComposite(Composite comp){zg.setComposite(comp); if (zout2md) zpagemd.setComposite(comp);} 

  public GraphicsConfiguration getDeviceConfiguration(){return zg.getDeviceConfiguration();} 

  public Paint getPaint(){return zg.getPaint();} 

  public void setPaint(Paint paint){zg.setPaint(paint); if (zout2md) zpagemd.setPaint(paint);} 

  public RenderingHints getRenderingHints(){return zg.getRenderingHints();} 

  public void clip(Shape s){zg.clip(s); if (zout2md) zpagemd.clip(s);} 

  /**
   * The pattern every draw and fill below follows: paint zg only when printing, then replay the
   * same call on the record when recording, in that order.
   */
  public void draw(Shape s){if (zout2prt) zg.draw(s); if (zout2md) zpagemd.draw(s);} 

  public void fill(Shape s){if (zout2prt) zg.fill(s); if (zout2md) zpagemd.fill(s);} 

  /**
   * Hit-testing draws nothing, so zg answers it and the call is not recorded.
   */
  public boolean hit(Rectangle rect, Shape s, boolean onStroke){return zg.hit(rect, s, onStroke);} 

  public Color getColor(){return zg.getColor();} 

  public void setColor(Color c){zg.setColor(c); if (zout2md) zpagemd.setColor(c);} 

  public void setXORMode(Color c1){zg.setXORMode(c1); if (zout2md) zpagemd.setXORMode(c1);} 

  public Stroke getStroke(){return zg.getStroke();} 

  public void setStroke(Stroke stroke){zg.setStroke(stroke); if (zout2md) zpagemd.setStroke(stroke);} 

  public Rectangle getClipBounds(){return zg.getClipBounds();} 

  public Shape getClip(){return zg.getClip();} 

  public void setClip(Shape clip){zg.setClip(clip); if (zout2md) zpagemd.setClip(clip);} 

  public void setClip(int x, int y, int width, int height){zg.setClip(x, y, width, height); if (zout2md) zpagemd.setClip(x, y, width, height);} 

  public void clipRect(int x, int y, int width, int height){zg.clipRect(x, y, width, height); if (zout2md) zpagemd.clipRect(x, y, width, height);} 

  public Font getFont(){return zg.getFont();} 

  /**
   * The record receives the font through zfontset, not through a setFont of its own.
   */
  public void setFont(Font font){zg.setFont(font); if (zout2md) zpagemd.zfontset(font);} 

  public FontMetrics getFontMetrics(Font font){return zg.getFontMetrics(font);} 

  public FontRenderContext getFontRenderContext(){return zg.getFontRenderContext();} 

  public void drawGlyphVector(GlyphVector g, float x, float y){if (zout2prt) zg.drawGlyphVector(g, x, y); if (zout2md) zpagemd.drawGlyphVector(g, x, y);} 

  public AffineTransform getTransform(){return zg.getTransform();} 

  /**
   * Besides tx, the record is also handed this wrapper.
   */
  public void setTransform(AffineTransform tx){zg.setTransform(tx); if (zout2md) zpagemd.setTransform(this, tx);} 

  public void copyArea(int x, int y, int width, int height, int dx, int dy){if (zout2prt) zg.copyArea(x, y, width, height, dx, dy); if (zout2md) zpagemd.copyArea(x, y, width, height, dx, dy);} 

  public void clearRect(int x, int y, int width, int height){if (zout2prt) zg.clearRect(x, y, width, height); if (zout2md) zpagemd.clearRect(x, y, width, height);} 

  // same outputs and page record over a copy of the wrapped graphics
  public Graphics create(){
    // Built with out2md false so the constructor does not open a fresh Zprtmdpg. The parent's flag
    // and record are copied in afterwards, so the copy records into the parent's current page.
    Zgraspace gs = new Zgraspace((Graphics2D)zg.create(), zout2prt, false, zpageparam);
    gs.zout2md = zout2md;
    gs.zpagemd = zpagemd;
    // A reset in the copy returns to the parent's base transform, not to the transform zg had when
    // it was copied.
    gs.zorigTransform = zorigTransform;
    return gs;
  } 

  /**
   * zg is disposed even when nothing was printed. A copy shares zpagemd, so disposing a copy also
   * reaches the parent's record.
   */
  public void dispose(){zg.dispose(); if (zout2md) zpagemd.dispose();} 

  public void drawLine(int x1, int y1, int x2, int y2){if (zout2prt) zg.drawLine(x1, y1, x2, y2); if (zout2md) zpagemd.drawLine(x1, y1, x2, y2);} 

  public void drawOval(int x, int y, int width, int height){if (zout2prt) zg.drawOval(x, y, width, height); if (zout2md) zpagemd.drawOval(x, y, width, height);} 

  public void fillOval(int x, int y, int width, int height){if (zout2prt) zg.fillOval(x, y, width, height); if (zout2md) zpagemd.fillOval(x, y, width, height);} 

  public void fillRect(int x, int y, int width, int height){if (zout2prt) zg.fillRect(x, y, width, height); if (zout2md) zpagemd.fillRect(x, y, width, height);} 

  public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle){if (zout2prt) zg.drawArc(x, y, width, height, startAngle, arcAngle); if (zout2md) zpagemd.drawArc(x, y, width, height, startAngle, arcAngle);} 

  public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle){if (zout2prt) zg.fillArc(x, y, width, height, startAngle, arcAngle); if (zout2md) zpagemd.fillArc(x, y, width, height, startAngle, arcAngle);} 

  public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight){if (zout2prt) zg.drawRoundRect(x, y, width, height, arcWidth, arcHeight); if (zout2md) zpagemd.drawRoundRect(x, y, width, height, arcWidth, arcHeight);} 

  public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight){if (zout2prt) zg.fillRoundRect(x, y, width, height, arcWidth, arcHeight); if (zout2md) zpagemd.fillRoundRect(x, y, width, height, arcWidth, arcHeight);} 

  public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints){if (zout2prt) zg.drawPolygon(xPoints, yPoints, nPoints); if (zout2md) zpagemd.drawPolygon(xPoints, yPoints, nPoints);} 

  public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints){if (zout2prt) zg.drawPolyline(xPoints, yPoints, nPoints); if (zout2md) zpagemd.drawPolyline(xPoints, yPoints, nPoints);} 

  public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints){if (zout2prt) zg.fillPolygon(xPoints, yPoints, nPoints); if (zout2md) zpagemd.fillPolygon(xPoints, yPoints, nPoints);} 

  /**
   * rc stays true when not printing, so callers then get true, and the result of the record's
   * drawImage is never returned.
   */
  public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer){boolean rc = true; if (zout2prt) rc = zg.drawImage(img, x, y, bgcolor, observer); if (zout2md) zpagemd.drawImage(img, x, y, bgcolor, observer); return rc;} 
  public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer){boolean rc = true; if (zout2prt) rc = zg.drawImage(img, x, y, width, height, bgcolor, observer); if (zout2md) zpagemd.drawImage(img, x, y, width, height, bgcolor, observer); return rc;} 
  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer){boolean rc = true; if (zout2prt) rc = zg.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer); if (zout2md) zpagemd.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer); return rc;} 
  public boolean drawImage(Image img, int x, int y, ImageObserver observer){boolean rc = true; if (zout2prt) rc = zg.drawImage(img, x, y, observer); if (zout2md) zpagemd.drawImage(img, x, y, observer); return rc;} 
  public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer){boolean rc = true; if (zout2prt) rc = zg.drawImage(img, x, y, width, height, observer); if (zout2md) zpagemd.drawImage(img, x, y, width, height, observer); return rc;} 
  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer){boolean rc = true; if (zout2prt) rc = zg.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer); if (zout2md) zpagemd.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer); return rc;} 

  /**
   * This overload returns nothing, so unlike its neighbours there is no result to carry.
   */
  public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y){if (zout2prt) zg.drawImage(img, op, x, y); if (zout2md) zpagemd.drawImage(img, op, x, y);} 

  public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs){boolean rc = true; if (zout2prt) rc = zg.drawImage(img, xform, obs); if (zout2md) zpagemd.drawImage(img, xform, obs); return rc;} 

  public void drawRenderableImage(RenderableImage img, AffineTransform xform){if (zout2prt) zg.drawRenderableImage(img, xform); if (zout2md) zpagemd.drawRenderableImage(img, xform);} 

  public void drawRenderedImage(RenderedImage img, AffineTransform xform){if (zout2prt) zg.drawRenderedImage(img, xform); if (zout2md) zpagemd.drawRenderedImage(img, xform);} 

  /**
   * Hints always change zg and are replayed when recording, like the other state setters.
   */
  public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue){zg.setRenderingHint(hintKey, hintValue); if (zout2md) zpagemd.setRenderingHint(hintKey, hintValue);} 

  public Object getRenderingHint(RenderingHints.Key hintKey){return zg.getRenderingHint(hintKey);} 

  public void setRenderingHints(Map hints){zg.setRenderingHints(hints); if (zout2md) zpagemd.setRenderingHints(hints);} 

  public void addRenderingHints(Map hints){zg.addRenderingHints(hints); if (zout2md) zpagemd.addRenderingHints(hints);} 

  public void drawString(AttributedCharacterIterator iterator, float x, float y){if (zout2prt) zg.drawString(iterator, x, y); if (zout2md) zpagemd.drawString(iterator, x, y);} 

  public void drawString(AttributedCharacterIterator iterator, int x, int y){if (zout2prt) zg.drawString(iterator, x, y); if (zout2md) zpagemd.drawString(iterator, x, y);} 

  /**
   * Report text goes through these methods. The column test overrides the int form to log each
   * string together with its x.
   */
  public void drawString(String str, float x, float y){if (zout2prt) zg.drawString(str, x, y); if (zout2md) zpagemd.drawString(str, x, y);} 

  public void drawString(String str, int x, int y){if (zout2prt) zg.drawString(str, x, y); if (zout2md) zpagemd.drawString(str, x, y);} 

}
