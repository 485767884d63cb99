/*
 * An immutable pair of an optional title and a path, with value equality: two instances are equal
 * when both fields are equal, and a null title is allowed.
 */
package app.ui3;

import app.util2.Intrinsics;

public final class License {
	
	public final String title;
	public final String path;
	
	public License(final String title, final String path) {
		this.title = title;
		this.path = path;
		Intrinsics.checkNotNullParameter("path", path);
	}
	
	@Override
	public final boolean equals(final Object other) {
		if (this == other) return true;
		if (!(other instanceof License)) {
			return false;
		}
		final License license = (License) other;
		if (!Intrinsics.areEqual(title, license.title)) return false;
		if (!Intrinsics.areEqual(path, license.path)) return false;
		
		return true;
	}
	
	@Override
	public final int hashCode() {
		// A null title hashes as 0 and path is hashed directly, consistent with equals comparing
		// both fields; for example, the result is title.hashCode() * 31 + path.hashCode().
		int result = title == null ? 0 : title.hashCode();
		result = result * 31 + path.hashCode();
		return result;
	}
	
	@Override
	public final String toString() {
		return "License(" + "title=" + title + ", " + "path=" + path + ')';
	}
}
