/*
 * Records a page-sized image as JPEG bytes so it can be stored and drawn again later. The first
 * constructor builds an RGB image from the page format and encodes it into the zarg0 buffer. The
 * int casts truncate the page size, so 612.0 by 792.0 points becomes 612 by 792 pixels. zwrite and
 * zreplay turn that buffer into zarg0bytes on first use. zread fills zarg0bytes directly, so a
 * command made by the no-argument constructor must be read before it is written or replayed.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdjpeg extends Zprtcmd
{
	public Zprtcmdjpeg(Graphics2D g,Zprtparampage pgformat) throws NotSerializableException {
		super(CMI_jpeg);

		PageFormat pgform = pgformat.zpgformatget();
		int pghgh = (int)pgform.getHeight();
		int pgwid = (int)pgform.getWidth();
		BufferedImage bufimg =
			new BufferedImage(pgwid,pghgh,BufferedImage.TYPE_INT_RGB);
		Graphics2D gi = (Graphics2D)bufimg.getGraphics();
		zarg0 = new ByteArrayOutputStream();
		com.sun.image.codec.jpeg.JPEGImageEncoder encoder = com.sun.image.codec.jpeg.JPEGCodec.createJPEGEncoder(zarg0);
		com.sun.image.codec.jpeg.JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufimg);
		encoder.setJPEGEncodeParam(param);
		// An encoder IOException is reported as NotSerializableException, the one exception this
		// constructor declares.
		try { encoder.encode(bufimg); } catch (IOException ie) { throw new NotSerializableException(); }
	}

	public Zprtcmdjpeg() {
		super(CMI_jpeg);
	}

	public void zread(DataInputStream dis) throws Zmsg {
		try {
			// The payload is a four-byte length followed by that many JPEG bytes, the same layout
			// zwrite emits after the base record.
			int numbytes = dis.readInt();
			zarg0bytes = new byte[numbytes];
			int bytesread = dis.read(zarg0bytes);
			// A read that returns fewer bytes than the stored length is rejected as an invalid
			// object.
			if (bytesread != numbytes) { throw new Zmsg(-1,"Invalid jpeg object."); }
		}catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	public void zreplay(Graphics2D g) {
		if (zarg0bytes== null) { zarg0bytes = zarg0.toByteArray(); }
		ByteArrayInputStream byteis = new ByteArrayInputStream(zarg0bytes);
		com.sun.image.codec.jpeg.JPEGImageDecoder decoder = com.sun.image.codec.jpeg.JPEGCodec.createJPEGDecoder(byteis);
		// A decode failure is swallowed, so nothing is drawn for this command.
		try {
			BufferedImage bufimg = decoder.decodeAsBufferedImage();
			// Draws the image at the origin of g's current transform, with no image observer.
			g.drawImage(bufimg,0,0,null);
		}catch (IOException e) {
		}
	}

	public void zwrite(DataOutputStream dos) throws Zmsg,NotSerializableException {
		try {
			super.zwrite(dos);
			if (zarg0bytes== null) { zarg0bytes = zarg0.toByteArray(); }
			dos.writeInt(zarg0bytes.length);
			dos.write(zarg0bytes);
		}catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	byte zarg0bytes[];
	ByteArrayOutputStream zarg0;
}
