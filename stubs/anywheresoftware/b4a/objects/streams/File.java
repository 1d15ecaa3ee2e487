// Stand-in for the B4A runtime's File keyword (files and the assets folder): only what this project calls.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class File {
	private static final String ASSETS = "AssetsDir";

	/** A marker understood by the functions below: the app's assets. */
	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static String getDirRootExternal() {
		java.io.File f = BA.applicationContext.getExternalFilesDir(null);
		if (f == null)
			return getDirInternal();
		f.mkdirs();
		return f.getAbsolutePath();
	}

	public static boolean Exists(String dir, String fileName) {
		if (ASSETS.equals(dir)) {
			try {
				BA.applicationContext.getAssets().open(fileName).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static boolean IsDirectory(String dir, String fileName) {
		return new java.io.File(dir, fileName).isDirectory();
	}

	public static long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) {
		try {
			InputStream in = OpenInput(dirSource, fileSource).getObject();
			OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			in.close();
			out.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static AbsObjectWrapper<InputStream> OpenInput(String dir, String fileName) {
		try {
			AbsObjectWrapper<InputStream> w = new AbsObjectWrapper<InputStream>();
			w.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
					: new FileInputStream(new java.io.File(dir, fileName)));
			return w;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static AbsObjectWrapper<OutputStream> OpenOutput(String dir, String fileName, boolean append) {
		try {
			AbsObjectWrapper<OutputStream> w = new AbsObjectWrapper<OutputStream>();
			w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
			return w;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static class TextWriterWrapper {
		private BufferedWriter writer;

		public void Initialize(OutputStream out) {
			try {
				writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		public void WriteLine(String line) {
			try {
				writer.write(line);
				writer.write("\n");
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		public void Close() {
			try {
				writer.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
