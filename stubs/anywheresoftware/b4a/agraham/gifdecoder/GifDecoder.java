// Stand-in for the GifDecoder library (agraham): only what this project calls. Own decoder, written from the GIF format.
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;
import anywheresoftware.b4a.keywords.Common;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes every frame of a GIF (87a/89a: global and local colour tables, LZW, interlace, transparency, delays and
 * disposal 2/3 from the graphic control extension) into full-size ARGB bitmaps.
 */
public class GifDecoder {
	private final ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
	private final ArrayList<Integer> delays = new ArrayList<Integer>();
	private byte[] d;
	private int pos;

	public void DisposeFrames() {
		frames.clear();
		delays.clear();
	}

	public void Load(String dir, String fileName) throws Exception {
		DisposeFrames();
		InputStream in = Common.File.OpenInput(dir, fileName).getObject();
		try {
			d = in.readAllBytes();
		} finally {
			in.close();
		}
		decode();
		d = null;
	}

	public Bitmap Frame(int index) {
		return frames.get(index);
	}

	/** Delay of the frame in milliseconds. */
	public int Delay(int index) {
		return delays.get(index);
	}

	public int getFrameCount() {
		return frames.size();
	}

	private int u8() {
		return d[pos++] & 0xff;
	}

	private int u16() {
		int v = u8();
		return v | (u8() << 8);
	}

	private int[] palette(int n) {
		int[] p = new int[n];
		for (int i = 0; i < n; i++) p[i] = 0xff000000 | (u8() << 16) | (u8() << 8) | u8();
		return p;
	}

	private byte[] subBlocks() {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		int n;
		while ((n = u8()) != 0) {
			bo.write(d, pos, n);
			pos += n;
		}
		return bo.toByteArray();
	}

	private void decode() {
		if (d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F') throw new IllegalArgumentException("not a GIF");
		pos = 6;
		int w = u16(), h = u16(), flags = u8();
		pos += 2; // background index, aspect ratio
		int[] global = (flags & 0x80) != 0 ? palette(2 << (flags & 7)) : null;
		int[] canvas = new int[w * h];
		int delay = 0, transparent = -1, disposal = 0;
		while (pos < d.length) {
			int b = u8();
			if (b == 0x3B) break;
			if (b == 0x21) {
				if (u8() == 0xF9) { // graphic control extension
					int size = u8(), packed = u8();
					delay = u16() * 10;
					int ti = u8();
					transparent = (packed & 1) != 0 ? ti : -1;
					disposal = (packed >> 2) & 7;
					pos += size - 4;
				}
				subBlocks();
			} else if (b == 0x2C) {
				int fx = u16(), fy = u16(), fw = u16(), fh = u16(), packed = u8();
				int[] pal = (packed & 0x80) != 0 ? palette(2 << (packed & 7)) : global;
				int[] rows = new int[fh];
				if ((packed & 0x40) != 0) {
					int k = 0;
					int[][] passes = { { 0, 8 }, { 4, 8 }, { 2, 4 }, { 1, 2 } };
					for (int[] p : passes) for (int r = p[0]; r < fh; r += p[1]) rows[k++] = r;
				} else {
					for (int r = 0; r < fh; r++) rows[r] = r;
				}
				int minSize = u8();
				byte[] pix = lzw(minSize, subBlocks(), fw * fh);
				int[] saved = disposal == 3 ? canvas.clone() : null;
				for (int i = 0; i < fh; i++) {
					int y = fy + rows[i];
					if (y >= h) continue;
					for (int x = 0; x < fw && fx + x < w; x++) {
						int idx = pix[i * fw + x] & 0xff;
						if (idx != transparent && pal != null && idx < pal.length) canvas[y * w + fx + x] = pal[idx];
					}
				}
				frames.add(Bitmap.createBitmap(canvas, w, h, Bitmap.Config.ARGB_8888));
				delays.add(delay);
				if (disposal == 2) { // restore the frame's area to (transparent) background
					for (int y = fy; y < Math.min(h, fy + fh); y++)
						for (int x = fx; x < Math.min(w, fx + fw); x++) canvas[y * w + x] = 0;
				} else if (saved != null) {
					canvas = saved;
				}
				delay = 0;
				transparent = -1;
				disposal = 0;
			} else {
				break;
			}
		}
	}

	/** GIF LZW: variable code size from minSize+1 up to 12 bits, clear and end codes, table of 4096 entries. */
	private static byte[] lzw(int minSize, byte[] data, int count) {
		byte[] out = new byte[count];
		int clear = 1 << minSize, end = clear + 1;
		short[] prefix = new short[4096];
		byte[] suffix = new byte[4096];
		byte[] stack = new byte[4097];
		for (int i = 0; i < clear && i < 4096; i++) suffix[i] = (byte) i;
		int size = minSize + 1, next = clear + 2, old = -1, first = 0;
		int acc = 0, bits = 0, bp = 0, op = 0;
		while (op < count) {
			while (bits < size) {
				if (bp >= data.length) return out;
				acc |= (data[bp++] & 0xff) << bits;
				bits += 8;
			}
			int code = acc & ((1 << size) - 1);
			acc >>>= size;
			bits -= size;
			if (code == clear) {
				size = minSize + 1;
				next = clear + 2;
				old = -1;
				continue;
			}
			if (code == end) break;
			if (old == -1) {
				out[op++] = suffix[code];
				old = first = code;
				continue;
			}
			int in = code, sp = 0;
			if (code >= next) {
				stack[sp++] = (byte) first;
				code = old;
			}
			while (code >= clear) {
				stack[sp++] = suffix[code];
				code = prefix[code];
			}
			first = suffix[code] & 0xff;
			stack[sp++] = (byte) first;
			if (next < 4096) {
				prefix[next] = (short) old;
				suffix[next] = (byte) first;
				next++;
				if (next == (1 << size) && size < 12) size++;
			}
			old = in;
			while (sp > 0 && op < count) out[op++] = stack[--sp];
		}
		return out;
	}
}
