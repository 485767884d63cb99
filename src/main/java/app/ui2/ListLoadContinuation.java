/*
 * Holds the state ListLoader.load resumes with, including a result slot, a bits word, the store,
 * list, stream, file, maps, page index and count, items and a map.
 */
package app.ui2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import com.daltalin.core.AppContextWrapper;

public final class ListLoadContinuation extends E6.c_2 {
	public final ListLoader outer;
	public Object result;
	public int bits;
	public ListLoader loader;
	public AppContextWrapper store;
	public List list;
	public Closeable stream;
	public File file;
	public HashMap[] maps;
	public int pageIndex;
	public int pageCount;
	public Collection items;
	public HashMap map;

	public ListLoadContinuation(final ListLoader loader, final E6.c_2 continuation) {
		super(continuation);
		this.outer = loader;
	}

	@Override
	public Object r(final Object result) throws IOException, ClassNotFoundException {
		this.result = result;
		// OR-ing Integer.MIN_VALUE into bits keeps the lower bits and sets the top one before load
		// is called again with this object as its third argument.
		this.bits |= Integer.MIN_VALUE;
		return this.outer.load(null, null, this);
	}
}
