// Stand-in for Sun's JPEG codec (com.sun.image.codec.jpeg), which later JDKs dropped:
// only the members Zprtcmdjpeg calls, handing on to javax.imageio for the real work.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec {

  public static JPEGImageEncoder createJPEGEncoder(final OutputStream dest) {
    return new JPEGImageEncoder() {
      public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage bi) { return new JPEGEncodeParam(); }
      public void setJPEGEncodeParam(JPEGEncodeParam jep) {}
      public void encode(BufferedImage bi) throws IOException {
        if (!ImageIO.write(bi, "jpeg", dest)) throw new IOException("No JPEG writer.");
      }
    };
  }

  public static JPEGImageDecoder createJPEGDecoder(final InputStream src) {
    return new JPEGImageDecoder() {
      public BufferedImage decodeAsBufferedImage() throws IOException {
        BufferedImage bi = ImageIO.read(src);
        if (bi == null) throw new IOException("Not a JPEG image.");
        return bi;
      }
    };
  }
}
