/*
 * Runs a suspend loop that posts the events string to each event endpoint listed in
 * EntryApp.devConfig until one accepts it. Each endpoint gets MainActivity.sendAndCheck. On true,
 * the shared flag is set, a preference string is saved, events are marked pushed and the coroutine
 * ends. On false, it waits one second and moves to the next endpoint, and after the last one it
 * starts again from the first. The label field and the currentActivity, payload, endpoints and
 * result fields carry the loop's locals across the two suspension points, the request and the
 * delay.
 */
package app.async;

import com.gartalix.luckyworld.EntryApp;
import com.gartalix.luckyworld.MainActivity;
import com.gartalix.luckyworld.entity.DevConfig;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import util.Utils;

@DebugMetadata(c = "com.gartalix.luckyworld.MainActivity$tryToPushEvents$1", f = "MainActivity.kt", l = {344, 354}, m = "invokeSuspend")
public final class TryToPushEventsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public MainActivity currentActivity;
    public String payload;
    public Iterator endpoints;
    public int label;
    // Holds the coroutine scope after create, then the shared flag while suspended; both resume
    // paths cast it back to Ref.BooleanRef.
    public Object result;
    public final Ref.BooleanRef state;
    public final MainActivity mainActivity;
    public final String events;

    @Override
    public final Object invokeSuspend(Object stepResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is a first run, 1 a resume after sendAndCheck and 2 a resume after the delay;
        // any other value throws.
        int label = this.label;
        Iterator iterator = null;
        String payload = null;
        MainActivity activity = null;
        Ref.BooleanRef state = null;
        Ref.BooleanRef pendingState = null;
        MainActivity pendingActivity = null;
        String pendingPayload = null;
        Iterator pendingIterator = null;
        CoroutineSingletons pendingSuspended = null;
        // step picks the loop branch: 0 checks the flag and loads the endpoints, 1 sends to the
        // next endpoint, and 2 judges the reply.
        int step;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(Utils.decodeString(-863288423705L));
                }
                // resumed after the delay
                iterator = endpoints;
                payload = this.payload;
                activity = currentActivity;
                // Restores the locals saved before the delay; step 1 then goes on to the next
                // endpoint.
                state = (Ref.BooleanRef) this.result;
                ResultKt.throwOnFailure(stepResult);
                step = 1;
            } else {
                // resumed after the event request
                pendingIterator = endpoints;
                pendingPayload = this.payload;
                pendingActivity = currentActivity;
                // Here stepResult is the Boolean from the request that suspended, and it is handed
                // straight to step 2.
                pendingState = (Ref.BooleanRef) this.result;
                ResultKt.throwOnFailure(stepResult);
                pendingSuspended = suspended;
                step = 2;
            }
        } else {
            ResultKt.throwOnFailure(stepResult);
            state = this.state;
            activity = this.mainActivity;
            payload = events;
            step = 0;
        }
        while (true) {
            switch (step) {
                case 0:
                    // A true flag ends the coroutine. It is only checked when a pass over the
                    // endpoints starts, so setting it from outside does not cut a pass short.
                    if (!state.element) {
                        DevConfig devConfig = EntryApp.devConfig;
                        // With no config or no endpoint list, step 0 is re-run at once, without
                        // suspending or delaying, until both are non-null or the flag turns true.
                        if (devConfig == null) {
                            step = 0;
                            continue;
                        }
                        Iterable eventApiEndpoint = devConfig.getEventApiEndpoint();
                        if (eventApiEndpoint == null) {
                            step = 0;
                            continue;
                        }
                        iterator = eventApiEndpoint.iterator();
                        step = 1;
                        continue;
                    }
                    break;
                case 1:
                    if (iterator.hasNext()) {
                        String endpoint = (String) iterator.next();
                        Intrinsics.checkNotNullExpressionValue(payload, Utils.decodeString(-794568946969L));
                        // Saving the locals into fields and setting label 1 before the call lets a
                        // suspended sendAndCheck resume this frame at the reply step.
                        this.result = state;
                        currentActivity = activity;
                        this.payload = payload;
                        endpoints = iterator;
                        this.label = 1;
                        Object sent = MainActivity.sendAndCheck(activity, endpoint, payload, this);
                        // A reply that arrives without suspending is taken as stepResult and
                        // handled by step 2 in this same call.
                        if (sent == suspended) {
                            return suspended;
                        }
                        stepResult = sent;
                        pendingState = state;
                        pendingActivity = activity;
                        pendingPayload = payload;
                        pendingIterator = iterator;
                        pendingSuspended = suspended;
                        step = 2;
                        continue;
                    }
                    // After the last endpoint, step 0 re-reads devConfig and starts a new pass
                    // from the first endpoint. For example, with endpoints A and B both rejecting,
                    // the order is A, wait, B, wait, then A again.
                    step = 0;
                    continue;
                default:
                    {
                        // Unboxing throws if the reply is null.
                        boolean accepted = (Boolean) stepResult;
                        if (accepted) {
                            // On success, the flag shared with the caller becomes true and the
                            // prefs are updated; the break then leads to returning Unit.
                            pendingState.element = accepted;
                            pendingActivity.getPrefs().saveString(Utils.decodeString(-850403521817L));
                            pendingActivity.getPrefs().setEventsPushed(true);
                            break;
                        }
                        this.result = pendingState;
                        currentActivity = pendingActivity;
                        this.payload = pendingPayload;
                        endpoints = pendingIterator;
                        // Label 2 and the saved fields let the delay's resume pick up at the next
                        // endpoint.
                        this.label = 2;
                        // wait before trying the next endpoint
                        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
                        continuation.initCancellability();
                        // The wait uses the context interceptor's Delay when it provides one, and
                        // kotlinx's default delay otherwise, and lasts 1000 ms.
                        CoroutineContext.Element element = continuation.getContext().get(ContinuationInterceptor.Key);
                        Delay delay;
                        if (element instanceof Delay) {
                            delay = (Delay) element;
                        } else {
                            delay = null;
                        }
                        if (delay == null) {
                            delay = DefaultExecutorKt.getDefaultDelay();
                        }
                        delay.scheduleResumeAfterDelay(1000L, continuation);
                        Object delayResult = continuation.getResult();
                        // Any result other than COROUTINE_SUSPENDED counts as a finished delay;
                        // COROUTINE_SUSPENDED makes the method return and wait for the resume with
                        // label 2.
                        if (delayResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            delayResult = Unit.INSTANCE;
                        }
                        if (delayResult == pendingSuspended) {
                            return pendingSuspended;
                        }
                        suspended = pendingSuspended;
                        iterator = pendingIterator;
                        payload = pendingPayload;
                        activity = pendingActivity;
                        state = pendingState;
                        step = 1;
                        continue;
                    }
            }
            return Unit.INSTANCE;
        }
    }

    // state is shared with the caller: a true value ends the loop at its next step-0 check, and
    // this coroutine sets it to true on success.
    public TryToPushEventsContinuation(Ref.BooleanRef state,
                                       MainActivity mainActivity,
                                       String events, Continuation<? super TryToPushEventsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
        this.mainActivity = mainActivity;
        this.events = events;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        TryToPushEventsContinuation continuation = new TryToPushEventsContinuation(this.state, this.mainActivity, this.events, (Continuation) completion);
        // The coroutine scope is passed in through result.
        continuation.result = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs a fresh instance made by create from label 0, with p2 as its completion.
        return ((TryToPushEventsContinuation) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
