/*
 * Resumption object for StateSaver.save: r stores the result in value, sets the sign bit of bits
 * and re-enters save with this object.
 */
package app.ui2;

public final class SaveContinuation extends E6.c_2 {
	public final StateSaver owner;
	public Object value;
	public int bits;

	public SaveContinuation(final StateSaver owner, final E6.c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public Object r(final Object result) {
		this.value = result;
		this.bits |= Integer.MIN_VALUE;
		return this.owner.save(null, null, this);
	}
}
