// Stand-in for Sun's JPEG codec (com.sun.image.codec.jpeg), which later JDKs dropped; see JPEGCodec.
// ImageIO's default JPEG settings are used: this carries none of its own.
package com.sun.image.codec.jpeg;

/**
 * Empty class here; Sun's was an interface with quality settings.
 */
public class JPEGEncodeParam {
}
