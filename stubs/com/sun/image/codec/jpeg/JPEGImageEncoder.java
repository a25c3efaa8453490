// Stand-in for Sun's JPEG codec (com.sun.image.codec.jpeg), which later JDKs dropped; see JPEGCodec.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Fewer methods than Sun's encoder, which also had encode overloads taking a param.
 */
public interface JPEGImageEncoder {
  JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage bi);
  void setJPEGEncodeParam(JPEGEncodeParam jep);
  void encode(BufferedImage bi) throws IOException;
}
