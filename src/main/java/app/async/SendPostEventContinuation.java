/*
 * Holds the suspended state of MainActivity.sendAndCheck: the resumed result, the state label, a
 * saved activity and the owning activity. On resume it stores the result, sets the sign bit of
 * label to mark a resumption, and calls sendAndCheck again with null arguments and this frame,
 * which it reads in place of them.
 */
package app.async;

import com.gartalix.luckyworld.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.gartalix.luckyworld.MainActivity",
        f = "MainActivity.kt",
        l = {367},
        m = "sendPostEventRequest"
)
public final class SendPostEventContinuation extends ContinuationImpl {
    public MainActivity savedActivity;
    public Object result;
    public int label;
    public final MainActivity activity;

    public SendPostEventContinuation(MainActivity activity, Continuation<? super SendPostEventContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.sendAndCheck(this.activity, null, null, this);
    }
}
