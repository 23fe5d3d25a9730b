/*
 * Holds the suspended state of MainActivity.fetchDevConfig: the resumed result, the state label, a
 * saved activity and the owning activity. On resume it stores the result, sets the sign bit of
 * label to mark a resumption, and calls fetchDevConfig again with null arguments and this frame,
 * so the saved state is used instead.
 */
package app.async;

import com.gartalix.luckyworld.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.gartalix.luckyworld.MainActivity",
        f = "MainActivity.kt",
        l = {443},
        m = "retrieveOptions"
)
public final class RetrieveOptionsContinuation extends ContinuationImpl {
    public MainActivity savedActivity;
    public Object result;
    public int label;
    public final MainActivity activity;

    public RetrieveOptionsContinuation(MainActivity activity, Continuation<? super RetrieveOptionsContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return  MainActivity.fetchDevConfig(this.activity, null, null, null, this);
    }
}
