/*
 * Static helpers that write values to a binary stream and read them back for print commands.
 * Colors go as four floats, int arrays with a short count, images as a type byte, an int length
 * and JPEG bytes, and rendering hints as short indices into two fixed tables. Serialized objects
 * go with a short size prefix. Each read method must consume fields in the same order its write
 * partner produced them, and I/O failures are wrapped in Zmsg.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;

public class Zprtcmdutil {

	//----------------------------------------------------------------------------------------------
	// Color utility
	//----------------------------------------------------------------------------------------------
	
	public static Color zutiColorRead(DataInputStream dis)
			throws Zmsg
	{
		try {
			// Components are read in red, green, blue, alpha order, which is the order
			// getRGBComponents fills the array on the write side.
			float red   = dis.readFloat();
			float green = dis.readFloat();
			float blue  = dis.readFloat();
			float alpha = dis.readFloat();
			return (new Color(red, green, blue, alpha));
		}
		catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	public static void zutiColorWrite(DataOutputStream dos, Color color)
			throws Zmsg
	{
		try {
			float [] fary = null;
			// With a null argument getRGBComponents allocates a new four-element array holding
			// red, green, blue and alpha in 0..1, so every color takes exactly 16 bytes.
			fary = color.getRGBComponents(fary);
			for (int aix = 0; aix < fary.length; aix++) 
				dos.writeFloat(fary[aix]);
		}
		catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	//----------------------------------------------------------------------------------------------
	// Integer array utility
	//----------------------------------------------------------------------------------------------

	public static int[] zutiIntArrayRead(DataInputStream dis)
			throws Zmsg
	{
		try {
			// The count is read as a signed 16-bit value, so it must match what zutiIntArrayWrite
			// put there. For example {7, 9} occupies 2 + 4 * 2 = 10 bytes.
			short intsize = dis.readShort();
			int[] rary = new int[intsize];
			for (int aix = 0; aix < intsize; aix++) 
				rary[aix] = dis.readInt();
			return rary;
		}
		catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	public static void zutiIntArrayWrite(DataOutputStream dos, int [] intary)
			throws Zmsg
	{
		try {
			// writeShort keeps only the low 16 bits of the length, and the reader above reads
			// those bits back as the element count.
			dos.writeShort(intary.length);
			for (int aix = 0; aix < intary.length; aix++)
				dos.writeInt(intary[aix]);
		}
		catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	//----------------------------------------------------------------------------------------------
	// BufferedImage utility
	//----------------------------------------------------------------------------------------------
	// Format of image data -- jpeg image
	//       1 byte : 1
	//       4 byte : image size
	//       n byte : image
	//----------------------------------------------------------------------------------------------

	public static BufferedImage zutiImageRead(DataInputStream dis)
			throws Zmsg
	{
		try {
			// The type byte is read and ignored; zutiImageWrite always writes 1 here.
			dis.readByte();  // Image type
			int imagesize = dis.readInt(); 
			byte [] imagebytes = new byte[imagesize];
			// A single read may return fewer bytes than asked for; that case is reported as a Zmsg
			// rather than retried.
			int bread = dis.read(imagebytes);
			if (bread != imagesize)
				throw new Zmsg(-1, "Wrong BufferedImage.");

			ByteArrayInputStream byteis = new ByteArrayInputStream(imagebytes);
			// ImageIO.read returns null when no installed reader recognizes the bytes, so callers
			// can receive null here.
			return (ImageIO.read(byteis));
		}
		catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	public static void zutiImageWrite(DataOutputStream dos, BufferedImage srcbimg)
			throws Zmsg
	{
		try {
			ByteArrayOutputStream byteos = new ByteArrayOutputStream();
			// The image is encoded into memory first so its byte length is known and can be
			// written ahead of the data.
			ImageIO.write(srcbimg, "jpeg", byteos);
			dos.writeByte(1);  // Image type
			dos.writeInt(byteos.size());
			byteos.writeTo(dos);
		}
		catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	public static void zutiImageWrite(DataOutputStream dos, Image srcimg)
			throws Zmsg
	{
		// Any Image is drawn into an opaque TYPE_INT_RGB buffer at the source size so it can go
		// through the JPEG path above.
		BufferedImage bimg = new BufferedImage(srcimg.getWidth(null), srcimg.getHeight(null), BufferedImage.TYPE_INT_RGB);
		Graphics2D gbi = (Graphics2D)bimg.getGraphics();
		gbi.drawImage(srcimg, 0, 0, null);
		zutiImageWrite(dos, bimg);
	}

	//----------------------------------------------------------------------------------------------
	// RenderingHints keys and values map
	//----------------------------------------------------------------------------------------------

    static RenderingHints.Key[] renderingHintKeys = {
        RenderingHints.KEY_ALPHA_INTERPOLATION,
        RenderingHints.KEY_ANTIALIASING,
        RenderingHints.KEY_COLOR_RENDERING,
        RenderingHints.KEY_DITHERING,
        RenderingHints.KEY_FRACTIONALMETRICS,
        RenderingHints.KEY_INTERPOLATION,
        RenderingHints.KEY_RENDERING,
        RenderingHints.KEY_STROKE_CONTROL,
        RenderingHints.KEY_TEXT_ANTIALIASING
    } ;
    
    /**
     * The position of each entry in this table and in renderingHintKeys is the number written to
     * the stream. Keys use 0..8 and values use 0..26, so reordering or inserting entries changes
     * what existing data decodes to.
     */
    static Object[] renderingHintValues = {
        RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT,
        RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY,
        RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED,
        RenderingHints.VALUE_ANTIALIAS_DEFAULT,
        RenderingHints.VALUE_ANTIALIAS_OFF,
        RenderingHints.VALUE_ANTIALIAS_ON,
        RenderingHints.VALUE_COLOR_RENDER_DEFAULT,
        RenderingHints.VALUE_COLOR_RENDER_QUALITY,
        RenderingHints.VALUE_COLOR_RENDER_SPEED,
        RenderingHints.VALUE_DITHER_DEFAULT,
        RenderingHints.VALUE_DITHER_DISABLE,
        RenderingHints.VALUE_DITHER_ENABLE,
        RenderingHints.VALUE_FRACTIONALMETRICS_DEFAULT,
        RenderingHints.VALUE_FRACTIONALMETRICS_OFF,
        RenderingHints.VALUE_FRACTIONALMETRICS_ON,
        RenderingHints.VALUE_INTERPOLATION_BICUBIC,
        RenderingHints.VALUE_INTERPOLATION_BILINEAR,
        RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR,
        RenderingHints.VALUE_RENDER_DEFAULT,
        RenderingHints.VALUE_RENDER_QUALITY,
        RenderingHints.VALUE_RENDER_SPEED,
        RenderingHints.VALUE_STROKE_DEFAULT,
        RenderingHints.VALUE_STROKE_NORMALIZE,
        RenderingHints.VALUE_STROKE_PURE,
        RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT,
        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF,
        RenderingHints.VALUE_TEXT_ANTIALIAS_ON
    } ;
    
	//----------------------------------------------------------------------------------------------
	// RenderingHints utility
	//----------------------------------------------------------------------------------------------
	
	public static Object[] zutiRenderingHintRead(DataInputStream dis)
    		throws Zmsg
    {
    	try {
    		// Returns a two-element array with the key at index 0 and the value at index 1. An
    		// index outside either table throws ArrayIndexOutOfBoundsException rather than Zmsg.
    		Object [] r = new Object[2];
    		int keyidx = dis.readShort();
    		r[0] = renderingHintKeys[keyidx];
    		keyidx = dis.readShort();
    		r[1] = renderingHintValues[keyidx];
    		return (r);
            }
    	catch (IOException ie) {
    		throw new Zmsg(ie);
    	}
    }
	
    public static void zutiRenderingHintWrite(DataOutputStream dos, RenderingHints.Key rk, Object val)
	        throws Zmsg
    {
    	try {
    		int ridx = 0;
    		// Matching uses identity, which finds the RenderingHints constants themselves. For
    		// example KEY_ANTIALIASING with VALUE_ANTIALIAS_ON writes 1 then 5.
    		for (ridx = 0; ridx < renderingHintKeys.length; ridx++) 
    			if (rk == renderingHintKeys[ridx]) {
    				dos.writeShort(ridx);
    				break;
    			}
    		// ridx reaches the table length only when the loop ran out without a match; a match
    		// breaks with ridx at the found slot.
    		if (ridx >= renderingHintKeys.length)
    			throw new Zmsg(-1, "Unknown rendering hint.");
    		// The value is looked up in the whole value table, with no check that it belongs to
    		// the key just written.
    		for (ridx = 0; ridx < renderingHintValues.length; ridx++)
    			if (val == renderingHintValues[ridx]) {
    				dos.writeShort(ridx);
    				return;
    			}
    		throw new Zmsg(-1, "Unknown rendering value.");
    	}
    	catch (IOException ie) {
    		throw new Zmsg(ie);
    	}
    }

    public static RenderingHints zutiRenderingHintsRead(DataInputStream dis)
    		throws Zmsg
    {
    	// Passing null creates an empty hints map that the loop then fills.
    	RenderingHints rmap = new RenderingHints(null);
    	try {
    		// Layout is a short count followed by that many pairs of short key index and short
    		// value index.
    		int numkeys = dis.readShort();
    		for (int kidx = 0; kidx < numkeys; kidx++) {
    			Object key = renderingHintKeys[dis.readShort()];
    			Object value = renderingHintValues[dis.readShort()];
    			rmap.put(key, value);
    		}
    	}
    	catch (IOException ie) {
    		throw new Zmsg(ie);
    	}
    	return (rmap);
    }

    public static void zutiRenderingHintsWrite(DataOutputStream dos, RenderingHints rh)
    		throws Zmsg
    {
    	try {
    		int ridx = 0;
    		int numvalidkeys = 0;
    		// A first pass counts the table keys present so the count can precede the pairs. Keys
    		// in rh that are not in the table are left out of both the count and the output.
    		for (ridx = 0; ridx < renderingHintKeys.length; ridx++) {
    			if (rh.containsKey(renderingHintKeys[ridx]))
    				numvalidkeys++;
    		}
    			
    		dos.writeShort(numvalidkeys);
    		if (numvalidkeys == 0)
    			// Nothing to copy
    			return;
    		
    		int numkeyfound = 0;
    		for (ridx = 0; ridx < renderingHintKeys.length; ridx++) {
    			// get returns null for keys that are absent, which skips exactly the keys the
    			// first pass did not count. For example antialiasing on plus rendering quality
    			// writes 2, then 1,5, then 6,19.
    			Object val = rh.get(renderingHintKeys[ridx]);
    			if (val == null)
    				continue;
    			
    			dos.writeShort(ridx);
    			numkeyfound++;
    			int vidx;
    			for (vidx = 0; vidx < renderingHintValues.length; vidx++) 
    				if (val == renderingHintValues[vidx]) {
    					dos.writeShort(vidx);
					break;
    				}
    			if (vidx >= renderingHintValues.length)
    				throw new Zmsg(-1, "Unknown RenderingHints value.");
    		}
    	}
    	catch (IOException ie) {
    		throw new Zmsg(ie);
    	}
    }
    
	//----------------------------------------------------------------------------------------------
	// Serialization utility
	//----------------------------------------------------------------------------------------------

	// Classes a page command or the page format may hold; reading refuses all others
	static final ObjectInputFilter ZSERIALFILTER = ObjectInputFilter.Config.createFilter(
		"java.awt.**;javax.print.attribute.**;javax.swing.plaf.ColorUIResource;sun.print.*;java.net.URI;java.util.Locale;!*");

	// Return copy of serializable object
	// return null on error
	//
	public static Object zutiSerializableCopy(Object srcobj)
		throws NotSerializableException
	{
		Object result = null;
		
		try {
			// save the object to a byte array via an output stream
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			// writeObject throws NotSerializableException when the object graph holds a
			// non-serializable instance. It is rethrown so the caller sees it instead of a null
			// result.
			out.writeObject(srcobj);
			out.flush();
			
			// retrieve byte array and construct copy from stream
			byte[] objbytes = bos.toByteArray();
	
			ByteArrayInputStream bis = new ByteArrayInputStream(objbytes);
			ObjectInputStream ois = new ObjectInputStream(bis);
			// The object read back is built from the bytes just written, giving a separate object
			// graph from srcobj.
			result = ois.readObject();
			
			out.close();
			bos.close();
			ois.close();
			bis.close();
		} // end try
		catch (NotSerializableException nse) {
			throw nse;
		}
			
		catch (IOException | ClassNotFoundException e) {
			// other errors leave result as null
		}
			
		return (result);
	}
	
	// Reads a short size prefix followed by the serialized object
	public static Object zutiSerializableRead(RandomAccessFile raf)
		throws Zmsg
	{
	try {
		// Layout is a signed short byte count followed by that many bytes of Java serialization
		// data, as written by zutiSerializableWrite.
		int objsize = raf.readShort();
		byte [] bytebuf = new byte[objsize];
		// RandomAccessFile.read may return fewer bytes than the buffer length; any mismatch is
		// reported as a Zmsg.
		int byteread = raf.read(bytebuf);
		if (byteread != bytebuf.length)
			throw new Zmsg(-1, "Error reading object.");

		ByteArrayInputStream byis = new ByteArrayInputStream(bytebuf);
		ObjectInputStream ois = new ObjectInputStream(byis);
		// The filter must be installed before readObject. A class outside the allow-list fails
		// with InvalidClassException, an IOException, so it surfaces as Zmsg through the outer
		// catch.
		ois.setObjectInputFilter(ZSERIALFILTER);
		Object result = null;
		try {
			result = ois.readObject();
		}
		catch (ClassNotFoundException cnf) {
			throw new Zmsg(cnf);
		}
		
		ois.close();
		byis.close();
		return (result);
	} // end try
	catch (IOException ie) {
		throw new Zmsg(ie);
	} 
	}
	
	// Same as above, reading from a DataInputStream
	public static Object zutiSerializableRead(DataInputStream dis)
		throws Zmsg
	{
	try {
		// Same layout and size check as the RandomAccessFile version.
		int objsize = dis.readShort();
		byte [] bytebuf = new byte[objsize];
		int byteread = dis.read(bytebuf);
		if (byteread != bytebuf.length)
			throw new Zmsg(-1, "Error reading object.");

		ByteArrayInputStream byis = new ByteArrayInputStream(bytebuf);
		ObjectInputStream ois = new ObjectInputStream(byis);
		ois.setObjectInputFilter(ZSERIALFILTER);
		Object result = null;
		try {
			result = ois.readObject();
		}
		catch (ClassNotFoundException cnf) {
			throw new Zmsg(cnf);
		}
		
		ois.close();
		byis.close();
		return (result);
	} // end try
	catch (IOException ie) {
		throw new Zmsg(ie);
	} 
	}
	
	// Create serializable into a ByteArrayOutputStream
	public static void zutiSerializableCreate(ByteArrayOutputStream bos, Object obj)
		throws Zmsg, NotSerializableException
	{
	try {
		// The stream header and object data go into bos, and closing a ByteArrayOutputStream has
		// no effect. bos therefore still holds the bytes for zutiSerializableWrite to prefix with
		// their size.
		ObjectOutputStream out = new ObjectOutputStream(bos);
		out.writeObject(obj);
		out.flush();
		
		out.close();
	} // end try
	catch (NotSerializableException nse) {
		throw nse;
	}
		
	catch (IOException ie) {
		throw new Zmsg(ie);
	} // end catch
	}
	
	public static void zutiSerializableWrite(RandomAccessFile raf, ByteArrayOutputStream byteos)
		throws IOException
	{
		// The size is written as a short ahead of the bytes, matching zutiSerializableRead. For
		// example a 120-byte object takes 2 + 120 = 122 bytes.
		raf.writeShort(byteos.size());
		raf.write(byteos.toByteArray());
	}

	public static void zutiSerializableWrite(DataOutputStream dos, ByteArrayOutputStream byteos)
		throws IOException
	{
		dos.writeShort(byteos.size());
		// writeTo copies the buffer straight into dos, producing the same layout as the
		// RandomAccessFile version.
		byteos.writeTo(dos);
	}
	
}
