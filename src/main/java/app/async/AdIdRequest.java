/*
 * Runs as a two-argument suspend lambda that fetches the device's advertising id through Play
 * Services, using the app's application context, and returns it as a String. The body has no
 * suspension point, so the lookup blocks whatever thread runs it. create builds a fresh instance
 * bound to the same app, and invoke runs that instance's body once.
 */
package app.async;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.gartalix.luckyworld.EntryApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.gartalix.luckyworld.EntryApp$getAdId$2", f = "EntryApp.kt", l = {}, m = "invokeSuspend")
public final class AdIdRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EntryApp app;

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was started with a failed result, before any lookup is tried.
        ResultKt.throwOnFailure(value);
        String id;
        try {
            id = AdvertisingIdClient.getAdvertisingIdInfo(app.getApplicationContext()).getId();
            // A null id throws here and lands in the catch, so it gets the same epoch-millisecond
            // fallback as a lookup error.
            Intrinsics.checkNotNull(id);
        } catch (Exception e) {
            // fall back to a time-based id when the advertising id is unavailable
            id = String.valueOf(System.currentTimeMillis());
        }
        return id;
    }

    public AdIdRequest(EntryApp app, Continuation<? super AdIdRequest> continuation){
        super(2, (Continuation) continuation);
        this.app = app;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new AdIdRequest(this.app, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is only handed to create; p2 is the completion that receives the id.
        return ((AdIdRequest) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
