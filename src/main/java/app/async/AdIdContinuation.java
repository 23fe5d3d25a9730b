package app.async;

import com.gartalix.luckyworld.EntryApp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation frame for EntryApp.getAdId.
 */
@DebugMetadata(c = "com.gartalix.luckyworld.EntryApp", f = "EntryApp.kt", l = 29, m = "getAdId")
public final class AdIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EntryApp app;

    public AdIdContinuation(EntryApp app, Continuation<? super AdIdContinuation> continuation) {
        super((Continuation) continuation);
        this.app = app;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit tells getAdId it is being resumed with this frame rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.app.getAdId(this);
    }
}
