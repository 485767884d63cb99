/*
 * A Function1 adapter with two modes. Mode 0 forwards a Boolean to onResult and returns Unit. Any
 * other mode takes a List, passes its first element to onResult and returns the Boolean that comes
 * back.
 */
package app.ui3;

import functions.Function1;
import app.kotlin.Unit;
import app.util2.Intrinsics;
import app.collections.CollectionUtils;
import java.util.List;

public final class BooleanPredicate implements Function1 {
	
	public final int mode;
	
	public final Function1 onResult;
	
	public BooleanPredicate(final int mode, final Function1 onResult) {
		
		this.mode = mode;
		this.onResult = onResult;
	}
	
	@Override
	public final Object invoke(final Object msg) {
		switch (mode) {
			case 0 -> {
				final Boolean isError = (Boolean) msg;
				// Unboxing a null msg throws NullPointerException here, before onResult is
				// reached.
				isError.booleanValue();
				onResult.invoke(isError);
				return Unit.INSTANCE;
			}
			default -> {
				final List it = (List) msg;
				Intrinsics.checkNotNullParameter("it", it);
				final Object first = CollectionUtils.firstItem(it);
				final Boolean unboxBoolean = (Boolean) onResult.invoke(first);
				unboxBoolean.booleanValue();
				return unboxBoolean;
			}
		}
	}
}
