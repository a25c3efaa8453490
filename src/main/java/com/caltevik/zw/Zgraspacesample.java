/*
 * Provides a Graphics2D whose abstract methods all have empty bodies, so painting code that needs
 * a graphics object can run while nothing is rendered. No state is kept between calls: a value
 * passed to setColor, setFont, setStroke or setTransform is never read back, and the matching
 * getter still returns null.
 */
package com.caltevik.zw;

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
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * A <code>Graphics2D</code> that does nothing: every drawing call is ignored,
 * getters return null and the boolean methods return false.
 */
public class Zgraspacesample extends Graphics2D {
  /**
   * Transform calls keep no matrix, so getTransform returns null even after rotate, translate,
   * scale or shear.
   */
  public void rotate(double theta){} 

  public void rotate(double theta, double x, double y){} 

  public void translate(int x, int y){} 

  public void translate(double tx, double ty){} 

  public void transform(AffineTransform Tx){} 

  public void scale(double sx, double sy){} 

  public void shear(double shx, double shy){} 

  public void setPaintMode(){} 

  public Color getBackground(){return null;} 

  public void setBackground(Color color){} 

  public Composite getComposite(){return null;} 

  public void setComposite(Composite comp){} 

  public GraphicsConfiguration getDeviceConfiguration(){return null;} 

  public Paint getPaint(){return null;} 

  public void setPaint(Paint paint){} 

  public RenderingHints getRenderingHints(){return null;} 

  public void clip(Shape s){} 

  public void draw(Shape s){} 

  public void fill(Shape s){} 

  /**
   * Returns false for every rectangle and shape, so hit-testing callers never see a hit.
   */
  public boolean hit(Rectangle rect, Shape s, boolean onStroke){return false;} 

  public Color getColor(){return null;} 

  public void setColor(Color c){} 

  public void setXORMode(Color c1){} 

  public Stroke getStroke(){return null;} 

  public void setStroke(Stroke stroke){} 

  public Rectangle getClipBounds(){return null;} 

  public Shape getClip(){return null;} 

  public void setClip(Shape clip){} 

  public void setClip(int x, int y, int width, int height){} 

  public void clipRect(int x, int y, int width, int height){} 

  public Font getFont(){return null;} 

  public void setFont(Font font){} 

  /**
   * The inherited no-argument getFontMetrics in Graphics calls this with getFont(), which is null
   * here, so text-measuring callers get null either way and must check before reading widths or
   * heights.
   */
  public FontMetrics getFontMetrics(Font font){return null;} 

  public FontRenderContext getFontRenderContext(){return null;} 

  public void drawGlyphVector(GlyphVector g, float x, float y){} 

  public AffineTransform getTransform(){return null;} 

  public void setTransform(AffineTransform tx){} 

  public void copyArea(int x, int y, int width, int height, int dx, int dy){} 

  public void clearRect(int x, int y, int width, int height){} 

  /**
   * Callers that take a copy through create() get null and must not paint on the result.
   */
  public Graphics create(){return null;} 

  public void dispose(){} 

  /**
   * The inherited drawRect in Graphics draws its four edges through drawLine, so it also produces
   * nothing.
   */
  public void drawLine(int x1, int y1, int x2, int y2){} 

  public void drawOval(int x, int y, int width, int height){} 

  public void fillOval(int x, int y, int width, int height){} 

  public void fillRect(int x, int y, int width, int height){} 

  public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle){} 

  public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle){} 

  public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight){} 

  public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight){} 

  public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints){} 

  public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints){} 

  public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints){} 

  /**
   * Every drawImage overload that reports a result returns false, and the ImageObserver passed in
   * is never called back, because no image is loaded or drawn.
   */
  public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer){return false;} 
  public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer){return false;} 
  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer){return false;} 
  public boolean drawImage(Image img, int x, int y, ImageObserver observer){return false;} 
  public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer){return false;} 
  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer){return false;} 

  /**
   * The BufferedImageOp is not applied, so any side effects of the filter never happen.
   */
  public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y){} 

  public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs){return false;} 

  public void drawRenderableImage(RenderableImage img, AffineTransform xform){} 

  public void drawRenderedImage(RenderedImage img, AffineTransform xform){} 

  /**
   * Hints are not stored, so getRenderingHint returns null for every key, including one just set.
   */
  public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue){} 

  public Object getRenderingHint(RenderingHints.Key hintKey){return null;} 

  public void setRenderingHints(Map hints){} 

  public void addRenderingHints(Map hints){} 

  public void drawString(AttributedCharacterIterator iterator, float x, float y){} 

  public void drawString(AttributedCharacterIterator iterator, int x, int y){} 

  public void drawString(String str, float x, float y){} 

  /**
   * The inherited drawChars and drawBytes in Graphics build a String and call drawString, so their
   * text is dropped too.
   */
  public void drawString(String str, int x, int y){} 

}
