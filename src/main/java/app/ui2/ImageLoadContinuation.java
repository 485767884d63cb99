/*
 * Carries the state ImageLoader.load resumes with: a result slot, a bits word, the loader, stream,
 * store, lists, maps, names, two counters and two floats.
 */
package app.ui2;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import com.daltalin.core.AppContextWrapper;

public final class ImageLoadContinuation extends E6.c_2 {
	public final ImageLoader outer;
	public Object result;
	public int bits;
	public ImageLoader loader;
	public Closeable stream;
	public AppContextWrapper store;
	public List list;
	public Collection items;
	public HashMap[] maps;
	public HashMap map;
	public String[] names;
	public int index;
	public int size;
	public float scale;
	public float offset;

	public ImageLoadContinuation(final ImageLoader loader, final E6.c_2 continuation) {
		super(continuation);
		this.outer = loader;
	}

	@Override
	public Object r(final Object result) throws IOException, ClassNotFoundException {
		this.result = result;
		// The sign bit is set on bits, and load is then re-entered with null, null and this, so
		// load reaches the stored result through this object.
		this.bits |= Integer.MIN_VALUE;
		return this.outer.load(null, null, this);
	}
}
