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
	public Zprtcmdjpeg(java.awt.Graphics2D g,Zprtparampage pgformat) throws java.io.NotSerializableException {
		super(CMI_jpeg);

		java.awt.print.PageFormat pgform = pgformat.zpgformatget();
		int pghgh = (int)pgform.getHeight();
		int pgwid = (int)pgform.getWidth();
		java.awt.image.BufferedImage bufimg =
			new java.awt.image.BufferedImage(pgwid,pghgh,java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D gi = (java.awt.Graphics2D)bufimg.getGraphics();
		zarg0 = new java.io.ByteArrayOutputStream();
		com.sun.image.codec.jpeg.JPEGImageEncoder encoder = com.sun.image.codec.jpeg.JPEGCodec.createJPEGEncoder(zarg0);
		com.sun.image.codec.jpeg.JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufimg);
		encoder.setJPEGEncodeParam(param);
		try { encoder.encode(bufimg); } catch (java.io.IOException ie) { throw new java.io.NotSerializableException(); }
	}

	public Zprtcmdjpeg() {
		super(CMI_jpeg);
	}

	public void zread(java.io.DataInputStream dis) throws Zmsg {
		try {
			int numbytes = dis.readInt();
			zarg0bytes = new byte[numbytes];
			int bytesread = dis.read(zarg0bytes);
			if (bytesread != numbytes) { throw new Zmsg(-1,"Invalid jpeg object."); }
		}catch (java.io.IOException ie) {
			throw new Zmsg(ie);
		}
	}

	public void zreplay(java.awt.Graphics2D g) {
		if (zarg0bytes== null) { zarg0bytes = zarg0.toByteArray(); }
		java.io.ByteArrayInputStream byteis = new java.io.ByteArrayInputStream(zarg0bytes);
		com.sun.image.codec.jpeg.JPEGImageDecoder decoder = com.sun.image.codec.jpeg.JPEGCodec.createJPEGDecoder(byteis);
		try {
			java.awt.image.BufferedImage bufimg = decoder.decodeAsBufferedImage();
			g.drawImage(bufimg,0,0,null);
		}catch (java.io.IOException e) {
		}
	}

	public void zwrite(java.io.DataOutputStream dos) throws Zmsg,java.io.NotSerializableException {
		try {
			super.zwrite(dos);
			if (zarg0bytes== null) { zarg0bytes = zarg0.toByteArray(); }
			dos.writeInt(zarg0bytes.length);
			dos.write(zarg0bytes);
		}catch (java.io.IOException ie) {
			throw new Zmsg(ie);
		}
	}

	byte zarg0bytes[];
	java.io.ByteArrayOutputStream zarg0;
}
