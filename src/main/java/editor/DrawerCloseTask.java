/*
 * Closes a navigation drawer as a coroutine body. invoke builds a fresh copy through create and
 * then runs invokeSuspend, a state machine driven by label. The first pass sets label to 1 and
 * calls close. If close suspends, the later resume re-enters at case 1, which only rethrows a
 * failure and returns Unit.
 */
package editor;

import androidx.compose.material3.DrawerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** DeferredAction kind 17's coroutine: closes the navigation drawer (DrawerState.close suspends). */
public final class DrawerCloseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawerState drawerState;
    public int label;

    public DrawerCloseTask(DrawerState drawerState, Continuation completion) {
        super(2, completion);
        this.drawerState = drawerState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a new instance for each call, so every run starts with label at 0.
        return new DrawerCloseTask(this.drawerState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DrawerCloseTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before close, so a resume after suspension lands in case 1 instead of
                // calling close again.
                this.label = 1;
                Object closed = this.drawerState.close(this);
                if (closed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return closed;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
