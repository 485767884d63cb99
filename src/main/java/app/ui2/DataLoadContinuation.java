/*
 * Holds the state that DataLoader.load resumes with: a result slot, a bits word, and fields for
 * the loader, file, store, maps, counters, items and stream.
 */
package app.ui2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

import com.daltalin.core.AppContextWrapper;

public final class DataLoadContinuation extends E6.c_2 {
	public final DataLoader outer;
	public Object result;
	public int bits;
	public DataLoader loader;
	public File file;
	public AppContextWrapper store;
	public HashMap[] maps;
	public int index;
	public int size;
	public Collection items;
	public int count;
	public Closeable stream;

	public DataLoadContinuation(final DataLoader loader, final E6.c_2 continuation) {
		super(continuation);
		this.outer = loader;
	}

	@Override
	public Object r(final Object result) throws IOException, ClassNotFoundException {
		this.result = result;
		// The sign bit of bits is set, and load is then re-entered with null for its first two
		// arguments and this object as the third, so it carries the stored result.
		this.bits |= Integer.MIN_VALUE;
		return this.outer.load(null, null, this);
	}
}
