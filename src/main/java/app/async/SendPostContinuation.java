/*
 * Holds the suspended state of MainActivity.sendAndSaveId: the resumed result, the state label, a
 * saved activity and the owning activity. On resume it stores the result, sets the sign bit of
 * label to mark a resumption, and calls sendAndSaveId again with null arguments and this frame.
 */
package app.async;

import com.gartalix.luckyworld.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.gartalix.luckyworld.MainActivity",
        f = "MainActivity.kt",
        l = {308},
        m = "sendPostRequest"
)
public final class SendPostContinuation extends ContinuationImpl {
    public MainActivity savedActivity;
    public Object result;
    public int label;
    public final MainActivity activity;

    public SendPostContinuation(MainActivity activity, Continuation<? super SendPostContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.sendAndSaveId(this.activity, null, null, this);
    }
}
